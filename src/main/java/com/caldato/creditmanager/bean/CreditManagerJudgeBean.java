/*
 * Models a page of entries: a success flag, data, then pageDate with an extra count and a list.
 * Each entry has a judgeScore, judgeFlags, judgeContent and createTime.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class CreditManagerJudgeBean {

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
                 * Holds a value named listCount rather than the listPageCount that the poster
                 * beans carry; it is 0 when absent.
                 */
                private int listCount;

                public int getListCount() {
                    return listCount;
                }
            }

            public static class ListBean {

                /**
                 * The score and flags are strings, so turning the score into a number or splitting
                 * the flags is left to callers.
                 */
                private String judgeScore;
                private String judgeFlags;
                private String judgeContent;
                /**
                 * createTime is text and is not parsed into a date here.
                 */
                private String createTime;

                public String getJudgeScore() {
                    return judgeScore;
                }

                public String getJudgeFlags() {
                    return judgeFlags;
                }

                public String getJudgeContent() {
                    return judgeContent;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
