/*
 * Gson-mapped record of one entry in a history list. Each @SerializedName binds a JSON key to a
 * field, and the getters and setters only copy values. The class implements Serializable, so
 * instances can go through Java serialization. No field is checked or converted here.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UeSwapHistory implements Serializable{
    @SerializedName("atmnum")
    private String atmnum;

    @SerializedName("createtime")
    private String createtime;

    @SerializedName("currencytype")
    private String currencytype;

    /**
     * The annotation string is what must match the payload key. Renaming the field alone leaves
     * the mapping intact, while changing the string breaks it.
     */
    @SerializedName("devideinfo")
    private String devideinfo;

    @SerializedName("devidenodecode")
    private String devidenodecode;

    /**
     * fee, num and atmnum stay Strings, so the server's text, including its decimal places, is
     * kept as sent. Arithmetic needs a parse such as new BigDecimal(fee), which throws on null or
     * non-numeric text.
     */
    @SerializedName("fee")
    private String fee;

    @SerializedName("hsuuid")
    private String hsuuid;

    /**
     * createtime and modifytime are kept as raw text; no date parsing happens in this class.
     */
    @SerializedName("modifytime")
    private String modifytime;

    @SerializedName("nodecode")
    private String nodecode;

    @SerializedName("nodename")
    private String nodename;

    @SerializedName("num")
    private String num;

    @SerializedName("purseinfo")
    private String purseinfo;

    @SerializedName("shownote")
    private String shownote;

    /**
     * status and typeid are primitive ints, so a missing JSON key leaves 0 rather than null. A
     * caller cannot tell an absent value from an explicit 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("typeid")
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
