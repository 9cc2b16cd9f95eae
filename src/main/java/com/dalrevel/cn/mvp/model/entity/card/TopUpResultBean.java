/*
 * Records one result with a BigDecimal amount, a time string, a currency and a status with
 * separate status text, all as plain getter/setter fields.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.math.BigDecimal;

public class TopUpResultBean implements Serializable {

    /**
     * The amount is a BigDecimal, unlike the String amounts in the transaction beans, so it can be
     * added or compared directly. Use compareTo rather than equals, because 5.0 and 5.00 are not
     * equal under equals.
     */
    private BigDecimal amount;
    private String cardtopuptime;
    private String currency;//货币单位
    private String status;
    /**
     * Set independently of status, so updating one leaves the other as it was.
     */
    private String statusstr;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCardtopuptime() {
        return cardtopuptime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCardtopuptime(String cardtopuptime) {
        this.cardtopuptime = cardtopuptime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }
}
