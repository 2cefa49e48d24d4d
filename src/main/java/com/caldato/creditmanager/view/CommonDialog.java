/*
 * Builds a two-button confirmation dialog from an inflated layout, with setters for the title,
 * body text, both button labels and both button text colours. The cancel button closes the dialog
 * itself, while the OK button only forwards to an OnOkListener, so the caller decides whether OK
 * also closes it. Views are bound in the constructor, so every setter can be used before show().
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.caldato.creditmanager.R;

public class CommonDialog extends Dialog {


    private TextView tv_tittle;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * Kept so that colour resource ids can be turned into colour values in the two text-colour
     * setters.
     */
    private Context context;

    public CommonDialog(Context context) {
        super(context, R.style.loading_dialog);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent because setContentView attaches it to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        setContentView(view);
        // Touches outside the window do not close it; only the cancel button or the back key do.
        setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The dialog stays open after this call, so the listener has to dismiss it if
                    // needed. With no listener set, tapping OK does nothing.
                    listener.onOk();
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

    /**
     * 设置左边按钮文字
     */
    public void setLeftBtnText(String text) {
        // Writes the same view as setCancel.
        tv_cancel.setText(text);
    }
    /**
     * 设置右边按钮文字
     */
    public void setRightBtnText(String text) {
        tv_ok.setText(text);
    }

    /**
     * 设置左边按钮文字颜色
     */
    public void setLeftBtnTextColor(@ColorRes int color) {
        // Takes a colour resource id, not a colour value, and resolves it through the stored
        // context.
        tv_cancel.setTextColor(context.getResources().getColor(color));
    }
    /**
     * 设置右边按钮文字颜色
     */
    public void setRightBtnTextColor(@ColorRes int color) {
        tv_ok.setTextColor(context.getResources().getColor(color));
    }


    public interface OnOkListener {
        void onOk();
    }


}
