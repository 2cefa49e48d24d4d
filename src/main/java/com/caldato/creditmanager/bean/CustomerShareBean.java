/*
 * Holds a reply with a success flag and data carrying a url and a sumUp text, each null when the
 * reply omits it.
 */
package com.caldato.creditmanager.bean;

public class CustomerShareBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String sumUp;

        public String getUrl() {
            return url;
        }

        public String getSumUp() {
            return sumUp;
        }
    }
}
