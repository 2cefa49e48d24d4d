/*
 * Shows a SurfaceView's content inside a circle by clipping drawing to a path that is rebuilt
 * whenever the view changes size.
 */
package com.lorritor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera preview shown as a circle: drawing is clipped to the largest circle centred in the view.
 */
public class CircleSurfaceView extends SurfaceView {

    private final Path clipPath = new Path();

    public CircleSurfaceView(Context context) {
        this(context, null);
    }

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layers this surface above a regular SurfaceView in the same window.
        setZOrderMediaOverlay(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The radius is half the shorter side, e.g. 300×400 gives radius 150 centred at (150,
        // 200).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping in both draw and dispatchDraw covers the view's own drawing and its children's.
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }
}
