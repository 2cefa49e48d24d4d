/*
 * Shows a two-button confirmation dialog whose title, body and button texts are set by the caller.
 * The ok button hands control to a listener, while cancel just dismisses.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class SaveCitysDialog extends Dialog {
    private TextView tv_tittle, tv_content, tv_cancel, tv_ok;
    private Context context;
    private OnOkListener listener;

    public interface OnOkListener {
        void onOk();
    }

    public SaveCitysDialog(Context context) {
        // Built with the loading_dialog style. Views exist as soon as the constructor returns, so
        // the text setters can run before show.
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.save_citys_dialog_layout, null);
        tv_tittle = layout.findViewById(R.id.tv_tittle);
        tv_content = layout.findViewById(R.id.tv_content);
        tv_cancel = layout.findViewById(R.id.tv_cancel);
        tv_ok = layout.findViewById(R.id.tv_ok);
        setContentView(layout);
        setCanceledOnTouchOutside(false);

        // Ok does not dismiss; the listener decides, and with no listener set the button does
        // nothing.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        // Cancel closes the dialog without notifying the listener; outside touches are ignored.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTittle(String tittle) {
        tv_tittle.setText(tittle);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setCancel(String cancel) {
        tv_cancel.setText(cancel);
    }

    public void setOk(String ok) {
        tv_ok.setText(ok);
    }

    /**
     * Keeps a single listener, and a later call replaces it.
     */
    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }
}
