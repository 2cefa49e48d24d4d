/*
 * Binds the rows of a settings list in which five view types share one RecyclerView: a header row
 * with city and order-count pickers, read-only entries, an add row, and editable new or existing
 * entries. Every tap is passed to the single AutoOrderWorkClickListener given at construction,
 * with the row's adapter position read when the tap happens. The caller owns all data changes and
 * must refresh the list afterwards. Entry rows hold a nested flex-wrapped RecyclerView built by
 * initCommon, and its chip taps come back through onSelectMoreType with both the outer and inner
 * positions.
 */
package com.caldato.creditmanager.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.AutoOrderBaseData;
import com.caldato.creditmanager.bean.AutoOrderCommonData;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class AutoOrderWorkAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's getItemType() must return one of these values, since the constructor registers a
     * layout only for them and convert branches on them.
     */
    public static final int TYPE_BASE = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_NEW = 3;
    public static final int TYPE_EDIT = 4;

    /**
     * Called without a null check from every click handler, so it must be non-null.
     */
    private AutoOrderWorkClickListener listener;

    /**
     * Tip text that TYPE_BASE rows show in tv_tip.
     */
    private String message="自动派单时间默认为每日8:00-18:00";
    public AutoOrderWorkAdapter(List<MultiItemEntity> data, AutoOrderWorkClickListener listener) {
        super(data);
        this.listener = listener;
        addItemType(TYPE_BASE, R.layout.item_auth_order_base);
        addItemType(TYPE_NORMAL, R.layout.item_auth_order_normal);
        addItemType(TYPE_ADD, R.layout.item_auth_order_add);
        addItemType(TYPE_NEW, R.layout.item_auth_order_new);
        addItemType(TYPE_EDIT, R.layout.item_auth_order_edit);
    }

    /**
     * Does not notify the adapter, so the new text appears only when the header row is bound
     * again.
     */
    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each branch casts item to the bean its type implies, so an item whose type and class
        // disagree fails with ClassCastException.
        switch (item.getItemType()) {
            case TYPE_BASE:
                holder.setText(R.id.tv_tip, message);
                Helper.oneClickEvent(holder.getView(R.id.ll_select_city), view -> {
                    listener.onSelectCity();
                });
                Helper.oneClickEvent(holder.getView(R.id.ll_select_num), view -> {
                    listener.onSelectOrderNum();
                });
                AutoOrderBaseData autoOrderBaseData = (AutoOrderBaseData) item;
                holder.setText(R.id.tv_city_name, autoOrderBaseData.getCityItem().getShowText());
                holder.setText(R.id.tv_order_num, autoOrderBaseData.getOrderNumItem().getShowText());
                break;
            case TYPE_NORMAL:
                Helper.oneClickEvent(holder.getView(R.id.iv_edit), view -> {
                    // The position is read inside the handler, not at bind time, so it reflects
                    // where the row sits when tapped even after inserts or removals above it.
                    listener.onEditItem(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.iv_delete), view -> {
                    listener.onDeleteItem(holder.getAdapterPosition());
                });
                // Read-only entries always show the delete icon, unlike TYPE_NEW rows, which hide
                // it at position 1.
                holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                initCommon(holder, (AutoOrderCommonData) item, true);
                break;
            case TYPE_ADD:
                Helper.oneClickEvent(holder.itemView, view -> {
                    listener.onAddNewItem(holder.getAdapterPosition());
                });
                break;
            case TYPE_NEW:
                // A new-entry row at adapter position 1 gets its delete icon set to GONE, so that
                // row cannot be removed here; at any other position the icon is visible.
                holder.getView(R.id.iv_delete).setVisibility(holder.getAdapterPosition() == 1 ? View.GONE : View.VISIBLE);
                Helper.oneClickEvent(holder.getView(R.id.iv_delete), view -> {
                    listener.onDeleteNewItem(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.tv_save), view -> {
                    listener.onSaveNewItem(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.ll_select_buy_type), view -> {
                    listener.onSelectBuyType(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.ll_select_work), view -> {
                    listener.onSelectWork(holder.getAdapterPosition());
                });
                AutoOrderCommonData newData = (AutoOrderCommonData) item;
                initCommon(holder, newData, false);
                // Editable rows show the chosen work and buy-type labels; both getters must return
                // non-null items or binding throws.
                holder.setText(R.id.tv_order_work, newData.getWorkItem().getShowText());
                holder.setText(R.id.tv_order_buy, newData.getBuyTypeItem().getShowText());
                break;
            case TYPE_EDIT:
                Helper.oneClickEvent(holder.getView(R.id.tv_save), view -> {
                    listener.onSaveItem(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.ll_select_buy_type), view -> {
                    listener.onSelectBuyType(holder.getAdapterPosition());
                });
                Helper.oneClickEvent(holder.getView(R.id.ll_select_work), view -> {
                    listener.onSelectWork(holder.getAdapterPosition());
                });
                AutoOrderCommonData data = (AutoOrderCommonData) item;
                initCommon(holder, data, false);
                holder.setText(R.id.tv_order_work, data.getWorkItem().getShowText());
                holder.setText(R.id.tv_order_buy, data.getBuyTypeItem().getShowText());
                break;
        }
    }

    /**
     * Rebuilds the nested chip list for an entry row. When onlyShow is true it uses the plain chip
     * layout, shows getNormalItem() and ignores taps. When it is false it uses the selectable
     * layout, shows getMoreItem() and reports taps.
     */
    private void initCommon(BaseViewHolder holder, AutoOrderCommonData commonData, boolean onlyShow) {
        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        // A new layout manager and adapter are created on every bind, replacing those of the
        // recycled view.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        AutoOrderWorkMultiItemAdapter adapter = new AutoOrderWorkMultiItemAdapter(onlyShow ? R.layout.layout_auto_order_multi_item_base : R.layout.layout_auto_order_multi_item, (position, select) -> {
                    // In show-only mode chip taps still reach this lambda but are dropped, so
                    // read-only rows never report a selection.
                    if (!onlyShow) {
                        // The outer position is read from the parent holder when the chip is
                        // tapped, so the caller gets the entry row and the chip index together.
                        listener.onSelectMoreType(holder.getAdapterPosition(), position, select);
                    }
                }
        );
        adapter.setOnlyShow(onlyShow);
        recyclerView.setAdapter(adapter);
        // The nested RecyclerView is reused across binds, so the spacing decoration is added only
        // the first time. Adding it on each bind would stack the 12dp gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new SpaceItemDecoration(false, 0,
                            false, 0,
                            true, getContext().getResources().getDimension(R.dimen.space_12),
                            true,
                            getContext().getResources().getDimension(R.dimen.space_12)));
        }
        adapter.setNewInstance(onlyShow ? commonData.getNormalItem() : commonData.getMoreItem());
    }

    public interface AutoOrderWorkClickListener {

        void onSelectCity();

        void onSelectOrderNum();

        void onEditItem(int position);

        void onDeleteItem(int position);

        void onAddNewItem(int position);

        void onSelectWork(int position);

        void onSelectBuyType(int position);

        /**
         * parentPosition is the entry row, position is the chip inside it, and select is the
         * requested new state, the inverse of the chip's current flag.
         */
        void onSelectMoreType(int parentPosition, int position, boolean select);

        void onSaveNewItem(int position);

        void onDeleteNewItem(int position);

        void onSaveItem(int position);

    }
}
