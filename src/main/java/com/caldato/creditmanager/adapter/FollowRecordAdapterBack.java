/*
 * Shows a list of customer deal follow-up log entries as rows, each filled with a time, a label
 * and a label description. The RecyclerView asks getItemViewType for each position, creates a
 * TitleViewHolder for the TITLE type, and then binds the list entry at that position into it.
 * Tapping a row's follow-record text opens AddFollowRecordActivity with that entry's deal id.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AddFollowRecordActivity;
import com.caldato.creditmanager.bean.CustomerDetailsBean;

import java.util.List;

public class FollowRecordAdapterBack extends RecyclerView.Adapter {
    private List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> list;
    private Context mContext;
    /**
     * Only ever set to TITLE, both here and in getItemViewType, so every position reports the
     * TITLE view type.
     */
    private int currentType = TITLE;


    //标签类型、标题类型
    private static final int TITLE = 0;
    private static final int TAB = 1;


    public FollowRecordAdapterBack(Context context, List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> dealFollowUpLogList) {
        this.mContext = context;
        this.list = dealFollowUpLogList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE:
                View titleView = View.inflate(mContext, R.layout.customer_info_follow_record, null);
                return new TitleViewHolder(titleView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TITLE:
                TitleViewHolder title = (TitleViewHolder) holder;
                // The position indexes the list directly, because every row is a data row and
                // there is no header offset.
                CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog data = list.get(position);
                title.setData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            currentType = TITLE;
        }
        return currentType;
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_record_content;
        TextView tv_follow_record;
        TextView tv_time;
        TextView tv_top_tag;
        TextView tv_label_desc;

        public TitleViewHolder(View itemView) {
            super(itemView);

            tv_follow_record = itemView.findViewById(R.id.tv_follow_record);
            ll_record_content = itemView.findViewById(R.id.ll_record_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_top_tag = itemView.findViewById(R.id.tv_top_tag);
            tv_label_desc = itemView.findViewById(R.id.tv_label_desc);
        }

        public void setData(CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog data) {
            // The id is copied into a final local so the click listener keeps the id of the entry
            // bound at this point. Binding the holder again replaces the listener, so a recycled
            // row opens the right entry.
            final String id = data.getLargeCreditDealId();
            tv_time.setText(data.getCreateTime());
            tv_top_tag.setText(data.getLabel());
            tv_label_desc.setText(data.getLabelDesc());

            tv_follow_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFollowRecordActivity.class);
                    // Passes the deal id to AddFollowRecordActivity under the extra key "id".
                    intent.putExtra("id",id);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
