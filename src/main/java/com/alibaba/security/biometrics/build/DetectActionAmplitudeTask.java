/*
 * Runnable that applies one amplitude value to both the left and the right guidance of the
 * widget's amplitude view. It then invalidates the view so it redraws with the new value.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class DetectActionAmplitudeTask implements Runnable {

    public final DetectActionWidget widget;

    public final int amplitude;

    public DetectActionAmplitudeTask(DetectActionWidget widget, int amplitude) {
        this.widget = widget;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        DetectActionWidget.getAmplitudeView(widget).setLeftAmplitudeGuidance(amplitude);
        DetectActionWidget.getAmplitudeView(widget).setRightAmplitudeGuidance(amplitude);
        DetectActionWidget.getAmplitudeView(widget).invalidate();
    }
}
