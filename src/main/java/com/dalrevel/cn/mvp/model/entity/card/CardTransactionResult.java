/*
 * Wraps one page of card transactions, as a list of CardTransactionResultBean rows, with the two
 * paging tokens returned beside it; nothing here fetches or follows pages.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.util.List;

public class CardTransactionResult implements Serializable {
    /**
     * Both tokens are opaque strings that this class neither parses nor checks, so a missing token
     * simply reads back as null.
     */
    private String nextpagetoken ;

    private String prevpagetoken ;

    private List<CardTransactionResultBean> transactions ;

    public String getNextpagetoken() {
        return nextpagetoken;
    }

    public String getPrevpagetoken() {
        return prevpagetoken;
    }

    public List<CardTransactionResultBean> getTransactions() {
        return transactions;
    }

    public void setNextpagetoken(String nextpagetoken) {
        this.nextpagetoken = nextpagetoken;
    }

    public void setPrevpagetoken(String prevpagetoken) {
        this.prevpagetoken = prevpagetoken;
    }

    public void setTransactions(List<CardTransactionResultBean> transactions) {
        this.transactions = transactions;
    }
}
