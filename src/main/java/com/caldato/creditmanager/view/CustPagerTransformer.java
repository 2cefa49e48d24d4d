/*
 * Scales and shifts ViewPager pages by how far each page's centre sits from the pager's centre, so
 * the centred page is full size and its neighbours shrink and slide inward. The distance comes
 * from layout and scroll positions, not from the position argument.
 */
package com.caldato.creditmanager.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustPagerTransformer implements ViewPager.PageTransformer {


    private int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CustPagerTransformer(Context context) {
        // 180 dp in pixels; at density 2 this is 360.
        this.maxTranslateOffsetX = dp2px(context, 180);
    }


    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            // Cached from the first page seen, which assumes every page's parent is the ViewPager.
            viewPager = (ViewPager) page.getParent();
        }

        int leftInScreen = page.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Example: pager 1000 px wide, page centre 500 px right of the pager centre gives rate
        // 0.19, scale 0.81 and, with 360 px maximum, a shift of about -68 px toward the centre.
        float offsetRate = (float) offsetX * 0.38f / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        // Fails only for pages about 2.6 pager widths or more away; those keep their previous
        // transform.
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }

    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
