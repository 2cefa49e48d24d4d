/*
 * Lists loan type names as identically styled tag cells. A tap posts a PopDismissEvent carrying
 * the tapped position on the default EventBus. The adapter keeps no selection state, so the
 * receiver must read that position against the same list order this adapter was given.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.event.PopDismissEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid of all loan types in the home page's type popup. A tap posts PopDismissEvent with the
 * type's position, which is also the position of its page in the home pager.
 */
public class HomeTipsAdapter extends BaseAdapter {
    private final Context context;
    private final List<LoanTypeBean.DataBean.ListBean> list;

    public HomeTipsAdapter(Context context, List<LoanTypeBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means an empty grid.
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_customer_item, null);
            holder = new ViewHolder();
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getTypeName is called with no null check on the item, so every entry in the list must be
        // non-null.
        holder.tv_tag.setText(list.get(position).getTypeName());
        // The listener is replaced on every bind, so a recycled view reports the position it
        // currently shows, not the one it first showed.
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PopDismissEvent(position));
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_tag;
    }
}
