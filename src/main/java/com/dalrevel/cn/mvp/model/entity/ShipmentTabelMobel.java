/*
 * Stores five text values for one record: an id, an account number, a denomination, a top-up code
 * and a time. All of them are exposed through getters and setters whose names drop the m prefix of
 * the fields.
 */
package com.dalrevel.cn.mvp.model.entity;

public class ShipmentTabelMobel {

    private String mID;
    private String mAccountNumber;
    private String mDenomination;
    private String mTopupCode;
    /**
     * Time is plain text, so nothing here parses it or checks its format.
     */
    private String mTime;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getDenomination() {
        return mDenomination;
    }

    public String getID() {
        return mID;
    }

    public String getTime() {
        return mTime;
    }

    public String getTopupCode() {
        return mTopupCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public void setDenomination(String denomination) {
        this.mDenomination = denomination;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public void setTopupCode(String topupCode) {
        this.mTopupCode = topupCode;
    }
}
