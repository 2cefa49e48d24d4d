/*
 * Dismiss callback for dialogs shown by ALBiometricsActivity; it only dismisses the dialog and,
 * unlike the close listener, makes no call into the stored activity.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

import com.alibaba.security.biometrics.activity.ALBiometricsActivity;

public class ActivityDialogDismissListener implements DialogHelper.DialogDismissCallback {
    public final ALBiometricsActivity activity;

    public ActivityDialogDismissListener(ALBiometricsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDialogDismiss(Dialog dialog) {
        dialog.dismiss();
    }
}
