/*
 * Default negative callback of DialogListeners.Builder. It does nothing, so the dialog stays open
 * unless something else dismisses it.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class DialogNegativeCancelListener implements DialogListeners.DialogDismissCallback {

    public final DialogListeners.Builder builder;

    public DialogNegativeCancelListener(DialogListeners.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
    }
}
