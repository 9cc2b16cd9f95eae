/*
 * Holds a wallet's address and user_id, an account name, four shard strings, and the connectId,
 * oneKeyName and isOneKey fields. Each field has a getter and setter, and toString prints only
 * part of that state. It is Serializable with no explicit serialVersionUID, so adding or removing
 * fields breaks reading older serialized copies.
 */
package com.dalrevel.cn.mvp.model.entity.dtc;

import java.io.Serializable;

public class WalletInfoBean implements Serializable {

    private String address;
    private String user_id;

    private String accountName;

    /**
     * shard, shard_partyId, shard_nonce and shard_sig are four independent Strings; the class
     * neither checks nor combines them.
     */
    private String shard;
    private String shard_partyId;
    private String shard_nonce;
    private String shard_sig;

    private String connectId;
    private String oneKeyName;
    /**
     * A boxed Boolean that starts as false. setOneKey accepts null, after which getOneKey returns
     * null, and unboxing that in a condition throws NullPointerException.
     */
    private Boolean isOneKey = false;

    public String getAccountName() {
        return accountName;
    }

    public String getAddress() {
        return address;
    }

    public String getConnectId() {
        return connectId;
    }

    public Boolean getOneKey() {
        return isOneKey;
    }

    public String getOneKeyName() {
        return oneKeyName;
    }

    public String getShard() {
        return shard;
    }

    public String getShard_nonce() {
        return shard_nonce;
    }

    public String getShard_partyId() {
        return shard_partyId;
    }

    public String getShard_sig() {
        return shard_sig;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnectId(String connectId) {
        this.connectId = connectId;
    }

    public void setOneKey(Boolean oneKey) {
        isOneKey = oneKey;
    }

    public void setOneKeyName(String oneKeyName) {
        this.oneKeyName = oneKeyName;
    }

    public void setShard(String shard) {
        this.shard = shard;
    }

    public void setShard_nonce(String shard_nonce) {
        this.shard_nonce = shard_nonce;
    }

    public void setShard_partyId(String shard_partyId) {
        this.shard_partyId = shard_partyId;
    }

    public void setShard_sig(String shard_sig) {
        this.shard_sig = shard_sig;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Prints address, user_id and the four shard fields, each in full, shard_sig included.
     * accountName, connectId, oneKeyName and isOneKey are left out, so instances differing only in
     * those print the same.
     */
    @Override
    public String toString() {
        return "WalletInfoBean{" +
                "address='" + address + '\'' +
                ", user_id='" + user_id + '\'' +
                ", shard='" + shard + '\'' +
                ", shard_partyId='" + shard_partyId + '\'' +
                ", shard_nonce='" + shard_nonce + '\'' +
                ", shard_sig='" + shard_sig + '\'' +
                '}';
    }
}
