/*
 * Binds a customer's follow-up log entries into rows showing time, label and description, plus an
 * icon for how the follow-up was done. The list is kept only when given to the second constructor,
 * and it is used just to decide whether to hide the bottom separator.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerDetailsBean;

import java.util.List;

public class FollowRecordAdapter extends BaseQuickAdapter<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog, BaseViewHolder> {
    /**
     * Stays null when the first constructor is used, in which case convert never hides the
     * separator.
     */
    private List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> list;
    private Context mContext;
    public FollowRecordAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public FollowRecordAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> data, Context context) {
        super(layoutResId, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog item) {
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_top_tag, item.getLabel());
        holder.setText(R.id.tv_label_desc, item.getLabelDesc());

        // "phoneContact" shows the phone icon, "faceToFace" shows the meeting icon, and any other
        // value, including null, hides it; calling equals on the constant keeps a null type from
        // throwing.
        String followUpType = item.getFollowUpType();

        /**
         * 跟进方式(phoneContact：电话联系，faceToFace：面对面)
         */
        if ("phoneContact".equals(followUpType)) {
              ((ImageView)holder.getView(R.id.iv_follow_type)).setImageResource(R.drawable.order_details_phone);
              holder.getView(R.id.iv_follow_type).setVisibility(View.VISIBLE);
        }else if ("faceToFace".equals(followUpType)){
            ((ImageView)holder.getView(R.id.iv_follow_type)).setImageResource(R.drawable.follow_record_type_meet);
            holder.getView(R.id.iv_follow_type).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_follow_type).setVisibility(View.GONE);
        }

        //底部边界线
        if (list != null && holder.getLayoutPosition() == list.size()) {
            // The separator is hidden only when the layout position equals the size of the list
            // held here.
            holder.getView(R.id.v_line).setVisibility(View.GONE);
        }
    }
}
