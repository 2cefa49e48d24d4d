/*
 * Confirm action of the exit confirmation. It dismisses the dialog if present, then tells the host
 * controller's presenter to exit. With no presenter, only the dismissal happens.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class ExitConfirmListener implements DialogListeners.DialogCloseCallback {

    public final ButtonClickListener host;

    public ExitConfirmListener(ButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (DetectController.getPresenter(host.controller) != null) {
            DetectController.getPresenter(host.controller).onExit();
        }
    }
}
