/*
 * Feeds a ListView of tag choices. Each tap toggles a tag into or out of contents, the list of
 * picked tag texts, and each row's background shows whether its text is in that list. Selection is
 * keyed by text, so two entries with the same content share one state.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerSelectBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows and no item is requested.
     */
    private List<CustomerSelectBean> selects;
    /**
     * Holds the texts of the picked tags in the order they were tapped.
     */
    private List<String> contents = new ArrayList<>();
    /**
     * This is one flag shared by all rows, not a per-tag state. It records whether any tag is
     * picked.
     */
    private boolean havaSelect = false;

    public CustomerSelectAdapter(Context context, List<CustomerSelectBean> selects) {
        this.context = context;
        this.selects = selects;
    }

    @Override
    public int getCount() {
        return selects == null ? 0 : selects.size();
    }

    @Override
    public Object getItem(int position) {
        return selects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated once and reused. The holder stored in the view's tag saves a
        // findViewById call on each later bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_customer_item, null);
            holder = new ViewHolder();
            holder.tv_tag = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_tag.setText(selects.get(position).getContent());
        // The background is set on every bind, not only on tap, so a reused row shows the
        // selection of the tag it now displays.
        holder.tv_tag.setBackgroundResource(contents.contains(selects.get(position).getContent())
                ? R.drawable.check_select_bg : R.drawable.check_bg);
        final ViewHolder finalViewHolder = holder;
        // The position is captured per bind, so the listener toggles the tag this row currently
        // shows.
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = selects.get(position).getContent();
                // When the tag is not in contents, it is highlighted and added. Otherwise
                // contents is scanned until the matching entry, which is removed and the tag
                // unhighlighted.
                if (!contents.contains(tag)) {
                    finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
                    havaSelect = true;
                    contents.add(tag);
                } else {
                    for (int i = 0; i < contents.size(); i++) {
                        if (contents.get(i).equals(tag)) {
                            finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_bg);
                            // remove(Object) drops the first equal entry, and havaSelect turns
                            // false once the last picked tag is removed.
                            contents.remove(tag);
                            havaSelect = !contents.isEmpty();
                            break;
                        } else {
                            finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
                            havaSelect = true;
                        }
                    }
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public TextView tv_tag;
    }
}
