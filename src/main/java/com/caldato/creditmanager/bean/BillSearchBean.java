/*
 * Has the same page shape as BillPageBean: success flag, data, then pageDate with extra and list.
 * The difference is that each list entry carries the poster fields itself rather than wrapping
 * them.
 */
package com.caldato.creditmanager.bean;

import java.io.Serializable;
import java.util.List;

public class BillSearchBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageDateBean pageDate;

        public PageDateBean getPageDate() {
            return pageDate;
        }

        public static class PageDateBean {

            /**
             * extra and list are independent, so either may be null while the other is set.
             */
            private ExtraBean extra;
            private List<ListBean> list;

            public ExtraBean getExtra() {
                return extra;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ExtraBean {

                /**
                 * The page count; it reads 0 when not supplied, because int fields default to
                 * zero.
                 */
                private int listPageCount;

                public int getListPageCount() {
                    return listPageCount;
                }
            }

            /**
             * Travels to the poster screen inside an Intent, so it is Serializable.
             */
            public static class ListBean implements Serializable {

                /**
                 * These are the same five string fields as BillPageBean's ShowBillBean, yet the
                 * two types are unrelated. One cannot be cast to the other, so code handling both
                 * has to copy field by field.
                 */
                private String id;
                private String name;
                private String picUrl;
                private String usedCount;
                private String wordColor;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getUsedCount() {
                    return usedCount;
                }

                public String getWordColor() {
                    return wordColor;
                }
            }
        }
    }
}
