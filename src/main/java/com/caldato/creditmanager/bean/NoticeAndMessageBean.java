/*
 * Holds a success flag, two count Strings and the title of one info item and one personal message.
 * All fields are read-only and default to false or null.
 */
package com.caldato.creditmanager.bean;

public class NoticeAndMessageBean {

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
         * The counts are Strings, so they need parsing before any numeric comparison, and a null
         * count fails that parse.
         */
        private String infoCount;
        private String personalMessageCount;
        /**
         * Null when unset; check it before calling getTitle.
         */
        private InfoBean info;
        private PersonalMessageBean personalMessage;

        public String getInfoCount() {
            return infoCount;
        }

        public String getPersonalMessageCount() {
            return personalMessageCount;
        }

        public InfoBean getInfo() {
            return info;
        }

        public PersonalMessageBean getPersonalMessage() {
            return personalMessage;
        }

        public static class InfoBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class PersonalMessageBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
