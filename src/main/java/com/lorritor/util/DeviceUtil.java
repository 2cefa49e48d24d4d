package com.lorritor.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lorritor.ApiRequest;
import com.lorritor.DeviceIdHelper;
import com.lorritor.api.AuthBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request envelopes and the device information (fp_info) they carry.
 */
public enum DeviceUtil {
    INSTANCE;

    /**
     * fp_info. screen is in pixels, for example "1080x2340".
     */
    public JSONObject putParams(Context context) throws JSONException {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        JSONObject params = new JSONObject();
        params.put("device_id", DeviceIdHelper.getDeviceId());
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        params.put("package_name", context.getPackageName());
        return params;
    }

    /**
     * The request JSON is {"header": {...}, "body": ...}: body is the "body" of the bean JSON in
     * token, and the header carries the order data, the session, the function code with its
     * version (data) and the device information. The URL is the function's URL.
     */
    public ApiRequest createRequest(Context context, String token, String data, String functionCode) throws JSONException {
        // token must be JSON text or this throws. If it has no "body", the request ends up without
        // a body key.
        JSONObject bean = new JSONObject(token);
        JSONObject header = new JSONObject();
        // The AuthBuilder values are read at the moment each request is built.
        header.put("partner_order_id", AuthBuilder.PARTNER_ORDER_NUMBER);
        header.put("pub_key", AuthBuilder.PUB_KEY);
        header.put("sign_time", AuthBuilder.SIGN_TIME);
        header.put("sign", AuthBuilder.SIGN);
        header.put("session_id", AuthBuilder.PACKAGE_SESSION_ID);
        header.put("notify_url", AuthBuilder.URL_NOTIFY);
        header.put("function_code", functionCode);
        header.put("version", data);
        header.put("fp_info", putParams(context));
        JSONObject request = new JSONObject();
        request.put("header", header);
        request.put("body", bean.opt("body"));
        return new ApiRequest(Constants.getRequestUrl(functionCode), request.toString());
    }
}
