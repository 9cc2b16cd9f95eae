package com.dalrevel.cn.mvp.model.entity.pay;

import b4.c_2;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Payment preview. amount is a BigDecimal, so fractional values are kept exactly, unlike
 * PaySuccessBean, whose amount is an Integer.
 */
public class UePayPrepareBean implements Serializable{

    @c_2("paycode")
    private String paycode;

    @c_2("storelogo")
    private String storelogo;

    @c_2("storename")
    private String storename;

    @c_2("storeaddress")
    private String storeaddress;

    /**
     * Compare amounts with compareTo, not equals. BigDecimal equals also checks scale, so 1.0 and
     * 1.00 are not equal.
     */
    @c_2("amount")
    private BigDecimal amount;

    /**
     * amountshow is an independent display string. It is not computed from amount.
     */
    @c_2("amountshow")
    private String amountshow;

    /**
     * A Boolean wrapper that is null when unset. A bare if on it would throw NullPointerException,
     * so it has to be checked for null or compared with Boolean.TRUE.
     */
    @c_2("isneedpaypwd")
    private Boolean isneedpaypwd;

    @c_2("subject")
    private String subject;

    @c_2("symbol")
    private String symbol;

    @c_2("body")
    private String body;

    /**
     * Only orderno is present here, with no ordernoue counterpart as in PaySuccessBean.
     */
    @c_2("orderno")
    private String orderno;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountshow() {
        return amountshow;
    }

    public String getBody() {
        return body;
    }

    public Boolean getIsneedpaypwd() {
        return isneedpaypwd;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPaycode() {
        return paycode;
    }

    public String getStoreaddress() {
        return storeaddress;
    }

    public String getStorelogo() {
        return storelogo;
    }

    public String getStorename() {
        return storename;
    }

    public String getSubject() {
        return subject;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmountshow(String amountshow) {
        this.amountshow = amountshow;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIsneedpaypwd(Boolean isneedpaypwd) {
        this.isneedpaypwd = isneedpaypwd;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode;
    }

    public void setStoreaddress(String storeaddress) {
        this.storeaddress = storeaddress;
    }

    public void setStorelogo(String storelogo) {
        this.storelogo = storelogo;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
