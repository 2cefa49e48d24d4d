/*
 * Close callback for a dialog shown by ALBiometricsActivity: it dismisses the dialog first, then
 * calls the activity's static handleDialogClose with the stored activity.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

import com.alibaba.security.biometrics.activity.ALBiometricsActivity;

public class ActivityDialogCloseListener implements DialogHelper.DialogCloseCallback {
    public final ALBiometricsActivity activity;

    public ActivityDialogCloseListener(ALBiometricsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDialogDismiss(Dialog dialog) {
        dialog.dismiss();
        ALBiometricsActivity.handleDialogClose(activity);
    }
}
