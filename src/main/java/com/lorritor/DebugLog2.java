/*
 * Sends messages to Android logcat under one fixed tag at four levels, but only while the shared
 * enabled flag is set.
 */
package com.lorritor;

import android.util.Log;

public class DebugLog2 {

    static public boolean enabled = false;

    static public void logInfo(String msg){
        if(enabled) Log.i("FFF",msg);
    }

    static public void logDebug(String msg){
        if(enabled) Log.d("FFF",msg);
    }

    static public void logWarn(String msg){
        if(enabled) Log.w("FFF",msg);
    }

    static public void logError(String msg){
        if(enabled) Log.e("FFF",msg);
    }

}
