/*
 * Drives the two steps of a driving licence OCR. The front step uploads the licence photo and then
 * the portrait, and sends one OCR request that names both files. The back step uploads one photo
 * and sends an OCR request with side 1. Both steps write into the same resultJson and
 * driveResponse: a front reply resets resultJson, and a back reply adds to it. confirmAgree then
 * passes the combined JSON to the activity with code 10. All runs share requestTime, so starting
 * either step makes an older run of either step drop its reply. Callbacks go through the
 * main-thread handler.
 */
package com.lorritor;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorritor.api.AuthBuilder;
import com.lorritor.component.OCRDriveComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.OCRDriveBean;
import com.lorritor.module.OCRDriveResponse;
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

public class DrivingLicenseUploader {
    private static final String logTag = "j";
    private SuperActivity activity;

    private String result;
    /**
     * Recreated by each front reply and extended by back replies, so after both steps it holds the
     * keys of both.
     */
    private JSONObject resultJson;

    private int failCount = 0;
    /**
     * Counts non-stale back replies whose ret_msg is not "700002", including a null ret_msg. It is
     * never reset.
     */
    private int retryCount = 0;

    private DrivingLicenseCallback listener;

    private Handler mainHandler;

    /**
     * Holds only the front-step thread. uploadDrivingBack does not store its thread here, so
     * cancelUpload cannot reach it.
     */
    private Thread worker;

    /**
     * Shared by the front and back steps. Starting a back upload while a front run is still before
     * its check makes that front run discard its reply.
     */
    private long requestTime;

    /**
     * Carries the status fields of the latest reply plus the front and back OCR parts;
     * confirmAgree only logs it.
     */
    private OCRDriveResponse driveResponse;


    public DrivingLicenseUploader(DrivingLicenseCallback listener, SuperActivity activity, OCRDriveComponent drivingLicenseComponent) {
        this.listener = listener;
        this.activity = activity;
        mainHandler = new Handler(Looper.getMainLooper());
        driveResponse = new OCRDriveResponse();
    }

    /**
     * onFrontSend and onBackSend receive each step's OCR reply, successful or not. onUploadFailed
     * covers a failed photo upload in either step.
     */
    public interface DrivingLicenseCallback {
        /*
        图片上传失败
         */
        void onUploadFailed(BaseResponse response);

        void onFrontSend(BaseResponse response);

        void onBackSend(BaseResponse response);

        /*
        请求的网络等待提示
         */
        void onWaiting(boolean isWaiting);

        //请求配置信息的回调
        void onConfigBack(BaseResponse response);
    }

    /**
     * @param frontBitmap 行驶证 汽车照
     * @param headBitmap  头像
     */
    public void uploadDrivingLicense(final Bitmap frontBitmap, final Bitmap headBitmap) {
        // Runs on the caller's thread; the worker later posts onWaiting(false) unless its run has
        // gone stale.
        listener.onWaiting(true);
        activity.bitmap2Bytes(frontBitmap, "sdk_driving_front_photo");
        activity.bitmap2Bytes(headBitmap, "sdk_driving_portrait_photo");

        try {
            // Interrupts the previous front run. That run stays quiet through the requestTime
            // check even if it keeps going.
            cancelUpload();
            ULog.i(logTag, "create thread ");
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Boxed Long against the primitive field, so != compares numeric values.
                    // Example: a front run starting at 2000 sees 2600 after a back upload starts,
                    // and exits.
                    final Long startTime = System.currentTimeMillis();
                    requestTime = startTime;
                    // The licence photo goes first; if its upload fails, the portrait is never
                    // sent.
                    BaseResponse firstUpload = postImage(frontBitmap);
                    if (!firstUpload.isSuccess()) {
                        if (startTime != requestTime) {
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onWaiting(false);
                                listener.onUploadFailed(firstUpload);
                            }
                        });
                        return;
                    }
                    SendFileResponse uploadToken = new Gson().fromJson(firstUpload.toJson(), SendFileResponse.class);

                    //----------------------------上传头像----------------------------
                    BaseResponse secondUpload = postImage(headBitmap);
                    // A portrait failure is reported the same way. The licence file already
                    // uploaded is not kept, so the next call uploads both photos again.
                    if (!secondUpload.isSuccess()) {
                        if (startTime != requestTime) {
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onWaiting(false);
                                listener.onUploadFailed(secondUpload);
                            }
                        });
                        return;
                    }
                    SendFileResponse secondUploadToken = new Gson().fromJson(secondUpload.toJson(), SendFileResponse.class);

                    OCRDriveBean drivingLicenseOcrBean = new OCRDriveBean();
                    // The front request uses side 0 and carries both filenames, the licence photo
                    // and the portrait.
                    drivingLicenseOcrBean.body.side = 0;
                    drivingLicenseOcrBean.body.driving_licence_photo = uploadToken.filename;
                    drivingLicenseOcrBean.body.driving_photo_get = secondUploadToken.filename;

                    String strRequest = new Gson().toJson(drivingLicenseOcrBean);
                    ULog.i(logTag, "strRequest:::" + strRequest);

                    BaseResponse frontResponse = ApiClient.INSTANCE.drivingLicenceOcr(activity, strRequest);
                    // Checked after the OCR call returns, so a stale reply changes neither
                    // resultJson nor driveResponse.
                    if (startTime != requestTime) {
                        return;
                    }
                    // true recreates resultJson, so each front reply discards any back data merged
                    // earlier.
                    buildResultJson(frontResponse, true);
                    ULog.i(logTag, "font response " + frontResponse.toJson());

                    // The status fields are copied even on failure, so driveResponse reflects
                    // whichever step replied last.
                    driveResponse.success = frontResponse.success;
                    driveResponse.errorcode = frontResponse.errorcode;
                    driveResponse.session_id = frontResponse.session_id;
                    driveResponse.message = frontResponse.message;
                    if (frontResponse.isSuccess()) {
                        final OCRDriveResponse fontResponse = new Gson().fromJson(frontResponse.toJson(), OCRDriveResponse.class);
                        ULog.i(logTag, "run: fontResponse " + fontResponse.toString());
                        //赋值
                        driveResponse.fontResponse = fontResponse.fontResponse;

                    }
                    // A null ret_msg also counts, because equals is called on the literal.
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
            // Only thread creation and start errors arrive here; exceptions inside run() are not
            // caught.
            ex.printStackTrace();
        }
    }

    /**
     * 行驶证: 构建返回的JSONObject
     *
     * @param baseResponse
     */
    private void buildResultJson(BaseResponse baseResponse, boolean isFont) {

        // With isFont true, the object is recreated and every key of a successful reply except
        // bank is copied. With false, the existing object is kept and every key except front is
        // copied, so front data survives a back reply. success, message and errorcode are written
        // last and hold the latest reply's values. Example: front {front:F, bank:B}, then back
        // {back:K, front:Y}, gives {front:F, back:K} plus the status keys.
        try {
            if (isFont) {
                resultJson = null;
                resultJson = new JSONObject();
                ULog.i(logTag, "init JSONObject");
            }
            ULog.i(logTag, "object " + resultJson.toString(1));
            if (baseResponse.isSuccess()) {
                JSONObject temp = new JSONObject(baseResponse.toJson());
                ULog.i(logTag, "temp " + temp.toString(1));
                Iterator<String> iterator = temp.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = temp.opt(key);
                    if (isFont) {
                        if (!"bank".equals(key)) {
                            resultJson.put(key, value);
                        }
                    } else {
                        if (!"front".equals(key)) {
                            resultJson.put(key, value);
                        }
                    }
                }
            }
            // org.json's put removes the key when the value is null instead of storing null.
            resultJson.put("success", baseResponse.success);
            resultJson.put("message", baseResponse.message);
            resultJson.put("errorcode", baseResponse.errorcode);

            ULog.i(logTag, "object " + resultJson.toString(1));
        } catch (Exception ex) {
            // If parsing the reply throws, the keys written so far stay in resultJson.
            ex.printStackTrace();
        }
    }

    /**
     * Only interrupts the thread. A blocking call that ignores interruption keeps running, so the
     * requestTime check is what silences a replaced run. worker is cleared in finally either way.
     */
    public void cancelUpload() {
        try {
            if (worker != null) {
                worker.interrupt();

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
        // Any value that differs from a run's start time makes that run drop its reply.
        this.requestTime = requestTime;
    }

    /**
     * Starts a new thread each call without cancelling anything, but still takes over requestTime.
     * An earlier run of either step that has not reached its check therefore discards its reply.
     */
    public void uploadDrivingBack(final Bitmap backBitmap) {
        listener.onWaiting(true);
        activity.bitmap2Bytes(backBitmap, "sdk_driving_back_photo");

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Long startTime = System.currentTimeMillis();
                requestTime = startTime;
                BaseResponse firstUpload = postImage(backBitmap);
                if (!firstUpload.isSuccess()) {
                    if (startTime != requestTime) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWaiting(false);
                            listener.onUploadFailed(firstUpload);
                        }
                    });
                    return;
                }
                SendFileResponse uploadToken = new Gson().fromJson(firstUpload.toJson(), SendFileResponse.class);
                OCRDriveBean bankOCRBean = new OCRDriveBean();
                // The back request uses side 1 and only the licence photo filename; the portrait
                // belongs to the front request.
                bankOCRBean.body.driving_licence_photo = uploadToken.filename;
                bankOCRBean.body.side = 1;
                String strRequest = new Gson().toJson(bankOCRBean);
                ULog.i(logTag, "back request json " + strRequest);
                final BaseResponse backResponse = ApiClient.INSTANCE.drivingLicenceOcr(activity, strRequest);
                ULog.i(logTag, "back response " + backResponse.toJson());

                // The check comes after the OCR call and before any counting, so a stale reply
                // affects neither retryCount nor resultJson.
                if (startTime != requestTime) {
                    return;
                }
                if (!"700002".equals(backResponse.getRet_msg())) {
                    retryCount += 1;
                }
                // false merges into the existing resultJson and skips the reply's front key.
                buildResultJson(backResponse, false);

                driveResponse.success = backResponse.success;
                driveResponse.errorcode = backResponse.errorcode;
                driveResponse.session_id = backResponse.session_id;
                driveResponse.message = backResponse.message;
                if (backResponse.isSuccess()) {
                    final OCRDriveResponse backOcrResponse = new Gson().fromJson(backResponse.toJson(), OCRDriveResponse.class);
                    ULog.i(logTag, "run: backResponse " + backOcrResponse.toString());
                    // Only the back part is taken, leaving the stored front part in place.
                    driveResponse.backResponse = backOcrResponse.backResponse;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onWaiting(false);
                        listener.onBackSend(backResponse);
                    }
                });
            }
        }).start();
    }

    /**
     * 获取配置信息
     */
    public void queryConfig() {
        // Runs on its own thread, outside worker and the requestTime check. The device model is
        // sent as the config key.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exceptions are dropped without logging, and onConfigBack is then not called.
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
        // Compresses the bitmap to JPEG at quality 80 in memory and uploads it with a header entry
        // holding the AuthBuilder signing values as JSON, plus fp_info with the device parameters.
        // uploadPhoto returns its reply directly, so this runs on the worker threads.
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
        // If a JSON put fails, fp_info is skipped, but the header entry is still sent with the
        // keys set before the failure.
        BaseResponse baseResponse = ApiClient.INSTANCE.uploadPhoto(byteArray, header);
        return baseResponse;
    }

    public String getResult() {
        return result;
    }

    /**
     * Total counted back replies since construction.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Flags agreement on the activity and passes the merged resultJson with code 10. resultJson is
     * null until a front or back reply has been handled.
     */
    public void confirmAgree() {
        ULog.i(logTag, "next " + driveResponse.toJson());
        activity.isInitAgree = true;
        activity.setShowAgree(true);
        activity.optionBack(10, resultJson.toString());
    }

    public void invalidateRequest() {
        // -1 never matches a currentTimeMillis start time, so a run in flight of either step
        // discards its reply.
        requestTime = -1;
    }
}
