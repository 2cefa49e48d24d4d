/*
 * Displays a message dialog with a share action and a cancel action, and tapping outside does not
 * close it. The message is set through setContext, and a share tap is forwarded to the
 * OnOkListener registered with setOnOkListener, if one is set.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class ShareSpeedUpDialog extends Dialog {
    private Context context;
    private TextView tv_content;
    private TextView tv_share_speed_up;
    private TextView tv_cancel;


    private OnOkListener listener;

    public ShareSpeedUpDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.share_speed_up_dialog_layout, null);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_share_speed_up = (TextView) v.findViewById(R.id.tv_share_speed_up);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        setContentView(v);
        // Only outside touches are blocked; the cancelable setting keeps Dialog's default, so the
        // back key can still cancel.
        setCanceledOnTouchOutside(false);

        tv_share_speed_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing, and the dialog stays open either way,
                // so closing it after sharing is up to the listener.
                if (listener != null){
                    listener.onShareSpeedUp();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Sets the message text, not a context; the views exist from construction, so this can be
     * called before show.
     */
    public void setContext(String content) {
        tv_content.setText(content);
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    //内部接口
    public interface OnOkListener {
        void onShareSpeedUp();
    }
}
