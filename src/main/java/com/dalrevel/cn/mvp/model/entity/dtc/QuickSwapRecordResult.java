/*
 * Wraps a list of QuickSwapRecordBean entries together with PageBean paging data. Both fields are
 * null until set, and getList returns the held list rather than a copy.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.dalrevel.cn.mvp.model.entity.PageBean;

import java.io.Serializable;
import java.util.List;

public class QuickSwapRecordResult implements Serializable {

    private List<QuickSwapRecordBean> list;
    private PageBean page;

    public List<QuickSwapRecordBean> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public void setList(List<QuickSwapRecordBean> list) {
        this.list = list;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }
}
