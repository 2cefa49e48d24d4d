/*
 * Uploads a bank card photo and sends it for OCR on a worker thread, in two blocking calls. The
 * first stores the JPEG and returns a filename; the second sends an OCR request that names that
 * file. Replies reach the Listener through the main-thread handler, and the OCR reply is also
 * copied into resultJson, which confirmAgree later hands to the activity with code 12. Each run
 * records its start time in requestTime and drops its reply once that field has changed.
 */
package com.lorritor;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorritor.api.AuthBuilder;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.OCRBankResponse;
import com.lorritor.module.OCRDriveBean;
import com.lorritor.module.QueryConfigBean;
import com.lorritor.module.SendFileResponse;
import com.lorritor.ui.SuperActivity;
import com.lorritor.util.DeviceUtil;
import com.lorritor.util.ULog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡图片上传与识别
 * <p>
 * 调用方实现BankCardUploader.Listener接口接收结果
 */
public class BankCardUploader {
    private static final String logTag = "i";
    private SuperActivity activity;

    private String result;
    /**
     * Rebuilt from each non-stale OCR reply, including failed ones. It stays null until the first
     * such reply, so confirmAgree needs one to have been handled first.
     */
    private JSONObject resultJson;

    private int failCount = 0;
    private int retryCount = 0;

    private Listener listener;

    /**
     * Bound to the main looper, so the worker threads post every listener callback to the UI
     * thread.
     */
    private Handler mainHandler;

    private Thread worker;

    /**
     * Start time in milliseconds of the newest run, or -1 after invalidateRequest. Each run
     * compares its own start time with this field before reporting.
     */
    private long requestTime;

    /**
     * Replaced only by a successful OCR reply; a failed reply keeps the earlier value.
     */
    private OCRBankResponse bankResponse;

    public BankCardUploader(Listener listener, SuperActivity activity) {
        this.listener = listener;
        this.activity = activity;
        mainHandler = new Handler(Looper.getMainLooper());
        bankResponse = new OCRBankResponse();
    }

    /**
     * Every callback is posted to the main thread except onWaiting(true), which runs on the
     * caller's thread before the worker starts.
     */
    public interface Listener {
        /*
        图片上传失败
         */
        void onUploadFailed(BaseResponse response);

        void onFrontSend(BaseResponse response);

        /*
        请求的网络等待提示
         */
        void onWaiting(boolean isWaiting);

        //请求配置信息的回调
        void onConfigBack(BaseResponse response);
    }

    /**
     * 上传银行卡
     *
     * @param bitmap 银行卡图片
     */
    public void uploadBankCard(Bitmap bitmap) {
        // Only runs that are still current later send onWaiting(false); a superseded run returns
        // without it.
        listener.onWaiting(true);
        activity.bitmap2Bytes(bitmap, "sdk_bank_card_photo");
        try {
            // A previous run that survives this call is still silenced, because the new run
            // overwrites requestTime when it starts.
            cancelUpload();
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // startTime is a boxed Long compared with the primitive field, so the !=
                    // checks compare values, not references. Example: run A starts at 1000 and run
                    // B at 1500; A then sees 1500 and discards its reply.
                    final Long startTime = System.currentTimeMillis();
                    requestTime = startTime;
                    BaseResponse response = postImage(bitmap);
                    if (!response.isSuccess()) {
                        if (startTime != requestTime) {
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onWaiting(false);
                                listener.onUploadFailed(response);
                            }
                        });
                        return;
                    }
                    // The upload reply is parsed again through its JSON form to read filename, the
                    // stored name that the OCR request refers to.
                    SendFileResponse uploadToken = new Gson().fromJson(response.toJson(), SendFileResponse.class);
                    OCRDriveBean bankOCRBean = new OCRDriveBean();
                    bankOCRBean.body.side = 0;
                    bankOCRBean.body.bank_card_photo = uploadToken.filename;
                    String strRequest = new Gson().toJson(bankOCRBean);
                    ULog.i(logTag, "strRequest:::" + strRequest);
                    BaseResponse frontResponse = ApiClient.INSTANCE.bankCardOcr(activity, strRequest);
                    // This check comes after the slow OCR call, so a stale reply neither rebuilds
                    // resultJson nor reaches the listener.
                    if (startTime != requestTime) {
                        return;
                    }
                    ULog.i(logTag, "font response " + frontResponse.toJson());

                    buildResultJson(frontResponse);
                    if (frontResponse.isSuccess()) {
                        final OCRBankResponse fontResponse = new Gson().fromJson(frontResponse.toJson(), OCRBankResponse.class);
                        ULog.i(logTag, "run: fontResponse " + fontResponse.toString());
                        //赋值
                        bankResponse = fontResponse;


                    }
                    // Because equals is called on the literal, a null ret_msg also counts here.
                    if (!"700002".equals(frontResponse.getRet_msg())) {
                        failCount += 1;
                    }

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWaiting(false);
                            listener.onFrontSend(frontResponse);
                        }
                    });

                }
            });
            worker.start();
        } catch (Exception ex) {
            // Only failures while creating or starting the thread land here; exceptions inside
            // run() are not caught.
            ex.printStackTrace();
        }
    }

    /**
     * 银行卡： 构建返回的JSONObject
     *
     * @param baseResponse
     */
    private void buildResultJson(BaseResponse baseResponse) {

        // Starts from a new object and copies every top-level key of a successful reply. It then
        // writes success, message and errorcode, which overwrite copied keys of the same name. A
        // failed reply yields just those three keys.
        try {
            resultJson = null;
            resultJson = new JSONObject();
            if (baseResponse.isSuccess()) {
                JSONObject temp = new JSONObject(baseResponse.toJson());
                Iterator<String> iterator = temp.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = temp.opt(key);
                    resultJson.put(key, value);
                }
            }
            // org.json removes a key when put is given null, so a null message leaves no message
            // key.
            resultJson.put("success", baseResponse.success);
            resultJson.put("message", baseResponse.message);
            resultJson.put("errorcode", baseResponse.errorcode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * worker is cleared in the finally block even if stopping throws, so the next upload always
     * starts from a null reference.
     */
    public void cancelUpload() {
        try {
            if (worker != null) {
                worker.interrupt();
                worker.stop();
                worker = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            worker = null;
        }
    }

    /**
     * 设置请求时间，用于忽略多余的返回结果
     *
     * @param requestTime 请求标识
     */
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * 获取配置信息
     */
    public void queryConfig() {
        // Runs on its own thread, outside worker and the requestTime check, so cancelUpload and
        // invalidateRequest do not affect it. The device model is sent as the config key.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String queryConfigBeanString = "";
                    final QueryConfigBean queryConfigBean = new QueryConfigBean();
                    queryConfigBean.body.config_key = Build.MODEL;
                    queryConfigBeanString = new Gson().toJson(queryConfigBean);
                    final BaseResponse response = ApiClient.INSTANCE.queryConfig(activity, queryConfigBeanString);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConfigBack(response);
                        }
                    });
                } catch (Exception ex) {
                    // On an exception, onConfigBack is not called.
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 发送文件请求
     *
     * @param bitmap 图片
     * @return 请求结果
     */
    private BaseResponse postImage(Bitmap bitmap) {
        // Encodes the bitmap as JPEG at quality 80 in memory and uploads the bytes with two header
        // entries: a JSON string of the AuthBuilder signing values, and fp_info with the device
        // parameters. The reply is returned directly, so callers run this off the main thread.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] byteArray = bos.toByteArray();
        //封装Header的参数
        Map<String, String> header = new HashMap<String, String>();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign_time", AuthBuilder.SIGN_TIME);
            jsonObject.put("sign", AuthBuilder.SIGN);
            jsonObject.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
            jsonObject.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
            jsonObject.put("notify_url", AuthBuilder.URL_NOTIFY);
            //上传设备信息
            header.put("fp_info", DeviceUtil.INSTANCE.putParams(activity).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //添加到map中
        header.put("header", jsonObject.toString());
        BaseResponse baseResponse = ApiClient.INSTANCE.uploadPhoto(byteArray, header);
        return baseResponse;
    }

    public String getResult() {
        return result;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Flags agreement on the activity and passes the serialized resultJson with code 12.
     */
    public void confirmAgree() {
        ULog.i(logTag, "next " + bankResponse.toJson());
        activity.isInitAgree = true;
        activity.setShowAgree(true);
        activity.optionBack(12, resultJson.toString());
    }

    /**
     * currentTimeMillis never returns -1, so any run in flight discards its reply. The next run
     * sets a new time when it starts.
     */
    public void invalidateRequest() {
        requestTime = -1;
    }
}
