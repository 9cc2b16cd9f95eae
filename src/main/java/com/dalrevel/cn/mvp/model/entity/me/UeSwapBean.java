/*
 * Gson-mapped holder for a reply carrying an apply id, an expiry and a server time. Each
 * @SerializedName string, not the field name, must match the JSON key, and every value stays a
 * String, so any parsing or comparing of the two time fields falls to callers.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UeSwapBean implements Serializable{
    @SerializedName("applyid")
    private String applyid;

    @SerializedName("expiredate")
    private String expiredate;

    @SerializedName("servertime")
    private String servertime;

    public String getApplyid() {
        return applyid;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public String getServertime() {
        return servertime;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }
}
