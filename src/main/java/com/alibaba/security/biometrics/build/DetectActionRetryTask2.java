/*
 * Runnable that shows the widget's action again, after stopping and resetting the current one,
 * once at least a second has passed since the last action.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class DetectActionRetryTask2 implements Runnable {

    public final DetectActionWidget widget;

    public final int amplitude;

    public DetectActionRetryTask2(DetectActionWidget widget, int amplitude) {
        this.widget = widget;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis() - DetectActionWidget.getLastActionTime(widget);
        // If less than 1000 ms has passed, it posts the widget's retry task again 500 ms later.
        // For example, 700 ms elapsed means another check at about 1200 ms.
        if (time < 1000) {
            DetectActionWidget.getUiHandler(widget).postDelayed(DetectActionWidget.getRetryTask(widget), 500);
        } else {
            widget.stopAnimation();
            widget.resetAction();
            DetectActionWidget.showAction(widget, amplitude);
        }
    }
}
