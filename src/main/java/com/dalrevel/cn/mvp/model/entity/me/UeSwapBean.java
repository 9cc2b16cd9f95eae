package com.dalrevel.cn.mvp.model.entity.me;

import b4.c_2;

import java.io.Serializable;

/**
 * Response body of a swap request. All three values are kept as raw strings; nothing in this class
 * parses, compares or validates the dates.
 */
public class UeSwapBean implements Serializable{
    @c_2("applyid")
    private String applyid;

    @c_2("expiredate")
    private String expiredate;

    @c_2("servertime")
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
