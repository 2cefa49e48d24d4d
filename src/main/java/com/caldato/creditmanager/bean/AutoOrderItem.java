/*
 * One selectable entry on the auto-order screen: display text, a value, an index and a selected
 * flag, plus, for single-choice entries, the server option list it chooses from. getArrays turns
 * those options into display strings, and getCommonValue encodes the flag as "1" or "-1".
 */
package com.caldato.creditmanager.bean;

import java.util.ArrayList;
import java.util.List;

public class AutoOrderItem {

    private String showText;
    private String value;
    private int index;
    private boolean select;

    //仅对单选列表有效
    private List<AutoOrderData.AutoOrderMapItem> selectList;

    public List<AutoOrderData.AutoOrderMapItem> getSelectList() {
        return selectList;
    }

    /**
     * Returns null rather than an empty array when there are no options, so callers must check
     * before showing a choice list. Otherwise it returns the descriptions in list order, so three
     * options give a three-element array.
     */
    public String[] getArrays(){
        if (selectList == null || selectList.size() == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (AutoOrderData.AutoOrderMapItem item : selectList) {
            list.add(item.getFieldValue_description());
        }
        return list.toArray(new String[list.size()]);
    }

    public AutoOrderItem(String showText, String value,int index, boolean select) {
        this.showText = showText;
        this.value = value;
        this.index = index;
        this.select = select;
    }

    public AutoOrderItem(String showText, String value, int index, boolean select,List<AutoOrderData.AutoOrderMapItem> selectList) {
        this.showText = showText;
        this.value = value;
        this.index = index;
        this.select = select;
        this.selectList=selectList;
    }

    /**
     * Used for yes/no conditions: value "0", index 0 and no option list, so getArrays returns null
     * for these items.
     */
    public AutoOrderItem(String showText, boolean select) {
        this.showText = showText;
        this.value = "0";
        this.index = 0;
        this.select = select;
    }

    /**
     * Selected maps to "1" and unselected to "-1"; value and index play no part.
     */
    public String getCommonValue(){
        return select?"1":"-1";
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
