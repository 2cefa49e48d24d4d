/*
 * Holds a success flag plus a nested DataBean describing a sec-kill window: two on/off flags and
 * three time values kept as strings. Nothing here parses, validates or compares the times. Callers
 * read them through the getters and must handle null, since no field has a default beyond false.
 */
package com.caldato.creditmanager.bean;

public class SecKillTimeBean {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * The accessors are named isIsKillTime and setIsKillTime, so under JavaBeans naming the
         * property is isKillTime, matching this field.
         */
        private boolean isKillTime;
        private boolean secKillOpen;
        /**
         * These are raw strings, in whatever format the setter received.
         */
        private String secKillTimeEnd;
        private String secKillTimeStart;
        private String secKillTimeWarm;

        public boolean isIsKillTime() {
            return isKillTime;
        }

        public void setIsKillTime(boolean isKillTime) {
            this.isKillTime = isKillTime;
        }

        public boolean isSecKillOpen() {
            return secKillOpen;
        }

        public void setSecKillOpen(boolean secKillOpen) {
            this.secKillOpen = secKillOpen;
        }

        public String getSecKillTimeEnd() {
            return secKillTimeEnd;
        }

        public void setSecKillTimeEnd(String secKillTimeEnd) {
            this.secKillTimeEnd = secKillTimeEnd;
        }

        public String getSecKillTimeStart() {
            return secKillTimeStart;
        }

        public void setSecKillTimeStart(String secKillTimeStart) {
            this.secKillTimeStart = secKillTimeStart;
        }

        public String getSecKillTimeWarm() {
            return secKillTimeWarm;
        }

        public void setSecKillTimeWarm(String secKillTimeWarm) {
            this.secKillTimeWarm = secKillTimeWarm;
        }
    }
}
