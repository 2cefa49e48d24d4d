/*
 * Holds a reply whose data carries one string of default judge flags, kept as received and not
 * split into separate values.
 */
package com.caldato.creditmanager.bean;

public class JudgeFlagsBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String defaultJudgeFlags;

        public String getDefaultJudgeFlags() {
            return defaultJudgeFlags;
        }
    }
}
