/*
 * Keeps one account's session and profile state in a mutable holder. This covers access and
 * refresh tokens, key strings, contact details, flags such as whether a pay password is set or the
 * account is logged out, an attached WalletInfoBean, and the fingerprint login and pay key
 * strings. An instance is either filled all at once through the full constructor or built empty
 * and filled through setters. No method checks or derives anything.
 */
package com.dalrevel.cn.mvp.model.entity.user;

import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;

public class UserInfo {

    /**
     * Public and boxed, so it can be read or written directly as well as through getId/setId. It
     * is null on an instance made with the no-argument constructor.
     */
    public Long id;

    private String accesstoken;
    private String refreshtoken;
    private String serverpublickey;
    private String aeskey;
    private String rsa_privatekey;
    private String rsa_publickey;
    private String nodecode;
    private String mobileno;
    private String email;
    /**
     * The boolean flags use get-prefixed accessors (getIspaypwdnull, getIsLoginOut, getIsCurrent)
     * rather than is-prefixed ones.
     */
    private boolean ispaypwdnull;
    /**
     * Stored as an int rather than a boolean; the class puts no limit on its values.
     */
    private int isconfirmed;
    private int newmailnum;
    private boolean isLoginOut;
    /**
     * A raw long that defaults to 0; nothing in the class ties it to a unit or a clock.
     */
    private long updateTime;
    private int usertype;
    private String openjumpurl;
    /**
     * Held by reference: the setter and the constructor keep the given WalletInfoBean object
     * itself, so changes made to that object elsewhere show through getWalletInfoBean.
     */
    private WalletInfoBean walletInfoBean;
    private boolean isCurrent; //是否为当前账户
    private String mUniqueID;

    /**
     * These accessors sit above the fields they use. Java allows fields to be declared anywhere in
     * the class body, so the order has no effect.
     */
    public String getFingerPrintLoginKey() {
        return fingerPrintLoginKey;
    }

    public void setFingerPrintLoginKey(String fingerPrintLoginKey) {
        this.fingerPrintLoginKey = fingerPrintLoginKey;
    }

    public String getFingerPrintPayKey() {
        return fingerPrintPayKey;
    }

    public void setFingerPrintPayKey(String fingerPrintPayKey) {
        this.fingerPrintPayKey = fingerPrintPayKey;
    }
    private String fingerPrintLoginKey; //指纹登陆口令
    private String fingerPrintPayKey; //指纹支付口令（支付密码）

    private String pic;
    private String nodename;

    /**
     * Assigns each of the 24 parameters to the field of the same name and does nothing else. Many
     * neighbouring parameters share a type (runs of String, int and boolean), so swapping two
     * positional arguments still compiles and silently stores values in the wrong fields.
     */
    public UserInfo(Long id, String accesstoken, String refreshtoken,
            String serverpublickey, String aeskey, String rsa_privatekey,
            String rsa_publickey, String nodecode, String mobileno, String email,
            boolean ispaypwdnull, int isconfirmed, int newmailnum,
            boolean isLoginOut, long updateTime, int usertype, String openjumpurl,
            WalletInfoBean walletInfoBean, boolean isCurrent, String mUniqueID,
            String fingerPrintLoginKey, String fingerPrintPayKey, String pic,
            String nodename) {
        this.id = id;
        this.accesstoken = accesstoken;
        this.refreshtoken = refreshtoken;
        this.serverpublickey = serverpublickey;
        this.aeskey = aeskey;
        this.rsa_privatekey = rsa_privatekey;
        this.rsa_publickey = rsa_publickey;
        this.nodecode = nodecode;
        this.mobileno = mobileno;
        this.email = email;
        this.ispaypwdnull = ispaypwdnull;
        this.isconfirmed = isconfirmed;
        this.newmailnum = newmailnum;
        this.isLoginOut = isLoginOut;
        this.updateTime = updateTime;
        this.usertype = usertype;
        this.openjumpurl = openjumpurl;
        this.walletInfoBean = walletInfoBean;
        this.isCurrent = isCurrent;
        this.mUniqueID = mUniqueID;
        this.fingerPrintLoginKey = fingerPrintLoginKey;
        this.fingerPrintPayKey = fingerPrintPayKey;
        this.pic = pic;
        this.nodename = nodename;
    }

    /**
     * Leaves every reference field null, the ints and updateTime at 0, and the booleans false. For
     * example, an instance built this way reports getIsCurrent() as false until setIsCurrent is
     * called.
     */
    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public WalletInfoBean getWalletInfoBean() {
        return walletInfoBean;
    }

    public void setWalletInfoBean(WalletInfoBean walletInfoBean) {
        this.walletInfoBean = walletInfoBean;
    }

    public boolean getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getRefreshtoken() {
        return refreshtoken;
    }

    public void setRefreshtoken(String refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public String getServerpublickey() {
        return serverpublickey;
    }

    public void setServerpublickey(String serverpublickey) {
        this.serverpublickey = serverpublickey;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public String getRsa_privatekey() {
        return rsa_privatekey;
    }

    public void setRsa_privatekey(String rsa_privatekey) {
        this.rsa_privatekey = rsa_privatekey;
    }

    public String getRsa_publickey() {
        return rsa_publickey;
    }

    public void setRsa_publickey(String rsa_publickey) {
        this.rsa_publickey = rsa_publickey;
    }

    public String getNodecode() {
        return nodecode;
    }

    public void setNodecode(String nodecode) {
        this.nodecode = nodecode;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getIspaypwdnull() {
        return ispaypwdnull;
    }

    public void setIspaypwdnull(boolean ispaypwdnull) {
        this.ispaypwdnull = ispaypwdnull;
    }

    public int getIsconfirmed() {
        return isconfirmed;
    }

    public void setIsconfirmed(int isconfirmed) {
        this.isconfirmed = isconfirmed;
    }

    public int getNewmailnum() {
        return newmailnum;
    }

    public void setNewmailnum(int newmailnum) {
        this.newmailnum = newmailnum;
    }

    public boolean getIsLoginOut() {
        return isLoginOut;
    }

    public void setIsLoginOut(boolean isLoginOut) {
        this.isLoginOut = isLoginOut;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getOpenjumpurl() {
        return openjumpurl;
    }

    public void setOpenjumpurl(String openjumpurl) {
        this.openjumpurl = openjumpurl;
    }

    /**
     * The accessor names keep the field's m prefix, giving getMUniqueID and setMUniqueID.
     */
    public String getMUniqueID() {
        return this.mUniqueID;
    }

    public void setMUniqueID(String mUniqueID) {
        this.mUniqueID = mUniqueID;
    }

    /**
     * Reports only aeskey and nodecode and leaves out every other field, id included. Two
     * instances that differ only in other fields therefore print the same text.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "aeskey='" + aeskey + '\'' +
                ", nodecode='" + nodecode + '\'' +
                '}';
    }
}
