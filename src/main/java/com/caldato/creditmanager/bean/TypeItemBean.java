package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * One choice of the customer filter list. Equal when type and text match, so a choice rebuilt from
 * a saved selection is found in it again.
 */
public class TypeItemBean implements MultiItemEntity, TypeInter, Serializable {

    /**
     * The adapter picks the row layout by this value. It is also half of the equality key.
     */
    private int itemType;
    private String content;
    private String code;
    /**
     * Not part of equals or hashCode, so toggling it never moves the item inside a HashSet.
     */
    private boolean selected;

    public TypeItemBean(int itemType, String content, String code) {
        this.itemType = itemType;
        this.content = content;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeItemBean)) return false;
        TypeItemBean that = (TypeItemBean) o;
        return itemType == that.itemType && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType, content);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
