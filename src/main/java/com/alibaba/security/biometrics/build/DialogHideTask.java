/*
 * Clears the dialog parent view's needsMaskAnimation flag, so a later guide finish shows the mask
 * without scaling and starts detection immediately.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.ALBiometricsDialogParentView;

public class DialogHideTask implements Runnable {
    public final ALBiometricsDialogParentView view;

    public DialogHideTask(ALBiometricsDialogParentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ALBiometricsDialogParentView.setNeedsMaskAnimation(this.view, false);
    }
}
