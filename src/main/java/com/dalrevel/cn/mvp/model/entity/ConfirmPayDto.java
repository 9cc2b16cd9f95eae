/*
 * Carries the values of one payment confirmation: source purse id and name, target node code,
 * amount, remark and fee, built in one constructor call and Serializable so it can be stored or
 * passed as a whole.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

/**
 * Has only the six-argument constructor, so every field is supplied at creation; the setters allow
 * later changes.
 */
public class ConfirmPayDto implements Serializable{
    private int frompurseid;
    private String frompurseName;
    private String tonodecode;
    /**
     * Amount and fee stay as the strings given, so formatting such as "1.50" versus "1.5" is
     * preserved, and any arithmetic needs parsing first.
     */
    private String amount;
    private String remarks;
    private String fee;

    public ConfirmPayDto(int frompurseid, String frompurseName, String tonodecode, String amount, String remarks, String fee) {
        this.frompurseid = frompurseid;
        this.frompurseName = frompurseName;
        this.tonodecode = tonodecode;
        this.amount = amount;
        this.remarks = remarks;
        this.fee = fee;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getFrompurseName() {
        return frompurseName;
    }

    public int getFrompurseid() {
        return frompurseid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTonodecode() {
        return tonodecode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFrompurseName(String frompurseName) {
        this.frompurseName = frompurseName;
    }

    public void setFrompurseid(int frompurseid) {
        this.frompurseid = frompurseid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTonodecode(String tonodecode) {
        this.tonodecode = tonodecode;
    }
}
