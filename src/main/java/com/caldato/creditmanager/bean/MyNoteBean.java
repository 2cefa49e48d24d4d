/*
 * Holds the reply for a paged list of the user's notes: a success flag, then data, then pageDate,
 * then rows, each with text, image, count and creator fields. Reply fields are read-only and
 * default to false or null. Each row also carries a writable position that only callers set, so a
 * row's place is known once it leaves the list.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class MyNoteBean {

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

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String id;
                private String createTime;
                private String textContentShort;
                /**
                 * A single String despite the plural name; any splitting into separate addresses
                 * happens outside this holder.
                 */
                private String imgUrls;
                private String thumbUp;
                /**
                 * Stored as a String like thumbUp, so it must be parsed before any arithmetic.
                 */
                private String commentCount;
                private CreaterBean creater;
                /**
                 * Not part of the reply: the row's place in the list.
                 */
                private int position;

                public String getId() {
                    return id;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getTextContentShort() {
                    return textContentShort;
                }

                public String getImgUrls() {
                    return imgUrls;
                }

                public String getThumbUp() {
                    return thumbUp;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                public CreaterBean getCreater() {
                    return creater;
                }

                public int getPosition() {
                    return position;
                }

                /**
                 * Stores whatever the caller passes, unchecked; rows never given a value all read
                 * 0, so a row left unset looks like the first.
                 */
                public void setPosition(int position) {
                    this.position = position;
                }

                public static class CreaterBean {

                    private String name;
                    private String imgUrl;

                    public String getName() {
                        return name;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }
                }
            }
        }
    }
}
