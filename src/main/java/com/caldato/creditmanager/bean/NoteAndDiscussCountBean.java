/*
 * Holds a success flag and two int counts, each reading 0 when unset, so a missing count and an
 * empty one look the same.
 */
package com.caldato.creditmanager.bean;

public class NoteAndDiscussCountBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int postCount;
        private int commentCount;

        public int getPostCount() {
            return postCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
