/*
 * Shows a list of toggle chips for one entry row. Each chip's background follows its selection
 * flag, and its text colour does too unless the adapter is in show-only mode. A tap never changes
 * the flag itself. It reports the chip's position and the opposite of its current flag to the
 * listener, and the owner must update the item and rebind for the change to appear.
 */
package com.caldato.creditmanager.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.AutoOrderItem;

public class AutoOrderWorkMultiItemAdapter extends BaseQuickAdapter<AutoOrderItem, BaseViewHolder> {

    /**
     * Defaults to false, so chip colours follow selection unless setOnlyShow(true) is called
     * before binding.
     */
    private boolean onlyShow = false;

    private AutoOrderWorkMultiItemClickListener listener;

    public AutoOrderWorkMultiItemAdapter(int layoutId,AutoOrderWorkMultiItemClickListener listener) {
        super(layoutId);
        this.listener = listener;
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, AutoOrderItem item) {
        holder.getView(R.id.tv_title).setOnClickListener(view -> {
            // Passes the inverted flag, e.g. an unselected chip reports true. The item is not
            // modified here.
            listener.onClick(holder.getAdapterPosition(), !item.isSelect());
        });
        holder.setText(R.id.tv_title, item.getShowText());
        if (onlyShow) {
            // Read-only chips use black text whatever their state, while the background below
            // still marks selected ones.
            holder.setTextColor(R.id.tv_title, Color.BLACK);
        } else {
            holder.setTextColor(R.id.tv_title, item.isSelect() ? Color.WHITE : Color.parseColor("#ff5800"));
        }
        holder.setBackgroundResource(R.id.tv_title, item.isSelect() ? R.drawable.bg_auto_order_multi_item_select : R.drawable.bg_auto_order_multi_item_un_select);
    }

    public interface AutoOrderWorkMultiItemClickListener {
        void onClick(int position, boolean isSelect);
    }

}
