/*
 * Holds the user profile reply. data.user carries contact fields, a new-note flag, the consume
 * money, push settings and the user information record, with its parent company and state. No
 * class here sets a field, so every value stays null or false unless filled from the reply. Each
 * nested getter returns null when the reply leaves that part out, so callers must check data, user
 * and userInformation one step at a time.
 */
package com.caldato.creditmanager.bean;

public class UserInfoBean {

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
         * The whole profile hangs off this one object, so a null here leaves every user field out
         * of reach.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            /**
             * The phone number is kept as text, so leading zeros and any formatting survive as
             * sent.
             */
            private String phone;
            private String imgUrl;
            /**
             * This user-level name is separate from UserInformationBean's name; the two can differ
             * and are not tied to each other.
             */
            private String name;
            /**
             * The id of the information record, kept beside the record object itself; either one
             * may be present without the other.
             */
            private String userInformationId;
            /**
             * A primitive, so it reads false both when the reply says false and when the reply
             * leaves it out.
             */
            private boolean hasNewCommunityNote;
            /**
             * Holds money and the valid red packet count, both as text; callers parse them before
             * doing any arithmetic.
             */
            private ConsumeMoneyBean consumeMoney;
            /**
             * Push settings whose typeCodes and openPush values are both text, not lists or
             * booleans, so callers compare or split them themselves.
             */
            private PushSet pushSet;
            private UserInformationBean userInformation;

            public String getPhone() {
                return phone;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getUserInformationId() {
                return userInformationId;
            }

            public boolean isHasNewCommunityNote() {
                return hasNewCommunityNote;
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

            /**
             * Money and count arrive as strings, so a count of "3" must be parsed before any
             * arithmetic.
             */
            public static class ConsumeMoneyBean {

                private String money;
                private String validRedPacketSize;

                public String getMoney() {
                    return money;
                }

                public String getValidRedPacketSize() {
                    return validRedPacketSize;
                }
            }

            /**
             * Both values are kept exactly as sent; nothing here splits typeCodes or turns
             * openPush into a boolean.
             */
            public static class PushSet {

                private String typeCodes;
                private String openPush;

                public String getTypeCodes() {
                    return typeCodes;
                }

                public String getOpenPush() {
                    return openPush;
                }
            }

            /**
             * The identity and company record. Its fields are text, so image and logo fields each
             * hold one string whatever it lists.
             */
            public static class UserInformationBean {

                private String name;
                private String idCard;
                /**
                 * A single string, although the name is plural; any splitting into separate links
                 * is left to the caller.
                 */
                private String imgUrls;
                private String contactAddress;
                private String parentCompanyName;
                private String parentCompanyLogoUrls;
                private String parentCompanyImgUrls;
                /**
                 * The state comes both as flat id and text fields and as the nested
                 * userInformationState with its own id and name; nothing here keeps the two in
                 * step.
                 */
                private String userInformationStateId;
                private String userInformationStateDescribe;
                /**
                 * Only the company type's name is held. The object itself is null when the reply
                 * has no type.
                 */
                private ParentCompanyTypeBean parentCompanyType;
                private UserInformationStateBean userInformationState;

                public String getName() {
                    return name;
                }

                public String getIdCard() {
                    return idCard;
                }

                public String getImgUrls() {
                    return imgUrls;
                }

                public String getContactAddress() {
                    return contactAddress;
                }

                public String getParentCompanyName() {
                    return parentCompanyName;
                }

                public String getParentCompanyLogoUrls() {
                    return parentCompanyLogoUrls;
                }

                public String getParentCompanyImgUrls() {
                    return parentCompanyImgUrls;
                }

                public String getUserInformationStateId() {
                    return userInformationStateId;
                }

                public String getUserInformationStateDescribe() {
                    return userInformationStateDescribe;
                }

                public ParentCompanyTypeBean getParentCompanyType() {
                    return parentCompanyType;
                }

                public UserInformationStateBean getUserInformationState() {
                    return userInformationState;
                }

                public static class ParentCompanyTypeBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * The nested form of the state, with an id and a name; it is null when the reply
                 * leaves it out.
                 */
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
