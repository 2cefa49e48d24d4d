/*
 * Draws a ring progress animation: a full circle in the frame color, overlaid by an arc in the
 * main color. As a linear ValueAnimator runs from 0 to 1, the arc grows from nothing to the whole
 * circle. onMeasure sizes the ring to the view's smaller side and caches the circle path's length.
 * Each animator tick stores the fraction and redraws, and onDraw draws that fraction of the path.
 * Callers set a duration and then call start or stop.
 */
package com.lorritor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.lorritor.R;
import com.lorritor.util.ULog;

public class CircleAnimationView extends View {
    private static final String TAG = "CircleAnimationView";
    private int mColor, mFrameColor;
    private int mWidth;
    private Paint mPaint;
    private int strokeWidth;
    private ValueAnimator valueAnimator;
    private float value;
    private Path path;
    private PathMeasure pathMeasure;
    private RectF rectF;
    private float length;

    public CircleAnimationView(Context context) {
        this(context, null);
    }

    public CircleAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The layout preview skips the resource lookup, leaving both colors at 0.
        if (!this.isInEditMode()) {
            mColor = ActivityCompat.getColor(context, R.color.live_lipNumberColor);
            mFrameColor = ActivityCompat.getColor(context, R.color.live_lipCircleFrameColor);
        }

        // Stroke width in pixels. It is also the inset of the arc's box, so the stroke stays
        // inside the view.
        strokeWidth = 12;
        path = new Path();
        pathMeasure = new PathMeasure();
        rectF = new RectF();
        mPaint = new Paint();
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Side of the square ring. For a 200 by 300 view, mWidth is 200, so the arc's box runs
        // from 12 to 188 on both axes.
        mWidth = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        ULog.i(TAG, "onMeasure: mWidth " + mWidth);
        rectF.top = strokeWidth;
        rectF.left = strokeWidth;
        rectF.right = mWidth - strokeWidth;
        rectF.bottom = mWidth - strokeWidth;
        path.reset();
        path.addArc(rectF, 0, 360);
        pathMeasure.setPath(path, false);
        // Cached circumference. For that box the radius is 88, giving about 553 px.
        length = pathMeasure.getLength();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);


        mPaint.setColor(mFrameColor);
        // Frame circle with the same center and radius as the arc. For example, center 100 and
        // radius 88, using integer division.
        canvas.drawCircle(mWidth / 2, mWidth / 2, mWidth / 2 - strokeWidth, mPaint);
        path.reset();
        mPaint.setColor(mColor);
        // With value 0.25, this copies the first quarter of the circle into path, starting at the
        // right-hand point and running clockwise.
        pathMeasure.getSegment(0, (length * value), path, true);
        canvas.drawPath(path, mPaint);


    }

    /**
     * Call before start. Without it, the animator's default duration of 300 ms applies.
     */
    public void setDuration(long times) {
        valueAnimator.setDuration(times);
    }

    public void start() {
        if (valueAnimator != null)
            valueAnimator.start();
    }

    /**
     * cancel freezes the arc at its current length. The view is not cleared.
     */
    public void stop() {
        if (valueAnimator != null)
            valueAnimator.cancel();

    }


}
