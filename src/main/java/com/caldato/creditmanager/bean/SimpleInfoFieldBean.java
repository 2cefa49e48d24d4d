/*
 * Holds a reply listing the options of a field as value and description pairs under data.list.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class SimpleInfoFieldBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int, so an option whose value is missing in the reply reads as 0 and cannot be
             * told apart from a real 0.
             */
            private int fieldValue;
            /**
             * The underscore name is kept in the field and its getter so it matches the reply's
             * key.
             */
            private String fieldValue_description;

            public int getFieldValue() {
                return fieldValue;
            }

            public String getFieldValue_description() {
                return fieldValue_description;
            }
        }
    }
}
