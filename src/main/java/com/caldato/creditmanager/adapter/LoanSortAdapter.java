/*
 * Shows each string as one centred 48dp TextView row built in code, with no layout file. A
 * recycled row is reused as is and only its text changes, since every row has the same style.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Option list of the post popups (评论, 禁言, 删除 …): one centred label per row. The ListView's
 * item click listener handles taps by the label text.
 */
public class LoanSortAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public LoanSortAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        TextView tv_sort;
        if (convertView == null) {
            tv_sort = new TextView(context);
            tv_sort.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_sort.setTextColor(Color.parseColor("#333333"));
            tv_sort.setGravity(Gravity.CENTER);
            tv_sort.setBackgroundColor(Color.WHITE);
            // 48dp in pixels, e.g. 144px at density 3. AbsListView.LayoutParams is the type a
            // ListView expects for its rows.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            tv_sort.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView = tv_sort;
        } else {
            // Every row this adapter creates is a bare TextView, so the cast holds for views it
            // handed out.
            tv_sort = (TextView) convertView;
        }
        tv_sort.setText(list.get(position));
        return convertView;
    }
}
