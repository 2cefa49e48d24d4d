/*
 * Shows each point-exchange offer with its point cost and reports taps on its exchange button to
 * the supplied ItemClickListener by adapter position.
 */
package com.caldato.creditmanager.adapter;

import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldato.creditmanager.adapter.holder.ModelPointExchange;
import com.caldato.creditmanager.adapter.holder.PointExchangeHolder;
import com.caldato.creditmanager.common.ItemClickListener;

public class PointExchangeAdapter extends BaseQuickAdapter<ModelPointExchange, PointExchangeHolder> {
    private ItemClickListener listener;

    public PointExchangeAdapter(int layoutResId, ItemClickListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(PointExchangeHolder holder, ModelPointExchange item) {
        // Offers costing 100 points or more show "免单" instead of a reward amount. For example, 100
        // shows "免单", and 50 shows getRedPacketReward() with tvLabelRmb visible. Both branches
        // reset the visibility, gravity and unit text, so recycled rows don't keep the other
        // layout.
        if (item.getPoints() >= 100) {
            holder.tvLabelRmb.setVisibility(View.GONE);
            holder.tvPointRmb.setText("免单");
            holder.tvPointRmb.setGravity(Gravity.CENTER);
            holder.tvLabelUnit.setText("免单红包");
        } else {
            holder.tvLabelRmb.setVisibility(View.VISIBLE);
            holder.tvPointRmb.setText(String.valueOf(item.getRedPacketReward()));
            holder.tvPointRmb.setGravity(Gravity.LEFT);
            holder.tvLabelUnit.setText("牛币");
        }
        holder.tvPointCost.setText(item.getPoints() + "积分");
        // The position is read when the click happens, so it reflects the current list rather than
        // the list at bind time.
        holder.tvExchange.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }
}
