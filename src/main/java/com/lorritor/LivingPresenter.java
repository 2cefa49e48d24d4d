/*
 * Sends liveness evidence to the backend: a best-frame image, an audio recording, and a
 * lip-movement check that refers to both. Each call runs one AsyncTask that is registered with
 * TaskManager. The task calls the listener's pre callback on the UI thread, does the network call
 * in the background and delivers the response through the post callback. The uploads build the
 * same signed header from AuthBuilder. The lip check instead sends a JSON body carrying the
 * component's hack and voice levels.
 */
package com.lorritor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorritor.api.AuthBuilder;
import com.lorritor.component.LivingLipMovementComponent;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.LipLiveBean;
import com.lorritor.ui.SuperActivity;
import com.lorritor.util.BitmapUtil;
import com.lorritor.util.DeviceUtil;
import com.google.gson.Gson;
import com.garlevel.face.LLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivingPresenter {

    private LivingListener listener;
    private SuperActivity activity;
    private LivingLipMovementComponent livingComponent;


    /**
     * The listener must be non-null, because every task calls it without a check.
     */
    public LivingPresenter(SuperActivity activity, LivingLipMovementComponent livingComponent, LivingListener listener) {
        this.activity = activity;
        this.livingComponent = livingComponent;
        this.listener = listener;
    }

    /**
     * Uploads one image of the best living frame; a null bitmap uploads an empty byte array rather
     * than failing.
     */
    @SuppressLint("StaticFieldLeak")
    public void sendBestLiving(Bitmap bitmap) {
        new AsyncTask<Bitmap, Integer, BaseResponse>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Called in onPreExecute, so the task is registered on the UI thread before its
                // background work starts.
                TaskManager.getInstance().addTask(this);
                listener.onPreSendBestLiving();
            }

            @Override
            protected BaseResponse doInBackground(Bitmap... bitmaps) {
                Bitmap bitmap = bitmaps[0];
                byte[] bytes;
                if (bitmap != null) {
                    // The log cache is cleared only when a real frame is sent.
                    LLog.clearLogCache();
                    bytes = BitmapUtil.bitmap2Bytes(bitmap);
                } else {
                    bytes = new byte[0];
                }
                Map<String, String> push2GoParams = new HashMap<>();
                JSONObject header = new JSONObject();
                try {
                    header.put("sign_time", AuthBuilder.SIGN_TIME);
                    header.put("sign", AuthBuilder.SIGN);
                    header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
                    header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
                    header.put("notify_url", AuthBuilder.URL_NOTIFY);
                    // Unlike IdCardPresenter, the device fingerprint goes inside the header JSON.
                    header.put("fp_info", DeviceUtil.INSTANCE.putParams(activity));

                    push2GoParams.put("header", header.toString());
                    return ApiClient.INSTANCE.uploadPhoto(bytes, push2GoParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only after a JSONException; it returns a fixed failure response so that
                // onPostSendBestLiving always receives a non-null value.
                return new BaseResponse("{\"success\":\"900007\",\"message\":\"接口异常，请联系客服\"}");
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                super.onPostExecute(response);
                listener.onPostSendBestLiving(response);
            }
        }.execute(bitmap);

    }

    /**
     * Reads a whole audio file into memory and uploads it, named after the current time in
     * milliseconds with a .wav suffix.
     */
    @SuppressLint("StaticFieldLeak")
    public void sendAudio(File audio) {
        new AsyncTask<File, Integer, BaseResponse>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                TaskManager.getInstance().addTask(this);
                listener.onPreSendAudio();
            }

            @Override
            protected BaseResponse doInBackground(File... files) {
                // Reads the file in 1024-byte chunks; read returns -1 at end of file, so a short
                // final chunk writes only the bytes read.
                int size = 1024;
                byte[] buf = new byte[size];
                File audio1 = files[0];
                FileInputStream fis = null;
                ByteArrayOutputStream bos = null;
                byte[] data = null;
                Map<String, String> push2GoParams = new HashMap<>();
                JSONObject header = new JSONObject();
                try {
                    fis = new FileInputStream(audio1);
                    bos = new ByteArrayOutputStream();
                    int read = 0;
                    while ((read = fis.read(buf)) != -1) {
                        bos.write(buf, 0, read);
                    }
                    fis.close();
                    bos.close();

                    data = bos.toByteArray();
                    header.put("sign_time", AuthBuilder.SIGN_TIME);
                    header.put("sign", AuthBuilder.SIGN);
                    header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
                    header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
                    header.put("notify_url", AuthBuilder.URL_NOTIFY);
                    header.put("fp_info", DeviceUtil.INSTANCE.putParams(activity));

                    push2GoParams.put("header", header.toString());

                    return ApiClient.INSTANCE.uploadAudio(data, push2GoParams, System.currentTimeMillis() + ".wav");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any JSON, missing-file or read error is printed, and the task then returns this
                // fixed failure response instead of throwing.
                return new BaseResponse("{\"success\":\"900007\",\"message\":\"接口异常，请联系客服\"}");
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                super.onPostExecute(response);
                listener.onPostSendAudio(response);
            }
        }.execute(audio);

    }

    /**
     * Requests lip-movement liveness detection. photo and audio are presumably the server file
     * names returned by the two uploads, and validCode is passed through unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    public void detectLip(String photo, String audio, String validCode) {
        new AsyncTask<String, Integer, BaseResponse>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                TaskManager.getInstance().addTask(this);
                listener.onPreLipDetect();
            }


            @Override
            protected BaseResponse doInBackground(String... strings) {
                LipLiveBean bean = new LipLiveBean();
                // The positions follow the execute call: photo, then audio, then validCode.
                bean.body.living_photo = strings[0];
                bean.body.living_voice = strings[1];
                bean.body.valid_code = strings[2];

                // Both levels are sent as strings built by concatenation from the component's
                // current values.
                bean.body.hack_level = livingComponent.getHackLevel() + "";
                bean.body.voice_level = livingComponent.getVioceLevel() + "";

                String jsonString = new Gson().toJson(bean);
                return ApiClient.INSTANCE.lipLivingDetection(activity, jsonString);
            }

            @Override
            protected void onPostExecute(BaseResponse response) {
                super.onPostExecute(response);
                listener.onPostLipDetect(response);
            }
        }.execute(photo, audio, validCode);

    }

}
