/*
 * Cancel action of the exit confirmation. It only dismisses the dialog, so detection continues and
 * onExit is not called.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class ExitConfirmCancelListener implements DialogListeners.DialogDismissCallback {

    public final ButtonClickListener host;

    public ExitConfirmCancelListener(ButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        dialog.dismiss();
    }
}
