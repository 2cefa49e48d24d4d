/*
 * Wraps one url, fixed at construction with no setter, as a list item whose view type is always 4.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TuiKaBao implements MultiItemEntity {

    public TuiKaBao(String url) {
        super();

        this.url = url;
    }

    private String url;


    public String getUrl() {
        return url;
    }


    @Override
    public int getItemType() {
        return 4;
    }
}
