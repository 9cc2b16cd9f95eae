/*
 * Describes one dapp: its id, app id, name, icon, URL, introduction and two flags, collect and
 * recent. It can be built empty and filled through setters, or built in one call with the full
 * constructor. It is Serializable with a fixed serialVersionUID.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

import java.io.Serializable;

public class DappBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps the version check from failing when the class changes in ways
     * Java serialization treats as compatible, such as adding a field.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id is a Long, so it can be null, unlike the primitive fields, which default to 0 or false.
     */
    public Long id;
    private String appId;
    private String dappName;
    private String dappIcon;
    /**
     * The icon can be given as the dappIcon string, as this int resource id, or both; nothing here
     * decides which one is used.
     */
    private int dappIconResId;
    private String dappUrl;
    private boolean collect;
    private boolean recent;
    private String dappIntroduce;

    public DappBean() {
    }

    /**
     * The parameters map one to one onto the fields in declaration order; every value is stored as
     * passed, including a null id or null strings.
     */
    public DappBean(Long id, String appId, String dappName, String dappIcon,
            int dappIconResId, String dappUrl, boolean collect, boolean recent,
            String dappIntroduce) {
        this.id = id;
        this.appId = appId;
        this.dappName = dappName;
        this.dappIcon = dappIcon;
        this.dappIconResId = dappIconResId;
        this.dappUrl = dappUrl;
        this.collect = collect;
        this.recent = recent;
        this.dappIntroduce = dappIntroduce;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getDappName() {
        return this.dappName;
    }

    public void setDappName(String dappName) {
        this.dappName = dappName;
    }


    public String getDappUrl() {
        return this.dappUrl;
    }

    public void setDappUrl(String dappUrl) {
        this.dappUrl = dappUrl;
    }

    /**
     * The boolean getters are named getCollect and getRecent rather than using the is-prefix.
     */
    public boolean getCollect() {
        return this.collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean getRecent() {
        return this.recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public String getDappIntroduce() {
        return this.dappIntroduce;
    }

    public void setDappIntroduce(String dappIntroduce) {
        this.dappIntroduce = dappIntroduce;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDappIcon() {
        return this.dappIcon;
    }

    public void setDappIcon(String dappIcon) {
        this.dappIcon = dappIcon;
    }

    public int getDappIconResId() {
        return this.dappIconResId;
    }

    public void setDappIconResId(int dappIconResId) {
        this.dappIconResId = dappIconResId;
    }

}
