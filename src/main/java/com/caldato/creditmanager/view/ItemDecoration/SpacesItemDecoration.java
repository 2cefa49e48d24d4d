package com.caldato.creditmanager.view.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin separator line between the rows of a vertical list, inset from both sides by the given
 * space. The last row gets no line.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int lineHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param space      left and right inset of the line, in pixels
     * @param lineHeight line thickness, in pixels
     * @param lineColor  ARGB colour of the line
     */
    public SpacesItemDecoration(int space, int lineHeight, int lineColor) {
        this.space = space;
        this.lineHeight = lineHeight;
        paint.setColor(lineColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position is treated like the last row and gets no gap.
        boolean last = position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The inset is worked out once per draw, as the padding plus space on each side.
        int left = parent.getPaddingLeft() + space;
        int right = parent.getWidth() - parent.getPaddingRight() - space;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This must match getItemOffsets, so lines are drawn only in gaps that were reserved.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // The line sits right under the child and follows translationY while items animate.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
