/*
 * Gson-mapped details shown before a payment: pay code, store name, logo and address, amount,
 * display text, subject, body, symbol, order number and whether a pay password is needed. Getters
 * and setters only copy fields, and the class is Serializable.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class UePayPrepareBean implements Serializable{

    @SerializedName("paycode")
    private String paycode;

    @SerializedName("storelogo")
    private String storelogo;

    @SerializedName("storename")
    private String storename;

    @SerializedName("storeaddress")
    private String storeaddress;

    /**
     * BigDecimal keeps the amount's exact decimal digits. Gson fills it from a JSON number or
     * numeric string, so 12.50 stays 12.50 with scale 2, and it stays null when the key is absent.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    /**
     * amountshow is separate text and is not derived from amount here.
     */
    @SerializedName("amountshow")
    private String amountshow;

    /**
     * Boxed Boolean, so it is null when absent and a check like if (bean.getIsneedpaypwd()) throws
     * NullPointerException. Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("isneedpaypwd")
    private Boolean isneedpaypwd;

    @SerializedName("subject")
    private String subject;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("body")
    private String body;

    @SerializedName("orderno")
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
