/*
 * Holds one account's node code, name and id, with email and mobile number each stored in two
 * forms. It also keeps a creation time, two identity type numbers, open and safe-user flags, a
 * safety tip, an image URL and a transfer limit. It implements Serializable, so the whole object
 * can be written with Java serialization; every field type (String, int, boolean, BigDecimal) is
 * itself serializable. No method computes anything: each getter and setter pair reads or writes
 * one field.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized earlier then fail to load with
 * InvalidClassException.
 */
public class TransferAccountsUserModel implements Serializable{
    private String openurl;
    private String nodecode;
    private String nodename;
    private String email;
    /**
     * This class never derives email and emailnoencry from each other; the same holds for mobileno
     * and mobilenonoencry.
     */
    private String emailnoencry;
    private String mobileno;
    private String mobilenonoencry;
    private int nodeid;
    private String createtime;
    private int searchidentitytype;
    private int nowidentitytype;
    private boolean isopen;
    /**
     * A BigDecimal, so a limit can be compared exactly: amount.compareTo(transfermaxamount) > 0 is
     * true for 100.01 against 100.00. It is null until set.
     */
    private BigDecimal transfermaxamount;
    private boolean issafeuser;
    private String safetip;
    private String imgurl;

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setSafetip(String safetip) {
        this.safetip = safetip;
    }

    public String getSafetip() {
        return safetip;
    }

    public void setSearchidentitytype(int searchidentitytype) {
        this.searchidentitytype = searchidentitytype;
    }

    public int getSearchidentitytype() {
        return searchidentitytype;
    }

    public void setNowidentitytype(int nowidentitytype) {
        this.nowidentitytype = nowidentitytype;
    }

    public int getNowidentitytype() {
        return nowidentitytype;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    /**
     * The boolean fields isopen and issafeuser get the getters isIsopen and isIssafeuser under the
     * is-prefix rule.
     */
    public boolean isIsopen() {
        return isopen;
    }


    public void setTransfermaxamount(BigDecimal transfermaxamount) {
        this.transfermaxamount = transfermaxamount;
    }

    public BigDecimal getTransfermaxamount() {
        return transfermaxamount;
    }

    public void setIssafeuser(boolean issafeuser) {
        this.issafeuser = issafeuser;
    }

    public boolean isIssafeuser() {
        return issafeuser;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getNodecode() {
        return nodecode;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public String getNodename() {
        return nodename;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmailnoencry(String emailnoencry) {
        this.emailnoencry = emailnoencry;
    }

    public String getEmailnoencry() {
        return emailnoencry;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setMobilenonoencry(String mobilenonoencry) {
        this.mobilenonoencry = mobilenonoencry;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getMobilenonoencry() {
        return mobilenonoencry;
    }

    public void setNodeid(int nodeid) {
        this.nodeid = nodeid;
    }

    public int getNodeid() {
        return nodeid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }
}
