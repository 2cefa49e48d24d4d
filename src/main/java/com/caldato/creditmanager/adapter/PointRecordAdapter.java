/*
 * Lists point-history rows with the time, the reason and a signed point value.
 */
package com.caldato.creditmanager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldato.creditmanager.adapter.holder.ModelPointRecord;
import com.caldato.creditmanager.adapter.holder.PointRecordHolder;

public class PointRecordAdapter extends BaseQuickAdapter<ModelPointRecord, PointRecordHolder> {
    public PointRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(PointRecordHolder holder, ModelPointRecord item) {
        holder.tvTime.setText(item.getCreateTime());
        holder.tvDetail.setText(item.getReason());
        String point = item.getPoints();
        // Rewrites the sign with a space: "-5" becomes "- 5" and "12" becomes "+ 12". A null value
        // throws inside the try and is set unchanged.
        try {
            if (point.contains("-")) {
                point = "- " + point.replace("-", "");
            } else {
                point = "+ " + point;
            }
        } catch (Exception e) {

        }
        holder.tvPoint.setText(point);
    }
}
