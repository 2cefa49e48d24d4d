package com.caldato.creditmanager.utils.klog;

import android.util.Log;

/**
 * Log helper: tags each line with the calling class and method. Silent until init(true).
 */
public class KLog {

    private static boolean showLog = false;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void e(Object msg) {
        if (showLog) {
            // String.valueOf prints a null message as "null". The stack is only walked when
            // logging is on.
            Log.e(tag(), String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (showLog) {
            Log.i(tag(), String.valueOf(msg));
        }
    }

    /**
     * The caller sits two frames above this method: KLog.e/i, then the calling code.
     */
    private static String tag() {
        // The index below assumes that e and i call tag directly. Any extra wrapper frame shifts
        // it, and the wrong method gets tagged.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "KLog";
        }
        StackTraceElement caller = trace[2];
        String className = caller.getClassName();
        // Gives e.g. "MainActivity.onCreate(MainActivity.java:42)", with only the simple class
        // name kept.
        return className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
    }
}
