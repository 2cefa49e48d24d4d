/*
 * Click handler for the title bar's back button. It passes the click, with the same view, to the
 * widget's back listener when one is set, and does nothing otherwise.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;

public class TitleBarBackListener implements View.OnClickListener {

    public final TitleBarWidget widget;

    public TitleBarBackListener(TitleBarWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (TitleBarWidget.getBackClickListener(widget) != null) {
            TitleBarWidget.getBackClickListener(widget).onClick(v);
        }
    }
}
