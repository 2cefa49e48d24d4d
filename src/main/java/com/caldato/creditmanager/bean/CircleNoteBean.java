/*
 * Models a page of entries: a success flag, data, pageDate, then a list. Each entry has a creater,
 * text, an image string, counters, a zanState flag and its comments. Unlike the other beans, each
 * entry has setters for thumbUp and zanState, so those two values can be changed in place after
 * parsing. Every other field stays as received.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class CircleNoteBean {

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
             * No extra block is modelled here, so the page count that the poster beans expose is
             * not available for these entries.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String id;
                private CreaterBean creater;
                private String lastCommentTime;
                private String textContentShort;
                /**
                 * imgUrls is one string, not a list; splitting it into separate URLs is left to
                 * the reader.
                 */
                private String imgUrls;
                /**
                 * thumbUp and commentCount are strings, so a caller changing thumbUp through
                 * setThumbUp must format the new count as text itself.
                 */
                private String thumbUp;
                private String commentCount;
                private boolean zanState;
                private List<CommentListBean> commentList;

                public String getId() {
                    return id;
                }

                public CreaterBean getCreater() {
                    return creater;
                }

                public String getLastCommentTime() {
                    return lastCommentTime;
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

                public void setThumbUp(String thumbUp) {
                    this.thumbUp = thumbUp;
                }

                public String getCommentCount() {
                    return commentCount;
                }

                public boolean isZanState() {
                    return zanState;
                }

                /**
                 * Setting zanState does not touch thumbUp. The two change only through separate
                 * calls, so they agree only if a caller updates both.
                 */
                public void setZanState(boolean zanState) {
                    this.zanState = zanState;
                }

                public List<CommentListBean> getCommentList() {
                    return commentList;
                }

                /**
                 * The author record used both by entries and by their comments; roles is a single
                 * string.
                 */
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

                public static class CommentListBean {

                    /**
                     * Comments reuse CreaterBean for their author and carry a full textContent,
                     * while each entry carries only textContentShort.
                     */
                    private CreaterBean creater;
                    private String textContent;

                    public CreaterBean getCreater() {
                        return creater;
                    }

                    public String getTextContent() {
                        return textContent;
                    }
                }
            }
        }
    }
}
