package com.lorritor;

import android.util.Base64;

import com.lorritor.util.ULog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads an encrypted answer. A payload is "base64 of AES/CBC/PKCS5Padding ciphertext" + "." +
 * "hex HMAC-SHA256 of that base64 text", with the keys of the request it answers. A payload that
 * fails the check or cannot be decrypted gives an empty string.
 */
public class PayloadDecryptor {

    private static final String TAG = "PayloadDecryptor";

    public static String verifyAndDecrypt(String payload, String signKey, String encryptKey, String ivKey) {
        try {
            // Base64 has no '.', so the last dot splits off the signature; with no dot,
            // substring(0, -1) throws and the catch returns "".
            int dot = payload.lastIndexOf('.');
            String cipherText = payload.substring(0, dot);
            // The signature covers the base64 text, so it is checked before any decryption; hex
            // case is ignored.
            if (!RequestSigner.hmacHex(signKey, cipherText).equalsIgnoreCase(payload.substring(dot + 1))) {
                ULog.e(TAG, "payload sign mismatch");
                return "";
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key and IV strings must each be 16 bytes in UTF-8, or init throws and "" is
            // returned.
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(ivKey.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ULog.e(TAG, "payload error " + e);
            return "";
        }
    }
}
