/*
 * Describes one product type with ids, an order number, a name and an image string. It can be
 * built empty or with just an id and a name.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class ProductTypeBean {
    private int orderno;
    private int parentid;
    private String picurl;
    private int typeid;
    private String typename;

    /**
     * A no-argument constructor lets tools create the object first and fill it through setters.
     */
    public ProductTypeBean() {
    }

    /**
     * Sets only typeid and typename; orderno and parentid stay 0 and picurl stays null.
     */
    public ProductTypeBean(int typeid, String typename) {
        this.typeid = typeid;
        this.typename = typename;
    }

    public int getOrderno() {
        return this.orderno;
    }

    public int getParentid() {
        return this.parentid;
    }

    public String getPicurl() {
        return this.picurl;
    }

    public int getTypeid() {
        return this.typeid;
    }

    public String getTypename() {
        return this.typename;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
