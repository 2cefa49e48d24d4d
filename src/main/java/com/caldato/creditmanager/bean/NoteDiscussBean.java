/*
 * Holds the reply for a paged list of comments on a note: a success flag, then data, then
 * pageDate, then rows. Each row has a creator, an optional parent-comment user, an int thumbUp and
 * a zanState flag. Only thumbUp and zanState have setters, so a caller can change a row's count
 * and flag in place after the reply is read without fetching the list again.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class NoteDiscussBean {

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
                /**
                 * Kept beside creater, whose own getId may carry the same id; the two are separate
                 * fields and either may be null.
                 */
                private String createrId;
                private String textContent;
                private String createTime;
                /**
                 * An int, unlike the String thumbUp in the note holders, so it can be changed
                 * directly; it defaults to 0.
                 */
                private int thumbUp;
                private boolean zanState;
                private CreaterBean creater;
                /**
                 * Null when unset; guard it before calling getName.
                 */
                private FatherCommentUserBean fatherCommentUser;

                public String getId() {
                    return id;
                }

                public String getCreaterId() {
                    return createrId;
                }

                public String getTextContent() {
                    return textContent;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getThumbUp() {
                    return thumbUp;
                }

                /**
                 * Stores the value as given, with no bound; keep it in step with setZanState when
                 * both change together.
                 */
                public void setThumbUp(int thumbUp) {
                    this.thumbUp = thumbUp;
                }

                public boolean isZanState() {
                    return zanState;
                }

                /**
                 * Stores the flag as given; nothing here adjusts thumbUp, so the caller must
                 * update the count as well.
                 */
                public void setZanState(boolean zanState) {
                    this.zanState = zanState;
                }

                public CreaterBean getCreater() {
                    return creater;
                }

                public FatherCommentUserBean getFatherCommentUser() {
                    return fatherCommentUser;
                }

                public static class CreaterBean {

                    private String id;
                    private String name;
                    private String imgUrl;
                    private String roles;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public String getRoles() {
                        return roles;
                    }
                }

                public static class FatherCommentUserBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
