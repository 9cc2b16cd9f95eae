/*
 * Wraps a list of WithDrawTransactionHistory entries with PageBean paging data. Both fields are
 * null until set, and getList returns the stored list itself, so edits to it change this object.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.dalrevel.cn.mvp.model.entity.PageBean;

import java.io.Serializable;
import java.util.List;

public class WithDrawTransactionDto implements Serializable {

    private List<WithDrawTransactionHistory> list;
    private PageBean page;

    public List<WithDrawTransactionHistory> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public void setList(List<WithDrawTransactionHistory> list) {
        this.list = list;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


}
