/*
 * Runs the two steps of a vehicle licence OCR, each as a photo upload followed by an OCR request.
 * The front step sends side 0 and the back step sends side 1, each with the uploaded filename.
 * Both steps write into one resultJson, which a front reply resets and a back reply extends, and
 * into driveResponse. confirmAgree passes resultJson to the activity with code 11. A shared
 * requestTime makes a run drop its reply once a newer run of either step has started or
 * invalidateRequest has been called. Callbacks are posted to the main thread.
 */
package com.lorritor;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lorritor.api.AuthBuilder;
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

public class VehicleLicenseUploader {
    private static final String logTag = "k";
    private SuperActivity activity;

    private String result;
    /**
     * Recreated by a front reply and extended by a back reply; it is null until one of them has
     * been handled.
     */
    private JSONObject resultJson;

    private int failCount = 0;
    /**
     * Counts non-stale back replies whose ret_msg is not "700002", including a null one.
     */
    private int retryCount = 0;

    private VehicleLicenseCallback listener;

    private Handler mainHandler;

    /**
     * Only the front thread is kept here; back threads are started without a reference.
     */
    private Thread worker;

    /**
     * Written at the start of every front or back run and read by each run before it reports.
     */
    private long requestTime;

    /**
     * Holds the latest reply's status fields and the front and back OCR parts; it is only logged.
     */
    private OCRDriveResponse driveResponse;


    public VehicleLicenseUploader(VehicleLicenseCallback listener, SuperActivity activity) {
        this.listener = listener;
        this.activity = activity;
        mainHandler = new Handler(Looper.getMainLooper());
        driveResponse = new OCRDriveResponse();
    }

    /**
     * Each step's OCR reply arrives through onFrontSend or onBackSend whether it succeeded or not.
     * A failed photo upload in either step goes to onUploadFailed.
     */
    public interface VehicleLicenseCallback {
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

    //车辆行驶证的正面

    public void uploadVehicleFront(final Bitmap frontBitmap) {
        // Unlike the other steps' callers, this one hands the photo to the activity before raising
        // the waiting indicator.
        activity.bitmap2Bytes(frontBitmap, "sdk_vehicle_front_photo");
        listener.onWaiting(true);
        try {
            // Stops the earlier front run; its reply is also filtered by requestTime once this run
            // starts.
            cancelUpload();
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The boxed Long is unboxed when compared with the long field, so the check
                    // compares values.
                    final Long startTime = System.currentTimeMillis();
                    requestTime = startTime;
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
                    OCRDriveBean vehicleOCRBean = new OCRDriveBean();
                    // The front request: side 0 and the uploaded file's name.
                    vehicleOCRBean.body.side = 0;
                    vehicleOCRBean.body.vehicle_licence_photo = uploadToken.filename;

                    String strRequest = new Gson().toJson(vehicleOCRBean);
                    Log.i(logTag, "strRequest:::" + strRequest);

                    BaseResponse frontResponse = ApiClient.INSTANCE.vehicleLicenceOcr(activity, strRequest);
                    // Checked after the OCR call returns; a stale reply leaves all shared state
                    // untouched.
                    if (startTime != requestTime) {
                        return;
                    }
                    Log.i(logTag, "font response " + frontResponse.toJson());
                    // true starts a fresh resultJson, dropping any back data from before.
                    buildResultJson(frontResponse, true);

                    // Copied before the success test, so a failed reply still replaces the status
                    // fields.
                    driveResponse.success = frontResponse.success;
                    driveResponse.errorcode = frontResponse.errorcode;
                    driveResponse.session_id = frontResponse.session_id;
                    driveResponse.message = frontResponse.message;
                    if (frontResponse.isSuccess()) {
                        // Only fontResponse is kept from the parsed reply, so an earlier back part
                        // survives.
                        final OCRDriveResponse fontResponse = new Gson().fromJson(frontResponse.toJson(), OCRDriveResponse.class);
                        Log.i(logTag, "run: fontResponse " + fontResponse.toString());
                        //赋值
                        driveResponse.fontResponse = fontResponse.fontResponse;

                    }
                    // failCount counts front replies whose ret_msg differs from "700002".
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
            // Exceptions inside run() do not reach this handler; only thread setup failures do.
            ex.printStackTrace();
        }
    }

    /**
     * Stops the thread without interrupting it first. Any exception is printed, and worker is set
     * to null in finally regardless.
     */
    public void cancelUpload() {
        try {
            if (worker != null) {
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
     * Not cancelled by cancelUpload, and it does not cancel a front run. It does overwrite
     * requestTime, so an older run still before its check goes quiet.
     */
    public void uploadVehicleBack(final Bitmap backBitmap) {
        activity.bitmap2Bytes(backBitmap, "sdk_vehicle_back_photo");
        listener.onWaiting(true);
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
                // The back request carries side 1 with the back photo's filename.
                bankOCRBean.body.vehicle_licence_photo = uploadToken.filename;
                bankOCRBean.body.side = 1;
                String strRequest = new Gson().toJson(bankOCRBean);
                Log.i(logTag, "back request json " + strRequest);
                final BaseResponse backResponse = ApiClient.INSTANCE.vehicleLicenceOcr(activity, strRequest);
                Log.i(logTag, "back response " + backResponse.toJson());

                // The stale check precedes the retryCount increment and the resultJson merge, so a
                // stale back reply changes neither.
                if (startTime != requestTime) {
                    return;
                }
                if (!"700002".equals(backResponse.getRet_msg())) {
                    retryCount += 1;
                }
                // false keeps the object from the front step and skips the reply's front key.
                buildResultJson(backResponse, false);
                driveResponse.success = backResponse.success;
                driveResponse.errorcode = backResponse.errorcode;
                driveResponse.session_id = backResponse.session_id;
                driveResponse.message = backResponse.message;
                if (backResponse.isSuccess()) {
                    final OCRDriveResponse backOcrResponse = new Gson().fromJson(backResponse.toJson(), OCRDriveResponse.class);
                    Log.i(logTag, "run: backResponse " + backOcrResponse.toString());
                    //赋值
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
        // A fresh thread per call, outside worker and the stale check. The device model is the
        // config key.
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
                    // On failure, onConfigBack is not called.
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
        // Encodes the bitmap as JPEG at quality 80 and uploads the bytes. The header map holds the
        // AuthBuilder signing values as a JSON string and the device parameters under fp_info. The
        // call returns the reply directly.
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
        // If a JSON put fails, fp_info is missing, but the header entry is still sent with the
        // keys set before the failure.
        BaseResponse baseResponse = ApiClient.INSTANCE.uploadPhoto(byteArray, header);
        return baseResponse;
    }

    /**
     * 行驶证: 构建返回的JSONObject
     *
     * @param baseResponse
     */
    private void buildResultJson(BaseResponse baseResponse, boolean isFont) {

        // A front reply recreates the object and copies every key except bank; a back reply keeps
        // it and copies every key except front. success, message and errorcode are written last,
        // so they describe the newest reply. Example: front {front:F, bank:B} gives {front:F, …};
        // a later back {back:K, front:Y} adds back:K and leaves front:F.
        try {
            if (isFont) {
                resultJson = null;
                resultJson = new JSONObject();

            }
            if (baseResponse.isSuccess()) {
                JSONObject temp = new JSONObject(baseResponse.toJson());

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
            // A null value makes org.json remove the key rather than store null.
            resultJson.put("success", baseResponse.success);
            resultJson.put("message", baseResponse.message);
            resultJson.put("errorcode", baseResponse.errorcode);

            ULog.i(logTag, "object " + resultJson.toString(1));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getResult() {
        return result;
    }

    public int getRetryCount() {
        // Back replies counted since construction; nothing resets it.
        return retryCount;
    }

    /**
     * Sets the activity's agreement flags and passes the merged resultJson with code 11; a front
     * or back reply must have been handled first.
     */
    public void confirmAgree() {
        ULog.i(logTag, "next " + driveResponse.toJson());
        activity.isInitAgree = true;
        activity.setShowAgree(true);
        activity.optionBack(11, resultJson.toString());
    }

    public void invalidateRequest() {
        // No start time from currentTimeMillis equals -1, so every run in flight discards its
        // reply.
        requestTime = -1;
    }
}
