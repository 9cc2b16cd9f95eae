/*
 * Holds a single withdrawal id string through a plain getter and setter, without JSON annotations.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

public class WithdrawCancelBean {
    private String withdraw_id;

    public String getWithdraw_id() {
        return this.withdraw_id;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }
}
