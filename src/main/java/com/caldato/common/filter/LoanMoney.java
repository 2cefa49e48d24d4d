/*
 * Gson model for the amount-options response, whose list sits at `data.map.money`. Each
 * `MoneyItem` carries a display text, `fieldValue_description`, and the `fieldValue` code used in
 * saved filters.
 */
package com.caldato.common.filter;

import com.caldato.creditmanager.common.BaseData;

import java.util.List;

public class LoanMoney extends BaseData {

    private MonetMap data;

    /**
     * Walks the nesting without null checks, so a response missing `data` or `map` throws a
     * NullPointerException here.
     */
    public List<MoneyItem> getMoney(){
        return data.map.money;
    }

    public class MonetMap {
        private MonetArray map;
    }

    public class MonetArray {
        private List<MoneyItem> money;
    }

    public class MoneyItem {

        private String rank;
        private String field;
        private String fieldValue;
        private String fieldValue_description;

        private String moneyAdd;

        public String getField() {
            return field;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getFieldValue_description() {
            return fieldValue_description;
        }

        public String getMoneyAdd() {
            return moneyAdd;
        }

        public String getRank() {
            return rank;
        }
    }
}
