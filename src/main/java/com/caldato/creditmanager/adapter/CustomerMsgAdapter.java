/*
 * Binds customer messages into a list where read items are greyed and a date header appears above
 * the first message of each day. The header is decided by comparing the date part of createTime
 * with that of the previous item in getData, so headers only group messages that sit next to each
 * other. createTime must be non-null and hold a date and a time separated by a space. Clicking a
 * row greys it at once and opens the message details with its id.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CustomerMsgDetailsActivity;
import com.caldato.creditmanager.bean.CustomerMsgBean;
import com.caldato.creditmanager.utils.klog.KLog;

import java.util.List;

public class CustomerMsgAdapter extends BaseQuickAdapter<CustomerMsgBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * preTime holds the date part of the previous message in the list and is used to show a day
     * header only where the date changes.
     */
    private String preTime;
    /**
     * The original text colours, captured on the first bind before this adapter recolours
     * anything, restore unread rows that a recycled view left grey.
     */
    private ColorStateList titleColor;
    private ColorStateList contentColor;

    public CustomerMsgAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerMsgBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerMsgBean.DataBean.PageDateBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getTextContent());
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        if (titleColor == null) {
            titleColor = tvTitle.getTextColors();
            contentColor = tvContent.getTextColors();
        }
        if (item.isReaded()) {
            int gray = context.getResources().getColor(R.color.application_text_color_gray);
            tvTitle.setTextColor(gray);
            tvContent.setTextColor(gray);
        } else {
            tvTitle.setTextColor(titleColor);
            tvContent.setTextColor(contentColor);
        }
        // The part before the first space is the day key, so a value shaped "D T" gives "D".
        String times[] = item.getCreateTime().split(" ");
        KLog.e("times--"+times[0]);
        // preTime is taken from the previous row in list order.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Subtracting the header count turns the layout position into an index into getData. The
        // first data item has no predecessor, so preTime becomes null and a header is always
        // produced for it.
        preTime = pos > 0 ? getData().get(pos - 1).getCreateTime().split(" ")[0] : null;
        if (times[0].equals(preTime)) {
            helper.getView(R.id.tv_title_time_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_title_time).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_title_time_top, times[0]);
            helper.setText(R.id.tv_title_time, times[0]);
            preTime = times[0];
            // At layout position 0, header visibility is left as the layout defines it. For later
            // rows only tv_title_time_top is shown.
            if (helper.getLayoutPosition() > 0) {
                helper.getView(R.id.tv_title_time_top).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_title_time).setVisibility(View.GONE);
            }
        }
        String id = item.getId();
        // Greying on click is only visual: isReaded is not changed here, so a later rebind colours
        // the row from the item's flag again.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView)helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
                ((TextView)helper.getView(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
                Intent intent = new Intent(context, CustomerMsgDetailsActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });

    }
}
