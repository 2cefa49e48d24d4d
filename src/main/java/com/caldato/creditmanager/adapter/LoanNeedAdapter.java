/*
 * Builds each item view entirely in code: a white vertical LinearLayout holding three label/value
 * lines, created once per view holder by row and kept in the holder. onBindViewHolder only fills
 * the three value views from the item's descriptions, so rebinding a recycled holder never adds
 * lines. Each list item gets its own three-line block.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.bean.CustomerDetailsBean;

import java.util.List;

/**
 * A customer's loan need: amount, term and purpose, one labelled line each.
 */
public class LoanNeedAdapter extends RecyclerView.Adapter<LoanNeedAdapter.LoanNeedHolder> {
    private final Context context;
    private final List<CustomerDetailsBean.DataBean.ItemBean> list;

    public LoanNeedAdapter(Context context, List<CustomerDetailsBean.DataBean.ItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LoanNeedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LoanNeedHolder holder = new LoanNeedHolder(layout);
        // The order of these calls sets the on-screen order: amount, then term, then purpose.
        holder.tv_loan_money = row(layout, "贷款金额");
        holder.tv_dead_line = row(layout, "贷款期限");
        holder.tv_loan_goal = row(layout, "贷款用途");
        return holder;
    }

    /**
     * Adds a "label / value" line and returns its value view.
     */
    private TextView row(LinearLayout layout, String label) {
        // Sizes are written in dp and multiplied by the display density, then truncated to whole
        // pixels. For example, at density 2 the 15dp padding is 30px and the 44dp line height is
        // 88px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        TextView tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setTextColor(Color.parseColor("#999999"));
        // A fixed 90dp label column makes the values of all three lines start at the same x.
        row.addView(tvLabel, new LinearLayout.LayoutParams((int) (90 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvValue = new TextView(context);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the value take all the width left after the label.
        row.addView(tvValue, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        return tvValue;
    }

    @Override
    public void onBindViewHolder(@NonNull LoanNeedHolder holder, int position) {
        CustomerDetailsBean.DataBean.ItemBean item = list.get(position);
        holder.tv_loan_money.setText(item.getMoney_description());
        holder.tv_dead_line.setText(item.getLimit_description());
        holder.tv_loan_goal.setText(item.getPurpose_description());
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    static class LoanNeedHolder extends RecyclerView.ViewHolder {
        TextView tv_loan_money;
        TextView tv_dead_line;
        TextView tv_loan_goal;

        /**
         * The three views are assigned by onCreateViewHolder right after construction, not here.
         */
        LoanNeedHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
