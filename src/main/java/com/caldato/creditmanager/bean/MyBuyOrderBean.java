/*
 * Holds the reply for a paged list of bought orders as nested read-only holders: a success flag,
 * then data, then pageDate, then the row list. Each row carries a transferBuyLog and a
 * largeCreditTransfer, and the transfer carries its own userInformationBase. No constructor or
 * setter here assigns any field, so values must be written by field access from outside. An
 * untouched instance reads false, 0 or null everywhere, so a reader walking from data down to a
 * row's name has to check each step for null.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class MyBuyOrderBean {

    /**
     * Reads false when nothing set it; data may still be null whether this is true or false, so
     * both need checking.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds nothing but pageDate; a null here stops the walk before the list is reached.
     */
    public static class DataBean {

        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public static class PageDateBean {

            /**
             * Null rather than empty when absent; check it before iterating or taking its size.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * The row's own id, kept apart from largeCreditDealId and from
                 * largeCreditTransfer's id; these three ids sit side by side and are easy to swap.
                 */
                private String id;
                private String largeCreditDealId;
                private boolean hasShareClient;
                /**
                 * May be null, and getTransferAcceptId on it then throws, so guard it before
                 * reading the accept id.
                 */
                private TransferBuyLogBean transferBuyLog;
                private LargeCreditTransferBean largeCreditTransfer;

                public String getId() {
                    return id;
                }

                public String getLargeCreditDealId() {
                    return largeCreditDealId;
                }

                public boolean isHasShareClient() {
                    return hasShareClient;
                }

                public TransferBuyLogBean getTransferBuyLog() {
                    return transferBuyLog;
                }

                public LargeCreditTransferBean getLargeCreditTransfer() {
                    return largeCreditTransfer;
                }

                /**
                 * Keeps a single field, the accept id, and exposes nothing else of the log.
                 */
                public static class TransferBuyLogBean {

                    private String transferAcceptId;

                    public String getTransferAcceptId() {
                        return transferAcceptId;
                    }
                }

                /**
                 * Its int fields default to 0, so a missing value reads the same as a real 0.
                 */
                public static class LargeCreditTransferBean {

                    private String id;
                    /**
                     * An int with no null state: an absent count and a count of 0 cannot be told
                     * apart.
                     */
                    private int times;
                    private String work_city_name;
                    private String profession_description;
                    private String describeContent;
                    private int sb_security;
                    private int sb_fund;
                    private int house;
                    private int car;
                    private int zy_insurance;
                    private int wld_money;
                    /**
                     * Null when unset; guard it before calling getName.
                     */
                    private UserInformationBaseBean userInformationBase;

                    public String getId() {
                        return id;
                    }

                    public int getTimes() {
                        return times;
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

                    public static class UserInformationBaseBean {

                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
