/*
 * Holds a success flag and a single item with a title and full text; item and both Strings stay
 * null when unset, so check item before reading either.
 */
package com.caldato.creditmanager.bean;

public class NoticeDetailsBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String title;
            private String textContent;

            public String getTitle() {
                return title;
            }

            public String getTextContent() {
                return textContent;
            }
        }
    }
}
