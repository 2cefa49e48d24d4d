/*
 * Spaces grid-like RecyclerView items: each item gets a bottom gap, and every item except the
 * first of each row also gets a left gap. The gap is given in dp and converted to pixels once, in
 * the constructor.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends  RecyclerView.ItemDecoration{
    /**
     * Gap in pixels, converted from the dp value passed to the constructor.
     */
    private int itemSpace;
    /**
     * Items per row; it must be positive, because zero makes the modulo in getItemOffsets throw.
     */
    private int itemNum;

    /**
     * 设置RecyclerView的Item之间的距离
     * @param space
     * @param itemNum
     * @param context
     */
    public RecyclerItemDecoration(float space, int itemNum, Context context) {
        this.itemSpace = DensityUtils.dip2px(context, space);
        this.itemNum=itemNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = itemSpace;
        int childPosition = parent.getChildLayoutPosition(view);
        // With itemNum 3, positions 0, 3 and 6 start a row and get no left gap, while 1, 2, 4 and
        // 5 are pushed right by itemSpace.
        if (childPosition % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }
}
