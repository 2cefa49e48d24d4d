/*
 * Wraps a native card detector from the garlevel_face library. init resolves three raw model
 * resources and passes paths under the app-private ll_model directory to native init. cardDet
 * hands NV21 frames to native code, and detSuccess and detSuccessScore relay results to the single
 * OcrDetListener, if one is set.
 */
package com.garlevel.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;

public class OCRBank {
    private OcrDetListener ocrDetListener;

    public void init(Context context) {
        // getIdentifier returns 0 for a raw resource that does not exist, so a renamed model
        // reaches FileUtil as id 0 rather than failing here.
        FileUtil.getRawFilePath(context,
                context.getResources().getIdentifier("lbpcascade_frontalface", "raw", context.getPackageName()),
                context.getResources().getIdentifier("haarcascade_frontalface_alt2", "raw", context.getPackageName()),
                context.getResources().getIdentifier("lab", "raw", context.getPackageName())
        );

        File dir = context.getDir("ll_model", Context.MODE_PRIVATE);
        // The haar cascade goes as the first argument and the lbp cascade as the second. The model
        // path is the directory itself with a trailing slash.
        this.init(dir.getPath() + "/haarcascade_frontalface_alt2.xml", dir.getPath() + "/lbpcascade_frontalface.xml", dir.getPath() + "/");
    }

    private native void init(String faceCascadePath, String eyeCascadePath, String modelPath);

    public native void getFrame(int roiX, int roiY, int roiWidth, int roiHeight, int type, Rect rect);

    public native void setRoi(int roiX, int roiY, int roiWidth, int roiHeight);

    public native void releaseRoi();

    public native void release();


    public boolean cardDet(byte[] nv21, int width, int height, DetectionInfo info, float focus) {
        // Defaults the bitmap config to ARGB_8888.
        return this.cardDet(nv21, width, height, info, focus, Bitmap.Config.ARGB_8888);
    }

    public native boolean cardDet(byte[] nv21, int width, int height, DetectionInfo info, float focus, Bitmap.Config config);


    /**
     * Returns the listener's verdict, or true when no listener is set. A null bitmap is logged as
     * 0*0 instead of throwing.
     */
    boolean detSuccess(Bitmap cardBitmap, float xAxis, float yAxis, float focus) {
        LLog.i("OCR", "detSuccess  cardBitmap size=" + ((null == cardBitmap) ? 0 : cardBitmap.getWidth()) + "*" + ((null == cardBitmap) ? 0 : cardBitmap.getHeight()));
        if (null != this.ocrDetListener) {
            return this.ocrDetListener.detSuccess(cardBitmap, xAxis, yAxis, focus);
        }
        return true;
    }

    void detSuccessScore(float xAxis, float yAxis, float focus) {
        if (null != this.ocrDetListener) {
            this.ocrDetListener.detSuccessScore(xAxis, yAxis, focus);
        }
    }


    public interface OcrDetListener {
        boolean detSuccess(Bitmap cardBitmap, float xAxis, float yAxis, float focus);

        void detSuccessScore(float xAxis, float yAxis, float focus);
    }

    /**
     * Replaces any earlier listener. Null makes detSuccess return true and detSuccessScore do
     * nothing.
     */
    public void setOcrDetListener(OcrDetListener ocrDetListener) {
        this.ocrDetListener = ocrDetListener;
    }

    static {
        // Runs when the class is initialised, so the library is loaded before any native method
        // here is called.
        System.loadLibrary("garlevel_face");
    }
}
