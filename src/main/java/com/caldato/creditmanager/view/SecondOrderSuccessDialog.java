/*
 * Shows the details of a successful second order and offers call and message actions on the
 * customer's number. The caller fills the text views with setOrderData, which also binds the call
 * and message icons to that number. The two text buttons forward to listener callbacks. Nothing
 * here dismisses the dialog, so closing it is left to the caller.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.utils.CallPhoneUtils;

/**
 * 二次下单成功
 */
public class SecondOrderSuccessDialog extends Dialog {
    private TextView tv_go_zb, tv_go_detail, tv_phone_num, tv_loan_purpose, tv_dead_line, tv_money, tv_city_name;
    private Context context;
    private OnOkListener listener;
    private ImageView iv_call_phone, iv_send_msg;

    public interface OnOkListener {
        void onGoZb();

        void onGoDetail();
    }

    public SecondOrderSuccessDialog(Context context) {
        super(context, R.style.loading_dialog_transparent);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_second_order_success_layout, null);
        tv_city_name = layout.findViewById(R.id.tv_city_name);
        tv_money = layout.findViewById(R.id.tv_money);
        tv_dead_line = layout.findViewById(R.id.tv_dead_line);
        tv_loan_purpose = layout.findViewById(R.id.tv_loan_purpose);
        tv_phone_num = layout.findViewById(R.id.tv_phone_num);
        iv_call_phone = layout.findViewById(R.id.iv_call_phone);
        iv_send_msg = layout.findViewById(R.id.iv_send_msg);
        tv_go_detail = layout.findViewById(R.id.tv_go_detail);
        tv_go_zb = layout.findViewById(R.id.tv_go_zb);
        setContentView(layout);
        // Outside touches do not close it.
        setCanceledOnTouchOutside(false);

        // Both buttons leave the dialog open and do nothing when no listener is set.
        tv_go_zb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoZb();
                }
            }
        });

        tv_go_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoDetail();
                }
            }
        });
    }

    /**
     * Empty or null values leave the layout's existing text in place. The icon listeners are
     * rebound on each call and capture that call's mobile, so the latest call decides which number
     * is dialed or messaged. Before the first call, the icons have no click handling.
     */
    public void setOrderData(String cityName, String money, String deadLine, String purpose, final String mobile) {
        if (!TextUtils.isEmpty(cityName)) {
            tv_city_name.setText(cityName);
        }
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText(money);
        }
        if (!TextUtils.isEmpty(deadLine)) {
            tv_dead_line.setText(deadLine);
        }
        if (!TextUtils.isEmpty(purpose)) {
            tv_loan_purpose.setText(purpose);
        }
        if (!TextUtils.isEmpty(mobile)) {
            tv_phone_num.setText(mobile);
        }
        // Passes mobile as given to CallPhoneUtils; unlike messaging, no emptiness check happens
        // here.
        iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneUtils.callPhone(context, mobile);
            }
        });

        iv_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the messaging app through an ACTION_SENDTO smsto: URI addressed to mobile,
                // with the sms_body extra pre-filling the greeting text. An empty number skips
                // this entirely.
                if (!TextUtils.isEmpty(mobile)) {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                    smsIntent.putExtra("sms_body", "您好！我是来自示例平台的信贷经理，您的贷款需求我们收到了...");
                    context.startActivity(smsIntent);
                }
            }
        });
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }
}
