/*
 * Pairs a codes string with a names string under a success flag. Both are single strings, so
 * splitting them into matching items is left to callers.
 */
package com.caldato.creditmanager.bean;

public class CodesToNamesBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String codes;
        private String names;

        public String getCodes() {
            return codes;
        }

        public String getNames() {
            return names;
        }
    }
}
