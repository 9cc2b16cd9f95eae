/*
 * Holds an authentication record of time, type, ID card, note, real name and an int status. Each
 * field maps to a JSON key of the same name through @JSONField, and the class is marked
 * Serializable for Java serialization.
 */
package com.dalrevel.cn.mvp.model.entity.me;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PkAuthPartDto implements Serializable {
    @JSONField(name = "authtime")
    private String authtime;
    @JSONField(name = "authtype")
    private String authtype;
    /**
     * The identity fields are plain Strings returned unmasked, so anything that logs or displays
     * this object shows them in full.
     */
    @JSONField(name = "idcard")
    private String idcard;
    @JSONField(name = "note")
    private String note;
    @JSONField(name = "realname")
    private String realname;
    /**
     * status defaults to 0 if the key is missing, so 0 cannot be told apart from an absent value.
     */
    @JSONField(name = "status")
    private int status;

    public String getAuthtime() {
        return this.authtime;
    }

    public String getAuthtype() {
        return this.authtype;
    }

    public String getIdcard() {
        return this.idcard;
    }

    public String getNote() {
        return this.note;
    }

    public String getRealname() {
        return this.realname;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
