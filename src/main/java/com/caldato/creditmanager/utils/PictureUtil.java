package com.caldato.creditmanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes filePath as a JPEG of the given quality (0-100) to targetPath, first scaled down by
     * powers of two until its longer side is at most 1280 px. Returns targetPath, or filePath
     * unchanged when the picture cannot be read or written.
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. For an unreadable file the size is -1, so the loop
        // does not run and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // E.g. 4000 x 3000 needs a sample of 4 (4000 / 4 = 1000 <= 1280), which gives 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        try (FileOutputStream out = new FileOutputStream(targetPath)) {
            // The output is always JPEG, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return targetPath;
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        } finally {
            // The bitmap is never returned, so it is recycled on every path.
            bitmap.recycle();
        }
    }
}
