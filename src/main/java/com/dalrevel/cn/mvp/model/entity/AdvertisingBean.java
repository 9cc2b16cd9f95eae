/*
 * Plain holder for a launch-screen advert: an image URL, a target URL, an on/off flag and a
 * seconds value, with accessors and no logic.
 */
package com.dalrevel.cn.mvp.model.entity;

//启动页广告实体
public class AdvertisingBean {

    /**
     * adUrl : https://www.baidu.com/
     * adIsOn : true
     * secs : 3
     */

    private String picUrl;
    private String adUrl;
    /**
     * If these are never set, the flag stays false and secs stays 0.
     */
    private boolean adIsOn;
    private int secs;

    public String getAdUrl() {
        return adUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSecs() {
        return secs;
    }

    public boolean isAdIsOn() {
        return adIsOn;
    }

    public void setAdIsOn(boolean adIsOn) {
        this.adIsOn = adIsOn;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }
}
