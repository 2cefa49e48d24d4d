/*
 * Models one filter entry of the auto-order settings: a single-choice profession item built from
 * server options, six yes/no condition items and an exclusive-purchase item. Construction copies
 * the first server option into workItem, so the option list must not be empty. getCommonCount and
 * getNormalItem read which conditions are selected; the latter builds text-only items for a
 * summary list. The item type, 3 unless one is passed in, chooses the adapter layout.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class AutoOrderCommonData implements MultiItemEntity {

    private AutoOrderItem workItem;
    private AutoOrderItem buyTypeItem;
    private List<AutoOrderItem> moreItem;
    /**
     * Default type for the multi-item adapter; replaced by the two-argument constructor or
     * setType.
     */
    private int type=3;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Counts the selected conditions: all six chosen gives 6, none gives 0.
     */
    public int getCommonCount() {
        int commonCount = 0;
        for (AutoOrderItem item : moreItem) {
            if (item.isSelect()) {
                commonCount++;
            }
        }
        return commonCount;
    }

    public AutoOrderCommonData(List<AutoOrderData.AutoOrderMapItem> list) {
        init(list);
    }

    public AutoOrderCommonData(int type, List<AutoOrderData.AutoOrderMapItem> list) {
        this.type = type;
        init(list);
    }

    private void init(List<AutoOrderData.AutoOrderMapItem> list) {
        // Index 0 and select true make the first option the initial choice; list.get(0) throws if
        // the server sent no options.
        this.workItem = new AutoOrderItem(list.get(0).getFieldValue_description(), list.get(0).getFieldValue(), 0, true,list);
        moreItem = getCommonList();
        // Exclusive purchase starts unselected, with value "exclusive" and index 1.
        this.buyTypeItem = new AutoOrderItem("只要独享派单", "exclusive", 1, false);
    }

    public AutoOrderItem getWorkItem() {
        return workItem;
    }

    public void setWorkItem(AutoOrderItem workItem) {
        this.workItem = workItem;
    }

    public AutoOrderItem getBuyTypeItem() {
        return buyTypeItem;
    }

    public void setBuyTypeItem(AutoOrderItem buyTypeItem) {
        this.buyTypeItem = buyTypeItem;
    }

    public List<AutoOrderItem> getMoreItem() {
        return moreItem;
    }

    /**
     * 普通列表的数据
     */
    public List<AutoOrderItem> getNormalItem() {
        List<AutoOrderItem> list = new ArrayList<>();
        // Output order is the profession text, then each selected condition in the fixed order,
        // then the exclusive-purchase text; with 社保 and 房产 selected the list has four entries, all
        // with empty values and unselected.
        list.add(new AutoOrderItem(getWorkItem().getShowText(), "", 0, false));
        for (AutoOrderItem item : moreItem) {
            if (item.isSelect()) {
                list.add(new AutoOrderItem(item.getShowText(), "", 0, false));
            }
        }
        list.add(new AutoOrderItem(getBuyTypeItem().getShowText(), "", 0, false));
        return list;
    }

    public void setMoreItem(List<AutoOrderItem> moreItem) {
        this.moreItem = moreItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Builds fresh, unselected items for the six conditions in a fixed order; the two-argument
     * AutoOrderItem constructor gives each the value "0".
     */
    private List<AutoOrderItem> getCommonList() {
        String[] names = {"社保", "公积金", "人寿保险", "车产", "房产", "微粒贷"};
        List<AutoOrderItem> list = new ArrayList<>();
        for (String name : names) {
            list.add(new AutoOrderItem(name,false));
        }
        return list;
    }
}
