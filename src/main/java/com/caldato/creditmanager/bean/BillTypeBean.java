/*
 * Holds a success flag and a list of poster categories, each an id and name pair.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class BillTypeBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShowBillPropertyListBean> showBillPropertyList;

        public List<ShowBillPropertyListBean> getShowBillPropertyList() {
            return showBillPropertyList;
        }

        public static class ShowBillPropertyListBean {

            /**
             * id is kept as a String, so comparing ids needs equals rather than ==; both fields
             * are null until filled.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
