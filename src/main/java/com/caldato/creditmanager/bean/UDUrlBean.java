/*
 * Holds a reply whose data carries one notify URL as text. Success is false and data null unless
 * filled.
 */
package com.caldato.creditmanager.bean;

public class UDUrlBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String udcreditNotifyUrl;

        public String getUdcreditNotifyUrl() {
            return udcreditNotifyUrl;
        }
    }
}
