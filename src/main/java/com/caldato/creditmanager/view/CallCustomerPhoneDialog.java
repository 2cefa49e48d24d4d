/*
 * Phone-call confirmation dialog with a title, a message and two buttons, all inflated in the
 * constructor so the setters work before show(). The ok button notifies the OnOkListener and
 * leaves the dialog open, while the cancel button closes it, as does a touch outside.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class CallCustomerPhoneDialog extends Dialog {

    private Context context;
    private TextView tv_tittle;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    private OnOkListener listener;

    public CallCustomerPhoneDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_call_customer_phone_layout, null);
        tv_tittle = (TextView) dialog.findViewById(R.id.tv_tittle);
        tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);

        setContentView(dialog);
        setCanceledOnTouchOutside(true);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the ok tap does nothing and the dialog stays up.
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

    /**
     * Each setter replaces the text the layout supplies for that view.
     */
    public void setTittle(String tittle) {
        tv_tittle.setText(tittle);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Keeps any spans in the text, such as colour or size runs, which a plain String cannot carry.
     */
    public void setContent(SpannableString content) {
        tv_content.setText(content);
    }

    public void setCancel(String cancel) {
        tv_cancel.setText(cancel);
    }

    public void setOk(String ok) {
        tv_ok.setText(ok);
    }

    /**
     * Only one listener is held; a later call replaces it, and passing null makes the ok button do
     * nothing.
     */
    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }


    public interface OnOkListener {
        void onOk();
    }
}
