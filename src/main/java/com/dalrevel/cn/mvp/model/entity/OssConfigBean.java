/*
 * Holds four string lists that fastjson reads under the key in each @JSONField, plus an upDateTime
 * stamp stored with them. An instance can be built empty and filled by setters, or built whole
 * through the five-argument constructor. toString prints the four lists but not upDateTime.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OssConfigBean implements Serializable {
    /**
     * Fixes the serialization version, so saved instances stay readable after recompiles that keep
     * the fields compatible.
     */
    private static final long serialVersionUID = 1L;

    @JSONField(name = "domain")
    private List<String> domain;
    @JSONField(name = "h5prefix")
    private List<String> h5prefix;
    @JSONField(name = "h5replace")
    private List<String> h5replace;
    @JSONField(name = "test")
    private List<String> test;

    /**
     * upDateTime has no JSONField annotation, unlike the four lists.
     */
    private long upDateTime;

    public OssConfigBean() {
    }

    /**
     * Stores the given list references as they are, so later changes to those lists show through
     * the getters.
     */
    public OssConfigBean(List<String> domain, List<String> h5prefix, List<String> h5replace, List<String> test,long upDateTime) {
        this.domain = domain;
        this.h5prefix = h5prefix;
        this.h5replace = h5replace;
        this.test = test;
        this.upDateTime = upDateTime;
    }

    public List<String> getDomain() {
        return domain;
    }

    public List<String> getH5prefix() {
        return h5prefix;
    }

    public List<String> getH5replace() {
        return h5replace;
    }

    public List<String> getTest() {
        return test;
    }

    public long getUpDateTime() {
        return upDateTime;
    }

    public void setDomain(List<String> domain) {
        this.domain = domain;
    }

    public void setH5prefix(List<String> h5prefix) {
        this.h5prefix = h5prefix;
    }

    public void setH5replace(List<String> h5replace) {
        this.h5replace = h5replace;
    }

    public void setTest(List<String> test) {
        this.test = test;
    }

    public void setUpDateTime(long upDateTime) {
        this.upDateTime = upDateTime;
    }

    @Override
    public String toString() {
        // upDateTime is not printed, so two beans that differ only in their stamp print the same
        // text.
        return "OssConfigBean{" +
                "domain=" + domain +
                ", h5prefix=" + h5prefix +
                ", h5replace=" + h5replace +
                ", test=" + test +
                '}';
    }
}
