/*
 * Holds a page of recharge and consume records. Rows sit at data.pageDate.list, so a caller goes
 * through three getters, and any of them returns null when the reply leaves that level out. No
 * field is set in code, so values stay false or null unless filled from the reply.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class RechargerRecordBean {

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
         * This extra page level sits between data and the list, so getData().getList() does not
         * exist here.
         */
        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public static class PageDateBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String id;
                /**
                 * Amounts are text here, unlike the int money of the recharge options, so a caller
                 * must parse them before doing any arithmetic.
                 */
                private String money;
                private String createTime;
                /**
                 * Text, not an enum, so any value the reply sends is kept as is.
                 */
                private String consumeDealType;
                private String buyLogMoney;
                /**
                 * The field name and its getter match letter for letter, which is what ties this
                 * field to the reply's key when it is filled by field name.
                 */
                private String bugLogVirtualMoney;
                /**
                 * A nested record with its own id, name and buyType; it is null for rows whose
                 * reply has no such object.
                 */
                private LargeCreditDealForRefundBean largeCreditDealForRefund;

                public String getId() {
                    return id;
                }

                public String getMoney() {
                    return money;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getConsumeDealType() {
                    return consumeDealType;
                }

                public String getBuyLogMoney() {
                    return buyLogMoney;
                }

                public String getBugLogVirtualMoney() {
                    return bugLogVirtualMoney;
                }

                public LargeCreditDealForRefundBean getLargeCreditDealForRefund() {
                    return largeCreditDealForRefund;
                }

                public static class LargeCreditDealForRefundBean {

                    private String id;
                    private String name;
                    private String buyType;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getBuyType() {
                        return buyType;
                    }
                }
            }
        }
    }
}
