package com.lorritor.util;

import android.util.Log;

/**
 * Debug-only messages of the detection screens; off unless enabled.
 */
public class DebugLog {

    /**
     * Public switch that is read on every call.
     */
    public static boolean enabled = false;

    public static void e(String msg) {
        if (enabled) Log.e("DebugLog", String.valueOf(msg));
    }
}
