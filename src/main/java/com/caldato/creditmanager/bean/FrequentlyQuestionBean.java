/*
 * Holds a question list reply. Each entry pairs a name with its content and adds one writable flag
 * that is set after parsing.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class FrequentlyQuestionBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListDataBean> listData;

        public List<ListDataBean> getListData() {
            return listData;
        }

        public static class ListDataBean {

            private String name;
            private String content;
            /**
             * Not part of the reply: whether the answer is unfolded.
             */
            private boolean show;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public boolean isShow() {
                return show;
            }

            /**
             * Each entry starts folded because the flag defaults to false. Flipping it on one
             * entry leaves the others unchanged, so several answers can be open at once.
             */
            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
