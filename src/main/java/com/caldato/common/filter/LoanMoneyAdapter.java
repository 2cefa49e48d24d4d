/*
 * Shows the amount options in a grid and tracks which rows are selected. Selections are keyed by
 * adapter position. They are seeded from `UserInfo.loanMoney` when a new list arrives and toggled
 * by `onItemClick`. `getLoanFilter` turns them back into the string form that `UserInfo.loanMoney`
 * stores.
 */
package com.caldato.common.filter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoanMoneyAdapter extends BaseQuickAdapter<LoanMoney.MoneyItem, BaseViewHolder> {

    /**
     * Used as a set of selected positions: each key maps to itself.
     */
    private Map<Integer, Integer> selectMoney = new HashMap<>();

    public LoanMoneyAdapter() {
        super(R.layout.filter_select_item);
    }

    @Override
    public void setNewInstance(@Nullable List<LoanMoney.MoneyItem> list) {
        // Preselection is skipped for a null list or when no filter is saved.
        if (list != null && !TextUtils.isEmpty(UserInfo.loanMoney)) {
            for (int i = 0; i < list.size(); i++) {
                // "all" selects every position in the new list.
                if ("all".equals(UserInfo.loanMoney)) {
                    selectMoney.put(i, i);
                } else {
                    // Otherwise the saved filter is a comma-separated list of field values. With
                    // "1,3", the rows whose `getFieldValue` is "1" or "3" are selected.
                    String[] loanMoneys = UserInfo.loanMoney.split(",");
                    if (loanMoneys != null && loanMoneys.length > 0) {
                        for (int j = 0; j < loanMoneys.length; j++) {
                            if (loanMoneys[j].equals(list.get(i).getFieldValue())) {
                                selectMoney.put(i, i);
                            }
                        }
                    }
                }
            }
        }
        super.setNewInstance(list);
    }

    public String getLoanFilter() {
        // When every row is selected the result is "all". An empty list with nothing selected also
        // gives "all", since 0 equals 0.
        if (selectMoney.size() == getData().size()) {
            return "all";
        } else {
            StringBuilder builder = new StringBuilder();
            Set<Integer> keySet = selectMoney.keySet();
            // Joins the selected rows' field values with commas, in HashMap key order. With
            // nothing selected the result is an empty string.
            for (Integer i : keySet) {
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",");
                }
                builder.append(getData().get(i).getFieldValue());
            }
            return builder.toString();
        }
    }

    public void resetMap() {
        selectMoney.clear();
        notifyDataSetChanged();
    }

    public void onItemClick(int position) {
        // Toggles the row and redraws all rows so every background matches the map.
        if (selectMoney.containsKey(position)) {
            selectMoney.remove(position);
        } else {
            selectMoney.put(position, position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LoanMoney.MoneyItem item) {
        helper.setText(R.id.tv_name, item.getFieldValue_description());
        // Selected rows get white text and the checked background. All others get the default text
        // color and the unchecked background.
        helper.setTextColor(R.id.tv_name, selectMoney.containsKey(helper.getAdapterPosition()) ? Color.WHITE : getContext().getResources().getColor(R.color.customer_select_text_color));
        helper.setBackgroundResource(R.id.tv_name, selectMoney.containsKey(helper.getAdapterPosition()) ? R.drawable.customer_select_item_check : R.drawable.customer_select_item_unckeck);
    }

}
