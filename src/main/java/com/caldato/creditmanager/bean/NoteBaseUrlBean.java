/*
 * Holds a success flag and one base address String, which stays null when unset, so check it
 * before joining any path onto it.
 */
package com.caldato.creditmanager.bean;

public class NoteBaseUrlBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newsUrlBase;

        public String getNewsUrlBase() {
            return newsUrlBase;
        }
    }
}
