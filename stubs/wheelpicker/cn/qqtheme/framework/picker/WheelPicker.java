// Stand-in for the ConfirmPopup/WheelPicker base of AndroidPicker (cn.qqtheme.framework:WheelPicker),
// which no registry serves: a bottom dialog with a cancel/submit bar, a line and the wheels a subclass
// makes; submit closes it and hands the picked values to the subclass. Holds the common setters.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected final Activity activity;
    private int topHeight = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private int cancelTextColor = Color.BLACK, cancelTextSize = 0;
    private int submitTextColor = Color.BLACK, submitTextSize = 0;
    protected int textColorFocus = Color.BLACK, textColorNormal = Color.GRAY;
    protected int textSize = 16;
    private WheelView.DividerConfig dividerConfig;
    private float dividerRatio = 1f;
    private boolean canceledOnTouchOutside = true;
    protected boolean cycleDisable = false;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Height of the cancel/submit bar in dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** Height of the line under the bar in dp. */
    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /** In sp. */
    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** In sp. */
    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setDividerConfig(WheelView.DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    /** Width of the divider lines as a share of the wheel width. */
    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** true: the wheels stop at the first and last item instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Makes the wheel row shown under the bar. */
    protected abstract View makeCenterView();

    /** Called on submit, with the wheels as they stand. */
    protected abstract void onSubmit();

    protected WheelView makeWheel(String[] items, int selectedIndex) {
        WheelView wheel = new WheelView(activity);
        wheel.setItems(items, selectedIndex, !cycleDisable);
        // In this stub, textColorNormal never reaches a wheel, so every item takes the focus
        // colour, and WheelView.setTextStyle applies that colour and textSize only on API 29 and
        // later. AndroidPicker's own WheelView draws unselected items in the normal colour and
        // uses the text size on every API level.
        wheel.setTextStyle(textColorFocus, textSize);
        wheel.setDivider(dividerConfig, dividerRatio);
        return wheel;
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", cancelTextColor, cancelTextSize);
        TextView submit = barButton("确定", submitTextColor, submitTextSize);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topLineHeight)));

        View center = makeCenterView();
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barButton(String text, int color, int sizeSp) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        if (sizeSp > 0) tv.setTextSize(sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }
}
