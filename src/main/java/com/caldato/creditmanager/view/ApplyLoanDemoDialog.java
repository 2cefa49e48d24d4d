/*
 * Shows a loan-application prompt laid out in onCreate, so its views exist only after the first
 * show. Tapping tv_add_product invokes the OnOkListener and then dismisses the dialog; an outside
 * touch dismisses it without the callback.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.caldato.creditmanager.R;

public class ApplyLoanDemoDialog extends AlertDialog implements View.OnClickListener {

    private OnOkListener listener;

    private Activity context;

    public ApplyLoanDemoDialog(Activity context) {
        super(context, R.style.base_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the AlertDialog flag that keeps the soft keyboard from this window, so an input
        // method can appear.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_apply_loan_demo);
        setCanceledOnTouchOutside(true);
        iniView();
    }

    private void iniView() {
        //申请借款
        findViewById(R.id.tv_add_product).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_product) {
            if(listener != null) {
                listener.onOk();
            }
        }
        // Runs for every registered click, so the dialog closes even when no listener is set.
        dismiss();
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
