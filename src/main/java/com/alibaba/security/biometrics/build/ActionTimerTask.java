/*
 * Schedules the widget's animation to restart once its current frame animation has played through.
 * The wait is the total frame duration from AnimationFrameUtils.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;
import com.alibaba.security.common.log.Logging;

public class ActionTimerTask implements Runnable {
    public final DetectActionWidget widget;

    public ActionTimerTask(DetectActionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        try {
            int delay = AnimationFrameUtils.getFramesDuration(DetectActionWidget.getFrameAnimation(widget));
            // A duration of zero or less posts nothing, so the animation is not restarted.
            if (delay > 0) {
                //重新计算延时时间
                DetectActionWidget.setAnimationRunnable(widget, new ReschedulePostTask(this));
                DetectActionWidget.getAnimationHost(widget).postDelayed(DetectActionWidget.getAnimationRunnable(widget), delay);
            }
        } catch (OutOfMemoryError e) {
            Logging.e("DetectActionWidget", e);
        }
    }
}
