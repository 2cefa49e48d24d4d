/*
 * Holds a reply whose data carries one channel product name. No setter or constructor sets a
 * field, so success stays false and data null unless filled from the reply.
 */
package com.caldato.creditmanager.bean;

public class ProductChannelNameBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String channelProductName;

        public String getChannelProductName() {
            return channelProductName;
        }
    }
}
