/*
 * Pairs an address string with a selection flag that starts false and changes only through
 * setSelect.
 */
package com.dalrevel.cn.mvp.model.entity;

public class RestoreWalletBean {
    private String address;
    private boolean isSelect;

    public String getAddress() {
        return address;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
