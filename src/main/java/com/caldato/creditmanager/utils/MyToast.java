/*
 * Shows short centred toasts through one shared Toast, cancelling any earlier toast so messages
 * replace each other rather than queue. A main-looper Handler cancels the current toast after a
 * set delay.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class MyToast {

    /**
     * Holds the toast currently shown; each call replaces it after cancelling the old one.
     */
    private static Toast mToast = null;
    /**
     * Bound to the main looper, so the cancel runnable runs on the UI thread whatever thread posts
     * it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Cancels whichever toast is current when it fires, not the one shown when it was posted.
     */
    private static Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
        }
    };

    public static void showToast(Context mContext, String mMessage) {
        if (mContext == null) {
            return;
        }
        // Removes any pending cancel so an earlier timer cannot cut this new toast short.
        mHandler.removeCallbacks(hideToastRunnable);
        if (mToast != null) {
            mToast.cancel();
            mToast = Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT);
        } else {
            mToast = Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT);
        }
        //设置延迟1.2秒自动销毁
        mHandler.postDelayed(hideToastRunnable, 1200);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Same as showToast with the cancel delay given in milliseconds; unlike showToast there is no
     * null check on mContext.
     */
    public static void showToastLong(Context mContext, String mMessage, long showTime) {
        mHandler.removeCallbacks(hideToastRunnable);
        if (mToast != null) {
            mToast.cancel();
            mToast = Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT);
        } else {
            mToast = Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT);
        }
        mHandler.postDelayed(hideToastRunnable, showTime);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Resolves a string resource id. A null mContext throws here, because getResources is called
     * before showToast's null check.
     */
    public static void showToast(Context mContext, int mMessage) {
        showToast(mContext, mContext.getResources().getString(mMessage));
    }
}
