package com.lorritor;

import android.text.TextUtils;

import com.lorritor.api.AuthBuilder;

/**
 * One JSON request to the service. The keys for signing the body and for reading an encrypted
 * "payload" answer come from the order's sign (AuthBuilder.SIGN), which the service can work out
 * from the same order data: the sign itself signs, its first 16 characters are the AES key and its
 * last 16 the IV. Without a sign the request goes unsigned.
 */
public class ApiRequest {

    public String url;
    public String body;
    public String signKey;
    public String encryptKey;
    public String ivKey;

    public ApiRequest(String url, String body) {
        this.url = url;
        this.body = body;
        String sign = AuthBuilder.SIGN;
        // A missing sign, or one under 32 characters, leaves all three keys null and the request
        // unsigned.
        if (!TextUtils.isEmpty(sign) && sign.length() >= 32) {
            signKey = sign;
            // With a 32-character sign the key is characters 0-15 and the IV 16-31; a longer sign
            // leaves a gap between them.
            encryptKey = sign.substring(0, 16);
            ivKey = sign.substring(sign.length() - 16);
        }
    }

    @Override
    public String toString() {
        return "ApiRequest{url='" + url + "', body=" + body + '}';
    }
}
