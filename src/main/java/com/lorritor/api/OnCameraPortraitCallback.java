/*
 * Declares the callback through which a captured portrait bitmap is handed back.
 */
package com.lorritor.api;

import android.graphics.Bitmap;

/**
 * 回传人像 Bitmap 的回调接口
 */
public interface OnCameraPortraitCallback {

    void callBack(Bitmap portraitBitmap);

}
