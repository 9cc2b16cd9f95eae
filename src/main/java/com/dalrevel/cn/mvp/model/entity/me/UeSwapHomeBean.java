/*
 * Gson-mapped page data: top-level wallet fields plus a list of ListDTO options parsed from the
 * "list" key. Balances and frozen amounts come both raw and as preformatted text, all as Strings,
 * so nothing here computes or rounds. Each ListDTO also carries a selected flag that callers set
 * through setSelected to track a choice. The whole object graph is Serializable.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UeSwapHomeBean implements Serializable{
    /**
     * An int, so a missing key yields 0.
     */
    @SerializedName("operatetypes")
    private int operatetypes;

    @SerializedName("title")
    private String title;

    @SerializedName("purseid")
    private String purseid;

    @SerializedName("pursetype")
    private String pursetype;

    @SerializedName("pursename")
    private String pursename;

    @SerializedName("balance")
    private String balance;

    @SerializedName("balanceformat")
    private String balanceformat;

    @SerializedName("freezeamount")
    private String freezeamount;

    @SerializedName("freezevalueformat")
    private String freezevalueformat;

    @SerializedName("note")
    private String note;

    /**
     * Null when the key is absent or its JSON value is null, because Gson does not substitute an
     * empty list. Callers must null-check before iterating.
     */
    @SerializedName("list")
    private List<ListDTO> list;

    public String getBalance() {
        return balance;
    }

    public String getBalanceformat() {
        return balanceformat;
    }

    public String getFreezeamount() {
        return freezeamount;
    }

    public String getFreezevalueformat() {
        return freezevalueformat;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getNote() {
        return note;
    }

    public int getOperatetypes() {
        return operatetypes;
    }

    public String getPurseid() {
        return purseid;
    }

    public String getPursename() {
        return pursename;
    }

    public String getPursetype() {
        return pursetype;
    }

    public String getTitle() {
        return title;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceformat(String balanceformat) {
        this.balanceformat = balanceformat;
    }

    public void setFreezeamount(String freezeamount) {
        this.freezeamount = freezeamount;
    }

    public void setFreezevalueformat(String freezevalueformat) {
        this.freezevalueformat = freezevalueformat;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOperatetypes(int operatetypes) {
        this.operatetypes = operatetypes;
    }

    public void setPurseid(String purseid) {
        this.purseid = purseid;
    }

    public void setPursename(String pursename) {
        this.pursename = pursename;
    }

    public void setPursetype(String pursetype) {
        this.pursetype = pursetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * operatetypes is an int but is printed inside quotes, so 2 prints as operatetypes='2'. The
     * list is printed through List.toString, or as null. Because ListDTO has no toString of its
     * own, each element appears as its class name and hash code.
     */
    @Override
    public String toString() {
        return "UeSwapHomeBean{" +
                "operatetypes='" + operatetypes + '\'' +
                ", title='" + title + '\'' +
                ", purseid='" + purseid + '\'' +
                ", pursetype='" + pursetype + '\'' +
                ", pursename='" + pursename + '\'' +
                ", balance='" + balance + '\'' +
                ", balanceformat='" + balanceformat + '\'' +
                ", freezeamount='" + freezeamount + '\'' +
                ", freezevalueformat='" + freezevalueformat + '\'' +
                ", note='" + note + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * One option in the list, with amount, fee and num kept as text. It is a static nested class,
     * so Gson can build it without an enclosing UeSwapHomeBean instance.
     */
    public static class ListDTO implements Serializable{
        @SerializedName("amount")
        private String amount;

        @SerializedName("fee")
        private String fee;

        /**
         * Boxed Boolean, so it is null when the key is absent. Unboxing it directly, as in if
         * (item.getIscannext()), throws NullPointerException; Boolean.TRUE.equals treats null as
         * false.
         */
        @SerializedName("iscannext")
        private Boolean iscannext;

        @SerializedName("note")
        private String note;

        @SerializedName("num")
        private String num;

        private boolean selected;


        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        public Boolean getIscannext() {
            return iscannext;
        }

        public String getNote() {
            return note;
        }

        public String getNum() {
            return num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setIscannext(Boolean iscannext) {
            this.iscannext = iscannext;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
