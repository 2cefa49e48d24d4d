/*
 * Is a heading row of a multi-item list. The list adapter reads getItemType to pick the row's
 * layout. Unlike the reply beans, every field has a setter, so the row is built in code.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The group heading row of the customer filter list (item type 6).
 */
public class TitleBean implements MultiItemEntity {

    private int itemType;
    /**
     * A second type the list code can use to tell headings apart; nothing in this class reads it.
     */
    private int subItemType;
    private String content;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSubItemType() {
        return subItemType;
    }

    public void setSubItemType(int subItemType) {
        this.subItemType = subItemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
