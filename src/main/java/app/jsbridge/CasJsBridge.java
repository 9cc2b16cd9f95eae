package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.d_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.i0_2;
import com.blankj.utilcode.util.t_2;
import com.blankj.utilcode.util.y_2;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;

import di.AppComponent;

import app.util2.LanguageUtils;
import app.util2.PermissionRequester;

import ui.dialog.CasAuthorizePop;

import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

import launch.ActivityLauncher;

import integration.ApiClientFactory;

import xyz.qhkv.uqnarf.R;

/**
 * CAS Webview 交互 Bridge
 */
public class CasJsBridge {

    private final d_2 activity;
    private final WebView webView;
    private final CASDesktopBean casDesktopBean;
    private CasAuthorizePop authDialog;
    public static String UE_PAY_RESULT_KEY = "UE_PAYRESULT";
    public static String DTC_PAY_RESULT_KEY = "DTC_PAYRESULT";

    public CasJsBridge(d_2 activity, WebView webView, CASDesktopBean casDesktopBean) {
        this.activity = activity;
        this.webView = webView;
        this.casDesktopBean = casDesktopBean;
    }

    @JavascriptInterface
    public void jsTunedupNativeWithTypeParamSign(String message) {
        int type = 0;
        String targetAddress = "";
        String symbol = "";
        String amount = "";
        String paymentIntroduce = "";
        String orderno = "";
        String paycode = "";
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (message.contains("type")) {
                type = jsonObject.getInt("type");
            }
            if (message.contains("targetAddress")) {
                targetAddress = jsonObject.getString("targetAddress");
            }
            if (message.contains("symbol")) {
                symbol = jsonObject.getString("symbol");
            }
            if (message.contains("amount")) {
                amount = jsonObject.getString("amount");
            }
            if (message.contains("paymentIntroduce")) {
                paymentIntroduce = jsonObject.getString("paymentIntroduce");
            }
            if (message.contains("orderno")) {
                orderno = jsonObject.getString("orderno");
            }
            if (message.contains("paycode")) {
                paycode = jsonObject.getString("paycode");
            }
            int finalType = type;
            String finalTargetAddress = targetAddress;
            String finalSymbol = symbol;
            String finalAmount = amount;
            String finalPaymentIntroduce = paymentIntroduce;
            String finalOrderno = orderno;
            String finalPaycode = paycode;
            activity.runOnUiThread(() -> {
                handleNativeAction(finalType, finalOrderno, finalPaycode, finalTargetAddress, finalSymbol, finalAmount, finalPaymentIntroduce);
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleNativeAction(int type, String orderno, String paycode, String targetAddress, String symbol, String amount, String paymentIntroduce) {
        switch (type) {
            case 3001:
                //获取用户信息并返回给CAS网页
                fetchUserInfo(casDesktopBean.getId());
                break;
            case 3008:
                //显示CAS授权弹窗
                ThreadUtils.runOnUiThread(this::showAuthDialog);
                break;
            case 3009:
                //获取系统语言并返回给CAS网页
                runJavascript(String.format("javascript:casGetSysLanguage('%s')", LanguageUtils.getLanguage(activity)));
                break;
            case 3010:
                PermissionRequester.requestCameraPermissions(new CasScanTask(this, activity));
                break;
            case 3004:
                if (a0_2.a(orderno) || a0_2.a(paycode)) {
                    ToastUtils.t(activity.getResources().getString(R.string.parameter_exception));
                    return;
                }
                Intent intent = new Intent(activity, PayToMerchantsV2Activity.class);
                UePayBean uePayBean = new UePayBean(String.valueOf(2), orderno, paycode);
                intent.putExtra("UePayBean", uePayBean);
                ActivityLauncher.launch(activity, intent, this::handleUePayResult);
                break;
            case 3006:
                activity.finish();
                break;
            case 3011:
                if (!a0_2.e(targetAddress) || !a0_2.e(symbol) || !a0_2.e(amount)) {
                    ToastUtils.t(activity.getResources().getString(R.string.parameter_exception));
                    return;
                }
                DtcPayBean dtcPayBean = new DtcPayBean(targetAddress, symbol, amount, paymentIntroduce);
                Intent intent2 = new Intent(activity, DtcPayToMerchantsActivity.class);
                intent2.putExtra("PayBean", dtcPayBean);
                intent2.putExtra("CASDesktopBean", casDesktopBean);
                ActivityLauncher.launch(activity, intent2, this::handleDtcPayResult);
                break;
            default:
        }
    }

    private void showAuthDialog() {
        authDialog = new CasAuthorizePop(activity);
        authDialog.setCancelable(false);
        authDialog.setListener(new CasAuthorizePop.ActionListener() {
            @Override
            public void onQuestionClick() {
            }

            @Override
            public void onAgreeClick() {
                runJavascript(String.format("javascript:casGetUserDtcAddress('%s')", getDtcAddress()));
                authDialog.dismiss();
            }

            @Override
            public void onRefuseClick() {
                authDialog.dismiss();
                BaseResponse baseResponse = new BaseResponse();
                baseResponse.setResult(-2);
                baseResponse.setError(true);
                baseResponse.setMessage(activity
                        .getResources().getString(R.string.user_refuses_authorization_to_obtain_dtc_address));
                String json = t_2.g(baseResponse);
                runJavascript(String.format("javascript:casGetUserDtcAddress('%s')", json));
            }

            @Override
            public void onUserAgreementClick() {
                i0_2.c("ue_token_preference_other_info").g("hhlcasprotocol", "");
            }

            @Override
            public void onAntiFraudClick() {
                i0_2.c("ue_token_preference_other_info").g("antifraud","");
            }
        });
        authDialog.setData(casDesktopBean);
        authDialog.setVisibility(8);
        authDialog.setMessage(activity.getResources().getString(R.string.web_cas_auth_content_dtc));
        authDialog.show();
    }

    private String getDtcAddress() {
        BaseResponse baseResponse = new BaseResponse();
        WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
        if (a0_2.f(walletInfo)) {
            baseResponse.setResult(1);
            baseResponse.setError(false);
            baseResponse.setData(walletInfo.getAddress());
        } else {
            baseResponse.setResult(-1);
            baseResponse.setError(true);
            baseResponse.setMessage(activity.getResources().getString(R.string.str_user_no_wallet));
        }
        return t_2.g(baseResponse);
    }

    private void runJavascript(String methodName) {
        y_2.a("callJsFun", methodName);
        ThreadUtils.runOnUiThread(() -> evaluateJs(methodName));
    }

    private void fetchUserInfo(int userId) {
        AppComponent appComponent = ApiClientFactory.obtainAppComponent(activity);
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getUserInfo(userId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .subscribe(new LoadingErrorObserver<String>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(String s) {
                        if (a0_2.e(s)) {
                            String method = String.format("javascript:casGetUserInfoCom('%s')", s);
                            y_2.a(CasJsBridge.class.getSimpleName(), s);
                            runJavascript(method);
                        }
                    }

                });

    }

    private void evaluateJs(String methodName) {
        webView.evaluateJavascript(methodName, value -> logJsResult(value));
    }

    private static void logJsResult(String value) {
        y_2.m("onReceiveValue: " + value);
    }

    static d_2 getActivity(CasJsBridge bridge) {
        return bridge.activity;
    }

    private void handleUePayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String payResult = result.getData().getStringExtra(UE_PAY_RESULT_KEY);
            Log.e(CasJsBridge.class.getSimpleName(), "onActivityResult: " + payResult);
            String method = String.format("javascript:casPayCompletion('%s')", payResult);
            runJavascript(method);
        }
    }

    private void handleDtcPayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String payResult = result.getData().getStringExtra(DTC_PAY_RESULT_KEY);
            String method = String.format("javascript:dtcPayResult('%s')", payResult);
            runJavascript(method);
        }
    }
}
