/*
 * fastjson-mapped result of a payment, binding store details, order numbers, amount, pay code and
 * lock and error counters through @JSONField names. It has no explicit constructor, so fastjson
 * builds it with the implicit no-arg one. Every accessor only reads or writes a field.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PaySuccessBean implements Serializable {
    /** 店铺的地址 */
    @JSONField(name = "storeaddress")
    private String storeaddress;
    /**
     * amountshow is a text form kept next to the numeric amount. The two are not tied together
     * here, so changing one does not update the other.
     */
    @JSONField(name = "amountshow")
    private String amountshow;
    /** 付款单据号 */
    @JSONField(name = "ordernoue")
    private String ordernoue;

    /** 付款ue数量 金额 */
    @JSONField(name = "amount")
    private Integer amount;
    @JSONField(name = "paycode")
    private String paycode;
    @JSONField(name = "symbol")
    private String symbol;
    @JSONField(name = "storelogo")
    private String storelogo;
    @JSONField(name = "storename")
    private String storename;
    /**
     * errorcount, hourlock and minutelock are Strings. Numeric use needs Integer.parseInt, which
     * throws NumberFormatException for null or non-numeric text.
     */
    @JSONField(name = "errorcount")
    private String errorcount;
    @JSONField(name = "hourlock")
    private String hourlock;
    @JSONField(name = "minutelock")
    private String minutelock;
    /**
     * orderno and ordernoue are separate keys, and each getter returns its own field
     * independently.
     */
    @JSONField(name = "orderno")
    private String orderno;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "body")
    private String body;



    /**
     * Returns a boxed Integer that is null when the payload lacks "amount". Assigning it to an int
     * unboxes it and throws NullPointerException in that case.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getAmountshow() {
        return amountshow;
    }

    public String getBody() {
        return body;
    }



    public String getErrorcount() {
        return errorcount;
    }

    public String getHourlock() {
        return hourlock;
    }

    public String getMinutelock() {
        return minutelock;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOrdernoue() {
        return ordernoue;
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

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAmountshow(String amountshow) {
        this.amountshow = amountshow;
    }

    public void setBody(String body) {
        this.body = body;
    }



    public void setErrorcount(String errorcount) {
        this.errorcount = errorcount;
    }

    public void setHourlock(String hourlock) {
        this.hourlock = hourlock;
    }

    public void setMinutelock(String minutelock) {
        this.minutelock = minutelock;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOrdernoue(String ordernoue) {
        this.ordernoue = ordernoue;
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
