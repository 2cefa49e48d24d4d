/*
 * Draws each City as a single 46dp TextView row built in code, showing its name. changeData swaps
 * the backing list and redraws the rows. getCount and getItem treat a null list as empty.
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

import com.caldato.creditmanager.bean.City;

import java.util.List;

/**
 * Search results of the city picker, one city name per row. Starts with whatever list it is given
 * (null means empty) until changeData replaces it.
 */
public class ResultListAdapter extends BaseAdapter {
    private final Context context;
    private List<City> cities;

    public ResultListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Keeps the given list by reference. Passing null clears the rows.
     */
    public void changeData(List<City> list) {
        this.cities = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public City getItem(int position) {
        // Returns the City itself, so a click handler can read it without a cast.
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        if (convertView == null) {
            // 15dp padding and a 46dp row height, e.g. 45px and 138px at density 3.
            float density = context.getResources().getDisplayMetrics().density;
            tv_name = new TextView(context);
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setGravity(Gravity.CENTER_VERTICAL);
            tv_name.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            tv_name.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * density)));
            convertView = tv_name;
        } else {
            tv_name = (TextView) convertView;
        }
        // Reached only for positions below getCount, so cities is non-null here.
        tv_name.setText(cities.get(position).getName());
        return convertView;
    }
}
