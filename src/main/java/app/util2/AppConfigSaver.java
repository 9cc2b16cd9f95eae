package app.util2;

import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.i0_2;
import com.blankj.utilcode.util.q_2;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;

/**
 * Copies server config fields into the "ue_token_preference_other_info" store, one key per field.
 * Readers must use these exact key strings, including the upper-case ones such as
 * "SP_CONFIG_ANDROIDVERSION".
 */
public class AppConfigSaver {

    /**
     * A field that fails its guard is not written, so the value saved by an earlier call stays in
     * place. Nothing here removes a key.
     */
    public static void saveConfig(ConfigBean configBean) {
        String updatetime = configBean.getUpdatetime();
        // updatetime, authorizehelp, authorizpayprotocol, transfer_charge and servertime are
        // stored exactly as received. Every other string field is passed through q_2.a first.
        if (a0_2.e(updatetime)) {
            i0_2.c("ue_token_preference_other_info").k("sp_config_update_time", updatetime);
        }
        String paycode = configBean.getPaycode();// 二维码URL
        if (a0_2.e(paycode)) {
            // new String(...) here uses the platform default charset.
            i0_2.c("ue_token_preference_other_info").k("sp_pay_code_url", new String(q_2.a(paycode)));
        }
        String authorizehelp = configBean.getAuthorizehelp();// 帮助中心URL
        if (a0_2.e(authorizehelp)) {
            i0_2.c("ue_token_preference_other_info").k("sp_help_center_url", authorizehelp);
        }
        String authorizpayprotocol = configBean.getAuthorizpayprotocol();// 授权就收款协议
        if (a0_2.e(authorizpayprotocol)) {
            i0_2.c("ue_token_preference_other_info").k("sp_authorization_agreement_url", authorizpayprotocol);
        }
        // This group is guarded by a null check alone, unlike the a0_2.e checks used for the
        // fields above and below.
        if (configBean.getPrivacyprotocol()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("privacyprotocol", new String(q_2.a(configBean.getPrivacyprotocol())));
        }
        if (configBean.getTouchidprotocol()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("touchidprotocol", new String(q_2.a(configBean.getTouchidprotocol())));
        }

        if (configBean.getTokenmall_searchresult()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("searchResult", new String(q_2.a(configBean.getTokenmall_searchresult())));
        }
        if (configBean.getTokenmall_productdetail()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("productDetail", new String(q_2.a(configBean.getTokenmall_productdetail())));
        }
        if (configBean.getTokenmall_productlist()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("productList", new String(q_2.a(configBean.getTokenmall_productlist())));
        }
        if (configBean.getTokenmall_productcategory()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("productCategory", new String(q_2.a(configBean.getTokenmall_productcategory())));
        }

        if (configBean.getTokenallmanager()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("token_mall", new String(q_2.a(configBean.getTokenallmanager())));
        }

        if (configBean.getReceiptqrcode()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("sp_receivable_code_url", new String(q_2.a(configBean.getReceiptqrcode())));
        }
        if (configBean.getScancollectioncode()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("sp_receivable_code_jump_url",new String(q_2.a(configBean.getScancollectioncode())));
        }
        if (configBean.getTokenmall_mytokengoods()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("sp_token_mall_jump_url",new String(q_2.a(configBean.getTokenmall_mytokengoods())));
        }
        if (configBean.getPickuprecord()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("sp_pickup_record_jump_url",new String(q_2.a(configBean.getPickuprecord())));
        }
        if (configBean.getTokenmall_activityconfig()!=null){
            i0_2.c("ue_token_preference_other_info")
                    .k("sp_activity_config",new String(q_2.a(configBean.getTokenmall_activityconfig())));
        }

        String functionsconfig2 = configBean.getFunctionsconfig2();
        if (a0_2.e(functionsconfig2)) {
            i0_2.c("ue_token_preference_other_info").k("sp_config_functionsconfig2", new String(q_2.a(functionsconfig2)));
        }

        //安卓升级版本号
        String androidversion =configBean.getAndroidversion();
        if(a0_2.e(androidversion)){
            i0_2.c("ue_token_preference_other_info").k("SP_CONFIG_ANDROIDVERSION", new String(q_2.a(androidversion)));
        }

        //安卓升级URL
        String androidurl = configBean.getAndroidurl();
        if(a0_2.e(androidurl)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_androidurl", new String(q_2.a(androidurl)));
        }

        //安卓升级详情
        String androidcontent = configBean.getAndroidcontent();
        if(a0_2.e(androidcontent)){
            i0_2.c("ue_token_preference_other_info").k("SP_CONFIG_ANDROIDCONTENT", new String(q_2.a(androidcontent)));
        }

        //启动广告图
        String startad = configBean.getStartad();
        if(a0_2.e(startad)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_startad", new String(q_2.a(startad)));
        }

        //充币
        String stockinurl = configBean.getStockinurl();
        if(a0_2.e(stockinurl)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_stockin_url", new String(q_2.a(stockinurl)));
        }

        String minpicurl = configBean.getMinpicurl();
        if(a0_2.e(minpicurl)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_minpic_url", new String(q_2.a(minpicurl)));
        }

        //一级交易跳转页
        String pagetransfer = configBean.getPagetransfer();
        if(a0_2.e(pagetransfer)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_page_transfer", new String(q_2.a(pagetransfer)));
        }

        //二级交易跳转页
        String pagetransfers = configBean.getPagetransfers();
        if(a0_2.e(pagetransfers)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_page_transfers", new String(q_2.a(pagetransfers)));
        }

        //提币跳转页
        String pagestockout = configBean.getPagestockout();
        if(a0_2.e(pagestockout)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_page_stockout", new String(q_2.a(pagestockout)));
        }

        //充币跳转页
        String pagestockin = configBean.getPagestockin();
        if(a0_2.e(pagestockin)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_page_stockin", new String(q_2.a(pagestockin)));
        }

        //存证提示
        String deposittip = configBean.getDeposittip();
        if(a0_2.e(deposittip)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_deposittip", new String(q_2.a(deposittip)));
        }

        //注册协议
        String regprotocol1 = configBean.getRegprotocol1();
        if(a0_2.e(regprotocol1)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_regprotocol1", new String(q_2.a(regprotocol1)));
        }

        //注册协议
        String regprotocol2 = configBean.getRegprotocol2();
        if(a0_2.e(regprotocol2)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_regprotocol2", new String(q_2.a(regprotocol2)));
        }

        String synopsis = configBean.getSynopsis();
        if(a0_2.e(synopsis)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_synopsis", new String(q_2.a(synopsis)));
        }

        //钱包内转账手续费
        String transfer_charge = configBean.getTransfer_charge();
        if(a0_2.e(transfer_charge)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_transfer_charge", transfer_charge);
        }

        //钱包到DTC的手续费
        String pursetodtcfee = configBean.getPursetodtcfee();
        if(a0_2.e(pursetodtcfee)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_pursetodtcfee", new String(q_2.a(pursetodtcfee)));
        }

        //DTC到钱包的手续费
        String pursefromdtcfee = configBean.getPursefromdtcfee();
        if(a0_2.e(pursefromdtcfee)){
            i0_2.c("ue_token_preference_other_info").k("sp_config_pursefromdtcfee", new String(q_2.a(pursefromdtcfee)));
        }

        // androidhash, androidfail, appdownurl, atmnotein and atmnoteout are written on every
        // call. The value is not checked first, so whatever the bean holds goes to q_2.a.
        String androidhash = configBean.getAndroidhash();
        i0_2.c("ue_token_preference_other_info").k("sp_config_androidhash", new String(q_2.a(androidhash)));

        String androidfail = configBean.getAndroidfail();
        i0_2.c("ue_token_preference_other_info").k("sp_config_androidfail", new String(q_2.a(androidfail)));

        String appdownurl = configBean.getAppdownurl();
        i0_2.c("ue_token_preference_other_info").k("sp_config_appdownurl", new String(q_2.a(appdownurl)));

        String atmnotein = configBean.getAtmnotein();
        i0_2.c("ue_token_preference_other_info").k("sp_config_atmnotein", new String(q_2.a(atmnotein)));

        String atmnoteout = configBean.getAtmnoteout();
        i0_2.c("ue_token_preference_other_info").k("sp_config_atmnoteout", new String(q_2.a(atmnoteout)));

        //防诈骗
        String antifraud = configBean.getAntifraud();
        if (a0_2.e(antifraud)) {
            i0_2.c("ue_token_preference_other_info").k("antifraud", new String(q_2.a(antifraud)));
        }

        String hhlcasprotocol = configBean.getHhlcasprotocol();
        if (a0_2.e(hhlcasprotocol)) {
            i0_2.c("ue_token_preference_other_info").k("hhlcasprotocol", new String(q_2.a(hhlcasprotocol)));
        }

        //抵押
        String pledgeUrl = configBean.getPledgeUrl();
        if (a0_2.e(pledgeUrl)) {
            i0_2.c("ue_token_preference_other_info").k("sp_config_pledgeurl", new String(q_2.a(pledgeUrl)));
        }

        String onekeyupgradeurl = configBean.getOnekeyupgradeurl();
        if (a0_2.e(onekeyupgradeurl)) {
            i0_2.c("ue_token_preference_other_info").k("onekeyupgradeurl", new String(q_2.a(onekeyupgradeurl)));
        }

        //服务器时间
        String servertime = configBean.getServertime();
        if (a0_2.e(servertime)) {
            i0_2.c("ue_token_preference_other_info").k("servertime", servertime);
        }

        String maxDtcSize = configBean.getMaxDtcSize();

        if (a0_2.e(maxDtcSize)) {

            // Integer.parseInt throws NumberFormatException for text that is not a decimal int,
            // including values above Integer.MAX_VALUE. The exception leaves this method, so
            // tokendetailurl and chainnetworkaddresslist are not saved on that call.
            int maxDtcdCount = Integer.parseInt(new String(q_2.a(maxDtcSize)));

            // Zero and negative counts are dropped, so the previously stored count is kept. This
            // is the only value passed as an int, through i instead of k.
            if (maxDtcdCount > 0) {
                i0_2.c("ue_token_preference_other_info").i("maxDtcSize", maxDtcdCount);
            }

        }

        //点进去查看详情H5
        String tokendetailurl = configBean.getTokendetailurl();
        if (a0_2.e(tokendetailurl)) {
            i0_2.c("ue_token_preference_other_info").k("tokendetailurl", new String(q_2.a(tokendetailurl)));
        }

        String chainnetworkaddresslist = configBean.getChainnetworkaddresslist();
        if (a0_2.e(chainnetworkaddresslist)) {
            i0_2.c("ue_token_preference_other_info").k("chainnetworkaddresslist", new String(q_2.a(chainnetworkaddresslist)));
        }
    }
}
