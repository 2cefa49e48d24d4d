/*
 * Holds a success flag and one share address String, returned as stored and null when unset.
 */
package com.caldato.creditmanager.bean;

public class PersonBillUrlBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String showBillShareUrl;

        public String getShowBillShareUrl() {
            return showBillShareUrl;
        }
    }
}
