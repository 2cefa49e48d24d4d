package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.event.InputCustomerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Customers offered for import into a transfer order. Tapping a row posts InputCustomerEvent with
 * the customer's id; the order form fills itself from it and the list screen closes.
 */
public class InputCustomerAdapter extends BaseQuickAdapter<CustomerListBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;

    public InputCustomerAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerListBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.DataBean.PageDateBean.ListBean item) {
        // Both a null and an empty name show the "未命名客户" placeholder.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "未命名客户" : item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_money, item.getMoney_description());
        // Captured per row; the listener is replaced on each bind, so a recycled row posts the id
        // of the customer it currently shows.
        final String id = item.getId();
        helper.itemView.setOnClickListener(v -> EventBus.getDefault().post(new InputCustomerEvent(id)));
    }
}
