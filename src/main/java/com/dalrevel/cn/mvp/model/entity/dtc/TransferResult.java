/*
 * Holds the state of one transfer as a flat set of fields, each with a getter and setter and no
 * logic between them. Snake_case fields such as req_id, status, reject_reason and withdrawal_id
 * sit alongside camelCase ones such as iconImage, networkName, myAddress, feeSymbol and inSymbol.
 * Nothing in the class copies values between fields, so each one holds exactly what its own setter
 * last stored. It is Serializable with no explicit serialVersionUID, so adding or removing a field
 * breaks reading older serialized copies.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class TransferResult implements Serializable {

    private String address;
    private String address_public;
    /**
     * amount is a BigDecimal and amount_string is a separate String. Neither is derived from the
     * other, so code that reads both must set both.
     */
    private BigDecimal amount;
    private String amount_string;
    private String browser_dtc;
    private String browser_public;
    /**
     * execute_time and execution_time are two distinct fields with separate accessors; a value
     * stored in one is not visible through the other.
     */
    private String execute_time;
    private String execution_time;
    private String fee;
    private String network;
    private String reject_reason;
    private String req_id;
    private String status;
    private String submitted_at;
    private String symbol;
    private String txhash_dtc;
    private String txhash_public;
    private String withdrawal_id;
    private String iconImage;
    private String networkName;
    /**
     * txHash here and txhash below differ only in case and are different fields. getTxHash and
     * getTxhash return different values unless both are set alike. Counting txhash_dtc and
     * txhash_public, the class holds four hash strings.
     */
    private String txHash;
    private String myAddress;
    private String feeSymbol;
    /**
     * handlingfee is a BigDecimal, while fee above is a String. They are separate values, and
     * nothing converts between them.
     */
    private BigDecimal handlingfee;
    /**
     * The setter stores the given reference without copying it, so later changes to that
     * BalancesBean show through getBalancesBean.
     */
    private BalancesBean balancesBean;
    private String txhash;
    /**
     * A plain stored value with no lazy default, unlike SwapTrialBean.getDividend. getDividend
     * returns null until setDividend is called, so any division by it needs the caller to set it
     * first.
     */
    private BigDecimal dividend;

    /**
     * Separate from symbol and feeSymbol; each of the three is set and read on its own.
     */
    private String inSymbol;


    public String getAddress() {
        return address;
    }

    public String getAddress_public() {
        return address_public;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmount_string() {
        return amount_string;
    }

    public BalancesBean getBalancesBean() {
        return balancesBean;
    }

    public String getBrowser_dtc() {
        return browser_dtc;
    }

    public String getBrowser_public() {
        return browser_public;
    }

    public BigDecimal getDividend() {
        return dividend;
    }

    public String getExecute_time() {
        return execute_time;
    }

    public String getExecution_time() {
        return execution_time;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeSymbol() {
        return feeSymbol;
    }

    public BigDecimal getHandlingfee() {
        return handlingfee;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getInSymbol() {
        return inSymbol;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public String getNetwork() {
        return network;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getReq_id() {
        return req_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTxHash() {
        return txHash;
    }

    public String getTxhash() {
        return txhash;
    }

    public String getTxhash_dtc() {
        return txhash_dtc;
    }

    public String getTxhash_public() {
        return txhash_public;
    }

    public String getWithdrawal_id() {
        return withdrawal_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_public(String address_public) {
        this.address_public = address_public;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmount_string(String amount_string) {
        this.amount_string = amount_string;
    }

    public void setBalancesBean(BalancesBean balancesBean) {
        this.balancesBean = balancesBean;
    }

    public void setBrowser_dtc(String browser_dtc) {
        this.browser_dtc = browser_dtc;
    }

    public void setBrowser_public(String browser_public) {
        this.browser_public = browser_public;
    }

    public void setDividend(BigDecimal dividend) {
        this.dividend = dividend;
    }

    public void setExecute_time(String execute_time) {
        this.execute_time = execute_time;
    }

    public void setExecution_time(String execution_time) {
        this.execution_time = execution_time;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeSymbol(String feeSymbol) {
        this.feeSymbol = feeSymbol;
    }

    public void setHandlingfee(BigDecimal handlingfee) {
        this.handlingfee = handlingfee;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setInSymbol(String inSymbol) {
        this.inSymbol = inSymbol;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    public void setTxhash(String txhash) {
        this.txhash = txhash;
    }

    public void setTxhash_dtc(String txhash_dtc) {
        this.txhash_dtc = txhash_dtc;
    }

    public void setTxhash_public(String txhash_public) {
        this.txhash_public = txhash_public;
    }

    public void setWithdrawal_id(String withdrawal_id) {
        this.withdrawal_id = withdrawal_id;
    }
}
