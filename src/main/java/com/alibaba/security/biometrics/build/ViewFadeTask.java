/*
 * Runnable that sets the screen brightness of the presenter's activity to 255 through
 * DisplayUtil2.
 */
package com.alibaba.security.biometrics.build;

public class ViewFadeTask implements Runnable {

    public final BiometricsController presenter;

    public ViewFadeTask(BiometricsController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DisplayUtil2.setScreenBrightness(presenter.activity, 255);
    }
}
