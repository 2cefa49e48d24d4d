/*
 * Carries a list of CustomerSelectBean city choices. The setter stores the caller's list reference
 * itself, so later changes to that list show through.
 */
package com.caldato.creditmanager.event;

import com.caldato.creditmanager.bean.CustomerSelectBean;

import java.util.List;

/**
 * 五日必过--城市选择
 */

public class FiveCitySelectEvent {
    private List<CustomerSelectBean> citys;

    public List<CustomerSelectBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CustomerSelectBean> citys) {
        this.citys = citys;
    }
}
