/*
 * Holds one batch of SwapHistoryBean entries plus a cursor_next string. The class never reads the
 * cursor, so whatever a caller passes on for the next batch is taken as-is.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;
import java.util.List;

public class SwapHistoryResult implements Serializable {


    private String cursor_next;


    private List<SwapHistoryBean> transactions;

    public String getCursor_next() {
        return cursor_next;
    }

    public List<SwapHistoryBean> getTransactions() {
        return transactions;
    }

    public void setCursor_next(String cursor_next) {
        this.cursor_next = cursor_next;
    }

    public void setTransactions(List<SwapHistoryBean> transactions) {
        this.transactions = transactions;
    }
}
