/*
 * Holds a success flag and one order String, returned as stored and null when unset.
 */
package com.caldato.creditmanager.bean;

public class OrderInfoBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
