/*
 * Holds one function entry: numeric ids, a display name and icon, and a jump target given by
 * jumptype and jumpurl. Every value is set and read through plain accessors.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class FunctionBean implements Serializable {
    private int funid;
    private String icon;
    /**
     * The int codes jumptype, optype and typeid are stored as given, and this class gives them no
     * meaning. Each reads 0 until it is set.
     */
    private int jumptype;
    private String jumpurl;
    private String name;
    private int optype;
    private int typeid;

    public int getFunid() {
        return funid;
    }

    public String getIcon() {
        return icon;
    }

    public int getJumptype() {
        return jumptype;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getName() {
        return name;
    }

    public int getOptype() {
        return optype;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setFunid(int funid) {
        this.funid = funid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumptype(int jumptype) {
        this.jumptype = jumptype;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptype(int optype) {
        this.optype = optype;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
