/*
 * Holds paging data as fastjson reads it: current page, page size, total count, page count, first,
 * previous and next page numbers, and flags for whether earlier or later pages exist. Nothing here
 * derives one value from another. For example, pageCount is not computed from total and size, so
 * every figure is exactly what the source sent.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 分页数据
 */
public class PageBean implements Serializable {
    @JSONField(name = "first")
    private int first;
    @JSONField(name = "hasNext")
    private boolean hasNext;
    @JSONField(name = "hasPre")
    private boolean hasPre;
    @JSONField(name = "nextPage")
    private int nextPage;
    @JSONField(name = "page")
    private int page;
    @JSONField(name = "pageCount")
    private int pageCount;
    @JSONField(name = "prePage")
    private int prePage;
    @JSONField(name = "size")
    private int size;
    @JSONField(name = "total")
    private int total;

    public int getFirst() {
        return first;
    }

    /**
     * Uses a get prefix rather than is for a boolean. If you rename it, keep it paired with
     * setHasNext.
     */
    public boolean getHasNext() {
        return hasNext;
    }

    public boolean getHasPre() {
        return hasPre;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
