/*
 * Click listener that finishes the stored ALBiometricsDialog when its view is tapped; the clicked
 * view argument is ignored.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.activity.ALBiometricsDialog;

public class DialogCloseClickListener implements View.OnClickListener {
    
    public final ALBiometricsDialog dialog;
    
    public DialogCloseClickListener(ALBiometricsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
