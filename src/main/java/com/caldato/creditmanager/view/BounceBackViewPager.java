/*
 * Lets the first and last page of a ViewPager be dragged past the edge. While the finger pulls
 * outward at an end, each move's travel times 0.35 accumulates in overScroll. dispatchDraw shifts
 * all content by that amount, and lifting or cancelling animates it back to 0 over 250 ms.
 * onTouchEvent, the animator and drawing share lastX, overScroll and pulling. Other gestures go to
 * the normal ViewPager handling.
 */
package com.caldato.creditmanager.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that lets the first and last page be pulled past the edge. The pull is damped to a
 * third of the finger's travel and springs back when the finger lifts.
 */
public class BounceBackViewPager extends ViewPager {
    private static final float DAMPING = 0.35f;
    private static final long BOUNCE_DURATION = 250;

    /**
     * Previous finger x, updated on every move so dx is the change since the last event.
     */
    private float lastX;
    private float overScroll;
    /**
     * True while a drag holds a non-zero overScroll; every move then comes here even if the page
     * position no longer matches an end.
     */
    private boolean pulling;
    private ValueAnimator bounceAnimator;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PagerAdapter adapter = getAdapter();
        // With no pages there is no end to pull, so events go straight to ViewPager.
        if (adapter == null || adapter.getCount() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                boolean atFirst = getCurrentItem() == 0 && getScrollX() <= 0;
                // The last page is fully shown when scrollX reaches index × (width + margin): with
                // 3 pages 1080 px wide and no margin, scrollX must be at least 2160.
                boolean atLast = getCurrentItem() == adapter.getCount() - 1
                        && getScrollX() >= getCurrentItem() * (getWidth() + getPageMargin());
                // Only a pull away from the content at either end is taken over; anything else
                // pages normally.
                if (pulling || (atFirst && dx > 0) || (atLast && dx < 0)) {
                    float next = overScroll + dx * DAMPING;
                    // Crossing zero stops at 0. With overScroll 10 and dx -40, next is 10 - 14 =
                    // -4, clamped to 0. pulling then ends and the move goes on to the pager.
                    if ((overScroll > 0 && next < 0) || (overScroll < 0 && next > 0)) {
                        next = 0;
                    }
                    pulling = next != 0;
                    setOverScroll(next);
                    if (pulling) {
                        // Consuming the move keeps ViewPager from also scrolling pages during the
                        // pull.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    bounceBack();
                    // ViewPager still receives the release so it can end its own drag state.
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void bounceBack() {
        if (bounceAnimator != null) {
            // Stops a running bounce so two animators do not write overScroll at once.
            bounceAnimator.cancel();
        }
        bounceAnimator = ValueAnimator.ofFloat(overScroll, 0f);
        bounceAnimator.setDuration(BOUNCE_DURATION);
        // Each frame stores the value and redraws, so the content slides back smoothly.
        bounceAnimator.addUpdateListener(animation -> setOverScroll((Float) animation.getAnimatedValue()));
        bounceAnimator.start();
    }

    private void setOverScroll(float value) {
        overScroll = value;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The shift is applied only while drawing; the pager's scroll position and current page
        // stay unchanged.
        canvas.translate(overScroll, 0);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
