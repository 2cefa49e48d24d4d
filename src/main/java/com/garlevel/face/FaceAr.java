package com.garlevel.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;

/**
 * Face detector for the liveness screens; the detection runs in the garlevel_face library.
 * Faces are reported in upright coordinates (see ImageUtil). setType picks the action (the
 * FVSdk.FVLivingType value) that faceDet, detectFaceSmile and lipDetect look for.
 */
public class FaceAr {

    static {
        // FaceUtil loads the same library; a second System.loadLibrary of it does nothing.
        System.loadLibrary("garlevel_face");
    }

    public interface FaceChangeListener {
        void onLoseFace();

        void onDetFace(boolean status);
    }

    private FaceChangeListener listener;
    private boolean hadFace;
    private byte[] lastFrame;
    private int lastWidth;
    private int lastHeight;

    /**
     * clipRect is the part of the upright frame a face must be in to count as facing the screen.
     */
    public void init(Context context, FaceChangeListener listener, Rect clipRect) {
        this.listener = listener;
        // The model files are copied first, because the native init reads them by path; an unknown
        // resource name gives id 0, which is skipped.
        FileUtil.getRawFilePath(context,
                context.getResources().getIdentifier("lbpcascade_frontalface", "raw", context.getPackageName()),
                context.getResources().getIdentifier("haarcascade_frontalface_alt2", "raw", context.getPackageName()),
                context.getResources().getIdentifier("lab", "raw", context.getPackageName()));
        File dir = context.getDir("ll_model", Context.MODE_PRIVATE);
        // Haar cascade goes first and LBP second; the model directory is passed with a trailing
        // slash.
        this.init(dir.getPath() + "/haarcascade_frontalface_alt2.xml", dir.getPath() + "/lbpcascade_frontalface.xml",
                dir.getPath() + "/", clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);
    }

    private native void init(String faceCascadePath, String eyeCascadePath, String modelPath,
                             int clipLeft, int clipTop, int clipRight, int clipBottom);

    /**
     * Fills info from the frame and tells the listener whether a face is seen, and when it is
     * lost. Returns 1 when the current action is seen, -1 when the opposite action is, else 0.
     */
    public int faceDet(byte[] nv21, int width, int height, FaceInfo info, boolean needBest) {
        // Only the array reference is kept; lipDetect crops from it later, so a caller that reuses
        // the buffer changes what is cropped.
        lastFrame = nv21;
        lastWidth = width;
        lastHeight = height;
        int ret = faceDet(nv21, width, height, info);
        if (listener != null) {
            listener.onDetFace(info.hasFace);
            // onLoseFace fires once, on the change from a face to none; onDetFace fires on every
            // frame.
            if (hadFace && !info.hasFace) {
                listener.onLoseFace();
            }
        }
        // Updated even without a listener, so the next call sees the right previous state.
        hadFace = info.hasFace;
        return ret;
    }

    private native int faceDet(byte[] nv21, int width, int height, FaceInfo info);

    public native void setType(int type);

    /**
     * 1 when the mouth in the last frame differs from its look at the start of the action.
     */
    public native int detectFaceSmile();

    /**
     * 1 when the lips moved; out then holds the face of the last frame.
     */
    public int lipDetect(LLBitmap out, Bitmap.Config config) {
        // Filled by the native call with x, y, width and height in upright coordinates.
        int[] face = new int[4];
        int ret = lipDetect(face);
        // When ret is not 1 or no frame has been seen, out is left as it was.
        if (ret == 1 && lastFrame != null) {
            ImageUtil.byte2BitmapByCheck(out, lastFrame, lastWidth, lastHeight,
                    new Rect(face[0], face[1], face[0] + face[2], face[1] + face[3]), 0, config);
        }
        return ret;
    }

    private native int lipDetect(int[] face);

    /**
     * Writes the last frame's brightness, upright, to path + ".pgm".
     */
    public native void saveVideo(String path);

    public native void release();
}
