/*
 * Holds a login reply: a success flag, a message text, and data with a token and the user profile.
 * The profile nests three groups: consumption money, push settings, and company information with
 * its state. All fields are read-only, so the tree mirrors the reply, and any group the reply
 * omits comes back null from its getter.
 */
package com.caldato.creditmanager.bean;

public class LoginSuccessBean {

    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no token.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The user object inside data. Its getters return nested groups, and any of them may be
         * null.
         */
        public static class UserBean {

            private String id;
            private String name;
            private String phone;
            private String imgUrl;
            /**
             * regionCodes appears here and again inside PushSet. The two are separate fields and
             * need not agree.
             */
            private String regionCodes;
            /**
             * Roles arrive as one string, not a list.
             */
            private String roles;
            private ConsumeMoneyBean consumeMoney;
            private PushSet pushSet;
            private UserInformationBean userInformation;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRegionCodes() {
                return regionCodes;
            }

            public String getRoles() {
                return roles;
            }

            public ConsumeMoneyBean getConsumeMoney() {
                return consumeMoney;
            }

            public PushSet getPushSet() {
                return pushSet;
            }

            public UserInformationBean getUserInformation() {
                return userInformation;
            }

            public static class ConsumeMoneyBean {

                /**
                 * The money value and the red packet count are strings, so they need parsing
                 * before any arithmetic.
                 */
                private String money;
                private String validRedPacketSize;

                public String getMoney() {
                    return money;
                }

                public String getValidRedPacketSize() {
                    return validRedPacketSize;
                }
            }

            public static class PushSet {

                private String regionCodes;
                private String typeCodes;
                /**
                 * openPush is a string, not a boolean, so callers compare it as text.
                 */
                private String openPush;

                public String getRegionCodes() {
                    return regionCodes;
                }

                public String getTypeCodes() {
                    return typeCodes;
                }

                public String getOpenPush() {
                    return openPush;
                }
            }

            public static class UserInformationBean {

                private String name;
                private String parentCompanyName;
                /**
                 * Reads false when the reply omits it.
                 */
                private boolean faceCheck;
                /**
                 * An id and name pair for the state of this information, or null when absent.
                 */
                private UserInformationStateBean userInformationState;

                public String getName() {
                    return name;
                }

                public String getParentCompanyName() {
                    return parentCompanyName;
                }

                public boolean isFaceCheck() {
                    return faceCheck;
                }

                public UserInformationStateBean getUserInformationState() {
                    return userInformationState;
                }

                public static class UserInformationStateBean {

                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
