/*
 * Receives JSON commands from a CAS web page through one JavaScript interface method and
 * dispatches them by their numeric type on the UI thread. It answers the page by evaluating
 * javascript: calls in the WebView. A command may answer directly (user info from the API, the
 * system language, or the wallet address after the authorization dialog). It may instead open a
 * native pay screen through ActivityLauncher and relay its result, start a camera scan via
 * CasScanTask, or finish the activity. Every answer goes through runJavascript, so replies from
 * RxJava's io thread and from activity results take the same path.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;

import com.jess.arms.di.component.AppComponent;

import app.util2.LanguageUtils;
import app.util2.PermissionRequester;

import ui.dialog.CasAuthorizePop;

import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

import launcher.ActivityLauncher;

import com.jess.arms.utils.ArmsUtils;

import com.dalrevel.cn.R;

/**
 * CAS Webview 交互 Bridge
 */
public class CasJsBridge {

    private final AppCompatActivity activity;
    private final WebView webView;
    private final CASDesktopBean casDesktopBean;
    /**
     * Kept in a field so the dialog's own listener callbacks can dismiss it; each showAuthDialog
     * call replaces it with a new dialog.
     */
    private CasAuthorizePop authDialog;
    /**
     * Intent extra keys under which the pay screens return their result string; handleUePayResult
     * and handleDtcPayResult read them.
     */
    public static String UE_PAY_RESULT_KEY = "UE_PAYRESULT";
    public static String DTC_PAY_RESULT_KEY = "DTC_PAYRESULT";

    public CasJsBridge(AppCompatActivity activity, WebView webView, CASDesktopBean casDesktopBean) {
        this.activity = activity;
        this.webView = webView;
        this.casDesktopBean = casDesktopBean;
    }

    /**
     * Called by the page with JSON such as {"type":3004,"orderno":"A1","paycode":"P9"}. Absent
     * keys keep their defaults (type 0, strings empty). Malformed JSON only prints a stack trace
     * and nothing runs. Parsing happens on the calling thread, and only the dispatch is posted.
     */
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
            if (jsonObject.has("type")) {
                type = jsonObject.getInt("type");
            }
            if (jsonObject.has("targetAddress")) {
                targetAddress = jsonObject.getString("targetAddress");
            }
            if (jsonObject.has("symbol")) {
                symbol = jsonObject.getString("symbol");
            }
            if (jsonObject.has("amount")) {
                amount = jsonObject.getString("amount");
            }
            if (jsonObject.has("paymentIntroduce")) {
                paymentIntroduce = jsonObject.getString("paymentIntroduce");
            }
            if (jsonObject.has("orderno")) {
                orderno = jsonObject.getString("orderno");
            }
            if (jsonObject.has("paycode")) {
                paycode = jsonObject.getString("paycode");
            }
            // Effectively final copies, because the lambda below cannot capture the reassigned
            // locals above.
            int finalType = type;
            String finalTargetAddress = targetAddress;
            String finalSymbol = symbol;
            String finalAmount = amount;
            String finalPaymentIntroduce = paymentIntroduce;
            String finalOrderno = orderno;
            String finalPaycode = paycode;
            // JavaScript interface calls do not arrive on the UI thread, while the dispatch starts
            // activities and shows toasts and dialogs.
            activity.runOnUiThread(() -> {
                handleNativeAction(finalType, finalOrderno, finalPaycode, finalTargetAddress, finalSymbol, finalAmount, finalPaymentIntroduce);
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any type not listed here does nothing, including the default 0 from a missing key. Worked
     * case: type 3004 with orderno "A1" and paycode "" fails the check below, shows the
     * parameter-exception toast and launches nothing.
     */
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
                runJavascript(String.format("javascript:casGetSysLanguage('%s')", LanguageUtils.getLanguageTag(activity).first));
                break;
            case 3010:
                // Camera permission is requested first; CasScanTask starts the scan only once it
                // is granted.
                PermissionRequester.requestCameraPermissions(new CasScanTask(this, activity));
                break;
            case 3004:
                if (ObjectUtils.isEmpty(orderno) || ObjectUtils.isEmpty(paycode)) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.parameter_exception));
                    return;
                }
                Intent intent = new Intent(activity, PayToMerchantsV2Activity.class);
                // The bean gets "2" as its first argument, where X5JsBridge.jsToPay passes "3".
                UePayBean uePayBean = new UePayBean(String.valueOf(2), orderno, paycode);
                intent.putExtra("UePayBean", uePayBean);
                // ActivityLauncher hands the pay screen's result to handleUePayResult, which
                // forwards it to casPayCompletion.
                ActivityLauncher.launch(activity, intent, this::handleUePayResult);
                break;
            case 3006:
                activity.finish();
                break;
            case 3011:
                // Target address, symbol and amount are all required, while paymentIntroduce may
                // stay empty. The CAS desktop bean travels with the pay bean.
                if (!ObjectUtils.isNotEmpty(targetAddress) || !ObjectUtils.isNotEmpty(symbol) || !ObjectUtils.isNotEmpty(amount)) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.parameter_exception));
                    return;
                }
                DtcPayBean dtcPayBean = new DtcPayBean(targetAddress, symbol, amount, paymentIntroduce);
                Intent dtcPayIntent = new Intent(activity, DtcPayToMerchantsActivity.class);
                dtcPayIntent.putExtra("PayBean", dtcPayBean);
                dtcPayIntent.putExtra("CASDesktopBean", casDesktopBean);
                ActivityLauncher.launch(activity, dtcPayIntent, this::handleDtcPayResult);
                break;
            default:
        }
    }

    /**
     * Not cancelable, so the dialog closes only through agree or refuse, and each of those replies
     * to casGetUserDtcAddress. Agree sends getDtcAddress's JSON. Refuse sends result -2, error
     * true and the localized refusal message.
     */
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
                String json = GsonUtils.toJson(baseResponse);
                runJavascript(String.format("javascript:casGetUserDtcAddress('%s')", json));
            }

            @Override
            public void onUserAgreementClick() {
                SPUtils.getInstance("ue_token_preference_other_info").getString("hhlcasprotocol", "");
            }

            @Override
            public void onAntiFraudClick() {
                SPUtils.getInstance("ue_token_preference_other_info").getString("antifraud","");
            }
        });
        authDialog.setData(casDesktopBean);
        authDialog.setVisibility(View.GONE);
        authDialog.setMessage(activity.getResources().getString(R.string.web_cas_auth_content_dtc));
        authDialog.show();
    }

    /**
     * JSON reply for casGetUserDtcAddress. With a stored wallet it carries result 1, error false
     * and the address as data. Without one it carries result -1, error true and the no-wallet
     * message.
     */
    private String getDtcAddress() {
        BaseResponse baseResponse = new BaseResponse();
        WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
        if (ObjectUtils.isNotEmpty(walletInfo)) {
            baseResponse.setResult(1);
            baseResponse.setError(false);
            baseResponse.setData(walletInfo.getAddress());
        } else {
            baseResponse.setResult(-1);
            baseResponse.setError(true);
            baseResponse.setMessage(activity.getResources().getString(R.string.str_user_no_wallet));
        }
        return GsonUtils.toJson(baseResponse);
    }

    /**
     * Logs the script, then posts evaluateJs to the UI thread, so callers on any thread can use
     * it.
     */
    private void runJavascript(String methodName) {
        LogUtils.a("callJsFun", methodName);
        ThreadUtils.runOnUiThread(() -> evaluateJs(methodName));
    }

    private void fetchUserInfo(int userId) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(activity);
        // The request runs on Schedulers.io() and RetryWithDelay(3, 2) retries failures before the
        // error handler sees them. There is no observeOn, so onNext runs off the UI thread.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getUserInfo(userId)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .subscribe(new LoadingErrorObserver<String>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(String s) {
                        // An empty body sends nothing; otherwise the escaped raw string goes to
                        // casGetUserInfoCom.
                        if (ObjectUtils.isNotEmpty(s)) {
                            String method = String.format("javascript:casGetUserInfoCom('%s')", escapeJs(s));
                            LogUtils.a(CasJsBridge.class.getSimpleName(), s);
                            runJavascript(method);
                        }
                    }

                });

    }

    private void evaluateJs(String methodName) {
        webView.evaluateJavascript(methodName, value -> logJsResult(value));
    }

    /**
     * Escapes text for a single-quoted JavaScript literal. Backslashes are doubled first, because
     * escaping quotes first would double the backslash just added. Example: a'b\c becomes a\'b\\c.
     */
    private static String escapeJs(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static void logJsResult(String value) {
        LogUtils.e("onReceiveValue: " + value);
    }

    /**
     * Lets CasScanTask reach the private activity to start the scan from it.
     */
    static AppCompatActivity getActivity(CasJsBridge bridge) {
        return bridge.activity;
    }

    /**
     * Only an OK result is forwarded. String.valueOf turns a missing extra into the text "null",
     * which the page then receives.
     */
    private void handleUePayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String payResult = result.getData().getStringExtra(UE_PAY_RESULT_KEY);
            Log.e(CasJsBridge.class.getSimpleName(), "onActivityResult: " + payResult);
            String method = String.format("javascript:casPayCompletion('%s')", escapeJs(String.valueOf(payResult)));
            runJavascript(method);
        }
    }

    /**
     * Same as handleUePayResult, but it reads DTC_PAY_RESULT_KEY, calls dtcPayResult and logs
     * nothing.
     */
    private void handleDtcPayResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String payResult = result.getData().getStringExtra(DTC_PAY_RESULT_KEY);
            String method = String.format("javascript:dtcPayResult('%s')", escapeJs(String.valueOf(payResult)));
            runJavascript(method);
        }
    }
}
