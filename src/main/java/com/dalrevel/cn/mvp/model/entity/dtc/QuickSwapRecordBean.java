/*
 * Carries one record as eleven fields, each with a plain getter and setter and no logic, and is
 * listed inside QuickSwapRecordResult. Every field except id is a String, so values such as
 * depletion, obtain and createTime arrive unparsed and callers convert them themselves. It is
 * Serializable with no explicit serialVersionUID, so changing the field set breaks reading older
 * serialized copies.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;

public class QuickSwapRecordBean implements Serializable {

    /**
     * airdropTx and burnTx are independent fields; either may stay null while the other is set.
     */
    private String airdropTx;
    private String browser;
    private String burnTx;
    private String createTime;
    private String depletion;
    private String depletionCoin;
    private String dttAddress;
    /**
     * A primitive long, so a record without an id reads as 0 rather than null. Callers cannot tell
     * a missing id from a real id of 0.
     */
    private long id;
    private String obtain;
    private String obtainCoin;
    private String ueId;

    public String getAirdropTx() {
        return airdropTx;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBurnTx() {
        return burnTx;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepletion() {
        return depletion;
    }

    public String getDepletionCoin() {
        return depletionCoin;
    }

    public String getDttAddress() {
        return dttAddress;
    }

    public long getId() {
        return id;
    }

    public String getObtain() {
        return obtain;
    }

    public String getObtainCoin() {
        return obtainCoin;
    }

    public String getUeId() {
        return ueId;
    }

    public void setAirdropTx(String airdropTx) {
        this.airdropTx = airdropTx;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setBurnTx(String burnTx) {
        this.burnTx = burnTx;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepletion(String depletion) {
        this.depletion = depletion;
    }

    public void setDepletionCoin(String depletionCoin) {
        this.depletionCoin = depletionCoin;
    }

    public void setDttAddress(String dttAddress) {
        this.dttAddress = dttAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setObtain(String obtain) {
        this.obtain = obtain;
    }

    public void setObtainCoin(String obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public void setUeId(String ueId) {
        this.ueId = ueId;
    }

}
