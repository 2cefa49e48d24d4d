/*
 * Declares three row types for a multi-item list and maps each to its own layout in the
 * constructor, over the list passed in. convert writes nothing, so rows show their layouts as
 * inflated.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;

import java.util.List;

public class HomeLoanTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int BANNER = 1;
    public static final int SKILL = 2;
    public static final int LOAN_INFO = 3;
    private Context context;

    public HomeLoanTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(BANNER, R.layout.home_banner_layout);
        addItemType(SKILL, R.layout.second_kill_item_layout);
        addItemType(LOAN_INFO, R.layout.home_loan_item);
    }


    /**
     * Empty body: no item data is written into the views.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItem) {
    }

}
