/*
 * Holds a response made of a success flag and a list of entries. Each entry nests a
 * user-information part and an account part. The fields are private, with getters only and no
 * setters or constructors. Until they are filled from outside, they keep Java defaults: null for
 * objects and false for booleans.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class AcceptsDetailsBean {

    /**
     * Reads false when never set.
     */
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
         * Null unless filled, so iterating it without a check can fail.
         */
        private List<ListDataBean> listData;

        public List<ListDataBean> getListData() {
            return listData;
        }

        public static class ListDataBean {

            private String id;
            private String createTime;
            private String largeCreditTransferId;
            /**
             * A primitive boolean, so an absent value reads as false rather than null.
             */
            private boolean hasShareClient;
            private UserInformationBaseBean userInformationBase;
            /**
             * Returned as is, so it is null when an entry has no account part.
             */
            private AccountUserForBaseInfoBean accountUserForBaseInfo;

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLargeCreditTransferId() {
                return largeCreditTransferId;
            }

            public boolean isHasShareClient() {
                return hasShareClient;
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
                 * Score and flags are held as text, so arithmetic on the score needs parsing
                 * first.
                 */
                private String judgeScore;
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
