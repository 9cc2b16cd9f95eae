/*
 * One blockchain transaction record read from JSON: address, coin types, hashes, amount, status
 * and type codes, mapped key by key through fastjson annotations, with a Gson annotation on amount
 * alone. ChainTransactionDto wraps a list of these records.
 */
package com.dalrevel.cn.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChainTransaction implements Serializable {
    @JSONField(name = "address")
    private String address;
    /**
     * Only this field carries Gson's annotation; fastjson still matches it through the property
     * name, which equals the key, so both libraries read "amount". BigDecimal holds decimal
     * amounts exactly.
     */
    @SerializedName("amount")
    private BigDecimal amount;
    @JSONField(name = "businessType")
    private int businessType;
    @JSONField(name = "coinType")
    private String coinType;
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "dtcHash")
    private String dtcHash;
    /**
     * Boxed, so an absent id stays null, unlike the int fields, which default to 0 when their key
     * is missing.
     */
    @JSONField(name = "id")
    private Integer id;
    @JSONField(name = "mainCoinType")
    private String mainCoinType;
    @JSONField(name = "scanUrl")
    private String scanUrl;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "txId")
    private String txId;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "userId")
    private String userId;

    public String getAddress() {
        return address;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Boxes the int field, so this never returns null; a missing key reads as 0.
     */
    public Integer getBusinessType() {
        return businessType;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDtcHash() {
        return dtcHash;
    }

    /**
     * Unboxes id, so it throws NullPointerException if id was never set or arrived as null.
     */
    public int getId() {
        return id;
    }

    public String getMainCoinType() {
        return mainCoinType;
    }

    public String getScanUrl() {
        return scanUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTxId() {
        return txId;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * field; setType behaves the same way.
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDtcHash(String dtcHash) {
        this.dtcHash = dtcHash;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainCoinType(String mainCoinType) {
        this.mainCoinType = mainCoinType;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
