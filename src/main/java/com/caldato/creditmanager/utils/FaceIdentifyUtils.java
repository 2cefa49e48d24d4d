/*
 * Builds an AuthBuilder for a face check from an order id and sign time taken from the current
 * clock, the public key, a signature over those values, and a listener that only logs the outcome.
 * The caller gets the builder back but no result from the listener beyond the log.
 */
package com.caldato.creditmanager.utils;

import android.util.Log;

import com.lorritor.api.AuthBuilder;
import com.lorritor.api.OnResultListener;
import com.lorritor.util.Md5;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceIdentifyUtils {

    public static AuthBuilder getAuthBuilder() {

        String ORDER_ID = "orider_" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        String PUB_KEY = "YOUR_PUB_KEY";
        String SIGN_TIME = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        String SIGN = getSign(ORDER_ID, PUB_KEY, SIGN_TIME);

        class MyOnResultListener implements OnResultListener {
            @Override
            public void onResult(int op_type, String json) {
                Log.e("TAG", op_type + "//" + json);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    //平台错误返回
                    if (jsonObject.has("success") && jsonObject.getString("success").equals("true")) {
                        if (op_type == -1) {
                            Log.e("TAG", "op_type--" + op_type);
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        String errorcode = jsonObject.getString("errorcode");
                        Log.e("TAG", errorcode + ":" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        OnResultListener onResultListener = new MyOnResultListener();
        AuthBuilder mBuilder = new AuthBuilder(ORDER_ID, PUB_KEY, SIGN_TIME, SIGN, onResultListener);
        return mBuilder;
    }

    /**
     * 签名生成规则
     */
    private static String getSign(String ORDER_ID, String PUB_KEY, String SIGN_TIME) {
        String SECURITY_KEY = "YOUR_SECURITY_KEY";
        // The signature input joins the four fields in a fixed order with "|" and passes the
        // result to Md5.encrypt.
        String newSign = "pub_key=" + PUB_KEY + "|partner_order_id=" + ORDER_ID + "|sign_time=" + SIGN_TIME + "|security_key=" + SECURITY_KEY;
        return Md5.encrypt(newSign);
    }
}
