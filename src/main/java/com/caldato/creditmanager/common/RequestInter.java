/*
 * Sends HTTP requests through OkGo and hands the response text to one RequestListener. Each
 * request method first checks connectivity and attaches the stored token as the authorization
 * header. All three then run the same callback flow: startLoading when the request starts. On
 * success the response is logged, message handling runs (except in the JSON variant), and the body
 * either triggers logout on a token-invalid marker or goes to parseData. On error the response is
 * logged, a timeout toast may be shown, and the body goes to parseErrorData.
 */
package com.caldato.creditmanager.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.VersionUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求工具类.
 */

public class RequestInter {
    /**
     * Receives the callbacks. When it is null, responses are still logged and token handling still
     * runs, but no result is delivered anywhere.
     */
    private RequestListener mRequestListener;
    private Context mContext;

    /**
     * True by default. When false, the GET and form POST variants skip
     * ParseActivity.handleInterfaceMessage; getDataByJson does not read this flag.
     */
    private boolean isHandleMsg = true;

    /**
     * A null context is not stored, so mContext stays null for the later connectivity check and
     * header building.
     */
    public RequestInter(Context context) {
        if (null != context)
            this.mContext = context;
    }
    public RequestInter(Context context,boolean isHandleMsg) {
        if (null != context)
            this.mContext = context;
        this.isHandleMsg = isHandleMsg;
    }
    /**
     * GET request whose cache key is the URL itself. If NetUtils.isConnected is false, the method
     * returns without sending anything or calling the listener.
     */
    public void getData(final String url) {
        if (NetUtils.isConnected(mContext)) {
            // tag(this) lets OkGo cancel requests from this instance by tag. The version, package
            // and channel headers are read from the Context on every call.
            OkGo.<String>get(url)
                    .tag(this)
                    .cacheKey(url)
                    .headers("authorization", UserInfo.token)
                    .headers("platform", "Android")
                    .headers("versionCode", VersionUtils.getVersionCode(mContext))
                    .headers("versionName", VersionUtils.getVersionName(mContext))
                    .headers("packageName", mContext.getPackageName())
                    .headers("favorsName", VersionUtils.getAppMetaData(mContext, "UMENG_CHANNEL"))
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // Runs before any response arrives, so the listener can show progress
                            // before parseData or parseErrorData.
                            if (mRequestListener != null) {
                                mRequestListener.startLoading();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            logging(url, null, result);
                            if(isHandleMsg) {
                                ParseActivity.handleInterfaceMessage(mContext, result);
                            }
                            // A body containing the token-invalid marker is never passed to
                            // parseData. The token is cleared before logout, so a second marked
                            // response finds an empty token and skips the toast and logout. For
                            // example, two parallel requests that both fail on the token produce
                            // one toast.
                            if (result.contains("令牌失效")) {
                                if (!TextUtils.isEmpty(UserInfo.token)) {
                                    Toast.makeText(mContext, "您的账号在其他地方登陆了，请重新登录", Toast.LENGTH_SHORT).show();
                                    UserInfo.token = "";
                                    LoginUtils.outOfLogin(mContext);
                                }
                            } else if (mRequestListener != null) {
                                mRequestListener.parseData(result);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            String result = response.body();
                            response.code();
                            Throwable exception = response.getException();
                            exception.getMessage();
                            response.headers();
                            logging(url, null, result);
                            // Matches on the exception's string form, so a
                            // java.net.SocketTimeoutException, whose toString starts with its
                            // class name, shows the toast. Other failures only reach
                            // parseErrorData.
                            if (null!=exception && !TextUtils.isEmpty(exception.toString()) && exception.toString().contains("TimeoutException")) {
                                Toast.makeText(mContext, "您网络开小差了，请检查网络是否畅通", Toast.LENGTH_SHORT).show();
                            }
                            if (mRequestListener != null) {
                                mRequestListener.parseErrorData(result);
                            }
                        }
                    });
        }
    }

    /**
     * POST variant that sends param as form fields, or as multipart when isMultipart is true. The
     * same map is also passed to logging.
     */
    public void getData(final String url, boolean isMultipart, final Map param) {
        if (NetUtils.isConnected(mContext)) {
            OkGo.<String>post(url)
                    .tag(this)
                    .isMultipart(isMultipart)
                    .cacheKey("cacheKey")
                    .headers("authorization", UserInfo.token)
                    .headers("platform", "Android")
                    .headers("versionCode", VersionUtils.getVersionCode(mContext))
                    .headers("versionName", VersionUtils.getVersionName(mContext))
                    .headers("packageName", mContext.getPackageName())
                    .headers("favorsName", VersionUtils.getAppMetaData(mContext, "UMENG_CHANNEL"))
                    .cacheMode(CacheMode.DEFAULT)
                    .params(param)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            if (mRequestListener != null) {
                                mRequestListener.startLoading();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            logging(url, param, result);
                            if(isHandleMsg) {
                                ParseActivity.handleInterfaceMessage(mContext, result);
                            }
                            // Same token-invalid handling as the GET variant.
                            if (result.contains("令牌失效")) {
                                if (!TextUtils.isEmpty(UserInfo.token)) {
                                    Toast.makeText(mContext, "您的账号在其他地方登陆了，请重新登录", Toast.LENGTH_SHORT).show();
                                    UserInfo.token = "";
                                    LoginUtils.outOfLogin(mContext);
                                }
                            } else if (mRequestListener != null) {
                                mRequestListener.parseData(result);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            String result = response.body();
                            response.code();
                            Throwable exception = response.getException();
                            exception.getMessage();
                            response.headers();
                            logging(url, param, result);
                            if (null!=exception && !TextUtils.isEmpty(exception.toString()) && exception.toString().contains("TimeoutException")) {
                                Toast.makeText(mContext, "您网络开小差了，请检查网络是否畅通", Toast.LENGTH_SHORT).show();
                            }
                            if (mRequestListener != null) {
                                mRequestListener.parseErrorData(result);
                            }
                        }
                    });
        }
    }

    /**
     * JSON-body POST: obj.toString() becomes the request body, and only the authorization header
     * is added.
     */
    public void getDataByJson(final String url, boolean isMultipart, final JSONObject obj) {
        if (NetUtils.isConnected(mContext)) {
            OkGo.<String>post(url)
                    .tag(this)
                    .isMultipart(isMultipart)
                    .cacheKey("cacheKey")
                    .headers("authorization", UserInfo.token)
                    .upJson(obj.toString())
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            if (mRequestListener != null) {
                                mRequestListener.startLoading();
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            // Passes null params, so only the URL and the response body are
                            // logged.
                            logging(url, null, result);
                            // Token handling matches the other variants, but no ParseActivity
                            // message handling runs before it.
                            if (result.contains("令牌失效")) {
                                if (!TextUtils.isEmpty(UserInfo.token)) {
                                    Toast.makeText(mContext, "您的账号在其他地方登陆了，请重新登录", Toast.LENGTH_SHORT).show();
                                    UserInfo.token = "";
                                    LoginUtils.outOfLogin(mContext);
                                }
                            } else if (mRequestListener != null) {
                                mRequestListener.parseData(result);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            String result = response.body();
                            response.code();
                            Throwable exception = response.getException();
                            exception.getMessage();
                            response.headers();
                            logging(url, null, result);
                            if (null!=exception && !TextUtils.isEmpty(exception.toString()) && exception.toString().contains("TimeoutException")) {
                                Toast.makeText(mContext, "您网络开小差了，请检查网络是否畅通", Toast.LENGTH_SHORT).show();
                            }
                            if (mRequestListener != null) {
                                mRequestListener.parseErrorData(result);
                            }
                        }
                    });
        }
    }

    /**
     * Writes the URL, the optional params and the response at error level through KLog. Params are
     * converted with new JSONObject(map) so they print as one JSON object.
     */
    private void logging(String url, Map params, String response) {
        KLog.e("request=>url+>" + url);
        if (null != params)
            KLog.e("request=>params+>" + new JSONObject(params).toString());
        KLog.e("request=>body+>" + response);
    }

    /**
     * Callbacks for every request: startLoading when it starts, then parseData on success or
     * parseErrorData on failure. A success carrying the token-invalid marker reaches neither.
     */
    public interface RequestListener {
        void parseData(String resultData);

        void parseErrorData(String resultData);

        void startLoading();
    }

    /**
     * Replaces any previous listener. In-flight requests report to the new one, because the
     * callbacks read this field at the moment they fire.
     */
    public void setRequestListener(RequestListener mRequestListener) {
        this.mRequestListener = mRequestListener;
    }
}
