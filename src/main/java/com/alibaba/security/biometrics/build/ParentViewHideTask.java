/*
 * Clears the parent view's needsMaskAnimation flag, so a later guide finish shows the mask without
 * scaling and starts detection immediately.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.ALBiometricsParentView;

public class ParentViewHideTask implements Runnable {
    public final ALBiometricsParentView view;

    public ParentViewHideTask(ALBiometricsParentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ALBiometricsParentView.setNeedsMaskAnimation(this.view, false);
    }
}
