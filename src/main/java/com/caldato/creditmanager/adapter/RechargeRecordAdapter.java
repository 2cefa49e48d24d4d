/*
 * Binds recharge records to rows showing a title, an amount, an order id and a transaction time,
 * each built by string concatenation from the item.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.RechargerRecordBean;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargerRecordBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {

    private Context context;

    public RechargeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<RechargerRecordBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The same money value fills both the coin title and the yuan amount, e.g. 50 gives "充值50牛币"
     * and "金额：50元"; the create time is shown as received, without formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, RechargerRecordBean.DataBean.PageDateBean.ListBean item) {
        //充值标题字段
        helper.setText(R.id.tv_title,"充值" + item.getMoney() + "牛币");
        //金额
        helper.setText(R.id.tv_money,"金额：" + item.getMoney() + "元");

        //订单编号
        helper.setText(R.id.tv_order_id,"订单编号：" + item.getId());

        //交易时间
        helper.setText(R.id.tv_recharge_time,"交易时间：" + item.getCreateTime());
    }
}
