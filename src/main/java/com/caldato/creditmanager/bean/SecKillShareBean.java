/*
 * Holds a reply with what a share needs: a link, a title and a content text. Each field is
 * independent and may be null on its own.
 */
package com.caldato.creditmanager.bean;

public class SecKillShareBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as text; nothing here checks that it forms a valid link.
         */
        private String secKillShareUrl;
        private String secKillShareTitle;
        private String secKillShareContent;

        public String getSecKillShareUrl() {
            return secKillShareUrl;
        }

        public String getSecKillShareTitle() {
            return secKillShareTitle;
        }

        public String getSecKillShareContent() {
            return secKillShareContent;
        }
    }
}
