/*
 * Shows asset labels as tag cells and keeps one selected position, drawn with the selected
 * background and white text. A tap sets selectPosition and redraws the grid so the old and new
 * cells swap styles. It then posts the tapped label in a CustomerAssetsEvent on the default
 * EventBus. The selection lives only in this adapter, so a new adapter starts again at position 0.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.event.CustomerAssetsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Asset-type grid of the order filter popup. A tap marks the label and posts it in a
 * CustomerAssetsEvent; the first label starts marked.
 */
public class CustomerAssetsAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> assets;
    /**
     * Starts at 0, so the first label looks selected before any tap, though no event is posted for
     * it.
     */
    private int selectPosition = 0;

    public CustomerAssetsAdapter(Context context, List<String> assets) {
        this.context = context;
        this.assets = assets;
    }

    @Override
    public int getCount() {
        // A null list means an empty grid.
        return assets == null ? 0 : assets.size();
    }

    @Override
    public Object getItem(int position) {
        return assets.get(position);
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
        // Final so the listener posts the label of the position this view was last bound to. Each
        // bind replaces the listener, so a recycled view never reports an older label.
        final String label = assets.get(position);
        holder.tv_tag.setText(label);
        // Both styles are set explicitly because a recycled cell may still carry the other one.
        if (position == selectPosition) {
            holder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
            holder.tv_tag.setTextColor(Color.WHITE);
        } else {
            holder.tv_tag.setBackgroundResource(R.drawable.check_bg);
            holder.tv_tag.setTextColor(context.getResources().getColor(R.color.customer_select_text_color));
        }
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();
                // The list screen maps the label to its filter and closes the popup.
                EventBus.getDefault().post(new CustomerAssetsEvent(label));
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_tag;
    }
}
