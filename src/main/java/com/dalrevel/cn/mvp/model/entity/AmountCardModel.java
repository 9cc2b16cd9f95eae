/*
 * Holds one amount card's denomination and presented value, both kept as strings, so any numeric
 * parsing falls to the caller.
 */
package com.dalrevel.cn.mvp.model.entity;

public class AmountCardModel {

    /**
     * denomination : 50
     * Presented : 20
     */

    private String mDenomination;
    private String mPresented;

    public String getDenomination() {
        return mDenomination;
    }

    public String getPresented() {
        return mPresented;
    }

    public void setDenomination(String denomination) {
        mDenomination = denomination;
    }

    public void setPresented(String presented) {
        mPresented = presented;
    }
}
