/*
 * Holds a login reply whose data carries one unionid text. Success is false and data null unless
 * filled.
 */
package com.caldato.creditmanager.bean;

public class WXLoginBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String unionid;

        public String getUnionid() {
            return unionid;
        }
    }
}
