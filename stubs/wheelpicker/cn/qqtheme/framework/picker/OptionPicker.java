// Stand-in for the OptionPicker of AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: a bottom dialog with one wheel of texts; submit calls the listener with the picked index and text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex = 0;
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private OnOptionPickListener onOptionPickListener;
    private WheelView wheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Width of the wheel in dp. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        wheel = makeWheel(items, selectedIndex);
        row.addView(wheel, new LinearLayout.LayoutParams(itemWidth > 0 ? dp(itemWidth) : itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            int index = wheel.getSelectedIndex();
            onOptionPickListener.onOptionPicked(index, items[index]);
        }
    }
}
