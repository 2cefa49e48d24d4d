/*
 * Fills the shared common_dialog_layout with the nickname title, message and button texts in code,
 * once, from the constructor. Only OK goes through the listener, which is read at tap time; cancel
 * dismisses directly.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Asks a user without a nickname to set one before posting or commenting. OK only calls the
 * listener, which opens the profile editor and dismisses; cancel dismisses.
 */
public class SetNickNameDialog extends Dialog {

    /**
     * Null until setOnOkListener; an OK tap does nothing without it.
     */
    private OnOkListener listener;

    public SetNickNameDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        // The view is inflated with no parent and then set as the whole dialog content.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_tittle.setText("设置昵称");
        tv_content.setText("您还没有设置昵称，设置昵称后才能发帖和评论哦~");
        tv_cancel.setText("取消");
        tv_ok.setText("去设置");
        setContentView(view);
        // OK never dismisses on its own; the dialog stays open unless the listener closes it.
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
                dismiss();
            }
        });
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
