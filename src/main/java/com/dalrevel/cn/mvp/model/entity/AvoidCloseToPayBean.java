/*
 * Describes a payment option with a name and an opentype code, while nodecode and logo are typed
 * as Object so they take any value they are given.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable, but serialization fails at runtime if nodecode or logo holds an object that is not
 * serializable.
 */
public class AvoidCloseToPayBean implements Serializable {


    /**
     * nodecode : openapi
     * name : 支付宝
     * logo :
     * opentype : 1
     */

    private Object nodecode;
    private String name;
    private Object logo;
    private int opentype;

    public Object getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public Object getNodecode() {
        return nodecode;
    }

    public int getOpentype() {
        return opentype;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodecode(Object nodecode) {
        this.nodecode = nodecode;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }
}
