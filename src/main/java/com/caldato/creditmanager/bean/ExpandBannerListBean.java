/*
 * Wraps a list of BillPageBean rows as one adapter entry, so a multi-item adapter can show the
 * whole list in one slot.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandBannerListBean implements MultiItemEntity {
    private List<BillPageBean.DataBean.PageDateBean.ListBean> list ;

    public List<BillPageBean.DataBean.PageDateBean.ListBean> getList() {
        return list;
    }

    public void setList(List<BillPageBean.DataBean.PageDateBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        // A constant 2, distinct from the 1 returned by CustomerListBean.
        return 2;
    }
}
