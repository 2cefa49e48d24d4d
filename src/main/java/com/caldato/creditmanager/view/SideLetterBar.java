package com.caldato.creditmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index bar beside the city list. Touching or sliding over it reports the letter under the
 * finger, and the overlay view shows that letter until the finger lifts. The first entry jumps to
 * the location row.
 */
public class SideLetterBar extends View {
    /**
     * The first entry matches the locate header of CityListAdapter; the rest are its letter
     * sections.
     */
    static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is chosen. It is reset on lift, so the next touch reports its entry even
     * when it is the same letter as before.
     */
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#666666"));
    }

    /**
     * The overlay is hidden here and shown only while the bar is touched.
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setVisibility(GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every entry gets an equal slice of the height, e.g. 27 entries over 540px give 20px
        // each.
        float itemHeight = getHeight() / (float) LETTERS.length;
        // The short "定位" label needs a smaller size than the letters to fit the bar's width.
        float size = Math.min(itemHeight * 0.6f, getWidth() / 2.5f);
        // E.g. a 20px slice on a 40px-wide bar gives min(12, 16) = 12px.
        paint.setTextSize(size);
        for (int i = 0; i < LETTERS.length; i++) {
            // Only the entry under the finger is drawn bold.
            paint.setFakeBoldText(i == choose);
            // Puts the text's vertical centre on the slice centre. ascent is negative, so
            // subtracting half of ascent + descent moves the baseline down by half the glyph
            // height.
            float y = itemHeight * i + itemHeight / 2f - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to an entry by proportion, e.g. y = 105 on a 540px bar gives (int) 5.25 = 5,
        // which is "E". The cast truncates toward zero, so a finger up to one slice above the top
        // still maps to entry 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only when the entry changes, so sliding within one slice calls the
                // listener once.
                if (index >= 0 && index < LETTERS.length && index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returns true even when the finger is outside the entries, so the bar keeps
                // getting the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
