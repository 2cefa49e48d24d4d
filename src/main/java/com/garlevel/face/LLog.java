package com.garlevel.face;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Detector log: lines go to the system log and into a small cache that is cleared once a result
 * has been handed on.
 */
public class LLog {

    private static final int MAX_CACHE = 200;
    private static final List<String> cache = new ArrayList<>();

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        // Both methods lock the list, so they may be called from any thread.
        synchronized (cache) {
            // Once 200 lines are cached the oldest is dropped, so the cache holds the latest 200.
            if (cache.size() >= MAX_CACHE) {
                cache.remove(0);
            }
            cache.add(tag + ": " + msg);
        }
    }

    public static void clearLogCache() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
