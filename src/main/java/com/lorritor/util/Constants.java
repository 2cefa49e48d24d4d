package com.lorritor.util;

/**
 * Where the SDK's service lives. Every function is posted to the base URL followed by its
 * function code, for example base + "idcard_front_photo_ocr".
 */
public class Constants {

    /**
     * Volatile, so a URL set on one thread is seen by requests built on others.
     */
    private static volatile String baseUrl = "https://auth-cloud.example/api/";

    /**
     * Points the SDK at another service; a missing trailing slash is added.
     */
    public static void setBaseUrl(String url) {
        // This lets getRequestUrl append the function code directly.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getRequestUrl(String functionCode) {
        return baseUrl + functionCode;
    }
}
