/*
 * Holds one transaction record as plain String fields, each bound to a snake_case JSON key through
 * Gson's @SerializedName, with a getter and setter per field and no logic between them. Every
 * value, amount and fee included, stays a String, so any arithmetic or formatting is left to the
 * caller. Instances are listed inside PublicChainTransactions. The class is Serializable with no
 * explicit serialVersionUID, so the JVM derives one from the class shape, and adding or removing a
 * field stops older serialized copies from being read back.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicChainTransaction implements Serializable {

    /**
     * The annotation's key, not the Java field name, decides which JSON property fills this field.
     * A field can be renamed freely, but changing the string changes the wire format.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Stored independently of amount: setting one never updates the other, so both must be set
     * when an instance is built by hand.
     */
    @SerializedName("amount_string")
    private String amountString;

    @SerializedName("browser_dtc")
    private String browserDtc;

    @SerializedName("browser_public")
    private String browserPublic;

    @SerializedName("execute_time")
    private String executeTime;

    @SerializedName("fee")
    private String fee;

    @SerializedName("status")
    private String status;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("target_address")
    private String targetAddress;

    @SerializedName("target_network")
    private String targetNetwork;

    /**
     * txhashDtc and txhashPublic come from separate keys. Either may be missing from the JSON, and
     * that field then stays null.
     */
    @SerializedName("txhash_dtc")
    private String txhashDtc;

    @SerializedName("txhash_public")
    private String txhashPublic;

    public String getAmount() {
        return amount;
    }

    public String getAmountString() {
        return amountString;
    }

    public String getBrowserDtc() {
        return browserDtc;
    }

    public String getBrowserPublic() {
        return browserPublic;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getFee() {
        return fee;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public String getTargetNetwork() {
        return targetNetwork;
    }

    public String getTxhashDtc() {
        return txhashDtc;
    }

    public String getTxhashPublic() {
        return txhashPublic;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    public void setBrowserDtc(String browserDtc) {
        this.browserDtc = browserDtc;
    }

    public void setBrowserPublic(String browserPublic) {
        this.browserPublic = browserPublic;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setTargetNetwork(String targetNetwork) {
        this.targetNetwork = targetNetwork;
    }

    public void setTxhashDtc(String txhashDtc) {
        this.txhashDtc = txhashDtc;
    }

    public void setTxhashPublic(String txhashPublic) {
        this.txhashPublic = txhashPublic;
    }
}
