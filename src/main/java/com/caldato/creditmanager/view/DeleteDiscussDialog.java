/*
 * Shows four text actions (reply, shut up, delete, delete all) and reports the tapped one through
 * a SelectListener before closing. Views are bound in the constructor, so isNormalUser or
 * isSelfNote can hide actions before the dialog is shown. Every tap closes the dialog, whether or
 * not a listener is set.
 */
package com.caldato.creditmanager.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

@SuppressLint("SimpleDateFormat")
public class DeleteDiscussDialog extends Dialog implements View.OnClickListener {



    private Activity context;

    private TextView tv_reply;

    private TextView tv_shut_up;

    private TextView tv_delete;

    private TextView tv_delete_all;


    public DeleteDiscussDialog(Activity context) {
        super(context, R.style.loading_dialog);

        this.context=context;
        iniView();
    }

    private void iniView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_discuss, null);
        tv_reply = (TextView) view.findViewById(R.id.tv_reply);
        tv_shut_up = (TextView) view.findViewById(R.id.tv_shut_up);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        tv_delete_all = (TextView) view.findViewById(R.id.tv_delete_all);
        setContentView(view);
        // Only the action views or the back key close it; touches outside are ignored.
        setCanceledOnTouchOutside(false);
        tv_reply.setOnClickListener(this);
        tv_shut_up.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_delete_all.setOnClickListener(this);


    }



    @Override
    public void onClick(View view) {
        // Each case checks the listener for null, so taps still close the dialog when no listener
        // is set.
        switch (view.getId()){
            case R.id.tv_reply:
                if (listener != null) {
                    listener.onReply();
                }
                break;
            case R.id.tv_shut_up:
                if (listener != null) {
                    listener.onShutup();
                }
                break;
            case R.id.tv_delete:
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.tv_delete_all:
                if (listener != null) {
                    listener.onDeleteAll();
                }
                break;

        }
        // Runs for every click, after the listener call has returned.
        dismiss();
    }

    private SelectListener listener;

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onReply();
        void onShutup();
        void onDelete();
        void onDeleteAll();
    }


    /**
     * Hides shut up, delete and delete all, leaving reply as it is in the layout.
     */
    public void isNormalUser(){
        tv_shut_up.setVisibility(View.GONE);
        tv_delete.setVisibility(View.GONE);
        tv_delete_all.setVisibility(View.GONE);
    }

    /**
     * Shows delete and hides shut up and delete all; reply is not touched, so calling this after
     * isNormalUser brings back only delete.
     */
    public void isSelfNote(){
        tv_delete.setVisibility(View.VISIBLE);
        tv_shut_up.setVisibility(View.GONE);
        tv_delete_all.setVisibility(View.GONE);
    }
}
