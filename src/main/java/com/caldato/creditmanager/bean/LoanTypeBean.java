/*
 * Holds a reply listing types, each with a code, a display name and a selection flag.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class LoanTypeBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String typeCode;
            private String typeName;
            /**
             * Read-only here, so the selection state comes only from the reply and reads false for
             * any entry that omits it.
             */
            private boolean select;

            public String getTypeCode() {
                return typeCode;
            }

            public String getTypeName() {
                return typeName;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
