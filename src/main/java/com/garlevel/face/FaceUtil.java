package com.garlevel.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Finds the portrait on a card photo; the search runs in the garlevel_face library.
 */
public class FaceUtil {

    static {
        System.loadLibrary("garlevel_face");
    }

    public static void init(Context context) {
        // Only the two cascades are copied here; FaceAr.init also copies the lab model.
        FileUtil.getRawFilePath(context,
                context.getResources().getIdentifier("lbpcascade_frontalface", "raw", context.getPackageName()),
                context.getResources().getIdentifier("haarcascade_frontalface_alt2", "raw", context.getPackageName()));
    }

    public static Bitmap findFaceInBitmap1(Bitmap bitmap, Rect rect) {
        return findFaceInBitmap1(bitmap, 0, rect);
    }

    /**
     * Looks for a face in rect of the bitmap, turned by degree first. Returns the face with some
     * margin, cut from the turned region, or null when there is none.
     */
    public static Bitmap findFaceInBitmap1(Bitmap bitmap, int degree, Rect rect) {
        // Works on a copy because intersect clips in place; a rect wholly outside the bitmap gives
        // null.
        Rect r = new Rect(rect);
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The turn is applied while cropping, so for 90 or 270 degrees the region's width and
        // height are swapped.
        matrix.postRotate(degree);
        Bitmap region = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height(), matrix, false);
        int w = region.getWidth();
        int h = region.getHeight();
        int[] pixels = new int[w * h];
        region.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] face = findFace(pixels, w, h);
        if (face == null) {
            return null;
        }
        // The face coordinates are in the turned region, not in the source bitmap.
        return Bitmap.createBitmap(region, face[0], face[1], face[2], face[3]);
    }

    /**
     * x, y, width and height of the largest face, or null.
     */
    private static native int[] findFace(int[] argb, int width, int height);
}
