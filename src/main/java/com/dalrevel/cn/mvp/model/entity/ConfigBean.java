/*
 * Client configuration delivered by the server, held as flat strings: app version and update
 * fields, encryption material, protocol and help page addresses, feature flags and token-mall page
 * addresses. Nothing here parses or validates a value; numbers, flags, times and the embedded
 * chain-network JSON all stay as text for callers to interpret, and any key the server omits stays
 * null. Field declarations are scattered among the getters, so member order says nothing about
 * grouping. Two values have two accessor spellings each that share one field.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable with only String fields, so every member serializes directly.
 */
public class ConfigBean implements Serializable {


    /**
     * Kept as the raw string the server sent; no decoding or key derivation happens here.
     */
    private String aeskey;
    /**
     * androidcontent :
     * androidurl :
     * androidversion : 1.0.0
     * androidfail :
     * androidhash :
     * aeskey :
     * serverpublickey :
     * maxdtcsize :
     * servertime : 2017-08-16 11:19:52
     */

    private String androidcontent;
    /**
     * Empty in the example, like most Android update fields; an empty string and null are
     * different states and nothing here merges them.
     */
    private String androidurl;
    private String androidversion;
    private String androidfail;
    /**
     * Held as text only; no hash is computed or checked in this class.
     */
    private String androidhash;
    /**
     * Stored verbatim; no key parsing happens in this class.
     */
    private String serverpublickey;
    /**
     * Text, not a number; any numeric use needs the caller to parse it and to handle null or
     * non-numeric input.
     */
    private String maxdtcsize;
    /**
     * Read and written through both getPledgeUrl/getPledgeurl and setPledgeUrl/setPledgeurl.
     */
    private String pledgeurl;
    /**
     * Kept as text; the example shows a date-time string, and no parsing or time zone is applied
     * here.
     */
    private String servertime;
    /**
     * chainnetworkaddresslist : AE代币抵押:[{"contractAddress":"etyefetgy","iconImage":"www.baidu.com","network":"wwww.baidu.com","networkEstimateTime":"00:00:01","networkName":"服务器增发地址","tokenType":"AE"},{"contractAddress":"etyefestetstygy","iconImage":"www.baidu.com","network":"wwww.baidu.com","networkEstimateTime":"00:00:01","networkName":"服务器增发地址","tokenType":"AE"}],IGAS代币抵押:[{"contractAddress":"etyefetgy","iconImage":"www.baidu.com","network":"wwww.baidu.com","networkEstimateTime":"00:00:01","networkName":"服务器增发地址","tokenType":"IGAS"},{"contractAddress":"etyefestetstygy","iconImage":"www.baidu.com","network":"wwww.baidu.com","networkEstimateTime":"00:00:01","networkName":"服务器增发地址","tokenType":"IGAS"}]
     */

    private String tokendetailurl;

    /**
     * 是否开启防诈骗提醒
     */
    private String antifraud;
    /**
     * app下载地址
     */
    private String appdownurl;
    /**
     * 日志的标志位
     */
    private String applog;

    /**
     * 主网链协议列表
     */

    private String chainnetworkaddresslist;

    /**
     * IOS的版本
     */
    private String iosversion;
    /**
     *  增发提示语
     */
    private String deposittip;
    /**
     * Opaque string; the 2 suffix is part of the key name, and no other functionsconfig field
     * exists here.
     */
    private String functionsconfig2;
    private String receiptqrcode;
    /**
     * 客户下载地址
     */
    private String onekeyupgradeurl;
    private String scancollectioncode;
    private String pagetransfers;
    /**
     * IOS的下载路径
     */
    private String iosurl;
    private String paycode;
    private String authorizpayprotocol;
    private String authorizehelp;
    private String synopsis;
    private String touchidprotocol;
    private String privacyprotocol;
    private String notpwdprotocol;
    /**
     * 注册协议
     */
    private String regprotocol1;
    /**
     * Second registration protocol entry, independent of regprotocol1; either can be null alone.
     */
    private String regprotocol2;
    private String hhlcasprotocol;
    // 热门币和活动
    private String tokenmall_productdetail;
    /**
     * These tokenmall_ fields keep underscores, which carry into accessor names such as
     * getTokenmall_productlist; a name-based mapper sees these exact spellings.
     */
    private String tokenmall_activityconfig;
    private String tokenmall_mytokengoods;
    private String tokenmall_productcategory;
    private String tokenmall_productlist;
    private String tokenmall_searchresult;
    /**
     * No underscore despite sitting among the tokenmall_ fields, so its accessors are
     * getTokenallmanager and setTokenallmanager.
     */
    private String tokenallmanager;
    /**
     * 转入转出标识位
     */
    private String pagestockin;
    /**
     * Paired with pagestockin; each is a separate string, and either may be set without the other.
     */
    private String pagestockout;
    private String stockinurl;
    /**
     * atmnotein and atmnoteout form another in/out pair stored as independent strings.
     */
    private String atmnotein;
    private String atmnoteout;

    public String getAeskey() {
        return aeskey;
    }

    public String getAndroidcontent() {
        return androidcontent;
    }

    public String getAndroidfail() {
        return androidfail;
    }

    public String getAndroidhash() {
        return androidhash;
    }

    public String getAndroidurl() {
        return androidurl;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public String getAntifraud() {
        return antifraud;
    }

    public String getAppdownurl() {
        return appdownurl;
    }

    /**
     * Flag kept as text; callers must compare it by content, since == tests identity for strings.
     */
    public String getApplog() {
        return applog;
    }

    public String getAtmnotein() {
        return atmnotein;
    }

    public String getAtmnoteout() {
        return atmnoteout;
    }

    public String getAuthorizehelp() {
        return authorizehelp;
    }

    public String getAuthorizpayprotocol() {
        return authorizpayprotocol;
    }

    public String getChainnetworkaddresslist() {
        return chainnetworkaddresslist;
    }

    public String getDeposittip() {
        return deposittip;
    }

    public String getFunctionsconfig2() {
        return functionsconfig2;
    }

    public String getHhlcasprotocol() {
        return hhlcasprotocol;
    }

    /**
     * Returns the iOS counterpart of androidcontent; its field is declared just below, between
     * getters.
     */
    public String getIoscontent() {
        return ioscontent;
    }

    /**
     * Declared after its getter; field position in a Java class does not affect access, so these
     * late declarations behave like the ones above.
     */
    private String ioscontent;

    public String getIosurl() {
        return iosurl;
    }

    /**
     * Version strings are not compared here; ordering is left to callers, and plain text
     * comparison would put 1.10.0 before 1.9.0.
     */
    public String getIosversion() {
        return iosversion;
    }

    /**
     * Same field as getMaxdtcsize; the two spellings let either property name reach one value.
     */
    public String getMaxDtcSize() {
        return maxdtcsize;
    }

    /**
     * Lowercase twin of getMaxDtcSize, reading the same field.
     */
    public String getMaxdtcsize() {
        return maxdtcsize;
    }

    public String getMinpicurl() {
        return minpicurl;
    }

    private String minpicurl;

    public String getNotpwdprotocol() {
        return notpwdprotocol;
    }

    public String getOnekeyupgradeurl() {
        return onekeyupgradeurl;
    }

    public String getPagestockin() {
        return pagestockin;
    }

    public String getPagestockout() {
        return pagestockout;
    }

    /**
     * pagetransfer and pagetransfers are two distinct fields with separate setters; a value set
     * under one name is not visible through the other.
     */
    public String getPagetransfer() {
        return pagetransfer;
    }

    public String getPagetransfers() {
        return pagetransfers;
    }

    private String pagetransfer;

    public String getPaycode() {
        return paycode;
    }

    public String getPickuprecord() {
        return pickuprecord;
    }
    private String pickuprecord;
    /**
     * getPledgeUrl and getPledgeurl return the same field, as do setPledgeUrl and setPledgeurl, so
     * a write through either setter shows up in both getters.
     */
    public String getPledgeUrl() {
        return pledgeurl;
    }
    public String getPledgeurl() {
        return pledgeurl;
    }

    public String getPrivacyprotocol() {
        return privacyprotocol;
    }

    public String getPursefromdtcfee() {
        return pursefromdtcfee;
    }

    public String getPursetodtcfee() {
        return pursetodtcfee;
    }

    /**
     * Fee values arrive as text; any arithmetic needs parsing first, and null means the key was
     * absent.
     */
    private String pursefromdtcfee;
    private String pursetodtcfee;
    /**
     * Underscored like the tokenmall_ fields, giving the accessor names getTransfer_charge and
     * setTransfer_charge.
     */
    private String transfer_charge;

    public String getReceiptqrcode() {
        return receiptqrcode;
    }

    public String getRegprotocol1() {
        return regprotocol1;
    }

    public String getRegprotocol2() {
        return regprotocol2;
    }

    public String getScancollectioncode() {
        return scancollectioncode;
    }

    public String getServerpublickey() {
        return serverpublickey;
    }

    public String getServertime() {
        return servertime;
    }

    public String getStartad() {
        return startad;
    }

    private String startad;

    public String getStockinurl() {
        return stockinurl;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTokenallmanager() {
        return tokenallmanager;
    }

    public String getTokendetailurl() {
        return tokendetailurl;
    }

    public String getTokenmall_activityconfig() {
        return tokenmall_activityconfig;
    }

    public String getTokenmall_mytokengoods() {
        return tokenmall_mytokengoods;
    }

    public String getTokenmall_productcategory() {
        return tokenmall_productcategory;
    }

    public String getTokenmall_productdetail() {
        return tokenmall_productdetail;
    }

    public String getTokenmall_productlist() {
        return tokenmall_productlist;
    }

    public String getTokenmall_searchresult() {
        return tokenmall_searchresult;
    }

    public String getTouchidprotocol() {
        return touchidprotocol;
    }

    public String getTransfer_charge() {
        return transfer_charge;
    }

    private String updatetime;

    /**
     * Text only; no comparison with servertime is made in this class.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public void setAndroidcontent(String androidcontent) {
        this.androidcontent = androidcontent;
    }

    public void setAndroidfail(String androidfail) {
        this.androidfail = androidfail;
    }

    public void setAndroidhash(String androidhash) {
        this.androidhash = androidhash;
    }

    public void setAndroidurl(String androidurl) {
        this.androidurl = androidurl;
    }

    /**
     * Stores any text, empty included; no format check applies.
     */
    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public void setAntifraud(String antifraud) {
        this.antifraud = antifraud;
    }

    public void setAppdownurl(String appdownurl) {
        this.appdownurl = appdownurl;
    }

    public void setApplog(String applog) {
        this.applog = applog;
    }

    public void setAtmnotein(String atmnotein) {
        this.atmnotein = atmnotein;
    }

    public void setAtmnoteout(String atmnoteout) {
        this.atmnoteout = atmnoteout;
    }

    public void setAuthorizehelp(String authorizehelp) {
        this.authorizehelp = authorizehelp;
    }

    public void setAuthorizpayprotocol(String authorizpayprotocol) {
        this.authorizpayprotocol = authorizpayprotocol;
    }

    /**
     * Stores the list JSON unparsed; its example groups arrays of network objects under per-token
     * labels, with keys matching ChainNetworkBean's fields.
     */
    public void setChainnetworkaddresslist(String chainnetworkaddresslist) {
        this.chainnetworkaddresslist = chainnetworkaddresslist;
    }

    public void setDeposittip(String deposittip) {
        this.deposittip = deposittip;
    }

    public void setFunctionsconfig2(String functionsconfig2) {
        this.functionsconfig2 = functionsconfig2;
    }

    public void setHhlcasprotocol(String hhlcasprotocol) {
        this.hhlcasprotocol = hhlcasprotocol;
    }

    public void setIoscontent(String ioscontent) {
        this.ioscontent = ioscontent;
    }

    public void setIosurl(String iosurl) {
        this.iosurl = iosurl;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }

    /**
     * Writes the same field as setMaxdtcsize, so whichever runs last wins if both are called.
     */
    public void setMaxDtcSize(String maxdtcsize) {
        this.maxdtcsize = maxdtcsize;
    }

    public void setMaxdtcsize(String maxdtcsize) {
        this.maxdtcsize = maxdtcsize;
    }

    public void setMinpicurl(String minpicurl) {
        this.minpicurl = minpicurl;
    }

    public void setNotpwdprotocol(String notpwdprotocol) {
        this.notpwdprotocol = notpwdprotocol;
    }

    public void setOnekeyupgradeurl(String onekeyupgradeurl) {
        this.onekeyupgradeurl = onekeyupgradeurl;
    }

    public void setPagestockin(String pagestockin) {
        this.pagestockin = pagestockin;
    }

    public void setPagestockout(String pagestockout) {
        this.pagestockout = pagestockout;
    }

    /**
     * Writes only pagetransfer; pagetransfers keeps its own value.
     */
    public void setPagetransfer(String pagetransfer) {
        this.pagetransfer = pagetransfer;
    }

    public void setPagetransfers(String pagetransfers) {
        this.pagetransfers = pagetransfers;
    }

    public void setPaycode(String paycode) {
        this.paycode = paycode;
    }

    public void setPickuprecord(String pickuprecord) {
        this.pickuprecord = pickuprecord;
    }

    /**
     * Both pledge setters write pledgeurl; the later call overwrites the earlier one.
     */
    public void setPledgeUrl(String pledgeurl) {
        this.pledgeurl = pledgeurl;
    }

    public void setPledgeurl(String pledgeurl) {
        this.pledgeurl = pledgeurl;
    }

    public void setPrivacyprotocol(String privacyprotocol) {
        this.privacyprotocol = privacyprotocol;
    }

    public void setPursefromdtcfee(String pursefromdtcfee) {
        this.pursefromdtcfee = pursefromdtcfee;
    }

    public void setPursetodtcfee(String pursetodtcfee) {
        this.pursetodtcfee = pursetodtcfee;
    }

    public void setReceiptqrcode(String receiptqrcode) {
        this.receiptqrcode = receiptqrcode;
    }

    public void setRegprotocol1(String regprotocol1) {
        this.regprotocol1 = regprotocol1;
    }

    public void setRegprotocol2(String regprotocol2) {
        this.regprotocol2 = regprotocol2;
    }

    public void setScancollectioncode(String scancollectioncode) {
        this.scancollectioncode = scancollectioncode;
    }

    /**
     * Stored as given; no key object is built, so malformed text only surfaces where a caller
     * parses it.
     */
    public void setServerpublickey(String serverpublickey) {
        this.serverpublickey = serverpublickey;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public void setStartad(String startad) {
        this.startad = startad;
    }

    public void setStockinurl(String stockinurl) {
        this.stockinurl = stockinurl;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTokenallmanager(String tokenallmanager) {
        this.tokenallmanager = tokenallmanager;
    }

    public void setTokendetailurl(String tokendetailurl) {
        this.tokendetailurl = tokendetailurl;
    }

    public void setTokenmall_activityconfig(String tokenmall_activityconfig) {
        this.tokenmall_activityconfig = tokenmall_activityconfig;
    }

    public void setTokenmall_mytokengoods(String tokenmall_mytokengoods) {
        this.tokenmall_mytokengoods = tokenmall_mytokengoods;
    }

    public void setTokenmall_productcategory(String tokenmall_productcategory) {
        this.tokenmall_productcategory = tokenmall_productcategory;
    }

    public void setTokenmall_productdetail(String tokenmall_productdetail) {
        this.tokenmall_productdetail = tokenmall_productdetail;
    }

    public void setTokenmall_productlist(String tokenmall_productlist) {
        this.tokenmall_productlist = tokenmall_productlist;
    }

    public void setTokenmall_searchresult(String tokenmall_searchresult) {
        this.tokenmall_searchresult = tokenmall_searchresult;
    }

    public void setTouchidprotocol(String touchidprotocol) {
        this.touchidprotocol = touchidprotocol;
    }

    /**
     * Accepts any text, including non-numeric, since no parsing happens until a caller uses it.
     */
    public void setTransfer_charge(String transfer_charge) {
        this.transfer_charge = transfer_charge;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }



    /**
     * Lists only the nine version, key and server-time fields; the protocol, flag, fee and
     * token-mall fields never appear, so a logged ConfigBean shows none of them.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the literal text null.
        return "ConfigBean{" +
                "androidcontent='" + androidcontent + '\'' +
                ", androidurl='" + androidurl + '\'' +
                ", androidversion='" + androidversion + '\'' +
                ", androidfail='" + androidfail + '\'' +
                ", androidhash='" + androidhash + '\'' +
                ", aeskey='" + aeskey + '\'' +
                ", serverpublickey='" + serverpublickey + '\'' +
                ", maxdtcsize='" + maxdtcsize + '\'' +
                ", servertime='" + servertime + '\'' +
                '}';
    }
}
