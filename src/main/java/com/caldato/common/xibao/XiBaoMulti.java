package com.caldato.common.xibao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The good-news strip as one row of ExpandAdapter (item type 5, EXPAND_XIBAO), carrying the news
 * it shows.
 */
public class XiBaoMulti implements MultiItemEntity {

    private final List<XiBaoRequest.DataBean.PageDateBean.ListBean> list;

    public XiBaoMulti(List<XiBaoRequest.DataBean.PageDateBean.ListBean> list) {
        // The list is kept as given, not copied, so later changes to it show in the strip.
        this.list = list;
    }

    public List<XiBaoRequest.DataBean.PageDateBean.ListBean> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        // Keep equal to EXPAND_XIBAO. ExpandAdapter picks this row's layout by this value.
        return 5;
    }
}
