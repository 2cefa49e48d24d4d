/*
 * Holds a reply listing recharge options under data.list. No field is set in code, so each value
 * is false, null or 0 unless filled from the reply.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class RechargeMoneyBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type;
            /**
             * An int, so an entry whose reply leaves the amount out reads as 0, and the amount
             * holds whole numbers only.
             */
            private int money;
            /**
             * The reward text and the send-money text are two separate fields, either of which may
             * be null on its own.
             */
            private String rewardDescription;
            private String sendMoneyDescription;

            public String getType() {
                return type;
            }

            public int getMoney() {
                return money;
            }

            public String getRewardDescription() {
                return rewardDescription;
            }

            public String getSendMoneyDescription() {
                return sendMoneyDescription;
            }
        }
    }
}
