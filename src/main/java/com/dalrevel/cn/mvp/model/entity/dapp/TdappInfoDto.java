/*
 * Describes one dapp or banner item returned as a list entry (ids, name, description, icon, URL,
 * banner image URL and an isdapp flag), filled through setters. Because it extends AbstractBanner
 * and returns bannerurl from getXBannerUrl, the same object can be handed straight to the banner
 * code as a slide.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

import banner.AbstractBanner;

import java.io.Serializable;

public class TdappInfoDto extends AbstractBanner implements Serializable {

    private String appid;
    private String infoid;
    private String dappname;
    private String dappdesc;
    private String dappicon;
    private String dappurl;
    private String bannerurl;
    /**
     * isdapp is an int flag stored as received; nothing here gives meaning to its values, and it
     * defaults to 0.
     */
    private int isdapp;


    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getDappname() {
        return dappname;
    }

    public void setDappname(String dappname) {
        this.dappname = dappname;
    }

    public String getDappdesc() {
        return dappdesc;
    }

    public void setDappdesc(String dappdesc) {
        this.dappdesc = dappdesc;
    }

    public String getDappicon() {
        return dappicon;
    }

    public void setDappicon(String dappicon) {
        this.dappicon = dappicon;
    }

    public String getDappurl() {
        return dappurl;
    }

    public void setDappurl(String dappurl) {
        this.dappurl = dappurl;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public int getIsdapp() {
        return isdapp;
    }

    public void setIsdapp(int isdapp) {
        this.isdapp = isdapp;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerurl;
    }
}
