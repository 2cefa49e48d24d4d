/*
 * Holds a list of id and name pairs nested as data inside data: DataBeanX wraps the list, and
 * DataBean is one entry.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class InfoTypeBean {

    private boolean success;
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            /**
             * Unlike the wrappers, entries have setters, so an entry can also be built or changed
             * outside parsing.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
