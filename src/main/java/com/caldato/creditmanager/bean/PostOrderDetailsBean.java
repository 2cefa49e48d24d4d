/*
 * Holds the reply for one received order's details: a success flag, then data with a
 * transferAcceptId and a single item. The item carries operator, time and cooperateType Strings,
 * the six int fields shared with the order lists, a userInformationBase with name and userId, and
 * an accountUserForBaseInfo with score, flags and phone. Every field is read-only and defaults to
 * false, 0 or null, so item and both nested holders need null checks.
 */
package com.caldato.creditmanager.bean;

public class PostOrderDetailsBean {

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
         * Sits on data, not on item, unlike MyBuyOrderBean where the accept id is nested inside
         * transferBuyLog.
         */
        private String transferAcceptId;
        private ItemBean item;

        public String getTransferAcceptId() {
            return transferAcceptId;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String id;
            private String operatorId;
            /**
             * Separate from accountUserForBaseInfo's phone; the two can differ and either can be
             * null.
             */
            private String operatorPhone;
            private String cooperateType;
            private String transferCreateTime;
            private String work_city_name;
            private String profession_description;
            private String describeContent;
            /**
             * This and the next five ints read 0 when absent.
             */
            private int sb_security;
            private int sb_fund;
            private int house;
            private int car;
            private int zy_insurance;
            private int wld_money;
            private UserInformationBaseBean userInformationBase;
            /**
             * Null when unset; guard it before reading score, flags or phone.
             */
            private AccountUserForBaseInfoBean accountUserForBaseInfo;

            public String getId() {
                return id;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getOperatorPhone() {
                return operatorPhone;
            }

            public String getCooperateType() {
                return cooperateType;
            }

            public String getTransferCreateTime() {
                return transferCreateTime;
            }

            public String getWork_city_name() {
                return work_city_name;
            }

            public String getProfession_description() {
                return profession_description;
            }

            public String getDescribeContent() {
                return describeContent;
            }

            public int getSb_security() {
                return sb_security;
            }

            public int getSb_fund() {
                return sb_fund;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getZy_insurance() {
                return zy_insurance;
            }

            public int getWld_money() {
                return wld_money;
            }

            public UserInformationBaseBean getUserInformationBase() {
                return userInformationBase;
            }

            public AccountUserForBaseInfoBean getAccountUserForBaseInfo() {
                return accountUserForBaseInfo;
            }

            public static class UserInformationBaseBean {

                private String name;
                private String userId;

                public String getName() {
                    return name;
                }

                public String getUserId() {
                    return userId;
                }
            }

            public static class AccountUserForBaseInfoBean {

                /**
                 * Kept as a String, so any numeric use needs parsing and fails on null.
                 */
                private String judgeScore;
                /**
                 * A raw String; any splitting into separate flags happens outside this holder.
                 */
                private String judgeFlags;
                private String phone;

                public String getJudgeScore() {
                    return judgeScore;
                }

                public String getJudgeFlags() {
                    return judgeFlags;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }
    }
}
