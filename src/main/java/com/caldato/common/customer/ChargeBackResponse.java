/*
 * Gson target for the refund list reply, exposing the nested data.list array to the list
 * fragments.
 */
package com.caldato.common.customer;

import com.caldato.creditmanager.common.BaseData;

import java.util.List;

public class ChargeBackResponse extends BaseData {

    private ListData data;


    public List<ChargeBackItem> getList() {
        return data.list;
    }


    class ListData {

        List<ChargeBackItem> list;

    }
}
