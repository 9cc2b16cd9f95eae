package com.dalrevel.cn.mvp.model.entity.event;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import java.util.List;

/**
 * Posted when the DTC wallet balances were refreshed; carries the new balances.
 */
public class UpdateDtcBalancesEvent {

    private List<BalancesBean> balances;

    public List<BalancesBean> getBalances() {
        return balances;
    }

    public void setBalances(List<BalancesBean> balances) {
        this.balances = balances;
    }
}
