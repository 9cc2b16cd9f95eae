/*
 * Holds one deposit record: its time, amount, symbol, status, link, hash and network. The class
 * has only getters, and nothing inside it assigns the fields.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.math.BigDecimal;

/**
 * One deposit of the user's USDT deposit history (getUeDepositHistory). The time is in seconds.
 */
public class UsdtTransaction {

    /**
     * Java dates work in milliseconds, so the value is multiplied by 1000 first; for example 1
     * becomes 1000 ms.
     */
    private long time;
    /**
     * BigDecimal keeps the decimal amount exact, with no binary floating-point rounding.
     */
    private BigDecimal amount;
    private String symbol;
    private String status;
    private String url;
    private String txhash;
    private String network;

    public long getTime() {
        return time;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getTxhash() {
        return txhash;
    }

    public String getNetwork() {
        return network;
    }
}
