/*
 * Carries an address, a list of BalancesBean entries and a query_time string through plain getters
 * and setters. No field has a name annotation, so any JSON mapping uses the field names exactly as
 * written.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DtcBalancesBean implements Serializable
{

    private String address;
    /**
     * Declared as ArrayList rather than List, so setBalances must be given an ArrayList. The field
     * stays null until it is set.
     */
    private ArrayList<BalancesBean> balances;

    private String query_time;

    public String getAddress() {
        return address;
    }

    public ArrayList<BalancesBean> getBalances() {
        return balances;
    }

    public String getQuery_time() {
        return query_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalances(ArrayList<BalancesBean> balances) {
        this.balances = balances;
    }

    public void setQuery_time(String query_time) {
        this.query_time = query_time;
    }
}
