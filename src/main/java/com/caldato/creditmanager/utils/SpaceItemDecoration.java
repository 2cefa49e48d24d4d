/*
 * Sets RecyclerView item margins from per-side flags and pixel sizes. The top margin can apply to
 * the first topNums items or to every item, while the left, right and bottom margins apply to
 * every item whose flag is set. Sizes are floats truncated to whole pixels and are not converted
 * from dp.
 */
package com.caldato.creditmanager.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Count of leading items that get a top margin when top is set; it stays 1 unless the third
     * constructor changes it.
     */
    private int topNums = 1;
    private float spaceTop;
    /**
     * When true, every item gets the top margin, whatever top and topNums hold.
     */
    private boolean allTop = false;
    private float spaceLeft;
    private float spaceRight;
    private float spaceBottom;
    private boolean top, left, right, bottom;//是否包含该边距


    public SpaceItemDecoration(boolean top, float spaceTop,
                               boolean left, float spaceLeft,
                               boolean right, float spaceRight,
                               boolean bottom, float spaceBottom) {
        this.top = top;
        this.spaceTop = spaceTop;
        this.left = left;
        this.spaceLeft = spaceLeft;
        this.right = right;
        this.spaceRight = spaceRight;
        this.bottom = bottom;
        this.spaceBottom = spaceBottom;
    }

    /**
     * This form sets allTop but leaves top false, so any top margin comes only from allTop.
     */
    public SpaceItemDecoration(boolean allTop, boolean topNums, float spaceTop,
                               boolean left, float spaceLeft,
                               boolean right, float spaceRight,
                               boolean bottom, float spaceBottom) {
        this.allTop = allTop;
        this.spaceTop = spaceTop;
        this.left = left;
        this.spaceLeft = spaceLeft;
        this.right = right;
        this.spaceRight = spaceRight;
        this.bottom = bottom;
        this.spaceBottom = spaceBottom;
    }

    /**
     * Example: topNums 2, top true and spaceTop 10.7 give the first two items a 10-pixel top
     * margin.
     */
    public SpaceItemDecoration(int topNums, boolean top, float spaceTop,
                               boolean left, float spaceLeft,
                               boolean right, float spaceRight,
                               boolean bottom, float spaceBottom) {
        this.topNums = topNums;
        this.top = top;
        this.spaceTop = spaceTop;
        this.left = left;
        this.spaceLeft = spaceLeft;
        this.right = right;
        this.spaceRight = spaceRight;
        this.bottom = bottom;
        this.spaceBottom = spaceBottom;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (top) {
            // Uses the adapter position, so the leading items are counted by data order, not by
            // their place on screen.
            if (parent.getChildAdapterPosition(view) < topNums) {
                outRect.top = (int) spaceTop;
            }
        }
        if (allTop)
            outRect.top = (int) spaceTop;
        if (left)
            outRect.left = (int) spaceLeft;
        if (right)
            outRect.right = (int) spaceRight;
        if (bottom)
            outRect.bottom = (int) spaceBottom;
    }
}
