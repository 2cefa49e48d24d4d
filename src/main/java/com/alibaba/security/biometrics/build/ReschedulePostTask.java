/*
 * Restarts the widget's action animation. It first clears the animating flag, then calls
 * restartAnimation, then stamps the start time with the current millisecond clock.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class ReschedulePostTask implements Runnable {
    public final ActionTimerTask task;
    public ReschedulePostTask(ActionTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DetectActionWidget.setAnimating(task.widget, false);
        task.widget.restartAnimation();
        DetectActionWidget.setAnimationStartTime(task.widget, System.currentTimeMillis());
    }
}
