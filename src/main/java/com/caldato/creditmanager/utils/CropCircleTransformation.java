/*
 * A Glide Transformation that center-crops a bitmap to a square of its shorter side and paints it
 * as an anti-aliased circle. The requested outWidth and outHeight are not used; the output is
 * always size by size. Output bitmaps come from, and are handed back to, the shared BitmapPool.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Description :  Glide加载圆形图片
 */
public class CropCircleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public CropCircleTransformation(Context context) {
        // Uses Glide's app-wide bitmap pool, so output bitmaps can be reused across loads.
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public @NonNull
    Resource<Bitmap> transform(@NonNull Context context,
                               @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // Example: a 300x200 source gives size 200, x 50 and y 0, so the shader shifts 50 px left
        // and the middle 200x200 region is drawn.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        // Reuses a pooled ARGB_8888 bitmap when one is available; otherwise allocates a new one.
        Bitmap squared = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        // The circle fills the square exactly, so the CLAMP edge tiling is never sampled beyond
        // the cropped region.
        canvas.drawCircle(r, r, r, paint);

        // Wraps the result with the pool so Glide can recycle it when released; the source
        // resource is left to the caller.
        return BitmapResource.obtain(squared, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
