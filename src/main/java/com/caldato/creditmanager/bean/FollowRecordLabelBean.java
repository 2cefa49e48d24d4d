/*
 * Holds a reply whose data is a plain list of label strings. The list is null, not empty, when the
 * reply omits it.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class FollowRecordLabelBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
