/*
 * Holds a reply with a success flag and data carrying one file URL, which is null when the reply
 * leaves it out.
 */
package com.caldato.creditmanager.bean;

public class IdentifyImageUpdateBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
