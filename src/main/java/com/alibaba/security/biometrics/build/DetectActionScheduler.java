/*
 * Schedules the reset of the action-guide animation. When run, it adds up the frame durations of
 * the widget's action animation. If the total is positive, it stores a new DetectActionResetTask
 * on the widget and posts it on the widget's animation handler to fire after that many
 * milliseconds.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.dialog.DialogDetectActionWidget;
import com.alibaba.security.common.log.Logging;

/**
 * 动作指导动画调度
 **/
public class DetectActionScheduler implements Runnable {

    /**
     * 动作指导动画
     **/
    public final DialogDetectActionWidget widget;

    /**
     * 构造方法
     *
     * @param dialogDetectActionWidget 动作指导控件
     */
    public DetectActionScheduler(DialogDetectActionWidget dialogDetectActionWidget) {

        widget = dialogDetectActionWidget;
    }

    @Override
    public void run() {
        try {
            int duration = ViewAnimationUtils
                    .getFramesDuration(DialogDetectActionWidget
                            .getActionAnimation(widget));
            // A total of zero or less posts nothing, so the animation is not reset. For example,
            // 1200 schedules the reset about 1200 ms later.
            if (duration > 0) {
                DialogDetectActionWidget.setResetTask(widget, new DetectActionResetTask(this));
                DialogDetectActionWidget.getAnimationHandler(widget).postDelayed(DialogDetectActionWidget
                        .getResetTask(widget), duration);
            }
        } catch (OutOfMemoryError error) {
            // Running out of memory while reading the animation frames is only logged, and no
            // reset is scheduled.
            Logging.e("DetectActionWidget", error);
        }
    }
}
