/*
 * Holds the reply for a paged list of the user's comments: a success flag, then data, then
 * pageDate, then rows. Each row pairs the comment's own text and time with a post holder that has
 * a creator and a group. Every field is read-only here and defaults to false or null, so each
 * nested getter can return null and callers must guard every step.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class MyDiscussBean {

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
                 * Refers to a post by id, while post below holds that post's content; the two are
                 * separate fields and may be null independently.
                 */
                private String postId;
                private String textContent;
                /**
                 * Creation time of the comment, distinct from the post's createTime; both are raw
                 * Strings and are not parsed here.
                 */
                private String createTime;
                /**
                 * Null when unset; check it before calling getName.
                 */
                private FatherCommentUserBean fatherCommentUser;
                private PostBean post;

                public String getId() {
                    return id;
                }

                public String getPostId() {
                    return postId;
                }

                public String getTextContent() {
                    return textContent;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public FatherCommentUserBean getFatherCommentUser() {
                    return fatherCommentUser;
                }

                public PostBean getPost() {
                    return post;
                }

                public static class FatherCommentUserBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class PostBean {

                    private String createTime;
                    private String textContentShort;
                    /**
                     * Kept as a String, so counting or adding to it needs parsing first, and a
                     * null or non-numeric value fails at that step.
                     */
                    private String thumbUp;
                    /**
                     * Null when unset; its name and imgUrl are plain Strings that are not checked
                     * here.
                     */
                    private CreaterBean creater;
                    /**
                     * Carries only a name; null when unset.
                     */
                    private GroupBean group;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getTextContentShort() {
                        return textContentShort;
                    }

                    public String getThumbUp() {
                        return thumbUp;
                    }

                    public CreaterBean getCreater() {
                        return creater;
                    }

                    public GroupBean getGroup() {
                        return group;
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

                    public static class GroupBean {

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
