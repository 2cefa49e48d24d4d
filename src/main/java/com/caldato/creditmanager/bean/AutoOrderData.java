/*
 * Response shape for auto-order options: data.map holds two option lists, profession and buySize.
 * Each list entry is an AutoOrderMapItem carrying a field name, a value, a display description and
 * a rank, all as strings. AutoOrderCommonData takes the first profession entry's description and
 * value as its initial choice.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.common.BaseData;

import java.util.List;

public class AutoOrderData extends BaseData{
    private AutoOrderDataItem data;

    public AutoOrderDataItem getData() {
        return data;
    }

    public class AutoOrderDataItem{
        private AutoOrderMap map;

        public AutoOrderMap getMap() {
            return map;
        }
    }

    public class AutoOrderMap{
        private List<AutoOrderMapItem> profession;
        private List<AutoOrderMapItem> buySize;

        public List<AutoOrderMapItem> getProfession() {
            return profession;
        }

        public List<AutoOrderMapItem> getBuySize() {
            return buySize;
        }
    }

    public class AutoOrderMapItem{
        private String field;
        private String fieldValue;
        /**
         * Display text; AutoOrderItem.getArrays collects these in list order to build a choice
         * list.
         */
        private String fieldValue_description;
        private String rank;

        public String getField() {
            return field;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getFieldValue_description() {
            return fieldValue_description;
        }

        public String getRank() {
            return rank;
        }
    }
}
