/*
 * Drives the ID-card capture flow against the backend. Each public upload or query starts a worker
 * thread that compresses bitmaps to JPEG and uploads them with the signed AuthBuilder header. The
 * worker then feeds the returned file names into an OCR, quality or config request and posts the
 * outcome to a listener on the main thread. Workers write their start time into the shared
 * lastRequestStamp and drop their result if it has changed. A successful front OCR provides the
 * session id and idResponse that the back OCR builds on. Both OCR results collect in resultJson
 * for finishWithResult.
 */
package com.lorritor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorritor.api.AuthBuilder;
import com.lorritor.component.OCRComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.IDResponse;
import com.lorritor.module.OcrBackBean;
import com.lorritor.module.OcrFrontBean;
import com.lorritor.module.QualityRequestBean;
import com.lorritor.module.QualityResponse;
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

public class IdCardPresenter {

    /**
     * Used for bitmap2Bytes, the API calls, the session id and the final optionBack; it stays null
     * when the quality-check constructor is used.
     */
    private SuperActivity activity;
    private Context context;
    private Handler handler;
    private Gson gson;
    /**
     * Set only by a successful front OCR; the back OCR writes its fields into this same object, so
     * a front success must come first.
     */
    private IDResponse idResponse;
    private IdCardListener callback;
    private OCRComponent ocrComponent;
    /**
     * Recreated for every front OCR result and then extended, not replaced, by back OCR results;
     * this is the object finishWithResult returns.
     */
    private JSONObject resultJson;
    /**
     * Counts front OCR failures whose ret_msg is not 700002, and is sent as sdk_fail_times in the
     * back OCR request.
     */
    private int frontFailTimes = 0;
    /**
     * Counted the same way for back OCR failures and read only through getBackFailTimes.
     */
    private int backFailTimes = 0;
    /**
     * Start time of the newest worker, shared by the front, back and quality workers. Example: a
     * worker started at 1000 that reads 1500 here after its network call knows a newer request
     * replaced it, so it returns without any callback.
     */
    private long lastRequestStamp;

    /**
     * Stays null until a front OCR succeeds.
     */
    private String sessionId;
    private Thread qualityThread;
    private ImageQualityListener listener;
    private Thread frontSendThread;
    private static final String LOG_TAG = "f";

    /**
     * Constructor for the card flow; callbacks are posted through a main-looper Handler, so
     * listeners always run on the UI thread.
     */
    public IdCardPresenter(IdCardListener callback, SuperActivity activity, OCRComponent ocrComponent) {
        this.callback = callback;
        this.activity = activity;
        this.ocrComponent = ocrComponent;
        handler = new Handler(Looper.getMainLooper());
        gson = new Gson();
        context = activity;
    }

    /**
     * Constructor for the quality check only: callback, activity and ocrComponent stay null, so
     * just uploadQualityCheck and cancelQualityCheck can be used on this instance.
     */
    public IdCardPresenter(Context context, ImageQualityListener listener) {
        this.listener = listener;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }


    /**
     * Uploads the front and portrait photos one after the other and then requests front OCR with
     * both returned file names. onWaiting(true) is paired with exactly one onWaiting(false) unless
     * the worker is cancelled or superseded.
     */
    public void uploadFrontAndPortrait(final Bitmap frontPhoto, final Bitmap portraitPhoto) {
        callback.onWaiting(true);
        activity.bitmap2Bytes(frontPhoto, "sdk_idcard_front_photo");
        activity.bitmap2Bytes(portraitPhoto, "sdk_idcard_portrait_photo");
        // 先上传照片
        try {
            // Stops any earlier front worker so that at most one front request is in flight from
            // this method.
            cancelFrontSend();
            frontSendThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Long startStamp = System.currentTimeMillis();
                    // Claims the shared stamp; any later upload, cancelPendingRequests or
                    // setRequestStamp makes this worker's result stale.
                    lastRequestStamp = startStamp;
                    final BaseResponse response = uploadPhoto(frontPhoto);
                    if (!response.isSuccess()) {
                        // A superseded worker returns silently, leaving onWaiting to be cleared by
                        // the newer request.
                        if (startStamp != lastRequestStamp) {
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onWaiting(false);
                                callback.onUploadFailed(response);
                            }
                        });
                        return;
                    }
                    // The upload response carries the server-side file name that the OCR body
                    // refers to instead of the image bytes.
                    String filename = gson.fromJson(response.toJson(), SendFileResponse.class).filename;
                    final BaseResponse response1 = uploadPhoto(portraitPhoto);
                    if (!response1.isSuccess()) {
                        if (startStamp != lastRequestStamp) {
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onWaiting(false);
                                callback.onUploadFailed(response1);
                            }
                        });
                        return;
                    }
                    String filename1 = new Gson().fromJson(response1.toJson(), SendFileResponse.class).filename;
                    OcrFrontBean bean = new OcrFrontBean();
                    // The front request always reports zero SDK failures; the accumulated front
                    // count is sent only with the back request.
                    bean.body.sdk_fail_times = 0;
                    bean.body.idcard_front_photo = filename;
                    bean.body.idcard_portrait_photo = filename1;
                    bean.body.hide_sensitive = "";
                    bean.body.extension_info = ocrComponent.getExtensionInfo();
                    bean.body.sdk_expend_time = callback.getExpendTime() + "";
                    String json = gson.toJson(bean);
                    final BaseResponse baseResponse = ApiClient.INSTANCE.idcardFrontOcr(activity, json, "1021");
                    // Checked only after the OCR call, so a stale worker still makes both uploads
                    // and the OCR request but posts nothing.
                    if (startStamp != lastRequestStamp) {
                        return;
                    }

                    resultJson = null;
                    // Starting a fresh object drops any fields merged from earlier front or back
                    // attempts.
                    resultJson = new JSONObject();
                    appendResult(baseResponse);
                    if (baseResponse.isSuccess()) {

                        idResponse = gson.fromJson(baseResponse.toJson(), IDResponse.class);
                        // The session id goes to the static AuthBuilder field, the activity and
                        // this presenter; uploadBitmap reads the static field into its header, so
                        // later uploads such as the back photo carry this session.
                        AuthBuilder.PACKAGE_SESSION_ID = idResponse.session_id;

                        activity.package_session_id = idResponse.session_id;
                        sessionId = idResponse.session_id;
                        AuthBuilder.PACKAGE_SESSION_ID = idResponse.session_id;


                    } else {
                        // A failure with ret_msg 700002 is not counted toward frontFailTimes.
                        if (!("700002".equals(baseResponse.getRet_msg()))) {
                            frontFailTimes++;

                        }
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onWaiting(false);
                            callback.onFrontSend(baseResponse);
                        }
                    });
                }
            });
            frontSendThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes success, message and errorcode, then, on success only, copies every top-level key of
     * the response, overwriting those three if the response has them too. Requires resultJson to
     * exist; any exception is printed and the partial result kept.
     */
    private void appendResult(BaseResponse baseResponse) {

        try {
            resultJson.put("success", baseResponse.success);
            resultJson.put("message", baseResponse.message);


            resultJson.put("errorcode", baseResponse.errorcode);
            if (baseResponse.isSuccess()) {
                JSONObject object = new JSONObject(baseResponse.toJson());
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String k = it.next();
                    resultJson.put(k, object.opt(k));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Interrupts and stops the front worker without touching lastRequestStamp; if stopping throws,
     * the exception is ignored.
     */
    public void cancelFrontSend() {
        try {
            if (frontSendThread != null) {
                frontSendThread.interrupt();
                frontSendThread.stop();
                frontSendThread = null;

            }
        } catch (Exception e) {

        } finally {
            // Clears the handle even when stopping threw, so the next upload always starts from a
            // null handle.
            frontSendThread = null;
        }


    }

    /**
     * Setting any value other than a running worker's start time makes that worker discard its
     * result.
     */
    public void setRequestStamp(long requestStamp) {
        this.lastRequestStamp = requestStamp;
    }

    /**
     * Uploads the back photo, requests back OCR with the returned file name, and merges the result
     * into the front data. Unlike the front flow, an earlier back worker is not stopped; the stamp
     * check alone drops its result.
     */
    public void uploadBackPhoto(final Bitmap backPhoto) {
        callback.onWaiting(true);
        activity.bitmap2Bytes(backPhoto, "sdk_idcard_back_photo");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Long startStamp = System.currentTimeMillis();
                lastRequestStamp = startStamp;
                final BaseResponse response = uploadPhoto(backPhoto);
                if (!response.isSuccess()) {
                    if (startStamp != lastRequestStamp) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onWaiting(false);
                            callback.onUploadFailed(response);
                        }
                    });
                    return;
                }
                String filename = gson.fromJson(response.toJson(), SendFileResponse.class).filename;
                OcrBackBean bean = new OcrBackBean();
                // Reports how many front OCR attempts failed before this back request.
                bean.body.sdk_fail_times = frontFailTimes;
                bean.body.idcard_back_photo = filename;
                bean.body.extension_info = ocrComponent.getExtensionInfo();
                bean.body.sdk_expend_time = callback.getExpendTime() + "";
                String json = gson.toJson(bean);

                final BaseResponse baseResponse = ApiClient.INSTANCE.idcardBackOcr(activity, json, "1021");
                if (startStamp != lastRequestStamp) {
                    return;
                }
                // resultJson is not reset here, so back fields are added to the front result, and
                // the success, message and errorcode of the latest back attempt replace the front
                // ones.
                appendResult(baseResponse);
                if (baseResponse.isSuccess()) {
                    IDResponse newResult = new Gson().fromJson(baseResponse.toJson(), IDResponse.class);
                    // Only the issuing authority, validity fields and back photo are taken; the
                    // identity fields from the front OCR are kept.
                    idResponse.issuing_authority = newResult.issuing_authority;
                    idResponse.validity_period = newResult.validity_period;
                    idResponse.idcard_back_photo = newResult.idcard_back_photo;
                    // 增加过期时间
                    idResponse.validity_period_expired = newResult.validity_period_expired;
                } else {
                    if (!("700002".equals(baseResponse.getRet_msg()))) {
                        backFailTimes++;
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWaiting(false);
                        callback.onBackSend(baseResponse);
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the server for configuration keyed by the device model and posts the response to
     * onConfigBack. If an exception is thrown, it is printed and no callback is made.
     */
    public void queryDeviceConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryConfigBean bean = new QueryConfigBean();
                    bean.body.config_key = Build.MODEL;
                    String json = new Gson().toJson(bean);
                    final BaseResponse response = ApiClient.INSTANCE.queryConfig(activity, json);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onConfigBack(response);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Asks for model configuration using the device model and the OCR component's clarity level as
     * a string, and posts the response to onModelConfig.
     */
    public void queryModelConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    QueryConfigBean bean = new QueryConfigBean();
                    bean.body.model = Build.MODEL;
                    bean.body.level = String.valueOf(ocrComponent.getClarityLevel());
                    String json = new Gson().toJson(bean);
                    final BaseResponse response = ApiClient.INSTANCE.modelConfig(activity, json);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onModelConfig(response);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    private BaseResponse uploadPhoto(Bitmap bitmap) {
        // Card photos are sent as JPEG at quality 80; the quality check uploads at 100.
        return uploadBitmap(bitmap, 80);


    }

    /**
     * Compresses the bitmap into memory and uploads it together with a signed header built from
     * the static AuthBuilder values. Blocking, so it is called only from worker threads.
     */
    private BaseResponse uploadBitmap(Bitmap bitmap, int quality) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        Map<String, String> push2GoParams = new HashMap<>();
        JSONObject header = new JSONObject();
        try {
            header.put("sign_time", AuthBuilder.SIGN_TIME);
            header.put("sign", AuthBuilder.SIGN);
            header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
            header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
            header.put("notify_url", AuthBuilder.URL_NOTIFY);

            // The device fingerprint is sent as its own fp_info parameter, not inside the header
            // as LivingPresenter does.
            push2GoParams.put("fp_info", DeviceUtil.INSTANCE.putParams(context).toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The header is still sent if a JSONException stopped it part way.
        push2GoParams.put("header", header.toString());
        return ApiClient.INSTANCE.uploadPhoto(stream.toByteArray(), push2GoParams);
    }

    /**
     * Returns the session id from the last successful front OCR, or null.
     */
    public String getSessionId() {
        return sessionId;
    }

    public int getBackFailTimes() {

        return backFailTimes;
    }

    /**
     * Logs the merged OCR result and hands its JSON text to the activity with code 0; a front OCR
     * must have completed first so that resultJson exists.
     */
    public void finishWithResult() {
        ULog.i("resultJSONObject " + resultJson.toString());
        activity.optionBack(0, resultJson.toString());

    }

    /**
     * Start times come from currentTimeMillis and are never -1, so every running worker drops its
     * result.
     */
    public void cancelPendingRequests() {
        lastRequestStamp = -1L;

    }


    /**
     * Uploads one photo at quality 100 and asks the server to rate its quality. Progress goes to
     * the ImageQualityListener, and every callback is skipped when no listener was given.
     */
    public void uploadQualityCheck(final Bitmap photo) {
        // Stops the previous quality worker so that only one check runs from this method.
        cancelQualityCheck();

        if (listener != null)
            listener.onPrepare(true);


        qualityThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long requestStamp = System.currentTimeMillis();
                // Shares the same stamp as the card uploads, so starting a quality check also
                // makes a running card request stale.
                lastRequestStamp = requestStamp;

                // 先上传照片
                final BaseResponse uploadResponse = uploadBitmap(photo, 100);

                ULog.i(LOG_TAG, "uploadResponse " + uploadResponse.toJson());

                if (!uploadResponse.isSuccess()) {
                    if (lastRequestStamp != requestStamp)
                        return;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onPrepare(false);
                                listener.onUploadFailed(uploadResponse);

                            }
                        }
                    });
                    return;
                }


                // Posted before the quality request so that the UI can switch from the upload
                // phase to the checking phase.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPrepareQuality();
                        }
                    }
                });

                SendFileResponse photoResponse = gson.fromJson(uploadResponse.toJson(), SendFileResponse.class);
                QualityRequestBean qualityRequestBean = new QualityRequestBean();
                qualityRequestBean.body.idcard_photo = photoResponse.filename;

                final BaseResponse cardQuality = ApiClient.INSTANCE.idcardQuality(context, gson.toJson(qualityRequestBean));
                ULog.i(LOG_TAG, " cardQuality " + cardQuality.toJson());

                // Checked only after the quality request; a stale worker that fails the upload
                // also returns before posting.
                if (lastRequestStamp != requestStamp)
                    return;

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // On success onPrepare(false) comes before onSuccess, while on failure
                        // onFailed comes first and onPrepare(false) follows.
                        if (cardQuality.isSuccess()) {
                            QualityResponse response = gson.fromJson(cardQuality.toJson(), QualityResponse.class);
                            if (listener != null) {
                                listener.onPrepare(false);
                                listener.onSuccess(response);


                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed(cardQuality);
                                listener.onPrepare(false);

                            }

                        }

                    }
                });


            }
        });
        qualityThread.start();
    }

    /**
     * Stops the current quality worker and drops its handle; any exception is printed, and
     * lastRequestStamp is left unchanged.
     */
    public void cancelQualityCheck() {
        try {
            if (qualityThread != null) {
                qualityThread.interrupt();
                qualityThread.stop();
                qualityThread = null;

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Card-flow callbacks, all invoked on the main thread. getExpendTime is the exception: it is
     * called on the worker thread and its value is sent as sdk_expend_time.
     */
    public interface IdCardListener {
        long getExpendTime();

        void onWaiting(boolean isWaiting);

        void onFrontSend(BaseResponse response);

        void onBackSend(BaseResponse response);

        void onUploadFailed(BaseResponse response);

        void onConfigBack(BaseResponse response);
        void onModelConfig(BaseResponse response);

    }
}
