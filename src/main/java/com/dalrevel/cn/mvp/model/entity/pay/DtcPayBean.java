/*
 * Serializable holder for a pay request: target address, symbol, amount and an introduction text.
 * All four are set together by the only constructor and can be read or replaced through accessors.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import java.io.Serializable;

public class DtcPayBean implements Serializable {
    private String targetAddress;
    private String symbol;
    private String amount;
    private String paymentIntroduce;

    /**
     * This is the only constructor, so the class has no no-arg constructor. All parameters are
     * Strings, so callers must keep the order: target address, symbol, amount, introduction.
     */
    public DtcPayBean(String targetAddress, String symbol, String amount, String paymentIntroduce) {
        this.targetAddress = targetAddress;
        this.symbol = symbol;
        this.amount = amount;
        this.paymentIntroduce = paymentIntroduce;
    }
    public String getAmount() {
        return amount;
    }

    public String getPaymentIntroduce() {
        return paymentIntroduce;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentIntroduce(String paymentIntroduce) {
        this.paymentIntroduce = paymentIntroduce;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }
}
