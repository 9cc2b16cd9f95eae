/*
 * Holds one payment wallet entry as a plain mutable bean. Each field is private and is read or
 * written only through its own getter and setter, with no checks, conversion or derived values.
 * Monetary figures such as amount, balance and freeze are kept as text, so any parsing or
 * formatting is up to the callers. The class implements Serializable, so an instance can go
 * through Java serialization as long as every value it holds can.
 */
package com.dalrevel.cn.mvp.model.entity.pay;

import java.io.Serializable;

/**
 * Describe ：Ue支付钱包信息
 */
public class UePayPrepareV1Bean implements Serializable {

    /**
     * Amounts are stored as strings exactly as set; nothing here checks that they are numeric, and
     * an unset one stays null.
     */
    private String amount;
    private String amountorig;
    private String balance;
    private String balanceformat;
    private String freeze;
    /**
     * The numeric fields are primitive ints, so a bean that was built but never filled reports 0
     * rather than null, and callers cannot tell that apart from a real zero.
     */
    private int id;
    private String operation;
    private int paytype;
    private String pursename;
    private int pursetypeid;
    private String pursetypename;
    private String storelogo;
    private String storename;


    /**
     * Defaults to false when never set. Its accessor is isIsneedpaypwd, which applies the usual
     * boolean getter pattern to a field whose name already starts with is.
     */
    private boolean isneedpaypwd;
    private int purseid;
    private int purseunit;
    private String purseunitname;
    private int pursetype;
    private String pursetypepic;
    private String pursepic;

    /**
     * Typed as Object, so any value is accepted and returned unchanged. During Java serialization
     * it must hold a Serializable value or null, or writeObject fails with
     * NotSerializableException.
     */
    private Object transactionamount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountorig() {
        return amountorig;
    }

    public void setAmountorig(String amountorig) {
        this.amountorig = amountorig;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceformat() {
        return balanceformat;
    }

    public void setBalanceformat(String balanceformat) {
        this.balanceformat = balanceformat;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getPursename() {
        return pursename;
    }

    public void setPursename(String pursename) {
        this.pursename = pursename;
    }

    public int getPursetypeid() {
        return pursetypeid;
    }

    public void setPursetypeid(int pursetypeid) {
        this.pursetypeid = pursetypeid;
    }

    public String getPursetypename() {
        return pursetypename;
    }

    public void setPursetypename(String pursetypename) {
        this.pursetypename = pursetypename;
    }

    public String getStorelogo() {
        return storelogo;
    }

    public void setStorelogo(String storelogo) {
        this.storelogo = storelogo;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }


    public boolean isIsneedpaypwd() {
        return isneedpaypwd;
    }

    public void setIsneedpaypwd(boolean isneedpaypwd) {
        this.isneedpaypwd = isneedpaypwd;
    }

    public int getPurseid() {
        return purseid;
    }

    public void setPurseid(int purseid) {
        this.purseid = purseid;
    }

    public int getPurseunit() {
        return purseunit;
    }

    public void setPurseunit(int purseunit) {
        this.purseunit = purseunit;
    }

    public String getPurseunitname() {
        return purseunitname;
    }

    public void setPurseunitname(String purseunitname) {
        this.purseunitname = purseunitname;
    }

    public int getPursetype() {
        return pursetype;
    }

    public void setPursetype(int pursetype) {
        this.pursetype = pursetype;
    }

    public String getPursetypepic() {
        return pursetypepic;
    }

    public void setPursetypepic(String pursetypepic) {
        this.pursetypepic = pursetypepic;
    }

    public String getPursepic() {
        return pursepic;
    }

    public void setPursepic(String pursepic) {
        this.pursepic = pursepic;
    }

    public Object getTransactionamount() {
        return transactionamount;
    }

    public void setTransactionamount(Object transactionamount) {
        this.transactionamount = transactionamount;
    }
}
