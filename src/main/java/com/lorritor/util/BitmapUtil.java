package com.lorritor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * JPEG at quality 90.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static String bitmap2Base64(Bitmap bitmap) {
        // NO_WRAP produces one line without line breaks.
        return Base64.encodeToString(bitmap2Bytes(bitmap), Base64.NO_WRAP);
    }

    /**
     * Scales down, keeping the aspect, so the bitmap fits maxWidth x maxHeight; a bitmap that
     * already fits is returned as is.
     */
    public static Bitmap compressBitMap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller ratio makes both sides fit. For example, 4000×3000 into 1000×1000 gives
        // 0.25, so the result is 1000×750.
        float scale = Math.min(1f * maxWidth / bitmap.getWidth(), 1f * maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        // At least 1 px, so rounding never asks createScaledBitmap for a zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The same for base64 image data; text that does not decode to an image is returned unchanged.
     */
    public static String compressBase64(String base64, int maxWidth, int maxHeight) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return base64;
            }
            return bitmap2Base64(compressBitMap(bitmap, maxWidth, maxHeight));
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }
}
