/*
 * Runnable that DetectActionScheduler posts after the widget's action-guide animation has played
 * through. It clears the widget's animating flag, restarts the animation and stores the restart
 * time in milliseconds.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.dialog.DialogDetectActionWidget;

/**
 * 动作指导动画播放
 **/
public class DetectActionResetTask implements Runnable {

    /**
     * 所属调度器
     **/
    public final DetectActionScheduler owner;

    /**
     * 构造方法
     *
     * @param schedule 调度器
     **/
    public DetectActionResetTask(DetectActionScheduler schedule) {

        owner = schedule;
    }

    /**
     * 执行方法
     **/
    @Override
    public void run() {

        DialogDetectActionWidget.setAnimating(owner.widget, false);
        owner.widget.restartActionAnimation();
        // The time is taken after the restart, so it marks when the new pass began.
        DialogDetectActionWidget.setLastAnimationTime(owner.widget,
                System.currentTimeMillis());
    }
}
