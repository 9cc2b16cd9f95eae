/*
 * Pairs a purse name with a BigDecimal balance, set and read through plain accessors.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class FeePursenameInfo implements Serializable {
    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal; use compareTo to compare
     * amounts.
     */
    private BigDecimal balance;
    private String feepursename;

    public FeePursenameInfo() {
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getFeepursename() {
        return feepursename;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setFeepursename(String feepursename) {
        this.feepursename = feepursename;
    }
}
