/*
 * Fills each row of a customer list from a CustomerListBean list item. A row shows a name or
 * source label, a source icon, a date, and up to three detail lines whose visibility depends on
 * which fields are filled. Tapping the row opens CustomerDetailsActivity with the item id. The
 * delete button posts a DeleteCustomerEvent on the default EventBus and does not remove the row
 * itself.
 */
package com.caldato.qiangdanduoduo.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.activity.CustomerDetailsActivity;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.haoqidai.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DDCustomerListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {



    /**
     * data may be null, as the annotation allows, and is passed through unchanged to
     * BaseQuickAdapter.
     */
    public DDCustomerListAdapter(int layoutResId, @Nullable List<CustomerListBean.DataBean.PageDateBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bind of a possibly recycled holder, so each view has to be set on every
     * branch or it keeps the previous row's content.
     */
    @Override
    protected void convert(BaseViewHolder helper,  CustomerListBean.DataBean.PageDateBean.ListBean item) {
        // An empty name falls back to a label based on the source. For any other source, tv_name
        // is cleared.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            String from = item.getFrom();
            if ("largeCreditMain".equals(from)) {
                helper.setText(R.id.tv_name, "新接单");
            } else if ("transfer".equals(from)) {
                helper.setText(R.id.tv_name, "甩单客户");
            } else if ("itself".equals(from)) {
                helper.setText(R.id.tv_name, "新增客户");
            } else if ("secKill".equals(from)) {
                helper.setText(R.id.tv_name, "秒单客户");
            } else if ("personCard".equals(from)) {
                helper.setText(R.id.tv_name, "名片客户");
            } else {
                helper.setText(R.id.tv_name, "");
            }
        }

        // Only largeCreditMain and secKill get their own icon. Every other source, including a
        // null one, gets the generic icon.
        String from = item.getFrom();
        if ("largeCreditMain".equals(from)) {
            helper.setImageResource(R.id.iv_state, R.mipmap.qddd_kh_qiangdan);
        } else if ("secKill".equals(from)) {
            helper.setImageResource(R.id.iv_state, R.mipmap.qddd_kh_miaodan);
        } else {
            helper.setImageResource(R.id.iv_state, R.mipmap.qddd_kh_qita);
        }


        // The deal creation time takes precedence over the plain creation time. When both are
        // empty, tv_time is not set in this call.
        if (!TextUtils.isEmpty(item.getLargeCreditDealCreateTime())) {
            helper.setText(R.id.tv_time, Helper.getTimeByTimeMillis("yyyy年MM月dd日", item.getLargeCreditDealCreateTime()));
        } else if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, Helper.getTimeByTimeMillis("yyyy年MM月dd日", item.getCreateTime()));
        }
        // All three detail lines start hidden, and each block below shows its line again only when
        // every field it needs is non-empty.
        helper.getView(R.id.ll_item2).setVisibility(View.GONE);
        helper.getView(R.id.ll_item1).setVisibility(View.GONE);
        helper.getView(R.id.ll_item3).setVisibility(View.GONE);

        // For example, a money description with an empty limit description keeps ll_item1 hidden,
        // even though one value exists.
        if (!TextUtils.isEmpty(item.getMoney_description()) && !TextUtils.isEmpty(item.getLimit_description())) {
            helper.setText(R.id.tv_money, item.getMoney_description());
            helper.setText(R.id.tv_dead_line, item.getLimit_description());
            helper.getView(R.id.ll_item1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_item1).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getIdCardAddress()) && !TextUtils.isEmpty(item.getPurpose_description()) && !TextUtils.isEmpty(item.getAge())) {
            helper.setText(R.id.tv_address, item.getIdCardAddress());
            helper.setText(R.id.tv_daikuan, item.getPurpose_description());
            helper.setText(R.id.tv_age, item.getAge());
            helper.getView(R.id.ll_item2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_item2).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getProfession_description()) && !TextUtils.isEmpty(item.getWld_money_description())) {
            helper.setText(R.id.tv_work, item.getProfession_description());
            helper.setText(R.id.tv_gongzi, item.getWld_money_description());
            helper.getView(R.id.ll_item3).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_item3).setVisibility(View.GONE);
        }

        // The enclosing ll_layout is hidden only when all three lines are gone, so a row with no
        // details shows no empty block.
        if (helper.getView(R.id.ll_item1).getVisibility() == View.GONE
                && helper.getView(R.id.ll_item2).getVisibility() == View.GONE
                && helper.getView(R.id.ll_item3).getVisibility() == View.GONE
        ) {
            helper.getView(R.id.ll_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_layout).setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so each one captures the item currently shown in
        // this holder.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomerDetailsActivity.class);
                intent.putExtra("id", item.getId());
                getContext().startActivity(intent);
            }
        });
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteCustomerEvent deleteCustomerEvent = new DeleteCustomerEvent();
                deleteCustomerEvent.setId(item.getId());
                // The position is read at click time rather than bind time, so it reflects the
                // row's current layout position when the event is posted.
                deleteCustomerEvent.setPosition(helper.getLayoutPosition());
                EventBus.getDefault().post(deleteCustomerEvent);
            }
        });



    }
}
