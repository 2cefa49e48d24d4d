/*
 * A FrameLayout that keeps its last positive height when a later measure pass would give it zero.
 * Each onMeasure call reads the height from the previous pass before measuring again.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 测量高度为0时沿用上一次测得的高度
 */

public class SFragmeLayout extends FrameLayout {
    /**
     * Last positive height seen; zero until the first non-empty measure completes.
     */
    private int mPreviousHeight;

    public SFragmeLayout(@NonNull Context context) {
        super(context);
    }

    public SFragmeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SFragmeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is still the height from the previous pass, since super.onMeasure has not run yet
        // in this call.
        int measuredHeight = getMeasuredHeight();
        if (measuredHeight > 0) {
            mPreviousHeight = measuredHeight;
        } else if (mPreviousHeight > 0) {
            // The height collapsed to zero after an earlier positive height, so the layout is
            // forced back to exactly that earlier height, while the width spec is passed through
            // unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mPreviousHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
