/*
 * Holds a reply whose data is a list of head box entries, each one a label row for a multi-type
 * list adapter. Every entry reports the same item type, so the adapter draws them all with one
 * layout.
 */
package com.caldato.creditmanager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandLabelBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HeadBoxListBean> headBoxList;

        public List<HeadBoxListBean> getHeadBoxList() {
            return headBoxList;
        }

        /**
         * A label row of ExpandAdapter, type EXPAND_LABEL.
         */
        public static class HeadBoxListBean implements MultiItemEntity {

            private String name;
            private String pictureUrl;
            private String url;
            /**
             * Reads false when the reply omits it.
             */
            private boolean needLogin;

            @Override
            public int getItemType() {
                // Fixed at 1. The adapter picks the row layout by this number, so it must stay
                // equal to the value registered for label rows.
                return 1;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getUrl() {
                return url;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }
        }
    }
}
