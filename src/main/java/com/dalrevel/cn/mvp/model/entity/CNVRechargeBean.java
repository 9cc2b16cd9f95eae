/*
 * Holds one face-value option for a recharge choice: a price, a flag marking the custom-amount
 * entry, and a focus flag that the UI can toggle per item.
 */
package com.dalrevel.cn.mvp.model.entity;

/**
 * 这是面值bean类
 */

public class CNVRechargeBean {

    private double price;
    private boolean isCustom = false; //是否是自定义按钮
    private boolean hasFocus;

    public CNVRechargeBean() {
    }

    /**
     * Leaves hasFocus and isCustom false; only the two-argument constructor sets focus at
     * creation.
     */
    public CNVRechargeBean(double price) {
        this.price = price;
    }

    public CNVRechargeBean(double price, boolean hasFocus) {
        this.price = price;
        this.hasFocus = hasFocus;
    }

    public double getPrice() {
        return price;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
