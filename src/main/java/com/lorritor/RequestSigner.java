package com.lorritor;

import android.text.TextUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a JSON request body: the body goes out with one more top-level key, "sign", the lowercase
 * hex HMAC-SHA256 of the unsigned body text under the request's signKey.
 */
public class RequestSigner {

    public static String sign(ApiRequest request) throws Exception {
        // Without a signKey the body goes out exactly as given.
        if (TextUtils.isEmpty(request.signKey)) {
            return request.body;
        }
        JSONObject signed = new JSONObject(request.body);
        // The HMAC is of the original body text; toString may reorder keys, so the service must
        // check it against the body without "sign", not a re-serialized copy.
        signed.put("sign", hmacHex(request.signKey, request.body));
        return signed.toString();
    }

    static String hmacHex(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Two lowercase hex digits per byte, 64 characters in all.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
