/*
 * Handles a tap on the action-result widget. It clears the click view's listener, forwards the
 * action type and code to the widget's action listener if one is set, then posts a DelayedHideTask
 * that hides the widget 200 ms later. Any throwable is logged and recorded instead of propagating.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionResultWidget;
import com.alibaba.security.common.log.Logging;

public class ActionResultClickListener implements View.OnClickListener {
    
    public final DetectActionResultWidget widget;
    public final int actionType;
    public final int code;
    
    public ActionResultClickListener(DetectActionResultWidget widget, int actionType, int code) {
        this.widget = widget;
        this.actionType = actionType;
        this.code = code;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // Removing the listener first means a second tap during the 200 ms delay does not
            // report the result again.
            DetectActionResultWidget.getClickView(this.widget).setOnClickListener(null);
            if(DetectActionResultWidget.getActionListener(this.widget) != null) {
                DetectActionResultWidget.getActionListener(this.widget).onActionResult(actionType, 0, code);
            }
            
            DetectActionResultWidget.getMainHandler(this.widget).postDelayed(new DelayedHideTask(this), 200L);
        } catch (Throwable e) {
            Logging.e("DetectActionResultWidget", e);
            LogRecorder.getInstance().recordException(e);
        }
    }
}
