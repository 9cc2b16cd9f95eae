package com.dalrevel.cn.mvp.model.entity;

/**
 * One shop campaign of the stored activity configuration: name, remarks, background picture and
 * the link it opens ("" for none).
 */
public class ActivityConfig {

    private String name;
    private String remarks;
    private String imageUrl;
    private String linkUrl = "";

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
