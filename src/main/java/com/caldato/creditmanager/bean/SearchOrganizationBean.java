/*
 * Holds a page of organisations found by a search. Rows sit at data.pageDate.list, each with an id
 * and a company name, and any level is null when the reply leaves it out.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class SearchOrganizationBean {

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
                 * The underscore is kept in the field and in its getter, so the name matches the
                 * reply's key when it is filled by field name.
                 */
                private String com_name;

                public String getId() {
                    return id;
                }

                public String getCom_name() {
                    return com_name;
                }
            }
        }
    }
}
