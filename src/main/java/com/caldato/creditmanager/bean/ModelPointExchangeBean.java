/*
 * Carries a list of ModelPointExchange items on top of whatever BaseBean provides. Callers read
 * the items through getData().getList(), and both data and list stay null until set.
 */
package com.caldato.creditmanager.bean;

import com.caldato.creditmanager.adapter.holder.ModelPointExchange;

import java.util.List;

public class ModelPointExchangeBean extends BaseBean {

    private ModelPointExchangeList data;

    public ModelPointExchangeList getData() {
        return data;
    }

    public void setData(ModelPointExchangeList data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ModelPointExchangeBean.
     */
    public class ModelPointExchangeList {
        private List<ModelPointExchange> list;

        public List<ModelPointExchange> getList() {
            return list;
        }

        public void setList(List<ModelPointExchange> list) {
            this.list = list;
        }
    }
}
