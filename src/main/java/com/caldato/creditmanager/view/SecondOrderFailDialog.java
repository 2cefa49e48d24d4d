/*
 * Shows a notice that a second order failed. The share button calls the listener, the cancel
 * button dismisses, and outside touches are ignored.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * 二次下单失败
 */
public class SecondOrderFailDialog extends Dialog {
    private TextView tv_go_share, tv_cancel;
    private Context context;
    private OnOkListener listener;

    public interface OnOkListener {
        void onGoShare();
    }

    public SecondOrderFailDialog(Context context) {
        super(context, R.style.loading_dialog_transparent);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_second_order_fail_layout, null);
        tv_go_share = layout.findViewById(R.id.tv_go_share);
        tv_cancel = layout.findViewById(R.id.tv_cancel);
        setContentView(layout);
        setCanceledOnTouchOutside(false);

        // Sharing leaves the dialog open, so the listener must dismiss it if needed; with no
        // listener set, nothing happens.
        tv_go_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoShare();
                }
            }
        });

        // Cancel closes the dialog without calling the listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; null disables the share button's effect.
     */
    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }
}
