/*
 * Shows a list of strings as tag cells and draws the cell at checkItemPosition with the selected
 * background and white text, and every other cell with the plain background and text colour.
 * checkItemPosition starts at 0 and changes only through setCheckItem, which redraws every visible
 * cell so the old highlight clears. The adapter sets no click handling on its cells.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;

import java.util.List;

/**
 * Grid of filter options in which one option is checked, the first one until setCheckItem picks
 * another. The grid's item click listener handles taps.
 */
public class ClassifyAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * Position drawn as selected. A value outside 0..getCount()-1 leaves no cell highlighted.
     */
    private int checkItemPosition = 0;

    public ClassifyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The range is not checked. notifyDataSetChanged is needed because recycled cells keep their
     * old background until getView runs again.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_customer_item, null);
            holder = new ViewHolder();
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_tag.setText(list.get(position));
        // Both branches set background and text colour because a recycled view may still carry the
        // other style.
        if (position == checkItemPosition) {
            holder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
            holder.tv_tag.setTextColor(Color.WHITE);
        } else {
            holder.tv_tag.setBackgroundResource(R.drawable.check_bg);
            holder.tv_tag.setTextColor(context.getResources().getColor(R.color.customer_select_text_color));
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_tag;
    }
}
