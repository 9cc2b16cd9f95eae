/*
 * Holds one parsed JSON response: Gson fills the top-level string fields and the list of ListDTO
 * rows by the key in each @SerializedName, and callers read them back through plain getters and
 * setters. Every amount-like value, such as balance, freezevalue, cnv and usdt, arrives and stays
 * a String, so any arithmetic needs parsing first. Each ListDTO row also has a selected flag that
 * screens can set to mark rows and read back later.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DosStockInInfo implements Serializable {
    @SerializedName("balance")
    private String balance;
    @SerializedName("cnv")
    private String  cnv;
    @SerializedName("cnvshowname")
    private String cnvshowname;
    @SerializedName("freezevalue")
    private String freezevalue;
    /**
     * Null rather than empty when the response has no list key, so check it before iterating.
     */
    @SerializedName("list")
    private List<ListDTO> list;
    @SerializedName("note")
    private String note;
    @SerializedName("stocktime")
    private String stocktime;
    @SerializedName("title")
    private String title;
    @SerializedName("usdt")
    private String usdt;
    @SerializedName("usdtshowname")
    private String usdtshowname;

    public String getBalance() {
        return balance;
    }

    public String getCnv() {
        return cnv;
    }

    public String getCnvshowname() {
        return cnvshowname;
    }

    public String getFreezevalue() {
        return freezevalue;
    }

    /**
     * Returns the stored list itself, so a change made through it, such as setting a row's
     * selection, stays in this object.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public String getNote() {
        return note;
    }

    public String getStocktime() {
        return stocktime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsdt() {
        return usdt;
    }

    public String getUsdtshowname() {
        return usdtshowname;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCnv(String cnv) {
        this.cnv = cnv;
    }

    public void setCnvshowname(String cnvshowname) {
        this.cnvshowname = cnvshowname;
    }

    public void setFreezevalue(String freezevalue) {
        this.freezevalue = freezevalue;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStocktime(String stocktime) {
        this.stocktime = stocktime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsdt(String usdt) {
        this.usdt = usdt;
    }

    public void setUsdtshowname(String usdtshowname) {
        this.usdtshowname = usdtshowname;
    }

    /**
     * configid and isSelect carry no SerializedName annotation, unlike the other fields in this class.
     */
    public static class ListDTO implements Serializable {
        /**
         * With no annotation, Gson under its default naming matches this field by its own name,
         * configid.
         */
        private String configid;

        @SerializedName("givenum")
        private String givenum;
        /**
         * A primitive, so it reads false rather than null when the key is missing.
         */
        @SerializedName("iscannext")
        private boolean iscannext;
        @SerializedName("note")
        private String note;
        @SerializedName("num")
        private String num;
        @SerializedName("payinfo")
        private String payinfo;

        /**
         * Starts false and changes only through setSelect, unless the response carries a key named
         * isSelect.
         */
        private boolean isSelect;//是否选中

        public String getConfigid() {
            return configid;
        }

        public String getGivenum() {
            return givenum;
        }

        public String getNote() {
            return note;
        }

        public String getNum() {
            return num;
        }

        public String getPayinfo() {
            return payinfo;
        }

        public boolean isIscannext() {
            return iscannext;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setConfigid(String configid) {
            this.configid = configid;
        }

        public void setGivenum(String givenum) {
            this.givenum = givenum;
        }

        public void setIscannext(boolean iscannext) {
            this.iscannext = iscannext;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPayinfo(String payinfo) {
            this.payinfo = payinfo;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
