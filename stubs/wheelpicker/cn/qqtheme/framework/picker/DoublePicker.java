// Stand-in for the DoublePicker of AndroidPicker (cn.qqtheme.framework:WheelPicker), which no registry
// serves: a bottom dialog with two wheels side by side; submit calls the listener with both indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DoublePicker extends WheelPicker {

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    private final List<String> firstData, secondData;
    private int selectedFirstIndex, selectedSecondIndex;
    private OnPickListener onPickListener;
    private WheelView firstWheel, secondWheel;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        firstWheel = makeWheel(firstData.toArray(new String[0]), selectedFirstIndex);
        secondWheel = makeWheel(secondData.toArray(new String[0]), selectedSecondIndex);
        row.addView(firstWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(secondWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) {
            onPickListener.onPicked(firstWheel.getSelectedIndex(), secondWheel.getSelectedIndex());
        }
    }
}
