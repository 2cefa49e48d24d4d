/*
 * Deferred restart of the dialog detection action, posted on the widget's handler. The delay given
 * to this task is passed unchanged to startAction.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.dialog.DialogDetectActionWidget;

/**
 * 距上次开始不足 1 秒时延迟 500ms 再次执行，否则重置视图并开始动作
 */
public class DetectActionRetryTask implements Runnable {

    public final DialogDetectActionWidget detectWidget;
    public final int delayMillis;

    public DetectActionRetryTask(DialogDetectActionWidget detectWidget, int delayMillis) {
        this.detectWidget = detectWidget;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Example: the widget started 400 ms ago. Since 400 < 1000, the widget's retry runnable is
        // posted again for 500 ms later and rechecked then.
        if (System.currentTimeMillis() - DialogDetectActionWidget.getStartTime(detectWidget) < 1000) {
            DialogDetectActionWidget.getHandler(detectWidget)
                    .postDelayed(DialogDetectActionWidget.getRetryRunnable(detectWidget), 500L);
        } else {
            // State is reset and views hidden before startAction runs.
            detectWidget.resetState();
            detectWidget.hideViews();
            DialogDetectActionWidget.startAction(detectWidget, delayMillis);
        }
    }
}
