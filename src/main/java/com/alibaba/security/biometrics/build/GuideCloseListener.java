/*
 * Click handler that hides the guide widget and then tells its guide listener that the guide is
 * finished. The listener is called without a null check, so the widget needs one before any click.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class GuideCloseListener implements View.OnClickListener {

    public final GuideWidget widget;

    public GuideCloseListener(GuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        widget.setVisibility(View.GONE);
        GuideWidget.getGuideListener(widget).onGuideFinished();
    }
}
