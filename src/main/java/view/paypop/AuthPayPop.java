/*
 * Shows a full-screen payment popup where the user confirms with a payment password, with a code
 * sent to their mobile or email, or with a fingerprint. The constructor inflates the layout, picks
 * the account in initViews and opens the keyboard. onClick switches between password mode and code
 * mode, which msgMode tracks. A completed password or code is put in the memory cache under paypwd
 * and reported through callback.onResult with type 0 or 1. The dismiss listener reports a cancel
 * only while paymentDone is false, and it releases the countdown and the SMS request.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;

import app.util2.MaskUtils;
import app.util2.ResendCountdownTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import fingerprint.FingerprintDialog;

import app.callback2.ResultCallback;
import app.callback2.SimpleResultCallback;

import callback2.ActionCallback;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import app.dialog2.SingleButtonDialog;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.user.UserInfoStore;

import com.dalrevel.cn.R;

public class AuthPayPop extends PopupWindow implements View.OnClickListener {
    protected Context context;

    /**
     * Copied from the current user in initViews. account is the mobile number when there is one,
     * otherwise the email.
     */
    String mobileNo;
    String email;
    String account;
    /**
     * True while the code-entry views are shown. It decides whether the back button returns to
     * password mode or cancels the payment.
     */
    private boolean msgMode;
    private boolean isEmailAccount = false;

    private ImageView backImage;
    private TextView payAccountView;
    private TextView paySubTitleView;
    private QMUIRoundRelativeLayout fingerprintLayout;
    private TextView msgVerifyView;
    private TextView getAuthCodeView;
    private MNPasswordEditText pswEditText;
    private MNPasswordEditText msgEditText;
    /**
     * Kept so that dismissal can cancel it. A null value is also what lets msgVerify start a
     * resumed countdown.
     */
    private ResendCountdownTimer countDownTimer;
    private Disposable smsDisposable;

    /**
     * Receives the outcome. With no callback set, completed input is ignored and the back button
     * does nothing in password mode.
     */
    public ResultCallback callback;

    SingleButtonDialog dialog;
    /**
     * Set by setPayCallback so that switching modes keeps the fingerprint option hidden.
     */
    boolean hideFingerprint;
    FingerprintDialog fingerprintHelper;
    /**
     * Set before every dismiss call in this class that follows a report to callback, so the
     * dismiss listener does not also report a cancel.
     */
    boolean paymentDone = false;

    public AuthPayPop(Context context) {
        this.context = context;
        // getLayoutId and initViews are called from the constructor, so any subclass overrides run
        // before that subclass's own fields are initialized.
        View contentView = View.inflate(context, getLayoutId(), null);
        setContentView(contentView);
        initViews(contentView);
        initWindow();
        KeyboardUtils.showSoftInput(pswEditText);
    }

    private ClickProxyHandler interceptor;

    /**
     * 获取短信验证码
     */
    private void sendAuthCode() {
        // The 60-second resend countdown, ticking every second, starts before the request is sent
        // rather than after it succeeds.
        countDownTimer = new ResendCountdownTimer(context, getAuthCodeView, 60 * 1000, 1000);
        countDownTimer.start();

        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // Subscription begins on the main thread, where logSubscribe runs, and switches to the io
        // scheduler before reaching sendSms. Results come back on the main thread, and failures
        // are retried through RetryWithDelay(3, 2). The last doOnSubscribe keeps the disposable so
        // that dismissal can stop the request.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .sendSms(account, GetCodeResaon.unsafePaymentEnvironment, "9")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> logSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> logFinally())
                .doOnSubscribe(d -> smsDisposable = d)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Void>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        // On success the account line shows the code-sent text with the masked
                        // account. Otherwise the timer's onFinish is called at once, so its
                        // end-of-countdown handling runs without waiting the full minute.
                        if (response.isSuccess()) {
                            if (isEmailAccount) {
                                payAccountView.setText(context.getString(R.string.email_send_current_account, MaskUtils.maskEmail(account)));
                            } else {
                                payAccountView.setText(context.getString(R.string.msg_send_current_account, MaskUtils.maskMobile(account)));
                            }
                        } else {
                            countDownTimer.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors left after the retries go to ErrorHandleSubscriber's handling
                        // through the app's RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    private void initWindow() {
        // A null background and MATCH_PARENT sizes let the layout cover the whole screen. Being
        // focusable lets the edit texts take keyboard input.
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOnDismissListener(() -> onWindowDismissed());
    }

    /**
     * Both loggers declare throws Exception so they fit RxJava's Consumer and Action lambdas. They
     * only write a fixed warning tagged with UELoginPresenter's simple name.
     */
    private static void logSubscribe(Disposable disposable) throws Exception {
        LogUtils.w(UELoginPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private static void logFinally() throws Exception {
        LogUtils.w(UELoginPresenter.class.getSimpleName(), "--------------doFinally");
    }

    private void onWindowDismissed() {
        // Removes newDeviceid from the double cache and reports a cancel, but only when no outcome
        // was reported before the dismissal.
        if (!paymentDone && callback != null) {
            CacheDoubleStaticUtils.remove("newDeviceid");
            callback.onCancel();
        }
        if (ObjectUtils.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
            // Nulling the timer matters because msgVerify starts a resumed countdown only when
            // countDownTimer is null.
            countDownTimer = null;
        }
        if (smsDisposable != null) {
            smsDisposable.dispose();
            smsDisposable = null;
        }
    }

    private void onPswInput(String input, boolean isComplete) {
        // Acts only on complete input. The value is stored under paypwd and reported with type 0,
        // and paymentDone is set before dismiss so the listener skips its cancel.
        if (isComplete && callback != null) {
            CacheDoubleStaticUtils.remove("newDeviceid");
            CacheMemoryStaticUtils.put("paypwd", input);
            callback.onResult(input, 0);
            paymentDone = true;

            KeyboardUtils.hideSoftInput(pswEditText);
            dismiss();
        }
    }

    private void onMsgCodeInput(String input, boolean isComplete) {
        // Follows the same flow as onPswInput, but reports type 1 and leaves newDeviceid in the
        // cache.
        if (isComplete && callback != null) {
            CacheMemoryStaticUtils.put("paypwd", input);
            callback.onResult(input, 1);
            paymentDone = true;

            KeyboardUtils.hideSoftInput(msgEditText);
            dismiss();
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    private void showNoFingerprintDialog() {
        dialog = new SingleButtonDialog.Builder()
                .setConfirmText(context.getResources().getString(R.string.i_know))
                .setContent(context.getResources().getString(R.string.no_open_fingerprint_pay_hint))
                .setGravity(Gravity.CENTER)
                .setOnConfirmListener(() -> dismissDialog())
                .build(context);
        dialog.show();
    }

    protected int getLayoutId() {
        return R.layout.pop_auth_pay_review_layout;
    }

    protected void initViews(View contentView) {
        payAccountView = contentView.findViewById(R.id.payAccount);
        // Mobile is preferred over email. A user with neither makes construction throw
        // UnsupportedOperationException, so no popup can be created for that account.
        UserInfo user = UserInfoStore.getInstance().getCurrentUser();
        mobileNo = user.getMobileno();
        email = user.getEmail();

        if (ObjectUtils.isNotEmpty(mobileNo)) {
            account = mobileNo;
            payAccountView.setText(context.getString(R.string.current_account, MaskUtils.maskMobile(account)));
            isEmailAccount = false;
        } else if (ObjectUtils.isNotEmpty(email)) {
            account = email;
            payAccountView.setText(context.getString(R.string.current_account, MaskUtils.maskEmail(account)));
            isEmailAccount = true;
        } else {
            throw new UnsupportedOperationException("Account abnormality...mobile and email all null...");
        }

        backImage = contentView.findViewById(R.id.image_back);
        backImage.setOnClickListener(this);
        fingerprintLayout = contentView.findViewById(R.id.fingerprintVerify);
        fingerprintLayout.setOnClickListener(this);
        msgVerifyView = contentView.findViewById(R.id.msgVerify);
        msgVerifyView.setOnClickListener(this);
        getAuthCodeView = contentView.findViewById(R.id.getAuthCode);
        getAuthCodeView.setOnClickListener(this);
        paySubTitleView = contentView.findViewById(R.id.paySubTitle);

        pswEditText = contentView.findViewById(R.id.mPswEditText);
        msgEditText = contentView.findViewById(R.id.msgVerifyEditText);

        pswEditText.setOnTextChangeListener((input, isComplete) -> onPswInput(input, isComplete));
        msgEditText.setOnTextChangeListener((input, isComplete) -> onMsgCodeInput(input, isComplete));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The click handler is created on the first click and reused after that. When handleClick
        // returns true for the tracked event, the click is dropped before any view-specific work.
        if (interceptor == null) {
            interceptor = new ClickProxyHandler();
        }
        if (interceptor.handleClick(TrackEvent.of("com/dalrevel/cn/view/paypop/AuthPayPop", "onClick", new Object[]{v}))) {
            return;
        }
        switch (v.getId()) {
            case R.id.image_back:
                // In code mode, back restores password mode: the plain account text, the subtitle,
                // the code option and the password field return, and the code views hide. The
                // fingerprint option returns only if setPayCallback has not hidden it.
                if (msgMode) {
                    if (isEmailAccount) {
                        payAccountView.setText(context.getString(R.string.current_account, MaskUtils.maskEmail(account)));
                    } else {
                        payAccountView.setText(context.getString(R.string.current_account, MaskUtils.maskMobile(account)));
                    }
                    paySubTitleView.setVisibility(View.VISIBLE);
                    if (!hideFingerprint) {
                        fingerprintLayout.setVisibility(View.VISIBLE);
                    }
                    msgVerifyView.setVisibility(View.VISIBLE);
                    getAuthCodeView.setVisibility(View.GONE);
                    msgEditText.setVisibility(View.GONE);
                    pswEditText.setVisibility(View.VISIBLE);
                    pswEditText.requestFocus();
                    msgMode = false;
                } else {
                    // In password mode, back cancels the payment. paymentDone is set so the
                    // dismiss listener does not call onCancel a second time.
                    if (callback != null) {
                        CacheDoubleStaticUtils.remove("newDeviceid");
                        callback.onCancel();
                        paymentDone = true;

                        KeyboardUtils.hideSoftInput(pswEditText);
                        dismiss();
                    }
                }
                break;
            case R.id.fingerprintVerify:
                msgMode = false;
                // Fingerprint payment needs a stored pay key. Without one the user sees the hint
                // dialog instead.
                String payKey = UserInfoStore.getInstance().getFingerPrintPayKey();
                if (ObjectUtils.isNotEmpty(payKey)) {
                    // Built once and reused, so later clicks only call startListening again.
                    if (fingerprintHelper == null) {
                        fingerprintHelper = new FingerprintDialog(context, new ActionCallback() {
                            @Override
                            public void onResult(String result) {
                                ToastUtils.showShort(result);
                            }

                            @Override
                            public void onCancel2() {
                                // onCancel2 is the success path here: the popup confirms through
                                // callback, stores the pay key under paypwd and dismisses without
                                // reporting a cancel.
                                callback.onConfirm();
                                CacheMemoryStaticUtils.put("paypwd", payKey);
                                paymentDone = true;

                                dismiss();
                            }

                            @Override
                            public void onRetry() {
                                ToastUtils.showShort("\u53d6\u6d88\u6307\u7eb9\u9a8c\u8bc1");
                            }

                            @Override
                            public void onDismiss() {
                                ToastUtils.showShort("\u6307\u7eb9\u6821\u9a8c\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                            }
                        });
                    }
                    fingerprintHelper.startListening();
                } else {
                    showNoFingerprintDialog();
                }
                break;
            case R.id.msgVerify:
                // msg_config holds the time of the last send as a millisecond string that
                // Long.parseLong reads. When it exists, the account line shows the code-sent text.
                String lastSendTime = CacheDoubleUtils.getInstance().getString("msg_config");
                if (ObjectUtils.isNotEmpty(lastSendTime)) {
                    if (isEmailAccount) {
                        payAccountView.setText(context.getString(R.string.email_send_current_account, MaskUtils.maskEmail(account)));
                    } else {
                        payAccountView.setText(context.getString(R.string.msg_send_current_account, MaskUtils.maskMobile(account)));
                    }
                    if (countDownTimer == null) {
                        ToastUtils.showShort(context.getResources().getString(R.string.tip_in_limit));
                        // continue the countdown from the time of the last send
                        countDownTimer = new ResendCountdownTimer(context, getAuthCodeView, 60 * 1000 - (System.currentTimeMillis() - Long.parseLong(lastSendTime)), 1000);
                        countDownTimer.start();
                    }
                } else {
                    payAccountView.setText(context.getString(R.string.tip_get_code));
                }

                // Code mode hides the subtitle, the code option, the password field and the
                // fingerprint option (when it is not already hidden), and shows the get-code view
                // and the code field.
                paySubTitleView.setVisibility(View.GONE);
                if (!hideFingerprint) {
                    fingerprintLayout.setVisibility(View.GONE);
                }
                msgVerifyView.setVisibility(View.GONE);
                getAuthCodeView.setVisibility(View.VISIBLE);
                msgEditText.setVisibility(View.VISIBLE);
                msgEditText.requestFocus();
                pswEditText.setVisibility(View.GONE);
                msgMode = true;
                break;
            case R.id.getAuthCode:
                sendAuthCode();
                break;
        }
    }

    public void setPayCallback(ResultCallback callback) {
        this.callback = callback;
        // A SimpleResultCallback turns off the fingerprint option. INVISIBLE keeps its layout
        // space, and hideFingerprint stops mode switches from showing it again. fingerprintLayout
        // is always set once the constructor has run.
        if (callback instanceof SimpleResultCallback) {
            if (ObjectUtils.isNotEmpty(fingerprintLayout)) {
                fingerprintLayout.setVisibility(View.INVISIBLE);
                hideFingerprint = true;
            }
        }
    }
}
