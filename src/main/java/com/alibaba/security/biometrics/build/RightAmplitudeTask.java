/*
 * Carries one value to the widget's guidance view as its right amplitude guide, then invalidates
 * the view so the new value is drawn.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class RightAmplitudeTask implements Runnable {
    public final DetectActionWidget widget;

    public final int value;

    public RightAmplitudeTask(DetectActionWidget widget, int value) {
        this.widget = widget;
        this.value = value;
    }

    @Override
    public void run() {
        DetectActionWidget.getGuidanceView(widget).setRightAmplitudeGuidance(value);
        DetectActionWidget.getGuidanceView(widget).invalidate();
    }
}
