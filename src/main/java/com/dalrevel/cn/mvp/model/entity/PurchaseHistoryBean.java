/*
 * Holds one purchase-history record that Gson fills from the key in each @SerializedName: amount,
 * createtime, remarks, a status code with its note, and an id.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseHistoryBean implements Serializable {
    @SerializedName("amount")
    private String amount;
    @SerializedName("createtime")
    private String createtime;
    /**
     * hisid and status are boxed Integers, so they are null when the key is missing. Unboxing such
     * a value into an int throws NullPointerException.
     */
    @SerializedName("hisid")
    private Integer hisid;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("status")
    private Integer status;
    @SerializedName("statusnote")
    private String statusnote;

    public String getAmount() {
        return amount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public Integer getHisid() {
        return hisid;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Compare the result with equals, or with intValue after a null check. Using == on Integer
     * compares references for values outside the small cached range of -128 to 127.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStatusnote() {
        return statusnote;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHisid(Integer hisid) {
        this.hisid = hisid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusnote(String statusnote) {
        this.statusnote = statusnote;
    }
}
