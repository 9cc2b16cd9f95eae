/*
 * Holds one withdrawal record with its amounts, fee, chain, addresses, transaction ids, state and
 * times. fastjson builds it from JSON keys that each @JSONField names explicitly. Every field is
 * reached only through a plain getter and setter that neither checks nor converts the value, so
 * callers see exactly what the JSON held. Implementing Serializable lets a whole record be written
 * with Java serialization, which needs every field type to be serializable; String, BigDecimal and
 * primitives all are.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithDrawTransactionHistory implements Serializable {
    /**
     * Each annotation name matches its field name exactly, so renaming a field leaves the JSON key
     * unchanged; change the name attribute only if the key in the JSON changes.
     */
    @JSONField(name = "account")
    private String account;
    /**
     * A primitive, so a record whose JSON lacks this key keeps 0 rather than null; the same holds
     * for id and state.
     */
    @JSONField(name = "accountType")
    private int accountType;
    /**
     * BigDecimal keeps the decimal digits exactly as parsed, unlike double; compare values with
     * compareTo, since equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    @JSONField(name = "amount")
    private BigDecimal amount;
    @JSONField(name = "browser_dtc")
    private String browser_dtc;
    @JSONField(name = "browser_public")
    private String browser_public;
    @JSONField(name = "browser_url")
    private String browser_url;
    @JSONField(name = "burnTxId")
    private String burnTxId;
    @JSONField(name = "chain")
    private String chain;
    @JSONField(name = "chainName")
    private String chainName;
    @JSONField(name = "coin")
    private String coin;
    /**
     * Times stay as the raw strings from the JSON with no parsing, here and in updateTime and
     * execution_time, so formatting or sorting by time has to parse them first.
     */
    @JSONField(name = "createTime")
    private String createTime;
    @JSONField(name = "dtcName")
    private String dtcName;
    @JSONField(name = "execution_time")
    private String execution_time;
    /**
     * Same exact decimal type as amount, so the two can be combined with BigDecimal arithmetic
     * without rounding; either is null if its key is absent.
     */
    @JSONField(name = "fee")
    private BigDecimal fee;
    @JSONField(name = "fromAddress")
    private String fromAddress;
    /**
     * A long, so ids beyond the int range, such as 3000000000, still fit.
     */
    @JSONField(name = "id")
    private long id;
    @JSONField(name = "number")
    private String number;
    /**
     * Held as a String while amount is a BigDecimal, so arithmetic on it needs new
     * BigDecimal(quantity), which throws NumberFormatException on non-numeric text.
     */
    @JSONField(name = "quantity")
    private String quantity;
    @JSONField(name = "rejectReason")
    private String rejectReason;
    /**
     * Stored as the raw integer code with no mapping in this class; 0 when the key is missing.
     */
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "toAddress")
    private String toAddress;
    @JSONField(name = "txHash_dtc")
    private String txHash_dtc;
    @JSONField(name = "txId")
    private String txId;
    @JSONField(name = "updateTime")
    private String updateTime;
    @JSONField(name = "withdraw_id")
    private String withdraw_id;

    /**
     * Accessors return the stored references directly; a String or BigDecimal is immutable, so
     * callers cannot change the record through a returned value.
     */
    public String getAccount() {
        return this.account;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getBrowser_dtc() {
        return this.browser_dtc;
    }

    public String getBrowser_public() {
        return this.browser_public;
    }

    public String getBrowser_url() {
        return this.browser_url;
    }

    public String getBurnTxId() {
        return this.burnTxId;
    }

    public String getChain() {
        return this.chain;
    }

    public String getChainName() {
        return this.chainName;
    }

    public String getCoin() {
        return this.coin;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDtcName() {
        return this.dtcName;
    }

    public String getExecution_time() {
        return this.execution_time;
    }

    public BigDecimal getFee() {
        return this.fee;
    }

    public String getFromAddress() {
        return this.fromAddress;
    }

    public long getId() {
        return this.id;
    }

    public String getNumber() {
        return this.number;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getRejectReason() {
        return this.rejectReason;
    }

    public int getState() {
        return this.state;
    }

    public String getToAddress() {
        return this.toAddress;
    }

    public String getTxHash_dtc() {
        return this.txHash_dtc;
    }

    public String getTxId() {
        return this.txId;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getWithdraw_id() {
        return this.withdraw_id;
    }

    /**
     * Setters accept any value, including null, with no validation, so checks on amounts or
     * addresses must happen before calling them.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBrowser_dtc(String browser_dtc) {
        this.browser_dtc = browser_dtc;
    }

    public void setBrowser_public(String browser_public) {
        this.browser_public = browser_public;
    }

    public void setBrowser_url(String browser_url) {
        this.browser_url = browser_url;
    }

    public void setBurnTxId(String burnTxId) {
        this.burnTxId = burnTxId;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDtcName(String dtcName) {
        this.dtcName = dtcName;
    }

    public void setExecution_time(String execution_time) {
        this.execution_time = execution_time;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setTxHash_dtc(String txHash_dtc) {
        this.txHash_dtc = txHash_dtc;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }
}
