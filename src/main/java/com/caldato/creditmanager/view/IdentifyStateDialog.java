/*
 * Builds a one-button notice from the shared confirm layout, with fixed title, message and button
 * text. OK hands control to OnOkListener when one is set and otherwise closes the notice itself.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Shown while the user's identity documents are being reviewed (state "0"): a notice with a single
 * button, which calls the listener; the listener dismisses.
 */
public class IdentifyStateDialog extends Dialog {

    private OnOkListener listener;

    public IdentifyStateDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // No cancel view is kept, since that button is hidden and never wired.
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        // A notice needs no second choice.
        view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        tv_tittle.setText("认证审核中");
        tv_content.setText("您的认证信息正在审核中，审核通过后即可使用该功能，请耐心等待");
        tv_ok.setText("我知道了");
        // Unlike the delete and fail dialogs, this one does not call setCanceledOnTouchOutside, so
        // the theme and the Dialog default decide it.
        setContentView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after show().
                if (listener != null) {
                    listener.onOk();
                } else {
                    // Without a listener the notice still closes on OK, so callers can show it
                    // bare.
                    dismiss();
                }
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
