/*
 * Serializable record of one history entry with thirty fields, filled and read through setters and
 * getters with no checks or derived values. Several fields come in parallel pairs, such as input
 * and inputStr, icon and iconRes, or state and statusStr, and the class keeps none of them in
 * step, so whoever fills an entry must set both sides. Primitive fields start at 0 or false, which
 * callers cannot tell apart from a real zero.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;

public class DtcTransactionHistoryBean implements Serializable {

    private String title;
    /**
     * type, color, state and iconRes are ints that default to 0; the class attaches no meaning to
     * any value.
     */
    private int type;
    private String transactionId;
    private String chainName;
    private int color;
    private String icon;
    /**
     * txId, transactionId, txhashDtc and txhashPublic are four separate strings; setting one
     * leaves the others untouched.
     */
    private String txId;
    private String input;
    /**
     * input, output, inputStr and outputStr are all plain strings; no parsing or formatting
     * happens here, so numeric checks belong to the caller.
     */
    private String output;
    /**
     * commission and fee are separate fields with separate accessors; nothing copies one into the
     * other.
     */
    private String commission;
    /**
     * time is a long that stays 0 until setTime; its unit is not fixed by this class.
     */
    private long time;
    private int state;
    /**
     * statusStr is not derived from state; changing state through setState leaves the text as it
     * was.
     */
    private String statusStr;
    private String toAddress;
    private String rejectReason;
    private String inputSymbol;
    private String outputSymbol;
    /**
     * transactionUrl and publicUrl are stored as given, with no format check.
     */
    private String transactionUrl;
    private String targetNetwork;
    private String targetAddress;
    private String inputStr;
    private String outputStr;
    private String fee;
    private String txhashDtc;
    private String txhashPublic;
    /**
     * netWork and targetNetwork are distinct fields, as are toAddress and targetAddress; each
     * getter returns only its own field.
     */
    private String netWork;
    private String publicUrl;
    /**
     * withdraw_id keeps its snake_case name, which also shapes its accessors getWithdraw_id and
     * setWithdraw_id.
     */
    private String withdraw_id;
    /**
     * Defaults to false and is exposed through isShowTime rather than a get prefix.
     */
    private boolean showTime;
    /**
     * iconRes is an int kept apart from the icon string; both can be set at once and neither
     * overrides the other.
     */
    private int iconRes;

    public String getChainName() {
        return chainName;
    }

    public int getColor() {
        return color;
    }

    public String getCommission() {
        return commission;
    }

    public String getFee() {
        return fee;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getInput() {
        return input;
    }

    public String getInputStr() {
        return inputStr;
    }

    public String getInputSymbol() {
        return inputSymbol;
    }

    public String getNetWork() {
        return netWork;
    }

    public String getOutput() {
        return output;
    }

    public String getOutputStr() {
        return outputStr;
    }

    public String getOutputSymbol() {
        return outputSymbol;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getState() {
        return state;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public String getTargetNetwork() {
        return targetNetwork;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public String getTxId() {
        return txId;
    }

    public String getTxhashDtc() {
        return txhashDtc;
    }

    public String getTxhashPublic() {
        return txhashPublic;
    }

    public int getType() {
        return type;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public void setInputSymbol(String inputSymbol) {
        this.inputSymbol = inputSymbol;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setOutputStr(String outputStr) {
        this.outputStr = outputStr;
    }

    public void setOutputSymbol(String outputSymbol) {
        this.outputSymbol = outputSymbol;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public void setTargetNetwork(String targetNetwork) {
        this.targetNetwork = targetNetwork;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.transactionUrl = transactionUrl;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setTxhashDtc(String txhashDtc) {
        this.txhashDtc = txhashDtc;
    }

    public void setTxhashPublic(String txhashPublic) {
        this.txhashPublic = txhashPublic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }
}
