/*
 * Draws an animated progress ring over a view. startAnimator moves sweep linearly from 0 to 360
 * degrees over the set duration, and each step invalidates the view to redraw it. onDraw sizes the
 * stroke and the circle from the current width and height, so the ring follows the view's size.
 * setAnimatorDuration affects only animations started after the call.
 */
package com.lorritor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring drawn over the circular preview; startAnimator runs an arc once around it.
 */
public class CircleSurfaceViewOver extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * In milliseconds; 1000 unless set.
     */
    private long duration = 1000;
    private float sweep;

    public CircleSurfaceViewOver(Context context) {
        this(context, null);
    }

    public CircleSurfaceViewOver(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2E7CF6"));
    }

    public void setAnimatorDuration(long duration) {
        this.duration = duration;
    }

    public void startAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before any animation has run, sweep is 0 and nothing is drawn.
        if (sweep <= 0) {
            return;
        }
        // The stroke is 1/40 of the shorter side, and the radius pulls in by one stroke so the
        // line stays inside the view; e.g. 400×400 gives stroke 10 and radius 190.
        float stroke = Math.min(getWidth(), getHeight()) / 40f;
        paint.setStrokeWidth(stroke);
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // An angle of -90 starts the arc at twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
