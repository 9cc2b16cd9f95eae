/*
 * Copies a server-supplied ConfigBean into the SPUtils store named
 * "ue_token_preference_other_info", one preference key per field, so later reads see the last
 * value the server sent. Most string fields are decoded with EncodeUtils.base64Decode and turned
 * into text with the platform default charset before the put. The rest are stored as received, and
 * maxDtcSize is parsed and stored as an int. Fields are guarded in three ways: isNotEmpty skips
 * null and empty strings, a plain null check lets an empty string through to decode and put, and
 * five fields are written with no check. A skipped field leaves whatever an earlier call stored
 * under its key.
 */
package app.util2;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;

/**
 * Holds no state. Every write goes straight to the shared preference store through SPUtils, which
 * is looked up by name on each put.
 */
public class AppConfigSaver {

    /**
     * Writes in source order, so if a step throws, keys written before it stay updated and later
     * ones keep their old values. Key names do not follow the getter names and mix prefixes and
     * letter case. SharedPreferences keys are case-sensitive, so a reader must use the exact
     * string written here.
     */
    public static void saveConfig(ConfigBean configBean) {
        String updatetime = configBean.getUpdatetime();
        // updatetime, authorizehelp, authorizpayprotocol, transfer_charge and servertime are
        // stored exactly as received. Every other string field is passed through EncodeUtils.base64Decode first.
        if (ObjectUtils.isNotEmpty(updatetime)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_update_time", updatetime);
        }
        String paycode = configBean.getPaycode();// 二维码URL
        if (ObjectUtils.isNotEmpty(paycode)) {
            // The decoded text goes under sp_pay_code_url, a key without the sp_config_ prefix
            // that most later fields use.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_pay_code_url", new String(EncodeUtils.base64Decode(paycode)));
        }
        String authorizehelp = configBean.getAuthorizehelp();// 帮助中心URL
        if (ObjectUtils.isNotEmpty(authorizehelp)) {
            // The help-center and agreement URLs are not decoded, so the text the server sends is
            // exactly what readers of these keys get.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_help_center_url", authorizehelp);
        }
        String authorizpayprotocol = configBean.getAuthorizpayprotocol();// 授权就收款协议
        if (ObjectUtils.isNotEmpty(authorizpayprotocol)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_authorization_agreement_url", authorizpayprotocol);
        }
        // This group is guarded by a null check alone, unlike the ObjectUtils.isNotEmpty checks used for the
        // fields above and below.
        if (configBean.getPrivacyprotocol()!=null){
            // Because only null is excluded, an empty privacyprotocol still reaches base64Decode
            // and its result overwrites the stored value. The same holds for every null-checked
            // field down to the activity config.
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("privacyprotocol", new String(EncodeUtils.base64Decode(configBean.getPrivacyprotocol())));
        }
        if (configBean.getTouchidprotocol()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("touchidprotocol", new String(EncodeUtils.base64Decode(configBean.getTouchidprotocol())));
        }

        // The four tokenmall fields are stored under short camel-case keys (searchResult,
        // productDetail, productList, productCategory) that drop the tokenmall prefix of their
        // getters.
        if (configBean.getTokenmall_searchresult()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("searchResult", new String(EncodeUtils.base64Decode(configBean.getTokenmall_searchresult())));
        }
        if (configBean.getTokenmall_productdetail()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("productDetail", new String(EncodeUtils.base64Decode(configBean.getTokenmall_productdetail())));
        }
        if (configBean.getTokenmall_productlist()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("productList", new String(EncodeUtils.base64Decode(configBean.getTokenmall_productlist())));
        }
        if (configBean.getTokenmall_productcategory()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("productCategory", new String(EncodeUtils.base64Decode(configBean.getTokenmall_productcategory())));
        }

        // getTokenallmanager is written under the key token_mall, not a name derived from the
        // getter.
        if (configBean.getTokenallmanager()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("token_mall", new String(EncodeUtils.base64Decode(configBean.getTokenallmanager())));
        }

        // receiptqrcode and scancollectioncode share the sp_receivable_code prefix: the first is
        // stored as sp_receivable_code_url and the second as sp_receivable_code_jump_url.
        if (configBean.getReceiptqrcode()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("sp_receivable_code_url", new String(EncodeUtils.base64Decode(configBean.getReceiptqrcode())));
        }
        if (configBean.getScancollectioncode()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("sp_receivable_code_jump_url",new String(EncodeUtils.base64Decode(configBean.getScancollectioncode())));
        }
        if (configBean.getTokenmall_mytokengoods()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("sp_token_mall_jump_url",new String(EncodeUtils.base64Decode(configBean.getTokenmall_mytokengoods())));
        }
        if (configBean.getPickuprecord()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("sp_pickup_record_jump_url",new String(EncodeUtils.base64Decode(configBean.getPickuprecord())));
        }
        if (configBean.getTokenmall_activityconfig()!=null){
            SPUtils.getInstance("ue_token_preference_other_info")
                    .put("sp_activity_config",new String(EncodeUtils.base64Decode(configBean.getTokenmall_activityconfig())));
        }

        String functionsconfig2 = configBean.getFunctionsconfig2();
        if (ObjectUtils.isNotEmpty(functionsconfig2)) {
            // The decoded text is kept whole under sp_config_functionsconfig2. Nothing is parsed
            // here, so any structure inside it is left to whoever reads the key.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_functionsconfig2", new String(EncodeUtils.base64Decode(functionsconfig2)));
        }

        //安卓升级版本号
        String androidversion =configBean.getAndroidversion();
        if(ObjectUtils.isNotEmpty(androidversion)){
            // This key is all upper case, while the android URL key below is lower case. Reading
            // it with any other casing finds nothing.
            SPUtils.getInstance("ue_token_preference_other_info").put("SP_CONFIG_ANDROIDVERSION", new String(EncodeUtils.base64Decode(androidversion)));
        }

        //安卓升级URL
        String androidurl = configBean.getAndroidurl();
        if(ObjectUtils.isNotEmpty(androidurl)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_androidurl", new String(EncodeUtils.base64Decode(androidurl)));
        }

        //安卓升级详情
        String androidcontent = configBean.getAndroidcontent();
        if(ObjectUtils.isNotEmpty(androidcontent)){
            // Upper-case key, matching the version key and not the lower-case
            // sp_config_androidurl.
            SPUtils.getInstance("ue_token_preference_other_info").put("SP_CONFIG_ANDROIDCONTENT", new String(EncodeUtils.base64Decode(androidcontent)));
        }

        //启动广告图
        String startad = configBean.getStartad();
        if(ObjectUtils.isNotEmpty(startad)){
            // Only the decoded text is saved; no image is fetched here.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_startad", new String(EncodeUtils.base64Decode(startad)));
        }

        //充币
        String stockinurl = configBean.getStockinurl();
        if(ObjectUtils.isNotEmpty(stockinurl)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_stockin_url", new String(EncodeUtils.base64Decode(stockinurl)));
        }

        String minpicurl = configBean.getMinpicurl();
        if(ObjectUtils.isNotEmpty(minpicurl)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_minpic_url", new String(EncodeUtils.base64Decode(minpicurl)));
        }

        //一级交易跳转页
        String pagetransfer = configBean.getPagetransfer();
        if(ObjectUtils.isNotEmpty(pagetransfer)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_transfer", new String(EncodeUtils.base64Decode(pagetransfer)));
        }

        //二级交易跳转页
        String pagetransfers = configBean.getPagetransfers();
        if(ObjectUtils.isNotEmpty(pagetransfers)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_transfers", new String(EncodeUtils.base64Decode(pagetransfers)));
        }

        //提币跳转页
        String pagestockout = configBean.getPagestockout();
        if(ObjectUtils.isNotEmpty(pagestockout)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_stockout", new String(EncodeUtils.base64Decode(pagestockout)));
        }

        //充币跳转页
        String pagestockin = configBean.getPagestockin();
        if(ObjectUtils.isNotEmpty(pagestockin)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_stockin", new String(EncodeUtils.base64Decode(pagestockin)));
        }

        //存证提示
        String deposittip = configBean.getDeposittip();
        if(ObjectUtils.isNotEmpty(deposittip)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_deposittip", new String(EncodeUtils.base64Decode(deposittip)));
        }

        //注册协议
        String regprotocol1 = configBean.getRegprotocol1();
        if(ObjectUtils.isNotEmpty(regprotocol1)){
            // The two registration-protocol fields keep separate keys, sp_config_regprotocol1 and
            // sp_config_regprotocol2, and one never falls back to the other.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_regprotocol1", new String(EncodeUtils.base64Decode(regprotocol1)));
        }

        //注册协议
        String regprotocol2 = configBean.getRegprotocol2();
        if(ObjectUtils.isNotEmpty(regprotocol2)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_regprotocol2", new String(EncodeUtils.base64Decode(regprotocol2)));
        }

        String synopsis = configBean.getSynopsis();
        if(ObjectUtils.isNotEmpty(synopsis)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_synopsis", new String(EncodeUtils.base64Decode(synopsis)));
        }

        //钱包内转账手续费
        String transfer_charge = configBean.getTransfer_charge();
        if(ObjectUtils.isNotEmpty(transfer_charge)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_transfer_charge", transfer_charge);
        }

        //钱包到DTC的手续费
        String pursetodtcfee = configBean.getPursetodtcfee();
        if(ObjectUtils.isNotEmpty(pursetodtcfee)){
            // Unlike transfer_charge, which is stored as received, both purse fee values are
            // Base64-decoded first.
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_pursetodtcfee", new String(EncodeUtils.base64Decode(pursetodtcfee)));
        }

        //DTC到钱包的手续费
        String pursefromdtcfee = configBean.getPursefromdtcfee();
        if(ObjectUtils.isNotEmpty(pursefromdtcfee)){
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_pursefromdtcfee", new String(EncodeUtils.base64Decode(pursefromdtcfee)));
        }

        // androidhash, androidfail, appdownurl, atmnotein and atmnoteout are written on every
        // call. The value is not checked first, so whatever the bean holds goes to EncodeUtils.base64Decode.
        String androidhash = configBean.getAndroidhash();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_androidhash", new String(EncodeUtils.base64Decode(androidhash)));

        String androidfail = configBean.getAndroidfail();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_androidfail", new String(EncodeUtils.base64Decode(androidfail)));

        String appdownurl = configBean.getAppdownurl();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_appdownurl", new String(EncodeUtils.base64Decode(appdownurl)));

        String atmnotein = configBean.getAtmnotein();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_atmnotein", new String(EncodeUtils.base64Decode(atmnotein)));

        String atmnoteout = configBean.getAtmnoteout();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_atmnoteout", new String(EncodeUtils.base64Decode(atmnoteout)));

        //防诈骗
        String antifraud = configBean.getAntifraud();
        if (ObjectUtils.isNotEmpty(antifraud)) {
            // antifraud, hhlcasprotocol and onekeyupgradeurl are stored under keys equal to their
            // field names, without the sp_config_ prefix.
            SPUtils.getInstance("ue_token_preference_other_info").put("antifraud", new String(EncodeUtils.base64Decode(antifraud)));
        }

        String hhlcasprotocol = configBean.getHhlcasprotocol();
        if (ObjectUtils.isNotEmpty(hhlcasprotocol)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("hhlcasprotocol", new String(EncodeUtils.base64Decode(hhlcasprotocol)));
        }

        //抵押
        String pledgeUrl = configBean.getPledgeUrl();
        if (ObjectUtils.isNotEmpty(pledgeUrl)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_pledgeurl", new String(EncodeUtils.base64Decode(pledgeUrl)));
        }

        String onekeyupgradeurl = configBean.getOnekeyupgradeurl();
        if (ObjectUtils.isNotEmpty(onekeyupgradeurl)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("onekeyupgradeurl", new String(EncodeUtils.base64Decode(onekeyupgradeurl)));
        }

        //服务器时间
        String servertime = configBean.getServertime();
        if (ObjectUtils.isNotEmpty(servertime)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("servertime", servertime);
        }

        String maxDtcSize = configBean.getMaxDtcSize();

        if (ObjectUtils.isNotEmpty(maxDtcSize)) {

            // The decoded text must be a decimal integer; for example, a decoded "20" becomes 20.
            // Text that Integer.parseInt rejects, including empty text, throws
            // NumberFormatException out of saveConfig, and then tokendetailurl and
            // chainnetworkaddresslist are not written.
            int maxDtcdCount = Integer.parseInt(new String(EncodeUtils.base64Decode(maxDtcSize)));

            // Zero or negative counts are ignored and the previous value stays. The value is
            // stored as an int, so it has to be read back with an int getter, unlike every other
            // key here.
            if (maxDtcdCount > 0) {
                SPUtils.getInstance("ue_token_preference_other_info").put("maxDtcSize", maxDtcdCount);
            }

        }

        //点进去查看详情H5
        String tokendetailurl = configBean.getTokendetailurl();
        if (ObjectUtils.isNotEmpty(tokendetailurl)) {
            // tokendetailurl and chainnetworkaddresslist are stored under keys equal to their
            // field names.
            SPUtils.getInstance("ue_token_preference_other_info").put("tokendetailurl", new String(EncodeUtils.base64Decode(tokendetailurl)));
        }

        String chainnetworkaddresslist = configBean.getChainnetworkaddresslist();
        if (ObjectUtils.isNotEmpty(chainnetworkaddresslist)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("chainnetworkaddresslist", new String(EncodeUtils.base64Decode(chainnetworkaddresslist)));
        }
    }
}
