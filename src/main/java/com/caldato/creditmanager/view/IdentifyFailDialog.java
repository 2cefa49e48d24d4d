package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Tells the user the identity check failed and offers to try again. Both buttons only call the
 * listener: onOk to retry, onCancel to give up; the listener dismisses or closes the screen.
 */
public class IdentifyFailDialog extends Dialog {

    private OnOkListener listener;

    /**
     * Title, message and both button texts are fixed here and cannot be changed later.
     */
    public IdentifyFailDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_tittle.setText("认证失败");
        tv_content.setText("识别未通过，请确认是本人操作并在光线充足的环境下重新认证");
        tv_cancel.setText("放弃认证");
        tv_ok.setText("重新认证");
        setContentView(view);
        // A tap outside does not close it, so the user must pick a button or press back.
        setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, retrying does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the cancel button would do nothing, so it then just closes.
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * One listener receives both buttons, and it is read when a button is tapped.
     */
    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();

        void onCancel();
    }
}
