/*
 * Shows a full-screen popup that asks the current user to prove identity in one of three ways: the
 * login password, a one-time code sent to the account's phone or email, or a stored fingerprint
 * login key. The outcome is reported through a ResultCallback. The constructor binds views before
 * initWindow, and setCallback relies on that already-bound layout to hide the fingerprint entry.
 * The msgMode flag switches the same layout between password and code views, and paySucceeded
 * decides whether dismissal reports a cancel. Each verified secret is written to the in-memory
 * cache under "paypwd", and the resend countdown and pending SMS request are cleaned up on
 * dismissal.
 */
package view.paypop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.view.PowerfulEditText;

import app.util2.MaskUtils;
import app.util2.ResendCountdownTimer;

import app.callback2.ResultCallback;
import app.callback2.SimpleResultCallback;

import callback2.ActionCallback;

import fingerprint.FingerprintDialog;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.dialog2.SingleButtonDialog;

import app.user.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class AuthLoginPwdPop extends PopupWindow implements View.OnClickListener{
    protected Context context;

    private ImageView backImage;

    private QMUIRoundRelativeLayout fingerprintLayout;
    private TextView msgVerifyText;
    private TextView getAuthCodeText;

    private TextView payAccountText;
    /**平台手机号*/
    String mobileNo;
    /**平台  邮箱   */
    String email;
    /**密码验证时的副标题*/
    private TextView paySubTitleText;
    /**平台当前支付账号, 有限定 是手机号 还是邮箱账号...*/
    String account;
    /**
     * This code entry replaces the password field in code mode. Completing it finishes
     * verification without a confirm tap.
     */
    private MNPasswordEditText msgCodeEdit;
    /** true:短信验证码
     *  false:密码登录验证..
     * */
    private boolean msgMode;

    /**
     * The callback receives onResult with the secret and a mode (0 for password, 1 for code),
     * onConfirm for the fingerprint route, or onCancel. When it is null, confirm and back in
     * password mode do nothing, and a completed code is ignored.
     */
    public ResultCallback callback;

    private QMUIRoundButton confirmButton;

    private PowerfulEditText pwdEdit;
    /**当前账号是否为邮箱账号*/
    private boolean isEmailAccount =false;


    /**
     * The order matters. Views are bound first, which also resolves the account and may throw.
     * Window setup comes next, and then the keyboard is requested for the password field because
     * password mode is the starting view.
     */
    public AuthLoginPwdPop(Context context) {
        this.context = context;

        View view = View.inflate(context, getLayoutId(), null);
        setContentView(view);
        initViews(view);
        initWindow();
        KeyboardUtils.showSoftInput(pwdEdit);
    }

    protected void initViews(View view) {

        payAccountText =  view.findViewById(R.id.payAccount);
        // A mobile number wins over an email when both exist. With neither, the popup cannot be
        // built and the constructor throws.
        UserInfo currentUser = UserInfoStore.getInstance().getCurrentUser();
        mobileNo = currentUser.getMobileno();
        email = currentUser.getEmail();
        if (ObjectUtils.isNotEmpty(mobileNo)){
            account = this.mobileNo;
            isEmailAccount = false;
            payAccountText.setText(context.getString(R.string.current_account, MaskUtils.maskMobile(mobileNo)));
        }else if (ObjectUtils.isNotEmpty(email)) {
            isEmailAccount = true;
            account = this.email;
            payAccountText.setText(context.getString(R.string.current_account, MaskUtils.maskEmail(email)));
        }else throw new UnsupportedOperationException("Account abnormality...mobile and email all null...");

        backImage =  view.findViewById(R.id.image_back);
        backImage.setOnClickListener(this);

        fingerprintLayout = view.findViewById(R.id.fingerprintVerify);
        fingerprintLayout.setOnClickListener(this);

        msgVerifyText =  view.findViewById(R.id.msgVerify);
        msgVerifyText.setOnClickListener(this);

        getAuthCodeText = view.findViewById(R.id.getAuthCode);
        getAuthCodeText.setOnClickListener(this);

        paySubTitleText =  view.findViewById(R.id.paySubTitle);
        msgCodeEdit = view.findViewById(R.id.msgVerifyEditText);

        confirmButton =  view.findViewById(R.id.buttonConfirm);
        confirmButton.setOnClickListener(this);


        pwdEdit =  view.findViewById(R.id.pwdEd);


        // The listener fires on every edit, but only a complete code with a callback set counts.
        // paySucceeded is set before dismiss so the dismiss listener does not also report a
        // cancel.
        msgCodeEdit.setOnTextChangeListener((text, isComplete) -> {
            if (isComplete) {   // 验证码输入完成
                if (callback != null) {
                    CacheMemoryStaticUtils.put("paypwd", text);
                    callback.onResult(text, 1);
                    paySucceeded = true;
                    KeyboardUtils.hideSoftInput(msgCodeEdit);   //　隐藏 键盘
                    dismiss();
                }
            }
        });
    }
    protected int getLayoutId() {
        return R.layout.pop_auth_login_review_layout;
    }

    private void initWindow() {
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input for its edit fields. Every dismissal goes
        // through onPopDismiss.
        setFocusable(true);
        setOnDismissListener(this::onPopDismiss);
    }

    //=========================== 下面是 支付密码的工作 ================================================
    /**未验证成功就退出时清除设备标识，并取消倒计时*/
    private void onPopDismiss() {
        if (!paySucceeded && callback != null) {
            CacheDoubleStaticUtils.remove("newDeviceid");
            callback.onCancel();
        }
        // This cleanup runs on every dismissal, success or not, so a running countdown is
        // cancelled and an in-flight SMS request is disposed when the popup goes away.
        if (ObjectUtils.isNotEmpty(timer)){
            timer.cancel();
            timer = null;
        }
        if (smsDisposable != null) {
            smsDisposable.dispose();
            smsDisposable = null;
        }
    }
    /**
     * Null means no countdown is running. The code-mode switch uses this to decide whether to
     * start one and whether to send a new code.
     */
    private ResendCountdownTimer timer;
    private Disposable smsDisposable;

    /**
     * Each successful route sets this before dismissal. It is also set after a back press in
     * password mode, whose cancel has already been reported.
     */
    boolean paySucceeded = false;
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View v) {
        // The filter is created lazily. When handleClick returns true, the click is dropped
        // entirely.
        if (clickFilter == null){
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/view/paypop/AuthLoginPwdPop", "onClick", new Object[]{v});

        if (clickFilter.handleClick(event)){
            return;
        }else {
            switch (v.getId()){
                case R.id.buttonConfirm:
                    String text = pwdEdit.getText().toString();

                    // Lengths from 6 to 20 characters inclusive are accepted. Five characters
                    // shows the hint, 6 and 20 pass, and 21 is rejected.
                    if (text.length() < 6 || text.length() > 20) {
                        ToastUtils.showShort(context.getResources().getString(R.string.edt_hint_please_six_to_sixteen_pw));
                        return;
                    }

                    // Without a callback the popup stays open. With one, falling out of the switch
                    // marks success and dismisses.
                    if (callback != null) {
                        CacheDoubleStaticUtils.remove("newDeviceid");
                        callback.onResult(text, 0);
                        CacheMemoryStaticUtils.put("paypwd", text);
                    }else return;
                    break;

                case R.id.image_back:
                    // The inner "else return" pairs with the callback check, and the block below
                    // pairs with the msgMode check. In password mode, back reports onCancel here;
                    // the shared exit then sets paySucceeded, so onPopDismiss does not cancel
                    // twice. In code mode, back restores the password view and keeps the popup
                    // open.
                    if (!this.msgMode)if (callback != null) {
                        CacheDoubleStaticUtils.remove("newDeviceid");
                        callback.onCancel();
                    }else return;
                    else {
                        //  切换回密码登录验证
                        if (isEmailAccount)payAccountText.setText(context.getString(R.string.current_account, MaskUtils.maskEmail(account)));
                        else payAccountText.setText(context.getString(R.string.current_account, MaskUtils.maskMobile(account)));

                        paySubTitleText.setVisibility(View.VISIBLE);
                        // fingerprintHidden keeps a hidden fingerprint entry hidden across mode
                        // switches.
                        if (!fingerprintHidden) fingerprintLayout.setVisibility(View.VISIBLE);
                        msgVerifyText.setVisibility(View.VISIBLE);
                        getAuthCodeText.setVisibility(View.GONE);
                        pwdEdit.setVisibility(View.VISIBLE);
                        msgCodeEdit.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.VISIBLE);
                        msgVerifyText.setVisibility(View.VISIBLE);
                        msgMode = false;
                        return;
                    }
                    break;
                case R.id.fingerprintVerify:

                    msgMode = false;
                    // 单例、获取存储的指纹登录 密钥
                    String fingerprintLoginKey = UserInfoStore.getInstance().getFingerPrintLoginKey();
                    // The fingerprint route needs a saved login key. Without one, a hint dialog is
                    // shown instead.
                    if (ObjectUtils.isNotEmpty(fingerprintLoginKey)){
                        // The dialog is built once and reused, so its listener keeps the key read
                        // on the first tap. Its onCancel2 hook stores that key as "paypwd", calls
                        // onConfirm, marks success and dismisses. The other hooks only show
                        // toasts.
                        if (fingerprintHelper == null)fingerprintHelper = new FingerprintDialog(context, new ActionCallback() {
                            @Override
                            public void onResult(String msg) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onCancel2() {
                                // 以指纹登录密钥作为密码
                                CacheMemoryStaticUtils.put("paypwd", fingerprintLoginKey);
                                callback.onConfirm();
                                paySucceeded = true;
                                dismiss();
                            }

                            @Override
                            public void onRetry() {
                                ToastUtils.showShort( "取消指纹验证");
                            }

                            @Override
                            public void onDismiss() {
                                ToastUtils.showShort( "指纹校验失败,请重试");
                            }
                        });
                        fingerprintHelper.startListening();
                    } else {
                        showFingerprintHint();
                    }

                    // This returns rather than breaks, so the popup stays open while the
                    // fingerprint dialog runs.
                    return;
                case R.id.getAuthCode:
                    sendSmsCode();
                    return;

                case R.id.msgVerify:

                    msgMode = true;

                    // The cached value is parsed as a send time in epoch milliseconds, and the
                    // countdown resumes for what is left of 60 s; for example, a send 20000 ms ago
                    // gives 40000 ms. When the value exists, a timer is started, so no new code is
                    // sent below.
                    String textMsg = CacheDoubleUtils.getInstance().getString("msg_config");

                    if (ObjectUtils.isNotEmpty(textMsg)){   //有缓存时间
                        if (isEmailAccount)payAccountText.setText(context.getString(R.string.email_send_current_account,MaskUtils.maskEmail(account)));
                        else payAccountText.setText(context.getString(R.string.msg_send_current_account,MaskUtils.maskMobile(account)));

                        if(timer==null){
                            ToastUtils.showShort(context.getResources().getString(R.string.tip_in_limit));
                            long date = Long.parseLong(textMsg);
                            timer =  new ResendCountdownTimer(context, getAuthCodeText,60*1000 - (System.currentTimeMillis() - date), 1000);
                            timer.start();
                        }
                    }else payAccountText.setText(context.getString(R.string.tip_get_code));


                    paySubTitleText.setVisibility(View.GONE);
                    if (!fingerprintHidden) fingerprintLayout.setVisibility(View.GONE);
                    pwdEdit.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.GONE);
                    msgVerifyText.setVisibility(View.GONE);
                    getAuthCodeText.setVisibility(View.VISIBLE);
                    msgCodeEdit.setVisibility(View.VISIBLE);
                    msgCodeEdit.requestFocus();

                    // A code is sent only when no countdown is running, so re-entering code mode
                    // during a cooldown does not resend.
                    if (timer == null) sendSmsCode();

                    return;
                default:
                    return;
            }

        }

        // Only break reaches this point: confirm with a callback, or back in password mode with a
        // callback.
        paySucceeded = true;
        dismiss();

    }

    private ClickProxyHandler clickFilter;
    boolean fingerprintHidden;
    /**
     * SimpleResultCallback callers get no fingerprint option. Call this after construction, since
     * the layout must already be bound for the entry to be hidden.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
        if (callback instanceof SimpleResultCallback) {
            if (ObjectUtils.isNotEmpty(fingerprintLayout)) {
                fingerprintLayout.setVisibility(View.GONE);
                fingerprintHidden = true;
            }
        }
    }

    private void sendSmsCode() {
        // The 60 s countdown with 1 s ticks starts before the request, whatever the request's
        // outcome.
        timer = new ResendCountdownTimer(context, getAuthCodeText,60*1000, 1000);
        timer.start();
        Map<String, Object> map = new HashMap<>();

        // The account goes under Mobileno whether it is a phone number or an email.
        map.put("Mobileno", account);
        map.put("Typeid", "9");
        map.put("Content", "");
        map.put("resaon", GetCodeResaon.login);

        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);

        // RetryWithDelay(3, 2) resubscribes after errors. doOnSubscribe keeps the disposable so
        // dismissal can cancel the request.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getSendSMSUrl(map)
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(d -> smsDisposable = d)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<String> resposne) {
                        // The response is turned back into JSON and parsed again to read message
                        // and result by name. The message is toasted whatever the result.
                        String data = GsonUtils.toJson(resposne);
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject object = com.alibaba.fastjson.JSON.parseObject(data);

                            if (ObjectUtils.isNotEmpty(object)) {
                                String message = object.getString("message");
                                LogUtils.dTag("message", message);
                                ToastUtils.showShort(message);
                                final int result = object.getIntValue("result");
                                // A zero or positive result shows the sent-to text. A negative
                                // result calls the countdown's finish handler at once instead of
                                // waiting out the 60 s.
                                if (result >= 0) {
                                    if (isEmailAccount)payAccountText.setText(context.getString(R.string.email_send_current_account,MaskUtils.maskEmail(account)));
                                    else payAccountText.setText(context.getString(R.string.msg_send_current_account,MaskUtils.maskMobile(account)));
                                } else if (timer != null) timer.onFinish();
                            }

                        }

                    }
                });

    }

    /**
     * 未开启指纹时的提示弹窗
     */
    SingleButtonDialog dialog;
    FingerprintDialog fingerprintHelper;
    /**
     * A new dialog is built on each call. It is kept in a field because the confirm lambda
     * dismisses it through that field.
     */
    private void showFingerprintHint() {
        dialog = new SingleButtonDialog.Builder()
                .setConfirmText(context.getResources().getString(R.string.i_know))
                .setContent(context.getResources().getString(R.string.no_open_fingerprint_hint))
                //dialog显示的gravity属性
                .setGravity(Gravity.CENTER)
                //dialog确认按钮点击事件
                .setOnConfirmListener(()->{dialog.dismiss();})
                .build(context);

        dialog.show();
    }
}
