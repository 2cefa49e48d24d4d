/*
 * Binds one purchase or refund record per row, driven by consumeDealType. "consume" labels the
 * order by buyType as "共享订单" or "买断订单". "refund" relabels the row as "退款" with a positive amount
 * and a refund time. "transferConsume" shows a negative amount and hides the name row. The order
 * and red-packet amounts appear only when present, and a long press on a consume row opens
 * ApplyCancelOrderDialog, whose confirm starts ApplyCancelOrderActivity with the order id.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.ApplyCancelOrderActivity;
import com.caldato.creditmanager.bean.RechargerRecordBean;
import com.caldato.creditmanager.view.ApplyCancelOrderDialog;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<RechargerRecordBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;

    public PayRecordAdapter(@LayoutRes int layoutResId, @Nullable List<RechargerRecordBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RechargerRecordBean.DataBean.PageDateBean.ListBean item) {
        // getLargeCreditDealForRefund() is dereferenced for every row when reading orderId, so
        // each item must carry it.
        RechargerRecordBean.DataBean.PageDateBean.ListBean.LargeCreditDealForRefundBean largeCreditDealForRefund = item.getLargeCreditDealForRefund();
        final String consumeDealType = item.getConsumeDealType();
        // A buyType other than "share" or "exclusive" sets no order type text here.
        if ("consume".equals(consumeDealType)) {
            String buyType = largeCreditDealForRefund.getBuyType();
            if ("share".equals(buyType)) {
                helper.setText(R.id.tv_order_type, "共享订单");
            } else if ("exclusive".equals(buyType)) {
                helper.setText(R.id.tv_order_type, "买断订单");
            }
        } else if ("transferConsume".equals(consumeDealType)) {
            helper.setText(R.id.tv_order_type, "甩单消费");
        }
        final String orderId = largeCreditDealForRefund.getId();
        String buyLogMoney = item.getBuyLogMoney();
        String bugLogVirtualMoney = item.getBugLogVirtualMoney();
        if (!TextUtils.isEmpty(buyLogMoney)) {
            helper.setText(R.id.tv_order_money, "订单牛币：" + buyLogMoney);
            helper.getView(R.id.tv_order_money).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_order_money).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bugLogVirtualMoney)) {
            // Amounts arrive as strings, so both "0.0" and "0" hide the red-packet line; "2.5",
            // for example, shows "红包牛币：-2.5".
            if ("0.0".equals(bugLogVirtualMoney) || "0".equals(bugLogVirtualMoney)) {
                helper.getView(R.id.tv_red_packet_money).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_red_packet_money, "红包牛币：" + "-" + bugLogVirtualMoney);
                helper.getView(R.id.tv_red_packet_money).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_red_packet_money).setVisibility(View.GONE);
        }

        // Refund rows overwrite the order type set above. A type matching none of the three
        // branches sets none of these three text fields.
        if ("consume".equals(consumeDealType)) {
            helper.setText(R.id.tv_money, "消费牛币：" + "-" + item.getMoney());
            helper.setText(R.id.tv_pay_time, "交易时间：" + item.getCreateTime());
        } else if ("refund".equals(consumeDealType)) {
            helper.setText(R.id.tv_order_type, "退款");
            helper.setText(R.id.tv_money, "牛币：" + "+" + item.getMoney());
            helper.setText(R.id.tv_pay_time, "退款时间：" + item.getCreateTime());
        } else if ("transferConsume".equals(consumeDealType)) {
            helper.setText(R.id.tv_money, "消费牛币：" + "-" + item.getMoney());
            helper.setText(R.id.tv_pay_time, "交易时间：" + item.getCreateTime());
        }
        // Only "transferConsume" rows hide the name line; every other type shows the deal name.
        if ("transferConsume".equals(consumeDealType)) {
            helper.getView(R.id.ll_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, largeCreditDealForRefund.getName());
        }

        // Only consume rows handle the long press and return true; other types return false, so
        // the press falls through to the view's default handling.
        helper.getView(R.id.rl_item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if ("consume".equals(consumeDealType)) {
                    final ApplyCancelOrderDialog applyCancelOrderDialog = new ApplyCancelOrderDialog(context);
                    applyCancelOrderDialog.show();
                    applyCancelOrderDialog.setCanceledOnTouchOutside(true);
                    applyCancelOrderDialog.setOnOkListener(new ApplyCancelOrderDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            if ("transferConsume".equals(consumeDealType)) {
                                applyCancelOrderDialog.dismiss();
                                Toast.makeText(context, "甩单消费不支持退款", Toast.LENGTH_SHORT).show();
                            } else {
                                // The order id captured at bind time is passed under "orderId",
                                // and the dialog is dismissed after the activity is started.
                                Intent intent = new Intent(context, ApplyCancelOrderActivity.class);
                                intent.putExtra("orderId", orderId);
                                context.startActivity(intent);
                                applyCancelOrderDialog.dismiss();
                            }
                        }
                    });
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

}
