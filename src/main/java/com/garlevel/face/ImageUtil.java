package com.garlevel.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Conversions of NV21 camera frames. Frames are turned upright as the screens show them (90
 * degrees clockwise), so an upright picture is frame-height wide and frame-width high, and
 * rectangles are given in upright coordinates, as FaceAr reports faces.
 */
public class ImageUtil {

    public static Bitmap byte2Bitmap(byte[] nv21, int width, int height) {
        // Upright is height wide and width high: a 640x480 frame gives a 480x640 bitmap.
        int[] pixels = upright(nv21, width, height, new Rect(0, 0, height, width));
        return Bitmap.createBitmap(pixels, height, width, Bitmap.Config.ARGB_8888);
    }

    /**
     * Crops rect from the frame into out, with its clarity (mean luma gradient) as the score. A
     * crop less clear than minScore, or an empty one, leaves out with no bitmap and score 0.
     */
    public static void byte2BitmapByCheck(LLBitmap out, byte[] nv21, int width, int height, Rect rect,
                                          float minScore, Bitmap.Config config) {
        Rect r = new Rect(rect);
        out.bitmap = null;
        out.score = 0;
        // The upright frame spans x below height and y below width; a null frame or no overlap
        // leaves out cleared.
        if (nv21 == null || !r.intersect(0, 0, height, width)) {
            return;
        }
        int[] pixels = upright(nv21, width, height, r);
        float score = clarity(pixels, r.width(), r.height());
        // The score is never negative, so minScore 0 accepts any crop at least 2x2.
        if (score < minScore) {
            return;
        }
        out.bitmap = Bitmap.createBitmap(pixels, r.width(), r.height(), config);
        out.score = score;
    }

    /**
     * Likeness of a picture and a frame, 0 to 1, as the overlap of their brightness histograms.
     */
    public static float detectSame(Bitmap bitmap, byte[] nv21, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] a = new float[32];
        for (int p : pixels) {
            // 32 bins of 8 luma levels each; every bin holds a fraction, so each histogram sums to
            // 1 and the overlap lies between 0 and 1.
            a[luma(p) >> 3] += 1f / pixels.length;
        }
        float[] b = new float[32];
        // Only the first width*height bytes are the Y plane; the chroma after them is not counted.
        int count = width * height;
        for (int i = 0; i < count; i++) {
            b[(nv21[i] & 0xff) >> 3] += 1f / count;
        }
        float same = 0;
        for (int i = 0; i < 32; i++) {
            same += Math.min(a[i], b[i]);
        }
        return same;
    }

    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A failed mkdirs shows up as the write's IOException, which is logged.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LLog.i("ImageUtil", "save " + path + " failed: " + e);
        }
    }

    /**
     * ARGB pixels of rect (upright coordinates) of the frame. Upright (x, y) is frame
     * (y, height - 1 - x).
     */
    private static int[] upright(byte[] nv21, int width, int height, Rect rect) {
        int[] pixels = new int[rect.width() * rect.height()];
        int frameSize = width * height;
        int i = 0;
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                // For a 640x480 frame, upright (0, 0) is frame (0, 479) and upright (479, 639) is
                // frame (639, 0).
                int fx = y;
                int fy = height - 1 - x;
                int lum = nv21[fy * width + fx] & 0xff;
                // NV21 puts interleaved V,U after the Y plane, one pair per 2x2 block: fx 5, fy 3
                // reads frameSize + width + 4.
                int uv = frameSize + (fy >> 1) * width + (fx & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                // Standard BT.601 YUV to RGB; results are clamped to 0..255.
                int red = clamp(lum + (int) (1.402f * v));
                int green = clamp(lum - (int) (0.344f * u + 0.714f * v));
                int blue = clamp(lum + (int) (1.772f * u));
                pixels[i++] = 0xff000000 | (red << 16) | (green << 8) | blue;
            }
        }
        return pixels;
    }

    private static float clarity(int[] pixels, int w, int h) {
        // Each pixel needs a right and a lower neighbour, so a crop under 2x2 scores 0.
        if (w < 2 || h < 2) {
            return 0;
        }
        long sum = 0;
        for (int y = 0; y < h - 1; y++) {
            for (int x = 0; x < w - 1; x++) {
                int l = luma(pixels[y * w + x]);
                sum += Math.abs(l - luma(pixels[y * w + x + 1])) + Math.abs(l - luma(pixels[(y + 1) * w + x]));
            }
        }
        // Mean of the horizontal plus vertical luma differences over the (w-1)*(h-1) pixels that
        // have both neighbours.
        return (float) sum / ((w - 1) * (h - 1));
    }

    private static int luma(int argb) {
        // Weights 0.299, 0.587 and 0.114 scaled by 1000; white gives 255.
        return (((argb >> 16) & 0xff) * 299 + ((argb >> 8) & 0xff) * 587 + (argb & 0xff) * 114) / 1000;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}
