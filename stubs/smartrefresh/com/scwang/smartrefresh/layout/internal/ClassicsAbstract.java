// Part of the SmartRefreshLayout 1.x stand-in: the row shared by ClassicsHeader and ClassicsFooter,
// a small spinner (shown while refreshing or loading) beside a line of state text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Lays out a spinner beside the state text for both the header and the footer; show() sets the
 * text and shows the spinner only while busy.
 */
public abstract class ClassicsAbstract extends LinearLayout {

    protected final ProgressBar progressView;
    protected final TextView titleText;

    public ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(10);
        addView(progressView, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xff666666);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
            progressView.setIndeterminateTintList(ColorStateList.valueOf(colors[1]));
        }
    }

    protected void show(String text, boolean spinning) {
        titleText.setText(text);
        progressView.setVisibility(spinning ? VISIBLE : GONE);
    }
}
