/*
 * Wraps a success flag and one alicreditToken string; getData() and the token both return null
 * until parsed input fills them.
 */
package com.caldato.creditmanager.bean;

public class AliFaceTokenBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alicreditToken;

        public String getAlicreditToken() {
            return alicreditToken;
        }
    }
}
