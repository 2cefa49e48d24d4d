/*
 * Looks up the five TextViews of a point-exchange list row once, in the constructor, and keeps
 * them in public fields so an adapter binding the row can set them directly instead of searching
 * the view tree each time.
 */
package com.caldato.creditmanager.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;

public class PointExchangeHolder extends BaseViewHolder {
    public TextView tvLabelUnit;
    public TextView tvLabelRmb;

    public TextView tvPointRmb;
    public TextView tvPointCost;

    public TextView tvExchange;

    public PointExchangeHolder(View view) {
        super(view);
        tvExchange=view.findViewById(R.id.tv_exchange);
        tvLabelUnit=view.findViewById(R.id.tv_label_unit);
        tvLabelRmb=view.findViewById(R.id.tv_label_rmb);
        tvPointRmb=view.findViewById(R.id.tv_point_rmb);
        tvPointCost=view.findViewById(R.id.tv_points);
    }


}
