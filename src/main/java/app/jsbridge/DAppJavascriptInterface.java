/*
 * Connects a DApp page in the WebView to the wallet. The page calls handleRequest with a JSON
 * request and a callback id. processRequest runs on the UI thread and either answers at once,
 * opens a bottom sheet for account authorization, message signing or sending a transaction, or
 * forwards the call to a backend RPC endpoint. Confirmed signing and sending first pass a
 * VerificationDialog and then post to the server. Subscribers turn the JSON reply into a
 * window.ethereum.__resolve_<id> or __reject_<id> script. The transactionInProgress flag blocks a
 * second transfer sheet, and other bridge methods inject the provider script, share profile data
 * after consent, open recharge screens and start a QR scan.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback;
import com.kongzue.dialogx.util.TextInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.greendao.AuthorizeDappDao;
import com.dalrevel.cn.greendao.AuthorizeUeDappDao;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeDapp;
import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeUeDapp;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappUserInfo;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.user.UserBaseInfo;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.utils.ArmsUtils;

import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.util2.DeviceIdManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContext;

import app.callback3.PermissionResultHandler;

import app.debounce.TrackEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dialog2.VerificationDialog;

import app.guard.ClickProxyHandler;

import app.user.UserInfoStore;

import db.DaoManager;

import decoder.AbiDecoder;
import decoder.MessageDecoder;

import com.dalrevel.cn.R;

/**
 * 处理 JavaScript 请求接口
 */
public class DAppJavascriptInterface {
    /**
     * Used for resource strings, toasts and the camera permission request; the verification
     * dialogs and intents take the top activity from AppContext instead.
     */
    private final Activity activity;

    /**
     * Describes the page being served: its URL keys the authorization rows and labels the sign
     * sheet, and its name and icon fill the consent sheets.
     */
    private final DappBean dapp;
    /**
     * All page callbacks built by callJs and the injected provider script are evaluated on this
     * view.
     */
    private final WebView webView;
    private final AppComponent appComponent;
    /**
     * Retrofit service obtained once in the constructor and shared by the generic RPC, verify,
     * sign and send requests.
     */
    private final ApiService apiService;

    /**
     * Only eth_sendTransaction sets this, just before the transfer sheet opens; while it is true,
     * further send requests are rejected with 4005. The sign and transfer flows clear it on
     * refusal, on verification cancel and on a server reply. Verification errors only show a toast
     * and leave it unchanged.
     */
    private boolean transactionInProgress = false;

    /**
     * Holds the most recent verification dialog; each agree click in the sign or transfer sheet
     * replaces it.
     */
    private VerificationDialog loadingDialog;

    /**
     * The API service and the RxErrorHandler used by every subscriber come from the AppComponent
     * obtained here from the activity's application.
     */
    public DAppJavascriptInterface(Activity activity, DappBean dapp, WebView webView) {
        this.activity = activity;
        this.dapp = dapp;
        this.webView = webView;
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(activity);
        this.apiService = appComponent.repositoryManager().obtainRetrofitService(ApiService.class);
    }

    /**
     * 读取 raw 资源的字符串内容
     */
    private String readRawText(Context ctx, int resId) {
        // Reads the whole resource with a single read into a buffer sized by available(). Any
        // exception is only logged, and the buffer is returned as it stands, which is zero-length
        // if the resource could not be opened.
        InputStream in = null;
        byte[] buffer = {};
        try {
            in = ctx.getResources().openRawResource(resId);
            buffer = new byte[in.available()];
            // A read that yields no bytes is turned into an IOException so that the catch below
            // logs it.
            if (in.read(buffer) < 1) {
                throw new IOException("Nothing is read.");
            }
        } catch (Exception ex) {
            LogUtils.d("READ_JS_TAG", "Ex", ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        return new String(buffer);
    }

    /**
     * 调用页面 js
     *
     * @param format           js 方法
     * @param args             js 方法参数
     * @param callBackFunction 回调 id
     */
    private void callJs(String callBackFunction, String format, String args) {
        // Fills %1$s with the callback id and %2$s with the payload. Example: id 7 with payload
        // {"error":true} and the reject template gives window.ethereum.__reject_7({"error":true}).
        // A null payload is formatted as the text null, so the page receives JS null.
        String script = String.format(format, callBackFunction, args);
        LogUtils.a("callbackToJS", script);
        // The script's return value is only logged; no result flows back to the caller.
        webView.evaluateJavascript(script,
                value -> LogUtils.e("onReceiveValue: " + value));
    }

    /**
     * 签名对话框
     *
     * @param args             参数数组
     * @param callBackFunction 回调id
     */
    private void showSignDialog(final String callBackFunction, final JSONArray args) {
        // The title uses a font size of 17. setCancelable(false) stops back presses and outside
        // taps from closing the sheet, so it normally ends through the SignDialog buttons.
        TextInfo t = new TextInfo();
        t.setFontSize(17);
        new com.kongzue.dialogx.dialogs.BottomDialog(new SignDialog(this, R.layout.layout_dapp_sign_view, args, callBackFunction))
                .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<com.kongzue.dialogx.dialogs.BottomDialog>() {
                    // Both slide hooks return the library's default decision unchanged.
                    @Override
                    public boolean onSlideClose(com.kongzue.dialogx.dialogs.BottomDialog dialog) {
                        return super.onSlideClose(dialog);
                    }

                    @Override
                    public boolean onSlideTouchEvent(com.kongzue.dialogx.dialogs.BottomDialog dialog, View view, MotionEvent event) {
                        return super.onSlideTouchEvent(dialog, view, event);
                    }
                })
                .setTitle(R.string.signature_request)
                .setTitleTextInfo(t)
                .setBackgroundColorRes(R.color.app_color_xml_bg)
                .setCancelable(false)
                .show();
    }

    /**
     * Binds layout_dapp_sign_view for a personal_sign request. It shows the requesting URL and the
     * decoded message, and it wires the deny and agree buttons that settle the page callback.
     */
    static class SignDialog extends com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.BottomDialog> {

        /**
         * Created lazily on the first click and shared by both buttons of one bound sheet.
         */
        private ClickProxyHandler clickGuard;

        final DAppJavascriptInterface owner;
        final JSONArray params;
        final String callbackName;

        SignDialog(DAppJavascriptInterface owner, int layoutResId,
                   JSONArray params, String callbackName) {
            super(layoutResId);
            this.owner = owner;
            this.params = params;
            this.callbackName = callbackName;
        }

        @Override
        public void onBind(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v) {
            // Shows the DApp's configured URL, while the transfer sheet shows the WebView's
            // current URL.
            TextView comefrom = v.findViewById(R.id.comefrom);
            comefrom.setText(getDapp(owner).getDappUrl());

            QMUIRoundButton denyBtn = v.findViewById(R.id.cancelSign);
            QMUIRoundButton agreeBtn = v.findViewById(R.id.agreeSign);

            //签名信息
            TextView infoView = v.findViewById(R.id.information);
            // params[0] is the message payload and MessageDecoder turns it into display text. A
            // missing element throws JSONException, which is rethrown as RuntimeException while
            // the sheet binds.
            try {
                infoView.setText(MessageDecoder.decode(params.getString(0)));
                LogUtils.a("DAppJavascriptInterface", "请求签名", MessageDecoder.decode(params.getString(0)));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }


            // The listeners capture this sheet's callback id, so the reply reaches the request
            // that opened it.
            denyBtn.setOnClickListener(v2 -> onDenyClicked(callbackName, dialog, v2));
            agreeBtn.setOnClickListener(v2 -> onConfirmClicked(params, callbackName, dialog, v2));

        }

        /**
         * Agree path: packs the raw message under key message, opens a VerificationDialog with a
         * SignCallback, then dismisses the sheet. The page gets its answer later from the callback
         * or from the server reply.
         */
        private void onConfirmClicked(JSONArray args, String callBackId,
                                      com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }

            TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$10",
                    "lambda$onBind$1", new Object[]{view});
            // When the guard reports the click as handled, the click is dropped and nothing is
            // sent.
            if (clickGuard.handleClick(task)) {
                return;
            }

            // The same map instance is passed to SignCallback, which adds the credential fields to
            // it before the request is sent.
            Map<String, String> _params = new HashMap<>();
            try {
                _params.put("message", args.getString(0));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The dialog's context is the top activity from AppContext, not this bridge's
            // activity.
            owner.loadingDialog = new VerificationDialog(AppContext.getInstance().getTopActivity(),new SignCallback(this,callBackId,_params));
            owner.loadingDialog.show();

            // Dismissing the sheet does not settle the page callback; SignCallback does that.
            dialog.dismiss();

            return;
        }

        /**
         * Receives the verification outcome for a signing request. On success it completes the
         * request map and posts it to dtcRpcSign; on cancel it rejects the page callback.
         */
        static class SignCallback implements VerificationDialog.VerificationListener {
            final SignDialog dialog;
            final String callbackName;
            final Map<String, Object> requestParams;

            /**
             * requestParams is the map built in onConfirmClicked. The raw Map parameter lets that
             * Map<String,String> be stored as Map<String,Object>.
             */
            SignCallback(SignDialog dialog, String callbackName, Map params) {
                this.dialog = dialog;
                this.callbackName = callbackName;
                this.requestParams = params;
            }

            @Override
            public void onResult(int code, String paypwd) {
                // The current wallet info is serialized to JSON and sent as shard, together with
                // the device model and device id.
                WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                requestParams.put("shard", GsonUtils.toJson(walletInfo));
                requestParams.put("devicemodel", DeviceUtils.getModel());
                requestParams.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                // The verification code is sent as its decimal string, so 1 becomes "1", and
                // paypwd is sent as given.
                requestParams.put("isfaceorfingerprint", String.valueOf(code));
                requestParams.put("paypwd", paypwd);

                // The first subscribeOn(io) decides where the request runs. The later
                // subscribeOn(main) only moves doOnSubscribe to the main thread, and
                // observeOn(main) delivers the reply there for the toast and WebView calls.
                // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart, after an
                // error.
                getApiService(dialog.owner).dtcRpcSign(requestParams)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .doOnSubscribe(disposable -> onRequestSubscribe(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> onRequestFinally())
                        .subscribe(new SignResultSubscriber(this,getAppComponent(dialog.owner).rxErrorHandler()));
            }

            /**
             * Empty hooks for subscribe and finally; they leave the chain's behaviour unchanged.
             */
            private static void onRequestSubscribe(Disposable disposable) throws Exception {
            }

            private static void onRequestFinally() throws Exception {
            }

            /**
             * Cancelling verification rejects with 4002 and the transaction-refused text, the same
             * answer the transfer flow gives, and it clears the busy flag.
             */
            @Override
            public void onCancel() {
                BaseResponse response = new BaseResponse();
                response.setResult(4002);
                response.setError(true);
                response.setMessage(getActivity(dialog.owner).getResources().getString(R.string.user_refuses_transaction));
                sendCallback(dialog.owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

                dialog.owner.transactionInProgress = false;
            }

            /**
             * Verification errors only show a toast. The page callback gets no answer and the busy
             * flag keeps its value.
             */
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            /**
             * Turns the dtcRpcSign reply into the page answer. Transport errors go only to the
             * RxErrorHandler through the base class.
             */
            class SignResultSubscriber extends ErrorHandleSubscriber<String> {
                final SignCallback callback;

                SignResultSubscriber(SignCallback callback,RxErrorHandler rxErrorHandler){
                    super(rxErrorHandler);
                    this.callback = callback;
                }

                @Override
                public void onNext(String resJson) {
                    // The flag is cleared before parsing, so a reply that fails to parse has still
                    // freed it.
                    callback.dialog.owner.transactionInProgress = false;
                    try {
                        JSONObject res = new JSONObject(resJson);
                        // A reply is a failure when status exists and is not 200, or when result
                        // exists and is negative. Example:
                        // {"status":200,"result":-3,"message":"m"} fails through result, and
                        // {"status":500,...} fails through status. A failure reply without message
                        // throws here.
                        if ((res.has("status") && res.getInt("status") != 200) || (res.has("result") && res.getInt("result") < 0)) {
                            String msg = res.getString("message");
                            ToastUtils.showShort(msg);
                            LogUtils.a("DAppJavascriptInterface", msg);

                            //返回签名失败
                            BaseResponse response = new BaseResponse();
                            // Status takes priority when both fields fail: status 500 with result
                            // -3 sends result 500.
                            if (res.has("status") && res.getInt("status") != 200) {
                                response.setResult(res.getInt("status"));
                            } else if (res.has("result") && res.getInt("result") < 0) {
                                response.setResult(res.getInt("result"));
                            }

                            response.setError(true);
                            response.setMessage(msg);
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

                            return;
                        }
                        // get(...).toString() gives the raw text for a string and JSON text for an
                        // object. A missing data key throws JSONException, which is rethrown as
                        // RuntimeException.
                        String data = res.get("data").toString();
                        // Scalar data is returned as a quoted JS string. Example: data abc becomes
                        // "abc" through JSONObject.quote, so the script is
                        // window.ethereum.__resolve_5("abc").
                        if (!data.startsWith("{") && !data.startsWith("[")) {
                            //返回签名hash
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(data));

                        } else {
                            // Object data must carry signed_message, whose value is quoted and
                            // resolved; getString throws if the key is absent.
                            JSONObject jsonData = new JSONObject(data);
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(jsonData.getString("signed_message")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        /**
         * Deny path: rejects with 4005 and the cancel-signature text, closes the sheet and clears
         * the busy flag.
         */
        private void onDenyClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }
            TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$10",
                    "lambda$onBind$0", new Object[]{view});
            if (clickGuard.handleClick(task)) {
                return;
            }
            //用户拒绝签名
            BaseResponse response = new BaseResponse();
            response.setResult(4005);
            response.setError(true);
            response.setMessage(getActivity(owner).getResources().getString(R.string.user_cancels_signature));
            sendCallback(owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

            dialog.dismiss();
            owner.transactionInProgress = false;
            return;
        }
    }

    /**
     * 转账对话框
     *
     * @param args             参数
     * @param callBackFunction 回调id
     */
    private void showTransferDialog(final JSONObject args, final String callBackFunction) {
        // Builds the non-cancelable transfer sheet. TransferDialog fills it and settles the page
        // callback from its buttons or from the later send reply.
        new com.kongzue.dialogx.dialogs.BottomDialog(new TransferDialog(this, R.layout.layout_dapp_transfer_view, args, callBackFunction))
                .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<com.kongzue.dialogx.dialogs.BottomDialog>() {
                    @Override
                    public boolean onSlideClose(com.kongzue.dialogx.dialogs.BottomDialog dialog) {
                        return super.onSlideClose(dialog);
                    }

                    @Override
                    public boolean onSlideTouchEvent(com.kongzue.dialogx.dialogs.BottomDialog dialog, View view, MotionEvent event) {
                        return super.onSlideTouchEvent(dialog, view, event);
                    }
                })
                .setBackgroundColorRes(R.color.white)
                .setCancelable(false).show();
    }

    /**
     * Binds layout_dapp_transfer_view for one eth_sendTransaction. It shows from, to and either
     * the raw data or the value, and it routes the deny and agree buttons.
     */
    static class TransferDialog extends com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.BottomDialog> {

        private ClickProxyHandler clickGuard;

        final DAppJavascriptInterface owner;
        final JSONObject transaction;
        final String callbackName;

        TransferDialog(DAppJavascriptInterface owner, int layoutResId,
                   JSONObject transaction, String callbackName) {
            super(layoutResId);
            this.owner = owner;
            this.transaction = transaction;
            this.callbackName = callbackName;
        }

        @Override
        public void onBind(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v) {
            QMUIRoundButton coming = v.findViewById(R.id.dappName);
            QMUIRoundButton deny = v.findViewById(R.id.refusesTransaction);
            QMUIRoundButton agree = v.findViewById(R.id.agreeTransaction);

            QMUIRoundButton fromView =  v.findViewById(R.id.from);
            //收款方
            QMUIRoundButton toView =  v.findViewById(R.id.to);
            //交易内容
            QMUIRoundButton content =  v.findViewById(R.id.transaction_content);

            // from and to are required; if either is missing, JSONException is thrown and rethrown
            // as RuntimeException while the sheet binds.
            try {
                fromView.setText(transaction.getString("from"));
                toView.setText(transaction.getString("to"));
                // data wins over value: a transaction with both shows the data text, and value is
                // shown only when data is absent. With neither field, the content view keeps its
                // layout text.
                if(transaction.has("data")){
                    content.setText(transaction.getString("data"));
                    //解析
                    AbiDecoder.DecodedTransfer result = AbiDecoder.decode(transaction.getString("data"));
                    if(ObjectUtils.isNotEmpty(result)){
                        LogUtils.dTag("AbiDecoder", "Recipient:"+result.recipient, "Amount: " + result.amount);
                    }
                }else if(transaction.has("value")){
                    content.setText(transaction.getString("value"));
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The header shows the WebView's current URL, not the stored DApp URL.
            coming.setText(getWebView(owner).getUrl());

            deny.setOnClickListener(v2 -> onDenyClicked(callbackName, dialog, v2));
            agree.setOnClickListener(v2 -> onConfirmClicked(transaction, callbackName, dialog, v2));

        }

        /**
         * Deny path: rejects with 4002 and the transaction-refused text, closes the sheet and
         * frees transactionInProgress for the next send request.
         */
        private void onDenyClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }
            TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$9",
                    "lambda$onBind$0", new Object[]{view});
            if (clickGuard.handleClick(task)) {
                return;
            }

            //用户拒绝交易；
            BaseResponse response = new BaseResponse();
            response.setResult(4002);
            response.setError(true);
            response.setMessage(getActivity(owner).getResources().getString(R.string.user_refuses_transaction));
            sendCallback(owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

            dialog.dismiss();
            owner.transactionInProgress = false;
            return;
        }

        /**
         * Agree path: sends the transaction through a VerificationDialog and a TransferCallback.
         * The busy flag stays set until that flow ends.
         */
        private void onConfirmClicked(JSONObject transaction, String callBackId,
                                      com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
            if (clickGuard == null) {
                clickGuard = new ClickProxyHandler();
            }

            TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$9",
                    "lambda$onBind$1", new Object[]{view});

            if (clickGuard.handleClick(task)) {
                return;
            }

            Map<String, String> _params = new HashMap<>();
            // toString() serializes the page's whole transaction object, so every field the page
            // sent is forwarded as tx.
            _params.put("tx", transaction.toString());

            owner.loadingDialog = new VerificationDialog(AppContext.getInstance().getTopActivity(), new TransferCallback(this,callBackId,_params));
            owner.loadingDialog.show();

            dialog.dismiss();

            return;
        }

        /**
         * Verification outcome for a transfer: on success it completes the request map and posts
         * it to dtcRpcSend; on cancel it rejects the page callback.
         */
        static class TransferCallback implements VerificationDialog.VerificationListener {
            final TransferDialog dialog;
            final String callbackName;
            final Map<String, Object> requestParams;

            TransferCallback(TransferDialog dialog, String callbackName, Map requestParams) {
                this.dialog = dialog;
                this.callbackName = callbackName;
                this.requestParams = requestParams;
            }

            @Override
            public void onResult(int code, String paypwd) {
                // Adds the same credential fields as the signing flow: wallet JSON as shard,
                // device model, device id, verification code and password.
                WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                requestParams.put("shard", GsonUtils.toJson(walletInfo));
                requestParams.put("devicemodel", DeviceUtils.getModel());
                requestParams.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                requestParams.put("isfaceorfingerprint", String.valueOf(code));
                requestParams.put("paypwd", paypwd);

                // RetryWithDelay(0, 2) allows no retries, so a failed send reaches onError once.
                // The threading matches the signing chain.
                getApiService(dialog.owner).dtcRpcSend(requestParams)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 2))
                        .doOnSubscribe(disposable -> onRequestSubscribe(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> onRequestFinally())
                        .subscribe(new TransferResultSubscriber(this,getAppComponent(dialog.owner).rxErrorHandler()));
            }

            private static void onRequestSubscribe(Disposable disposable) throws Exception {
            }

            private static void onRequestFinally() throws Exception {
            }

            /**
             * Cancelling verification rejects with 4002 and clears the busy flag, so another send
             * can start.
             */
            @Override
            public void onCancel() {
                BaseResponse response = new BaseResponse();
                response.setResult(4002);
                response.setError(true);
                response.setMessage(getActivity(dialog.owner).getResources().getString(R.string.user_refuses_transaction));
                sendCallback(dialog.owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

                dialog.owner.transactionInProgress = false;
            }

            /**
             * Only a toast is shown; the page callback gets no answer here.
             */
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            /**
             * Turns the dtcRpcSend reply, or its transport error, into the page answer.
             */
            class TransferResultSubscriber extends ErrorHandleSubscriber<String> {
                final TransferCallback callback;

                TransferResultSubscriber(TransferCallback callback,RxErrorHandler rxErrorHandler){
                    super(rxErrorHandler);
                    this.callback = callback;
                }

                /**
                 * A transport error here also settles the page. After the base handler runs, the
                 * flag is cleared and the page gets a reject that carries the throwable's message
                 * and no result code.
                 */
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    callback.dialog.owner.transactionInProgress = false;
                    BaseResponse response = new BaseResponse();
                    response.setError(true);
                    response.setMessage(t.getMessage());
                    sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                }

                @Override
                public void onNext(String resJson) {
                    // Cleared before parsing, so any reply, good or bad, ends the busy state.
                    callback.dialog.owner.transactionInProgress = false;
                    try {
                        JSONObject res = new JSONObject(resJson);
                        // Uses the same failure test as the signing reply, and status wins when
                        // both fields fail.
                        if ((res.has("status") && res.getInt("status") != 200) || (res.has("result") && res.getInt("result") < 0)) {
                            String msg = res.getString("message");
                            ToastUtils.showShort(msg);
                            LogUtils.a("DAppJavascriptInterface", msg);

                            //返回转账错误
                            BaseResponse response = new BaseResponse();
                            if (res.has("status") && res.getInt("status") != 200) {
                                response.setResult(res.getInt("status"));
                            } else if (res.has("result") && res.getInt("result") < 0) {
                                response.setResult(res.getInt("result"));
                            }
                            response.setError(true);
                            response.setMessage(msg);
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                            return;
                        }
                        // Scalar data is resolved as a quoted string. Object data must carry
                        // txhash, whose value is quoted and resolved.
                        String data = res.get("data").toString();
                        if (!data.startsWith("{") && !data.startsWith("[")) {
                            //返回转账 hash
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(data));

                        } else {
                            JSONObject jsonData = new JSONObject(data);
                            sendCallback(callback.dialog.owner, callback.callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(jsonData.getString("txhash")));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        }


    }


    /**
     * 处理 dapp 请求
     *
     * @param jsonParam        请求 json
     * @param callBackFunction 回调id
     */
    private void processRequest(String jsonParam, String callBackFunction) {
        // Any exception inside this block, from malformed JSON to a missing field, ends in the
        // catch-all reject. Failures inside the asynchronous replies happen later and are not
        // caught here.
        try {

            // jsonParam must be an object with a string method and an array params, for example
            // {"method":"eth_accounts","params":[]}.
            JSONObject payload = new JSONObject(jsonParam);

            String method = payload.getString("method");
            JSONArray params = payload.getJSONArray("params");
            LogUtils.a("DAppJavascriptInterface", method, params.toString());

            // Known methods are handled in place; any other method falls to default and is proxied
            // to the server.
            switch (method) {
                case "eth_sendTransaction":
                case "personal_sign":
                case "personal_ecRecover": {
                    // An empty params array only shows a toast, and the page callback gets no
                    // answer.
                    if (params.length() == 0) {
                        ToastUtils.showShort(activity.getResources().getString(R.string.no_transaction_content));
                        break;
                    }
                    WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                    if ("eth_sendTransaction".equals(method)) {
                        //Do transaction
                        JSONObject transaction = params.getJSONObject(0);
                        String addressParam = transaction.getString("from");
                        // The from address is compared with the wallet address ignoring case, so
                        // 0xAbC1 matches 0xabc1. Without wallet info, the request falls through to
                        // the wrong-address reject.
                        if (ObjectUtils.isNotEmpty(walletInfo) && walletInfo.getAddress().equalsIgnoreCase(addressParam)) {
                            // Only one transfer sheet is open at a time. The flag is set before
                            // the sheet opens, and a concurrent send gets reject 4005.
                            if (!transactionInProgress){
                                transactionInProgress = true;
                                showTransferDialog(transaction,callBackFunction);
                            }else{
                                BaseResponse response = new BaseResponse();
                                response.setResult(4005);
                                response.setError(true);
                                response.setMessage(activity.getResources().getString(R.string.there_are_other_transactions_going_on));
                                callJs(callBackFunction,"window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response) );
                            }
                            return;
                        }
                        //返回地址不相符
                        BaseResponse response = new BaseResponse();
                        response.setResult(4004);
                        response.setError(true);
                        response.setMessage(activity.getResources().getString(R.string.wrong_address));
                        callJs(callBackFunction, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                        return;
                    } else if ("personal_sign".equals(method)) {
                        // personal_sign neither checks nor sets the busy flag; the sheet reads the
                        // message from params[0].
                        showSignDialog(callBackFunction, params);
                        return;
                    } else if ("personal_ecRecover".equals(method)) {
                        // params[0] is sent as message and params[1] as signed_message. A
                        // single-element array throws, which ends in the catch-all reject.
                        Map<String, Object> _params = new HashMap<>();
                        _params.put("message", params.getString(0));
                        _params.put("signed_message", params.getString(1));

                        apiService.dtcRpcVerify(_params)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(new RetryWithDelay(3, 2))
                                .doOnSubscribe(disposable -> onVerifySubscribe(disposable))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> onVerifyFinally())
                                .subscribe(new VerifyResultSubscriber(this,appComponent.rxErrorHandler(),callBackFunction));

                        return;

                    }
                    return;
                }
                // Only a toast is shown; the callback is left unanswered.
                case "requestPermissions": {
                    ToastUtils.showShort("requestPermission 尚未實作");
                    break;
                }
                // Accounts are returned without a sheet when this URL, address and node code
                // already have a consent row; otherwise the authorization sheet asks first.
                case "eth_requestAccounts":
                case "eth_accounts": {
                    //判断是否启用钱包
                    WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                    // The node code is part of the consent key, so the same wallet under another
                    // node code is asked again.
                    String nodeCode = UserInfoStore.getInstance().getNodeCode();
                    // Without wallet info, the page gets reject 4001 with the no-wallet text.
                    if (!ObjectUtils.isNotEmpty(walletInfo)) {
                        BaseResponse response = new BaseResponse();
                        response.setResult(4001);
                        response.setError(true);
                        response.setMessage(activity.getResources().getString(R.string.str_user_no_wallet));
                        callJs(callBackFunction, "window.ethereum.__reject_%1$s(%2$s)",GsonUtils.toJson(response));
                        return;
                    }
                    //判断是否已经授权过
                    AuthorizeDapp authorizeDappEntity = DaoManager.getInstance().authorizeDapps().queryBuilder().where(AuthorizeDappDao.Properties.Host.eq(dapp.getDappUrl()),
                            AuthorizeDappDao.Properties.Address.eq(walletInfo.getAddress()),
                            AuthorizeDappDao.Properties.Nodecode.eq(nodeCode)).build().unique();


                    // unique() returns null when no row matches, and isNotEmpty treats null as
                    // absent. The reply is a one-element JSON array such as ["0xabc"].
                    if (ObjectUtils.isNotEmpty(authorizeDappEntity)) {
                        WalletInfoBean info = UserInfoStore.getInstance().getWalletInfo();
                        List<String> addressList = new ArrayList<>();
                        addressList.add(info.getAddress());
                        String result = GsonUtils.toJson(addressList);
                        callJs(callBackFunction, "window.ethereum.__resolve_%1$s(%2$s)", result );
                        return;
                    }

                    // The sheet settles the callback itself; break then leaves the switch with
                    // nothing more to do.
                    showAuthorizeDialog(callBackFunction);

                    break;
                }
                // Chain additions and switches are acknowledged without any action. The null
                // payload is formatted as the text null, so the page resolves with JS null.
                case "wallet_addEthereumChain":
                case "wallet_switchEthereumChain": {
                    callJs(callBackFunction, "window.ethereum.__resolve_%1$s(%2$s)",null);
                    return;
                }
                // Returns node name, picture and node code as a DappUserInfo JSON object, without
                // a consent check.
                case "requestPersonalInfo": {
                    String nickname = UserInfoStore.getInstance().getNodeName();
                    String pic = UserInfoStore.getInstance().getPic();
                    String nodecode = UserInfoStore.getInstance().getNodeCode();
                    String result = GsonUtils.toJson(new DappUserInfo(nickname,pic,nodecode));
                    callJs(callBackFunction, "window.ethereum.__resolve_%1$s(%2$s)",result);
                    return;
                }
                default: {

                    // Everything else goes to dtcRpc with the method name and the params array as
                    // JSON text. For example, eth_chainId with no arguments sends params "[]".
                    Map<String, Object> _params = new HashMap<>();
                    _params.put("method",method);
                    _params.put("params",params.toString());

                    // Uses the same threading and retry chain as the verify call;
                    // RpcResultSubscriber answers the page.
                    apiService.dtcRpc(_params)
                            .subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(3, 2))
                            .doOnSubscribe(disposable -> onRpcSubscribe(disposable))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> onRpcFinally())
                            .subscribe(new RpcResultSubscriber(this,appComponent.rxErrorHandler(),callBackFunction));

                    return;
                }
            }

        } catch (Exception e) {
            // The reject carries only the exception message and no result code.
            e.printStackTrace();
            BaseResponse response = new BaseResponse();
            response.setError(true);
            response.setMessage(e.getMessage());
            callJs(callBackFunction, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
        }

    }

    /**
     * Empty subscribe and finally hooks for the generic RPC and verify chains.
     */
    private static void onRpcSubscribe(Disposable disposable) throws Exception {
    }

    private static void onVerifySubscribe(Disposable disposable) throws Exception {
    }

    private static void onVerifyFinally() throws Exception {
    }

    private static void onRpcFinally() throws Exception {
    }

    /**
     * Answers a proxied RPC call: scalar data is resolved as a quoted string and object data as
     * its JSON text. Transport errors go only to the RxErrorHandler.
     */
    class RpcResultSubscriber extends ErrorHandleSubscriber<String>{
        final DAppJavascriptInterface owner;
        final String callbackName;

        RpcResultSubscriber(DAppJavascriptInterface owner,RxErrorHandler rxErrorHandler,String callbackName){
            super(rxErrorHandler);
            this.owner = owner;
            this.callbackName = callbackName;
        }

        @Override
        public void onNext(String resJson) {
            try {
                JSONObject res = new JSONObject(resJson);
                // Same failure rule as the other server replies: status present and not 200, or
                // result present and negative, with status winning when both apply.
                if ((res.has("status") && res.getInt("status") != 200) || (res.has("result") && res.getInt("result") < 0)) {
                    String msg = res.getString("message");
                    ToastUtils.showShort(msg);

                    //返回请求错误
                    BaseResponse response = new BaseResponse();
                    if (res.has("status") && res.getInt("status") != 200) {
                        response.setResult(res.getInt("status"));
                    } else if (res.has("result") && res.getInt("result") < 0) {
                        response.setResult(res.getInt("result"));
                    }
                    response.setError(true);
                    response.setMessage(msg);
                    sendCallback(owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                    return;
                }
                String data = res.get("data").toString();
                if (!data.startsWith("{") && !data.startsWith("[")) {
                    //返回请求结果
                    sendCallback(owner, callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(data));

                } else {
                    JSONObject jsonData = new JSONObject(data);
                    // The whole object is resolved here, not a single field as in the sign, send
                    // and verify replies. Example: data {"chainId":"0x1"} resolves to that object.
                    sendCallback(owner, callbackName, "window.ethereum.__resolve_%1$s(%2$s)",jsonData.toString());
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }


    }

    /**
     * Answers personal_ecRecover. It resolves with data.address, quoted, when data is an object,
     * or with the quoted scalar data otherwise.
     */
    class VerifyResultSubscriber extends ErrorHandleSubscriber<String>{
        final DAppJavascriptInterface owner;
        final String callbackName;

        VerifyResultSubscriber(DAppJavascriptInterface owner,RxErrorHandler rxErrorHandler,String callbackName){
            super(rxErrorHandler);
            this.owner = owner;
            this.callbackName = callbackName;
        }

        @Override
        public void onNext(String resJson) {
            try {
                JSONObject res = new JSONObject(resJson);
                if ((res.has("status") && res.getInt("status") != 200) || (res.has("result") && res.getInt("result") < 0)) {
                    String msg = res.getString("message");
                    ToastUtils.showShort(msg);

                    //返回验签错误
                    BaseResponse response = new BaseResponse();
                    if (res.has("status") && res.getInt("status") != 200) {
                        response.setResult(res.getInt("status"));
                    } else if (res.has("result") && res.getInt("result") < 0) {
                        response.setResult(res.getInt("result"));
                    }
                    response.setError(true);
                    response.setMessage(msg);
                    sendCallback(owner, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                    return;
                }
                String data = res.get("data").toString();
                if (!data.startsWith("{") && !data.startsWith("[")) {
                    //返回验签结果
                    sendCallback(owner, callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(data));

                } else {
                    JSONObject jsonData = new JSONObject(data);
                    sendCallback(owner, callbackName, "window.ethereum.__resolve_%1$s(%2$s)", JSONObject.quote(jsonData.getString("address")));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }


    }


    /**
     * 请求处理；
     *
     * @param jsonParam        请求内容
     * @param callBackFunction 回调id
     */
    @JavascriptInterface
    public void handleRequest(String jsonParam, String callBackFunction) {
        // Entry point called by the page script. Request handling, dialogs and WebView calls all
        // move to the UI thread through ThreadUtils.
        ThreadUtils.runOnUiThread(() -> processRequest(jsonParam, callBackFunction));
    }


    /**
     * 注册 provider 对象
     */
    @JavascriptInterface
    public void registerProvider() {
        // Reads provider_init from the raw resources on the IO pool, then evaluates the trimmed
        // script in the WebView from onSuccess; the script's result is ignored.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return readRawResource(DAppJavascriptInterface.this, getActivity(DAppJavascriptInterface.this), R.raw.provider_init);
            }

            @Override
            public void onSuccess(String provider) {
                //注入 provider
                getWebView(DAppJavascriptInterface.this).evaluateJavascript(provider.trim(), null);
            }
        });
    }

    /**
     * 获取UE用户信息
     *
     * @param callBackFunction 回调id
     */
    @JavascriptInterface
    public void getUeUserInfo(String callBackFunction) {
        // The database query runs on the calling thread, and only the reply or the consent sheet
        // is posted to the UI thread. Consent here is keyed by DApp URL and node code, not by
        // wallet address.
        String nodeCode = UserInfoStore.getInstance().getNodeCode();
        AuthorizeUeDapp authorizeDappEntity = DaoManager.getInstance().authorizeUeDapps().queryBuilder().where(AuthorizeUeDappDao.Properties.Host.eq(dapp.getDappUrl()),
                AuthorizeUeDappDao.Properties.Nodecode.eq(nodeCode)).build().unique();
        // With stored consent, the full profile is sent at once with result 1.
        if (ObjectUtils.isNotEmpty(authorizeDappEntity)) {
            BaseResponse<UserBaseInfo> response = new BaseResponse<>();
            UserInfoStore instance = UserInfoStore.getInstance();
            UserBaseInfo userBaseInfo = new UserBaseInfo();
            userBaseInfo.setNodecode(instance.getNodeCode());
            userBaseInfo.setNodename(instance.getNodeName());
            userBaseInfo.setMobileno(instance.getMobile());
            userBaseInfo.setEmail(instance.getEmail());
            response.setResult(1);
            userBaseInfo.setPic(instance.getPic());

            response.setData(userBaseInfo);

            // sendResponse uses the javascript:%1$s(%2$s) template, so the callback id names a
            // page function. In JS the javascript: prefix parses as a statement label, so
            // javascript:onUser({...}) simply calls onUser.
            ThreadUtils.runOnUiThread(() -> sendResponse(callBackFunction, response));

        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Consent sheet built inline with the same layout as the account authorization
                    // sheet, but with a different tip string.
                    new com.kongzue.dialogx.dialogs.BottomDialog(new com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.BottomDialog>(R.layout.layout_dapp_authorize_view) {
                                @Override
                                public void onBind(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v) {
                                    QMUIRadiusImageView icon = v.findViewById(R.id.dappIcon);
                                    TextView dappName = v.findViewById(R.id.dappName);
                                    TextView tip = v.findViewById(R.id.authorizeTips);
                                    QMUIRoundButton denyBtn = v.findViewById(R.id.denyAuthorization);
                                    QMUIRoundButton agreeBtn = v.findViewById(R.id.agreeAuthorize);

                                    // Icon source order: the remote icon URL if set, else the
                                    // bundled resource id if non-zero, else the icon is hidden.
                                    if (ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappIcon())) {
                                        ImageLoader.loadImage(getActivity(DAppJavascriptInterface.this), icon, getDapp(DAppJavascriptInterface.this).getDappIcon());
                                    } else if (getDapp(DAppJavascriptInterface.this).getDappIconResId() != 0) {
                                        ImageLoader.loadResourceImage(getActivity(DAppJavascriptInterface.this), icon, getDapp(DAppJavascriptInterface.this).getDappIconResId());
                                    } else {
                                        icon.setVisibility(View.GONE);
                                    }

                                    // The name falls back to the URL in the title but to an empty
                                    // string in the tip text.
                                    dappName.setText(ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappName()) ? getDapp(DAppJavascriptInterface.this).getDappName() : getDapp(DAppJavascriptInterface.this).getDappUrl());
                                    String name = ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappName()) ? getDapp(DAppJavascriptInterface.this).getDappName() : "";
                                    // The tip string takes the DApp name and then the app name
                                    // twice as format arguments.
                                    tip.setText(getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.ue_authorization_details, name, getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.app_name), getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.app_name)));

                                    denyBtn.setOnClickListener(v2 -> onDenyClicked(callBackFunction, dialog, v2));
                                    agreeBtn.setOnClickListener(v2 -> onConfirmClicked(callBackFunction, dialog, v2));

                                }

                                // Created lazily and shared by both buttons of this sheet.
                                private ClickProxyHandler clickGuard;

                                // Declining still answers with result 1, but the data carries only
                                // the node code. No consent row is written, so the sheet appears
                                // again on the next call.
                                private void onDenyClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
                                    if (clickGuard == null) {
                                        clickGuard = new ClickProxyHandler();
                                    }
                                    TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$3$2",
                                            "lambda$onBind$0", new Object[]{view});
                                    if (clickGuard.handleClick(task)) {
                                        return;
                                    }

                                    UserBaseInfo userBaseInfo = new UserBaseInfo();
                                    userBaseInfo.setNodecode(UserInfoStore.getInstance().getNodeCode());

                                    BaseResponse<UserBaseInfo> response = new BaseResponse<>();
                                    response.setResult(1);

                                    response.setData(userBaseInfo);

                                    sendCallback(DAppJavascriptInterface.this, callbackName, "javascript:%1$s(%2$s)", GsonUtils.toJson(response));

                                    dialog.dismiss();

                                }

                                // Accepting writes the consent row first, so later calls answer
                                // without the sheet, then sends the full profile with result 1.
                                private void onConfirmClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
                                    if (clickGuard == null) {
                                        clickGuard = new ClickProxyHandler();
                                    }

                                    TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$3$2",
                                            "lambda$onBind$1", new Object[]{view});

                                    if (clickGuard.handleClick(task)) {
                                        return;
                                    }

                                    UserInfoStore instance = UserInfoStore.getInstance();
                                    //入库
                                    AuthorizeUeDapp authorizeDappEntity = new AuthorizeUeDapp();
                                    authorizeDappEntity.setHost(getDapp(DAppJavascriptInterface.this).getDappUrl());
                                    authorizeDappEntity.setNodecode(instance.getNodeCode());
                                    // The insert runs on the UI thread inside the click handler.
                                    DaoManager.getInstance().authorizeUeDapps().insert(authorizeDappEntity);

                                    UserBaseInfo userBaseInfo = new UserBaseInfo();
                                    userBaseInfo.setNodecode(instance.getNodeCode());
                                    userBaseInfo.setNodename(instance.getNodeName());
                                    userBaseInfo.setMobileno(instance.getMobile());
                                    userBaseInfo.setEmail(instance.getEmail());
                                    userBaseInfo.setPic(instance.getPic());

                                    BaseResponse<UserBaseInfo> response = new BaseResponse<>();
                                    response.setResult(1);

                                    response.setData(userBaseInfo);

                                    sendCallback(DAppJavascriptInterface.this, callbackName, "javascript:%1$s(%2$s)", GsonUtils.toJson(response));

                                    dialog.dismiss();
                                }
                            })
                            .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<com.kongzue.dialogx.dialogs.BottomDialog>() {
                                @Override
                                public boolean onSlideClose(com.kongzue.dialogx.dialogs.BottomDialog dialog) {
                                    return super.onSlideClose(dialog);
                                }

                                @Override
                                public boolean onSlideTouchEvent(com.kongzue.dialogx.dialogs.BottomDialog dialog, View view, MotionEvent event) {
                                    return super.onSlideTouchEvent(dialog, view, event);
                                }
                            })
                            .setBackgroundColorRes(R.color.color_f7f8f9)
                            .setCancelable(false).show();
                }
            });

        }

    }

    /**
     * 跳转充值页面
     *
     * @param symbol 币种
     */
    @JavascriptInterface
    public void requestRecharge(String symbol) {
        // A null or empty symbol does nothing. Exactly DTT, case-sensitive, opens the exchange
        // screen with tag 1; any other symbol opens the top-up screen with that symbol as an
        // extra.
        if (ObjectUtils.isNotEmpty(symbol)) {
            if (symbol.equals("DTT")) {
                Intent intent = new Intent(AppContext.getInstance().getTopActivity(), DtcExchangeActivity.class);
                intent.putExtra( "tag", 1);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            } else {
                Intent intent = new Intent(AppContext.getInstance().getTopActivity(), DtcTopUpActivity.class);
                intent.putExtra("symbol", symbol);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * 调用扫描二维码
     */
    @JavascriptInterface
    public void scanQrcode() {

        // The scanner starts only after camera permission is granted. Its result is delivered to
        // the activity under X5JsBridge.SCAN_REQUEST_CODE, not to the page.
        PermissionRequester.requestCameraPermissions(new PermissionResultHandler(activity) {
            @Override
            public void onPermissionsGranted() {
                ScanUtil.startScan(getActivity(DAppJavascriptInterface.this),X5JsBridge.SCAN_REQUEST_CODE, new HmsScanAnalyzerOptions.Creator().create());
            }
        });
    }

    /**
     * 返回拼接json对象
     *
     * @param callBackId 回调id
     * @param res        返回对象
     */
    private void sendResponse(String callBackId, BaseResponse res) {
        // Serializes the whole BaseResponse, result and data included, for the function-style
        // javascript: template.
        String resStr = GsonUtils.toJson(res);
        callJs(callBackId, "javascript:%1$s(%2$s)", resStr);
    }

    /**
     * 显示授权对话框
     *
     * @param callBackId 回调id
     */
    private void showAuthorizeDialog(final String callBackId) {
        // Account authorization sheet for eth_requestAccounts and eth_accounts. Each button
        // settles the page callback and dismisses the sheet.
        new com.kongzue.dialogx.dialogs.BottomDialog(new com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.BottomDialog>(R.layout.layout_dapp_authorize_view) {
                    @Override
                    public void onBind(com.kongzue.dialogx.dialogs.BottomDialog dialog, View v) {
                        QMUIRadiusImageView icon = v.findViewById(R.id.dappIcon);
                        TextView dappName = v.findViewById(R.id.dappName);
                        TextView tip = v.findViewById(R.id.authorizeTips);
                        QMUIRoundButton denyBtn = v.findViewById(R.id.denyAuthorization);
                        QMUIRoundButton agreeBtn = v.findViewById(R.id.agreeAuthorize);

                        if (ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappIcon())) {
                            ImageLoader.loadImage(getActivity(DAppJavascriptInterface.this), icon, getDapp(DAppJavascriptInterface.this).getDappIcon());

                        } else if (getDapp(DAppJavascriptInterface.this).getDappIconResId() != 0) {
                            ImageLoader.loadResourceImage(getActivity(DAppJavascriptInterface.this), icon, getDapp(DAppJavascriptInterface.this).getDappIconResId());
                        } else {
                            icon.setVisibility(View.GONE);
                        }

                        dappName.setText(ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappName()) ? getDapp(DAppJavascriptInterface.this).getDappName() : getDapp(DAppJavascriptInterface.this).getDappUrl());
                        String name = ObjectUtils.isNotEmpty(getDapp(DAppJavascriptInterface.this).getDappName()) ? getDapp(DAppJavascriptInterface.this).getDappName() : "";
                        tip.setText(getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.dapp_authorization_details, name));

                        denyBtn.setOnClickListener(v2 -> onDenyClicked(callBackId, dialog, v2));
                        agreeBtn.setOnClickListener(v2 -> onConfirmClicked(callBackId, dialog, v2));

                    }

                    // Created lazily and shared by the deny and agree buttons of one bound sheet.
                    private ClickProxyHandler clickGuard;
                    private void onDenyClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
                        if (clickGuard == null) {
                            clickGuard = new ClickProxyHandler();
                        }
                        TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$7",
                                        "lambda$onBind$0", new Object[]{view});
                        if (clickGuard.handleClick(task)) {
                            return;
                        }

                        // Declining rejects with 4001 and the refusal text and stores nothing, so
                        // the next accounts request asks again.
                        BaseResponse response = new BaseResponse();
                        response.setResult(4001);
                        response.setError(true);
                        response.setMessage(getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.user_refuses_authorization_to_obtain_dtc_address));
                        sendCallback(DAppJavascriptInterface.this, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));
                        dialog.dismiss();
                    }

                    private void onConfirmClicked(String callbackName, com.kongzue.dialogx.dialogs.BottomDialog dialog, View view) {
                        if (clickGuard == null) {
                            clickGuard = new ClickProxyHandler();
                        }

                        TrackEvent task = TrackEvent.of("com/dalrevel/cn/mvp/ui/tencentx5/config/DAppJavascriptInterface$7",
                                "lambda$onBind$1", new Object[]{view});

                        if (clickGuard.handleClick(task)) {
                            return;
                        }

                        // Wallet info is read again at click time; if it is gone by then, the page
                        // gets the no-wallet reject 4001.
                        WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
                        if (ObjectUtils.isNotEmpty(walletInfo)) {
                            //存入
                            try {
                                String nodeCode = UserInfoStore.getInstance().getNodeCode();
                                AuthorizeDapp authorizeDappEntity = new AuthorizeDapp();
                                authorizeDappEntity.setHost(getDapp(DAppJavascriptInterface.this).getDappUrl());
                                authorizeDappEntity.setNodecode(nodeCode);
                                authorizeDappEntity.setAddress(walletInfo.getAddress());

                                // The row stores URL, node code and address, the three keys
                                // processRequest matches, so later accounts requests skip the
                                // sheet.
                                DaoManager.getInstance().authorizeDapps().insert(authorizeDappEntity);

                                List<String> addressList = new ArrayList<>();
                                addressList.add(walletInfo.getAddress());
                                String result = GsonUtils.toJson(addressList);
                                sendCallback(DAppJavascriptInterface.this, callbackName, "window.ethereum.__resolve_%1$s(%2$s)", result );

                            } catch (Exception e) {
                                // A failed insert surfaces as RuntimeException from the click
                                // handler before dismiss runs, so the sheet stays open.
                                throw new RuntimeException(e);
                            }

                        } else {
                            BaseResponse response = new BaseResponse();
                            response.setResult(4001);
                            response.setError(true);
                            response.setMessage(getActivity(DAppJavascriptInterface.this).getResources().getString(R.string.str_user_no_wallet));
                            sendCallback(DAppJavascriptInterface.this, callbackName, "window.ethereum.__reject_%1$s(%2$s)", GsonUtils.toJson(response));

                        }

                        dialog.dismiss();
                    }

                })
                .setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<com.kongzue.dialogx.dialogs.BottomDialog>() {
                    @Override
                    public boolean onSlideClose(com.kongzue.dialogx.dialogs.BottomDialog dialog) {
                        return super.onSlideClose(dialog);
                    }

                    @Override
                    public boolean onSlideTouchEvent(com.kongzue.dialogx.dialogs.BottomDialog dialog, View view, MotionEvent event) {
                        return super.onSlideTouchEvent(dialog, view, event);
                    }
                })
                .setBackgroundColorRes(R.color.color_f7f8f9)
                .setCancelable(false).show();
    }

    /**
     * Static accessors give the nested binders and callbacks the owner's state through an explicit
     * owner reference.
     */
    static Activity getActivity(DAppJavascriptInterface owner) {
        return owner.activity;
    }

    static AppComponent getAppComponent(DAppJavascriptInterface owner) {
        return owner.appComponent;
    }

    static DappBean getDapp(DAppJavascriptInterface owner) {
        return owner.dapp;
    }

    static ApiService getApiService(DAppJavascriptInterface owner) {
        return owner.apiService;
    }

    static WebView getWebView(DAppJavascriptInterface owner) {
        return owner.webView;
    }

    /**
     * Routes callbacks from the nested classes through callJs with the given template.
     */
    static void sendCallback(DAppJavascriptInterface owner, String callBackId, String format, String args) {
        owner.callJs(callBackId, format, args);
    }

    /**
     * Delegates to readRawText; registerProvider's background task calls it.
     */
    static String readRawResource(DAppJavascriptInterface owner, Context ctx, int resId) {
        return owner.readRawText(ctx, resId);
    }

}
