/*
 * Reuses common_dialog_layout as a permission prompt with default location-permission text that
 * setContent can replace. Unlike SetNickNameDialog, cancel also goes through the listener when one
 * is set. It falls back to dismiss only when there is no listener.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Explains that a permission is off and offers to open the app's system settings. Both buttons
 * only call the listener (onOk to open settings, onCancel otherwise), which dismisses.
 */
public class SettingPermissionDialog extends Dialog {

    /**
     * Kept as a field so setContent can overwrite the default text after init.
     */
    private TextView tv_content;
    private OnOkListener listener;

    public SettingPermissionDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_tittle.setText("权限提示");
        // Shown when the caller sets no content of its own.
        tv_content.setText("您还没有开启定位权限，请前往设置开启");
        tv_cancel.setText("取消");
        tv_ok.setText("去设置");
        setContentView(view);
        // With no listener, OK does nothing and the dialog stays open.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open unless onCancel dismisses it.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();

        void onCancel();
    }
}
