/*
 * Holds a reply listing red packets under data.list. Each packet carries an id, a type, an amount
 * as text, two validity bounds as text and a day count. Any level is null when the reply leaves it
 * out.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class ValidRedPacket {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RedPacket> list;

        public List<RedPacket> getList() {
            return list;
        }

        public static class RedPacket {

            private String id;
            private String type;
            /**
             * Text, like the other amounts, so callers parse it before adding packets up.
             */
            private String money;
            /**
             * The two validity bounds are kept as raw text; nothing here parses them into dates or
             * checks their order.
             */
            private String validTimeLeft;
            private String validTimeRight;
            /**
             * An int, so a packet whose reply has no day count reads as 0 days.
             */
            private int remainedValidDays;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getValidTimeLeft() {
                return validTimeLeft;
            }

            public String getValidTimeRight() {
                return validTimeRight;
            }

            public int getRemainedValidDays() {
                return remainedValidDays;
            }
        }
    }
}
