/*
 * Holds the reply for one note's details: a success flag, then data, then a single item with text,
 * images, counts and a creator. Every field is read-only and defaults to false or null. The
 * creator here adds roles beyond the name and imgUrl kept by the list holders.
 */
package com.caldato.creditmanager.bean;

public class NoteDetailsBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String createTime;
            private String textContent;
            /**
             * One String for the image addresses; this holder does no splitting.
             */
            private String imgUrls;
            /**
             * Stored as a String here, unlike the int thumbUp in NoteDiscussBean, so parse it
             * before doing any arithmetic.
             */
            private String thumbUp;
            private String commentCount;
            private CreaterBean creater;

            public String getCreateTime() {
                return createTime;
            }

            public String getTextContent() {
                return textContent;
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

            public static class CreaterBean {

                private String name;
                private String imgUrl;
                /**
                 * A raw String, not split or checked; null when unset.
                 */
                private String roles;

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
        }
    }
}
