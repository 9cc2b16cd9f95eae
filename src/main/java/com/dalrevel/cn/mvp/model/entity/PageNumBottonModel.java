/*
 * Holds one page-number button's number and an isPage flag. The flag is false unless setIsPage is
 * called, and the number is 0 until it is set.
 */
package com.dalrevel.cn.mvp.model.entity;

/**
 * 分页数字按钮
 */
public class PageNumBottonModel {
    private boolean isPage = false;
    private int pageNum;

    public PageNumBottonModel() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isPage() {
        return isPage;
    }

    public void setIsPage(boolean isPage) {
        this.isPage = isPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
