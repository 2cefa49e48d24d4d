/*
 * Handles a tap on the result widget's action button. It reports the action code to the widget's
 * event listener, then hides the widget 200 ms later through HideViewTask.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionResultWidget;
import com.alibaba.security.common.log.Logging;

public class ResultClickListener implements View.OnClickListener {
    public final DetectActionResultWidget widget;

    public final int actionCode;

    public ResultClickListener(DetectActionResultWidget widget, int actionCode) {
        this.widget = widget;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(View view) {
        try {
            // Detaches this listener first, so later taps cannot report the action again.
            DetectActionResultWidget.getActionButton(widget).setOnClickListener(null);
            if (DetectActionResultWidget.getEventListener(widget) != null) {
                // Sends event 20002 with 1 and the action code. When no listener is set, this is
                // skipped but the hide still happens.
                DetectActionResultWidget.getEventListener(widget).onEvent(20002, 1, actionCode);
            }
            DetectActionResultWidget.getContainerView(widget).postDelayed(new HideViewTask(this), 200L);
        } catch (Throwable e) {
             Logging.e("DetectActionResultWidget", e);
             LogRecorder.getInstance().trackException(e);
        }
    }
}
