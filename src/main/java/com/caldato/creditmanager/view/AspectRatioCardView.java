/*
 * A CardView whose height is forced to 1.2 times its measured width after the normal measure pass.
 */
package com.caldato.creditmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public class AspectRatioCardView extends CardView {

    private float ratio = 1.2F;

    public AspectRatioCardView(Context context) {
        this(context, null);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //高度按宽度乘以比例重新设置
        if (0 < ratio){
            // The int cast truncates: a width of 333 gives 399.6, stored as 399, and a width of
            // 500 gives 600.
            int measuredHeight = (int) (getMeasuredWidth() * ratio);
            this.setMeasuredDimension(getMeasuredWidth(), measuredHeight);
            // Writing the height into the layout params keeps the parent's next layout in step
            // with the measured size.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = measuredHeight;
            setLayoutParams(layoutParams);
        }
    }
}
