/*
 * Shows messages through one Toast held in a static field and reused by every show method, so a
 * new message replaces the text of the current one instead of queuing another. The Toast is built
 * from the application context on first use; cancel hides it and clears the field so the next call
 * builds a fresh one.
 */
package com.lorritor.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * toast
 */
public class ToastUtil {
    private static Toast toast;

    /**
     * toast
     */
    public static void show(Context context, int resId) {
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(),
                    null, Toast.LENGTH_SHORT);
        // setText with an int resolves it as a string resource id.
        toast.setText(resId);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * toast
     */
    public static void show(Context context, CharSequence text) {
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), null,
                    Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * toast
     */
    public static void show(Context context, CharSequence text, int showtime) {
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), null,
                    showtime);
        toast.setText(text);
        // showtime goes straight to setDuration, so it is expected to be a Toast LENGTH constant.
        toast.setDuration(showtime);
        toast.show();
    }

    /**
     * toast
     */
    public static void showCenter(Context context, CharSequence text) {
        if (toast == null)
            toast = Toast.makeText(context.getApplicationContext(), null,
                    Toast.LENGTH_SHORT);
        toast.setText(text);
        // The gravity stays on the shared Toast, so later show calls also appear centred until
        // cancel discards it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * cancel the toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
