/*
 * Holds a reply whose data carries a transfer price as text. A caller parses it before using it as
 * a number.
 */
package com.caldato.creditmanager.bean;

public class TakingOrderBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String transferPrice;

        public String getTransferPrice() {
            return transferPrice;
        }
    }
}
