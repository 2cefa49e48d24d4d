/*
 * Builds a two-button dialog for a title, body text and button labels, inflated from its own
 * layout. The cancel button closes the dialog directly, while the OK button only calls an
 * OnOkListener, so the caller chooses what OK does and whether the dialog closes. Views are bound
 * in the constructor, so the text setters work before show().
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class GoIdentifyDialog extends Dialog {


    private TextView tv_tittle;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    private Context context;

    public GoIdentifyDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent because setContentView attaches it to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.go_identify_dialog_layout, null);
        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        setContentView(view);
        // Touches outside the window do not close it; the cancel button or the back key do.
        setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The dialog stays open after this call; with no listener set, tapping OK does
                    // nothing.
                    listener.onOk();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without notifying any listener.
                dismiss();
            }
        });
    }

    public void setTittle(String content) {
        tv_tittle.setText(content);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setCancel(String content) {
        tv_cancel.setText(content);
    }

    public void setOk(String content) {
        tv_ok.setText(content);
    }

    private OnOkListener listener;

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }


}
