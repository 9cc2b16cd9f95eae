/*
 * Holds the parsed form of a JSON object: a list of UeSwapHomeBean entries plus a config id and a
 * currency string, each mapped by an explicit @JSONField key. The class is marked Serializable.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AtmHomeInfoDto implements Serializable {
    @JSONField(name = "atmpageinfo")
    private List<UeSwapHomeBean> atmpageinfo;
    @JSONField(name = "configid")
    private String configid;
    @JSONField(name = "currency")
    private String currency;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; null
     * when the key was absent.
     */
    public List<UeSwapHomeBean> getAtmpageinfo() {
        return this.atmpageinfo;
    }

    public String getConfigid() {
        return this.configid;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setAtmpageinfo(List<UeSwapHomeBean> atmpageinfo) {
        this.atmpageinfo = atmpageinfo;
    }

    public void setConfigid(String configid) {
        this.configid = configid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
