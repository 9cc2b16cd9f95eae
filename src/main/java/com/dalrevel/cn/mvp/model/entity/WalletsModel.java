/*
 * Has the same shape as WalletStripModel plus an int icon value: unit and limit strings, and a
 * selection flag that starts false and changes only through setSelected.
 */
package com.dalrevel.cn.mvp.model.entity;

public class WalletsModel {
    /**
     * An int, so an unset icon reads as 0 rather than null.
     */
    private int mWalletIcon;
    private String mWalletUnit;
    private String mWalletLimit;
    private boolean isSelected = false;

    public int getWalletIcon() {
        return mWalletIcon;
    }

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

    public void setWalletIcon(int walletIcon) {
        this.mWalletIcon = walletIcon;
    }

    public void setWalletLimit(String walletLimit) {
        this.mWalletLimit = walletLimit;
    }

    public void setWalletUnit(String walletUnit) {
        this.mWalletUnit = walletUnit;
    }
}
