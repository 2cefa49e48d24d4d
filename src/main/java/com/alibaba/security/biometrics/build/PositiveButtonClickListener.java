/*
 * Forwards a positive-button click to the builder's current positive callback, passing the Android
 * Dialog; dismissing is left to that callback.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

public class PositiveButtonClickListener implements View.OnClickListener {

    public final DialogListeners dialog;
    public final DialogListeners.Builder builder;

    public PositiveButtonClickListener(DialogListeners dialog, DialogListeners.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        builder.positiveCallback.onDialogDismiss(DialogListeners.getDialog(dialog));
    }
}
