/*
 * Lists recharge options, each with an amount, a reward description and a recharge button, and
 * reuses row views through a ViewHolder tag. The button sends users without a token to login.
 * Otherwise it opens OnlinePayActivity, and when the amount is positive it passes the amount as a
 * string and a VIP flag taken from the item's type.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.OnlinePayActivity;
import com.caldato.creditmanager.bean.RechargeMoneyBean;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;

import java.util.List;

public class RechargeMoneyAdapter extends BaseAdapter {

    private Context mContext;
    private List<RechargeMoneyBean.DataBean.ListBean> list;

    public RechargeMoneyAdapter(Context context, List<RechargeMoneyBean.DataBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        }

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        View view = null;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.recharge_money_item_layout, null);
            vh = new ViewHolder();
            vh.tv_money_left = (TextView) view.findViewById(R.id.tv_money_left);
            vh.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            vh.tv_money_right = (TextView) view.findViewById(R.id.tv_money_right);
            vh.btn_recharge = (Button) view.findViewById(R.id.btn_recharge);

            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        // Final so the button's listener can capture this row's values.
        final int money = list.get(position).getMoney();
        final String desc = list.get(position).getRewardDescription();
        // The amount texts are set only for a positive amount, e.g. 100 shows "¥ 100" on the right
        // and the send-money description on the left.
        if (money > 0) {
            vh.tv_money_left.setText(list.get(position).getSendMoneyDescription());
            vh.tv_money_right.setText("¥ " + money);
        }

        if (!TextUtils.isEmpty(desc)) {
            vh.tv_desc.setText(desc);
        } else {
            // An empty or null reward description hides the description view.
            vh.tv_desc.setVisibility(View.GONE);
        }

        vh.btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked when the button is tapped, not when the row is bound, so
                // logging in later takes effect without rebinding.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(mContext);
                    return;
                }
                Intent intent = new Intent(mContext, OnlinePayActivity.class);
                // With a positive amount, "money" is sent as text such as "100", and "vip" is true
                // only when the item's type is exactly "rechargeVip"; a zero or negative amount
                // starts the payment screen with no extras.
                if (money > 0) {
                    intent.putExtra("money", money + "");
                    // The item is read from the list at tap time, using the captured position.
                    intent.putExtra("vip", "rechargeVip".equals(list.get(position).getType()));

                }
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the row's views so the lookup happens only once per inflated view.
     */
    class ViewHolder {
        TextView tv_money_left;
        TextView tv_desc;
        TextView tv_money_right;
        Button btn_recharge;
    }
}
