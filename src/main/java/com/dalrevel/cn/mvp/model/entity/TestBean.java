package com.dalrevel.cn.mvp.model.entity;

import banner.AbstractBanner;

/**
 * A local item with an id and a label: a product-type tab of the shop, or a local banner whose
 * picture is a drawable resource (0 while none is set).
 */
public class TestBean extends AbstractBanner {

    private int id;
    private String content;
    private int imgRes;

    public TestBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getImgRes() {
        return imgRes;
    }

    @Override
    public Object getXBannerUrl() {
        return imgRes;
    }
}
