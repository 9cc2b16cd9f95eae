/*
 * Carries one banner slide: an image URL, a jump URL, and two int codes, jumptype and optype, that
 * this class does not interpret. It plugs into AbstractBanner by returning picurl from
 * getXBannerUrl, so picurl is the value the base type receives as its URL.
 */
package com.dalrevel.cn.mvp.model.entity;

import banner.AbstractBanner;

public class BannerBean extends AbstractBanner {

    /**
     * jumptype : 1
     * optype : 1
     */

    private String picurl;
    private String jumpurl;
    private int jumptype;
    private int optype;


    public int getJumptype() {
        return jumptype;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public int getOptype() {
        return optype;
    }

    public String getPicurl() {
        return picurl;
    }

    @Override
    public Object getXBannerUrl()
    {
        return picurl;
    }

    public void setJumptype(int jumptype) {
        this.jumptype = jumptype;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public void setOptype(int optype) {
        this.optype = optype;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    @Override
    public String toString() {
        return "BannerBean{" +
                "picurl='" + picurl + '\'' +
                ", jumpurl='" + jumpurl + '\'' +
                ", jumptype=" + jumptype +
                ", optype=" + optype +
                '}';
    }
}
