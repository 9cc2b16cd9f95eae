/*
 * Pairs a token face value with a count, both ints defaulting to 0; no total is computed and no
 * range is enforced, so negative values are accepted.
 */
package com.dalrevel.cn.mvp.model.entity;

public class DenominationModel {

    private int mDenomination;//代币面值
    private int mQuantity;//代币数量

    public int getDenomination() {
        return mDenomination;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setDenomination(int denomination) {
        this.mDenomination = denomination;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }
}
