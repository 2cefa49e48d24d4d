/*
 * Holds a reply with a version and a content text. These are nested two data levels deep, so a
 * caller reads getData().getData().getVersion(), and either level may be null.
 */
package com.caldato.creditmanager.bean;

public class SwitchBean {

    private boolean success;
    private SwitchDataBean data;

    public boolean isSuccess() {
        return success;
    }

    public SwitchDataBean getData() {
        return data;
    }

    /**
     * The outer data object, which wraps the inner DataBean holding the values.
     */
    public static class SwitchDataBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String version;
            private String content;

            public String getVersion() {
                return version;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
