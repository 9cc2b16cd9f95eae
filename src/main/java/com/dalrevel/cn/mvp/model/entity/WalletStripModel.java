/*
 * Holds a unit string, a limit string and a selection flag for one wallet choice; the flag starts
 * false and changes only through setSelected.
 */
package com.dalrevel.cn.mvp.model.entity;

public class WalletStripModel {
    private String mWalletUnit;
    private String mWalletLimit;
    /**
     * The explicit false matches the Java default for boolean fields.
     */
    private boolean isSelected = false;

    public String getWalletLimit() {
        return mWalletLimit;
    }

    public String getWalletUnit() {
        return mWalletUnit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setWalletLimit(String walletLimit) {
        this.mWalletLimit = walletLimit;
    }

    public void setWalletUnit(String walletUnit) {
        this.mWalletUnit = walletUnit;
    }
}
