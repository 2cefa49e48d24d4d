/*
 * Shows a prompt dialog whose content is built in onCreate, so its views exist only once the
 * dialog is first shown. Tapping tv_add_product runs the registered OnOkListener and then closes
 * the dialog, while touching outside closes it without the callback.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.caldato.creditmanager.R;

public class AddProductDemoDialog extends AlertDialog implements View.OnClickListener {

    private OnOkListener listener;

    private Activity context;

    public AddProductDemoDialog(Activity context) {
        super(context, R.style.base_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog can set this flag to keep the soft keyboard away from its window; clearing
        // it lets an input method appear here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_add_product_demo);
        setCanceledOnTouchOutside(true);
        iniView();
    }

    private void iniView() {
        findViewById(R.id.tv_add_product).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_product) {
            if(listener != null) {
                listener.onOk();
            }
        }
        dismiss();
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
