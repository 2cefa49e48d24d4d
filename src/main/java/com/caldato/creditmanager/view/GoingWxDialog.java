/*
 * Shows a title and message with a close icon and no confirm or cancel buttons. Outside touches
 * are ignored, so the close icon or back key are the ways to close it. Which of two layouts is
 * inflated depends on which constructor is used.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class GoingWxDialog extends Dialog {


    private TextView tv_tittle;
    private TextView tv_content;
    private Context context;

    public GoingWxDialog(Context context) {
        super(context, R.style.loading_dialog_transparent);
        init(context,false);
    }
    public GoingWxDialog(Context context,boolean xindaike) {
        super(context, R.style.loading_dialog_transparent);
        // Inflates the alternate layout whenever this constructor is used.
        init(context,true);
    }

    private boolean xindaike;
    private void init(Context context,boolean xindaike) {
        this.context = context;
        // Both layouts need tv_tittle, tv_content and iv_close; without iv_close the
        // click-listener setup below fails on a null view.
        View view = LayoutInflater.from(context).inflate(xindaike ? R.layout.dialog_going_wx_layout_ke : R.layout.dialog_going_wx_layout, null);
        tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        iv_close.setOnClickListener(new View.OnClickListener() {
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
        // Replaces the content text, the same view setContent writes.
        tv_content.setText(content);
    }

    public void setOk(String content) {
        // Also replaces the content text.
        tv_content.setText(content);
    }

    private OnOkListener listener;

    private ImageView iv_close;


    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }


}
