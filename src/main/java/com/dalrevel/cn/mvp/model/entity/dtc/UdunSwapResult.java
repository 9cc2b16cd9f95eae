/*
 * Holds three String values, airdropTx, createTime and maxAmount, each with a plain getter and
 * setter. maxAmount stays text, so a caller that compares or sums it must parse it first.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;

public class UdunSwapResult implements Serializable {

    private String airdropTx;
    private String createTime;
    private String maxAmount;

    public String getAirdropTx() {
        return airdropTx;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setAirdropTx(String airdropTx) {
        this.airdropTx = airdropTx;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }
}
