package com.dalrevel.cn.mvp.model.entity;

/**
 * One key/value pair to be joined into the query string of an H5 page link.
 */
public class UrlParamsSplicingBean {

    private String key;
    private String value;

    public UrlParamsSplicingBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
