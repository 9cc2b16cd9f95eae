/*
 * Holds one purse record or purse bill entry: identity, name and icon fields, balance and frozen
 * amounts, unit and type codes with their names, and bill fields such as operation, transaction
 * amount, fees, sign and detail link. An instance can be created empty and filled through setters,
 * or filled at once through the 22-argument constructor, whose parameters follow field order.
 * Every amount is kept as a String, so any arithmetic needs parsing first.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

/**
 * Description : 钱包数据模型
 */
public class PurseBean implements Serializable {
    /**
     * Fixes the serialization version, so serialized purses stay readable across builds that keep
     * the fields compatible.
     */
    private static final long serialVersionUID = 1L;

    //钱包账单里添加的id
    public Long autoid;
    /**
     * 钱包id
     */
    private int id;
    /**
     * 钱包id
     */
    private int purseid;
    /**
     * 钱包名字
     */
    private String pursename;
    /**
     * 钱包图标
     */
    private String pursepic;
    /**
     * 钱包余额
     */
    private String balance;
    /**
     * 钱包余额的显示名
     */
    private String balanceshowname;
    /**
     * 钱包冻结的余额
     */
    private String freeze;
    /**
     * 钱包余额的单位
     */
    private int purseunit;
    /**
     * 钱包余额的单位的名字
     */
    private String purseunitname;
    /**
     * 钱包的类型
     */
    private int pursetypeid;
    /**
     * 钱包的类型
     */
    private int pursetype;
    /**
     * 钱包类型的名字
     */
    private String pursetypename;

    /**
     * 钱包类型的图标
     */
    private String pursetypepic;

    /**
     * 支出收入的操作
     */
    private String operation;

    /**
     * 钱的类型
     */
    private String balanceformat;

    /**
     * 价格
     */
    private String transactionamount;

    /**
     * 从某个钱包扣除了各少个手续费
     */
    private String pursefromdtcfee;
    /**
     * 给某个钱包扣除了各少个手续费
     */
    private String pursetodtcfee;

    /**
     * An int stored and returned as given, 0 until it is set or passed to the constructor.
     */
    private int added;

    /**
     * 正负的符号
     */
    private String optype;

    /**
     * 跳转地址
     */
    private String detailurl;

    /**
     * Leaves every field at its default: autoid null, ints 0 and Strings null.
     */
    public PurseBean() {
    }

    /**
     * Assigns all 22 fields in declaration order. Many String and int parameters sit next to each
     * other, so two swapped arguments still compile; match each position to the field list.
     */
    public PurseBean(Long autoid, int id, int purseid, String pursename, String pursepic, String balance, String balanceshowname, String freeze, int purseunit, String purseunitname, int pursetypeid, int pursetype, String pursetypename, String pursetypepic, String operation, String balanceformat, String transactionamount, String pursefromdtcfee, String pursetodtcfee, int added, String optype, String detailurl) {
        // autoid is a boxed Long and may be passed as null. It is also public, so other code can
        // write it without calling setAutoid.
        this.autoid = autoid;
        this.id = id;
        this.purseid = purseid;
        this.pursename = pursename;
        this.pursepic = pursepic;
        this.balance = balance;
        this.balanceshowname = balanceshowname;
        this.freeze = freeze;
        this.purseunit = purseunit;
        this.purseunitname = purseunitname;
        this.pursetypeid = pursetypeid;
        this.pursetype = pursetype;
        this.pursetypename = pursetypename;
        this.pursetypepic = pursetypepic;
        this.operation = operation;
        this.balanceformat = balanceformat;
        this.transactionamount = transactionamount;
        this.pursefromdtcfee = pursefromdtcfee;
        this.pursetodtcfee = pursetodtcfee;
        this.added = added;
        this.optype = optype;
        this.detailurl = detailurl;
    }

    public int getAdded() {
        return added;
    }

    /**
     * Returns null when autoid was never set, and unboxing that into a long throws
     * NullPointerException.
     */
    public Long getAutoid() {
        return autoid;
    }

    /**
     * Returns the raw balance text. It is never combined with freeze here, so any figure derived
     * from both is computed by the caller.
     */
    public String getBalance() {
        return balance;
    }

    public String getBalanceformat() {
        return balanceformat;
    }

    public String getBalanceshowname() {
        return balanceshowname;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getFreeze() {
        return freeze;
    }

    /**
     * id and purseid are separate fields, each returned as stored; this class never copies one
     * into the other.
     */
    public int getId() {
        return id;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * optype holds the sign as a String here, whereas FunctionBean's optype is an int.
     */
    public String getOptype() {
        return optype;
    }

    /**
     * The from and to fees are kept apart, and nothing here adds them to transactionamount.
     */
    public String getPursefromdtcfee() {
        return pursefromdtcfee;
    }

    public int getPurseid() {
        return purseid;
    }

    public String getPursename() {
        return pursename;
    }

    public String getPursepic() {
        return pursepic;
    }

    public String getPursetodtcfee() {
        return pursetodtcfee;
    }

    /**
     * pursetype and pursetypeid are separate ints, each set on its own.
     */
    public int getPursetype() {
        return pursetype;
    }

    public int getPursetypeid() {
        return pursetypeid;
    }

    public String getPursetypename() {
        return pursetypename;
    }

    public String getPursetypepic() {
        return pursetypepic;
    }

    public int getPurseunit() {
        return purseunit;
    }

    public String getPurseunitname() {
        return purseunitname;
    }

    public String getTransactionamount() {
        return transactionamount;
    }

    /**
     * Setters store values without checks, so empty or negative inputs pass through as given.
     */
    public void setAdded(int added) {
        this.added = added;
    }

    /**
     * Accepts null, matching the boxed field.
     */
    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceformat(String balanceformat) {
        this.balanceformat = balanceformat;
    }

    public void setBalanceshowname(String balanceshowname) {
        this.balanceshowname = balanceshowname;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public void setPursefromdtcfee(String pursefromdtcfee) {
        this.pursefromdtcfee = pursefromdtcfee;
    }

    public void setPurseid(int purseid) {
        this.purseid = purseid;
    }

    public void setPursename(String pursename) {
        this.pursename = pursename;
    }

    public void setPursepic(String pursepic) {
        this.pursepic = pursepic;
    }

    public void setPursetodtcfee(String pursetodtcfee) {
        this.pursetodtcfee = pursetodtcfee;
    }

    public void setPursetype(int pursetype) {
        this.pursetype = pursetype;
    }

    public void setPursetypeid(int pursetypeid) {
        this.pursetypeid = pursetypeid;
    }

    public void setPursetypename(String pursetypename) {
        this.pursetypename = pursetypename;
    }

    public void setPursetypepic(String pursetypepic) {
        this.pursetypepic = pursetypepic;
    }

    public void setPurseunit(int purseunit) {
        this.purseunit = purseunit;
    }

    public void setPurseunitname(String purseunitname) {
        this.purseunitname = purseunitname;
    }

    public void setTransactionamount(String transactionamount) {
        this.transactionamount = transactionamount;
    }
}
