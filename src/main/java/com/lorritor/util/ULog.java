/*
 * Forwards info and error messages to android.util.Log. Each message goes through String.valueOf,
 * so a null message is logged as the text "null".
 */
package com.lorritor.util;

import android.util.Log;

/**
 * SDK log. Calls without a tag use "ULog".
 */
public class ULog {

    private static final String TAG = "ULog";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
