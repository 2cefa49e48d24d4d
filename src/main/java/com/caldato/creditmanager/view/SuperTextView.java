package com.caldato.creditmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Settings row: the text sits on the left, vertically centred, and a grey arrow is drawn at the
 * right edge to show the row opens another page. The arrow lives in the right padding.
 */
public class SuperTextView extends AppCompatTextView {

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrowSize;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 5dp, e.g. 15px at density 3. This is both the width and the half-height of the arrow.
        arrowSize = 5 * density;
        arrowPaint.setColor(Color.parseColor("#999999"));
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(1.5f * density);
        // Set after the super constructor has applied the XML attributes, so it overrides any
        // gravity given there.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // Keeps the text clear of the arrow.
        int minRight = (int) (arrowSize * 4);
        // The minimum is four arrow sizes (20dp). A larger right padding from XML or a style is
        // kept.
        if (getPaddingRight() < minRight) {
            setPadding(getPaddingLeft(), getPaddingTop(), minRight, getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super, so the arrow sits on top of whatever the text view drew.
        super.onDraw(canvas);
        // The tip is two arrow sizes from the right edge and the open ends are three, so the arrow
        // stays inside the minimum right padding.
        float x = getWidth() - arrowSize * 2;
        float y = getHeight() / 2f;
        canvas.drawLine(x - arrowSize, y - arrowSize, x, y, arrowPaint);
        canvas.drawLine(x, y, x - arrowSize, y + arrowSize, arrowPaint);
    }
}
