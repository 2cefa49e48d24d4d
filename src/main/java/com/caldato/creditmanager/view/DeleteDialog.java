/*
 * Builds a two-button confirm box from the shared dialog layout with a fixed title and button
 * labels. The caller fills in the message through setContent, may replace the title through
 * setTittle, and reacts to OK through OnOkListener.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Asks before deleting. Cancel dismisses it, while OK only calls the listener and leaves
 * dismissal to it.
 */
public class DeleteDialog extends Dialog {

    /**
     * The title and message views are kept as fields so setTittle and setContent can change their
     * text after construction.
     */
    private TextView tv_tittle;
    private TextView tv_content;
    /**
     * Null until setOnOkListener is called, and while it is null OK does nothing.
     */
    private OnOkListener listener;

    public DeleteDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        // Uses the shared confirm layout, which holds tv_tittle, tv_content, tv_cancel and tv_ok.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        // This is the default title until setTittle replaces it.
        tv_tittle.setText("提示");
        tv_cancel.setText("取消");
        tv_ok.setText("删除");
        setContentView(view);
        // Touches outside the box are ignored, so only the buttons or the back key end it.
        setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the dialog is shown.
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

    public void setTittle(String content) {
        tv_tittle.setText(content);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
