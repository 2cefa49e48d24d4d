/*
 * Holds a success flag and a nested data holder with its own data String, so reaching the text
 * takes getData().getData().
 */
package com.caldato.creditmanager.bean;

public class PicIdentifyBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
