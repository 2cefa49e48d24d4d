/*
 * Holds a reply carrying one description text under data. Success is false and data null unless
 * filled.
 */
package com.caldato.creditmanager.bean;

public class SecKillDescBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String secKillDescription;

        public String getSecKillDescription() {
            return secKillDescription;
        }
    }
}
