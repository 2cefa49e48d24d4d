/*
 * Looks up the time, detail and point TextViews once in the constructor and keeps them in public
 * fields, so binding code can set them without repeated findViewById calls.
 */
package com.caldato.creditmanager.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;

/**
 * Holds the views of one point-record row, looked up once.
 */
public class PointRecordHolder extends BaseViewHolder {
    public TextView tvTime;
    public TextView tvDetail;
    public TextView tvPoint;

    public PointRecordHolder(View view) {
        super(view);
        tvTime = view.findViewById(R.id.tv_time);
        tvDetail = view.findViewById(R.id.tv_detail);
        tvPoint = view.findViewById(R.id.tv_point);
    }
}
