package com.caldato.creditmanager.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row with a hidden menu. The first child is the row's content and fills the width; the other
 * children form the menu, laid out in order to the right of the content. Sliding the row left
 * reveals the menu. The sliding itself is driven by {@link OnSwipeItemTouchListener}, attached to
 * the RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Pixels of menu revealed, from 0 (closed) up to getMenuWidth() (fully open); setOffset keeps
     * it in that range.
     */
    private int offset;
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        View content = getChildAt(0);
        // The content is forced to the row's exact width, and its measured height becomes the
        // row's height.
        measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu child with a fixed width keeps it; otherwise it is measured up to the row
            // width. Every menu child gets exactly the content's height.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children sit side by side, shifted left by offset. E.g. content 1080px, menu 200px,
        // offset 200 puts the content at -200..880 and the menu at 880..1080.
        int left = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Sums the last measured widths. The result is 0 before the first measure or when there is
     * only content, so setOffset then clamps to 0.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    boolean isOpen() {
        return offset > 0;
    }

    void setOffset(int value) {
        // The clamp stops the content from moving right of its place or past fully open.
        offset = Math.max(0, Math.min(value, getMenuWidth()));
        // onLayout reads offset, so a new layout is needed for the change to show.
        requestLayout();
    }

    int getOffset() {
        return offset;
    }

    /**
     * Slides to fully open or fully closed.
     */
    void smoothTo(boolean open) {
        // A running slide is cancelled first so two animators never write offset at once.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so a half-open row finishes from where it stands.
        animator = ValueAnimator.ofInt(offset, open ? getMenuWidth() : 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Drives the SwipeItemLayout rows of a RecyclerView: a horizontal drag on a row slides it, and
     * on release the row settles open when more than half its menu shows. Only one row is open at
     * a time; touching anywhere else first closes the open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout target;
        /**
         * The row left open by the last drag; at most one is tracked.
         */
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    // Only a direct child that is a SwipeItemLayout can be dragged; touches on
                    // other rows leave target null.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (opened != null && opened != target) {
                        // A touch outside the open row only closes it.
                        opened.smoothTo(false);
                        opened = null;
                        target = null;
                        // Consumes the whole gesture. Because target is null, onTouchEvent ignores
                        // the rest of it.
                        return true;
                    }
                    // Starting from the current offset lets a drag on an open row continue from
                    // its open position.
                    startOffset = target == null ? 0 : target.getOffset();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (target != null && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        // A drag starts only past the touch slop and when the move is mostly
                        // horizontal. Vertical moves stay with the RecyclerView's scrolling.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Keeps the RecyclerView's own ancestors from taking the gesture
                            // during the drag.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Returning true hands the rest of the gesture to onTouchEvent.
                    return dragging;
                case MotionEvent.ACTION_UP:
                    // A tap on the content of the open row closes it instead of clicking it.
                    if (!dragging && target != null && target.isOpen()
                            && e.getX() < target.getRight() - target.getOffset()) {
                        target.smoothTo(false);
                        opened = null;
                        return true;
                    }
                    return false;
                default:
                    return dragging;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left raises the offset, e.g. from start 0 a finger going from x 500
                    // to 380 gives 120, clamped to the menu width.
                    target.setOffset(startOffset + (int) (downX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // Opens only past half, e.g. with a 200px menu an offset of 101 opens and
                        // 100 closes.
                        boolean open = target.getOffset() > target.getMenuWidth() / 2;
                        target.smoothTo(open);
                        // Remembered so that the next touch elsewhere closes this row first.
                        opened = open ? target : null;
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
