// Stand-in for the WheelView of AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: the wheel the pickers show, here a NumberPicker over a list of texts. It takes the pickers'
// text colour/size, cycling and DividerConfig (its own divider lines, drawn over the framework's,
// which are hidden where the API allows it).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    /** Look of the two lines around the selected item. */
    public static class DividerConfig {
        int color = 0xFFC2C2C2;
        int alpha = 255;
        float thick = 1;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        /** Thickness in dp. */
        public void setThick(float thick) {
            this.thick = thick;
        }
    }

    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig;
    private float dividerRatio = 1f;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
    }

    public void setItems(String[] items, int selectedIndex, boolean cycle) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(Math.max(0, Math.min(selectedIndex, items.length - 1)));
        setWrapSelectorWheel(cycle);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    /** Framework NumberPicker draws one colour (API 29+); the selected item's colour is used. */
    public void setTextStyle(int focusColor, int textSizeSp) {
        // Below API 29 this stub ignores both colour and size, unlike AndroidPicker's wheel, which
        // draws its own text in them.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(focusColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        }
    }

    public void setDivider(DividerConfig config, float ratio) {
        dividerConfig = config;
        dividerRatio = ratio;
        if (config != null && Build.VERSION.SDK_INT >= 29) {
            setSelectionDividerHeight(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerConfig == null) return;
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setAlpha(dividerConfig.alpha);
        dividerPaint.setStrokeWidth(Math.max(1f, dividerConfig.thick * getResources().getDisplayMetrics().density));
        float inset = getWidth() * (1 - dividerRatio) / 2;
        // NumberPicker shows three items; the selected one is the middle third.
        for (int i = 1; i <= 2; i++) {
            float y = getHeight() * i / 3f;
            canvas.drawLine(inset, y, getWidth() - inset, y, dividerPaint);
        }
    }
}
