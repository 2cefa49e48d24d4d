/*
 * Pairs the city and order-count choices of the auto-order settings in one list entry; getItemType
 * returns 0, which a multi-type adapter uses to pick a layout apart from AutoOrderCommonData
 * entries, whose type is 3 by default.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AutoOrderBaseData implements MultiItemEntity {

    private AutoOrderItem cityItem;
    private AutoOrderItem orderNumItem;

    public AutoOrderBaseData(AutoOrderItem cityItem,AutoOrderItem orderNumItem){
        this.cityItem=cityItem;
        this.orderNumItem=orderNumItem;
    }

    public AutoOrderItem getCityItem() {
        return cityItem;
    }

    public void setCityItem(AutoOrderItem cityItem) {
        this.cityItem = cityItem;
    }

    public AutoOrderItem getOrderNumItem() {
        return orderNumItem;
    }

    public void setOrderNumItem(AutoOrderItem orderNumItem) {
        this.orderNumItem = orderNumItem;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
