/*
 * Carries a paged list of ModelPointRecord items on top of BaseBean. Items are read through
 * getData().getPageDate().getList(), and each of the three levels is null until set, so callers
 * must guard every step.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.adapter.holder.ModelPointRecord;

import java.util.List;

public class ModelPointRecordBean extends BaseBean {

    private ModelPointRecordPage data;

    public ModelPointRecordPage getData() {
        return data;
    }

    public void setData(ModelPointRecordPage data) {
        this.data = data;
    }

    public class ModelPointRecordPage {
        private ModelPointRecordPageList pageDate;

        public ModelPointRecordPageList getPageDate() {
            return pageDate;
        }

        public void setPageDate(ModelPointRecordPageList pageDate) {
            this.pageDate = pageDate;
        }
    }

    /**
     * Like ModelPointRecordPage, this is a non-static inner class and needs an enclosing
     * ModelPointRecordBean instance to exist.
     */
    public class ModelPointRecordPageList {
        private List<ModelPointRecord> list;

        public List<ModelPointRecord> getList() {
            return list;
        }

        public void setList(List<ModelPointRecord> list) {
            this.list = list;
        }
    }

}
