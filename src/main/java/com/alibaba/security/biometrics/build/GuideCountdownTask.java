/*
 * Runnable that counts the guide's verify button down once per second, showing the remaining count
 * in the button text. When the count reaches zero, it clicks the button itself.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class GuideCountdownTask implements Runnable {

    public final GuideWidget widget;

    public GuideCountdownTask(GuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        GuideWidget.decreaseCountdown(widget);
        if (GuideWidget.getCountdown(widget) >= 0) {
            GuideWidget.getVerifyButton(widget).setText("\u70b9\u51fb\u9a8c\u8bc1 ("
                    + GuideWidget.getCountdown(widget) + ")");
        }
        // Re-posts itself 1000 ms later until the count reaches 0. Starting from 3, it shows 2, 1
        // and 0, then clicks.
        if (GuideWidget.getCountdown(widget) <= 0) {
            GuideWidget.getVerifyButton(widget).performClick();
        } else {
            GuideWidget.getUiHandler(widget).postDelayed(this, 1000);
        }
    }
}
