package com.dalrevel.cn.mvp.model.entity.me;

import b4.c_2;

import java.io.Serializable;

/**
 * One swap history record. Apart from status and typeid, every field is a String left null when
 * never set. fee and num must be parsed by the caller before doing any arithmetic.
 */
public class UeSwapHistory implements Serializable{
    @c_2("atmnum")
    private String atmnum;

    @c_2("createtime")
    private String createtime;

    @c_2("currencytype")
    private String currencytype;

    @c_2("devideinfo")
    private String devideinfo;

    @c_2("devidenodecode")
    private String devidenodecode;

    @c_2("fee")
    private String fee;

    @c_2("hsuuid")
    private String hsuuid;

    @c_2("modifytime")
    private String modifytime;

    @c_2("nodecode")
    private String nodecode;

    @c_2("nodename")
    private String nodename;

    @c_2("num")
    private String num;

    @c_2("purseinfo")
    private String purseinfo;

    @c_2("shownote")
    private String shownote;

    /**
     * status and typeid are primitive ints, so an unset value reads as 0. A real 0 cannot be told
     * apart from a missing one.
     */
    @c_2("status")
    private int status;

    @c_2("typeid")
    private int typeid;

    public String getAtmnum() {
        return atmnum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCurrencytype() {
        return currencytype;
    }

    public String getDevideinfo() {
        return devideinfo;
    }

    public String getDevidenodecode() {
        return devidenodecode;
    }

    public String getFee() {
        return fee;
    }

    public String getHsuuid() {
        return hsuuid;
    }

    public String getModifytime() {
        return modifytime;
    }

    public String getNodecode() {
        return nodecode;
    }

    public String getNodename() {
        return nodename;
    }

    public String getNum() {
        return num;
    }

    public String getPurseinfo() {
        return purseinfo;
    }

    public String getShownote() {
        return shownote;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setAtmnum(String atmnum) {
        this.atmnum = atmnum;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCurrencytype(String currencytype) {
        this.currencytype = currencytype;
    }

    public void setDevideinfo(String devideinfo) {
        this.devideinfo = devideinfo;
    }

    public void setDevidenodecode(String devidenodecode) {
        this.devidenodecode = devidenodecode;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHsuuid(String hsuuid) {
        this.hsuuid = hsuuid;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPurseinfo(String purseinfo) {
        this.purseinfo = purseinfo;
    }

    public void setShownote(String shownote) {
        this.shownote = shownote;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
