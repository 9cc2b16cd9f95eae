package com.dalrevel.cn.mvp.model.entity.dtc;

import b4.JsonKey;

import java.io.Serializable;

/**
 * Every value is held as a String, amounts and fee included, so nothing is parsed or rounded here.
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the derived
 * one, and instances serialized earlier will not read back.
 */
public class PublicChainTransaction implements Serializable {

    @JsonKey("amount")
    private String amount;

    @JsonKey("amount_string")
    private String amountString;

    @JsonKey("browser_dtc")
    private String browserDtc;

    @JsonKey("browser_public")
    private String browserPublic;

    @JsonKey("execute_time")
    private String executeTime;

    @JsonKey("fee")
    private String fee;

    @JsonKey("status")
    private String status;

    @JsonKey("symbol")
    private String symbol;

    @JsonKey("target_address")
    private String targetAddress;

    @JsonKey("target_network")
    private String targetNetwork;

    @JsonKey("txhash_dtc")
    private String txhashDtc;

    @JsonKey("txhash_public")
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
