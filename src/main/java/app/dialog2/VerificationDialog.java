/*
 * Bottom sheet that collects proof of identity for a payment step and passes it to a
 * VerificationListener as a type code and an encrypted value. Type 0 is the value typed in
 * pwdFirst, type 1 the code typed in pwdSecond after an SMS or email code is sent, and type 2 the
 * stored fingerprint pay key after a fingerprint match. The two inputs live on two panels: the
 * first shows while rrlRoot is visible and the code panel while it is gone. That visibility
 * decides which input may submit and what back does. A sent code is remembered as a cached
 * timestamp so the resend countdown can resume, and dismiss cancels the countdown and any pending
 * send.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.binding.PasswordInputBinding;
import callback2.ActionCallback;
import app.user.UserInfoStore;
import app.util2.DrawableFactory;
import app.util2.MaskUtils;
import app.util2.ThreadHandler;

import com.jess.arms.di.component.AppComponent;
import fingerprint.FingerprintDialog;
import app.AppContext;
import com.jess.arms.utils.ArmsUtils;
import crypto.CryptoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;
import com.dalrevel.cn.R;

public class VerificationDialog extends BaseBindingDialog<PasswordInputBinding> {

    private String account = "";
    private boolean isMobile = false;
    private boolean fingerprintLocked = false;
    private int failCount = 0;
    private InputMethodManager inputMethodManager;
    private CountDownTimer countDownTimer;
    private Disposable smsDisposable;
    private SingleButtonDialog noFingerprintDialog;
    private FingerprintDialog fingerprintHelper;
    private VerificationListener listener;
    private UserInfo userInfo;

    /**
     * onResult receives type 0, 1 or 2 with an encrypted value, onCancel does nothing unless
     * overridden, and onError receives a localised message when fingerprint checks fail.
     */
    public interface VerificationListener {
        void onResult(int type, String password);

        default void onCancel() {
        }

        void onError(String error);
    }

    public VerificationDialog(Context context, VerificationListener listener){
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification;
    }

    @Override
    protected void setupViews() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        float r = 50f;
        binding.llKeyboard.setBackground(DrawableFactory.createRounded(0xFFFFFFFF, new float[]{r, r, r, r, 0f, 0f, 0f, 0f}, 0));
        // Each input submits only when it is complete and only while its own panel is showing, so
        // a leftover value in the hidden input is never sent.
        binding.pwdFirst.setOnTextChangeListener((text, isComplete) -> onMobileCodeChanged(text, isComplete));
        binding.pwdSecond.setOnTextChangeListener((text, isComplete) -> onEmailCodeChanged(text, isComplete));
        // The account shown and used for sending codes is the mobile number if present, otherwise
        // the email; with neither, setupViews throws.
        UserInfo current = UserInfoStore.getInstance().getCurrentUser();
        if (ObjectUtils.isNotEmpty(current.getMobileno())) {
            isMobile = true;
            account = current.getMobileno();
            binding.tvError.setText(context.getString(R.string.current_account, MaskUtils.maskPhone(account)));
        } else if (ObjectUtils.isNotEmpty(current.getEmail())) {
            isMobile = false;
            account = current.getEmail();
            binding.tvError.setText(context.getString(R.string.current_account, MaskUtils.maskEmail(account)));
        } else {
            throw new UnsupportedOperationException("Account abnormality...mobile and email all null...");
        }
        // Focus and the soft keyboard are requested 500 ms later on the main thread rather than at
        // once.
        focusInputDelayed(binding.pwdFirst);
    }

    @Override
    protected void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.rrlRoot.setOnClickListener(this);
        binding.tvHint.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        // The key listener handles back only on the code panel. The cancel listener reports
        // onCancel whenever the dialog is cancelled.
        setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
        setOnCancelListener(dialog -> listener.onCancel());
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1.0f);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    /**
     * The timer and the request are cancelled before the dialog closes so their callbacks stop
     * writing to its views. Both fields are nulled, so a repeated dismiss skips them.
     */
    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (smsDisposable != null) {
            smsDisposable.dispose();
            smsDisposable = null;
        }
        super.dismiss();
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Back on the first panel cancels and closes the dialog; on the code panel it returns to
        // the first panel instead.
        if (id == R.id.iv_back) {
            if (binding.rrlRoot.getVisibility() == View.VISIBLE) {
                listener.onCancel();
                this.dismiss();
            } else {
                showPasswordInput();
            }
        } else if (id == R.id.getAuthCode) {
            sendSmsCode();
        } else if (id == R.id.fingerprintVerify) {
            // initFingerprint must run before checkFingerprint, because checkFingerprint starts
            // listening on the helper that initFingerprint creates; each tap builds a fresh
            // helper.
            initFingerprint();
            checkFingerprint();
        } else if (id == R.id.msgVerify) {
            showSmsInput();
        }
    }

    private void onMobileCodeChanged(String text, boolean completed) {
        if (completed && binding.rrlRoot.getVisibility() == View.VISIBLE) {
            try {
                // The complete value is encrypted with the server public key before it is handed
                // to the listener, and any encryption failure is rethrown unchecked.
                submitResult(0, CryptoUtils.encrypt(text, UserInfoStore.getInstance().getServerPublicKey()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void onEmailCodeChanged(String text, boolean completed) {
        if (completed && binding.rrlRoot.getVisibility() == View.GONE) {
            try {
                submitResult(1, CryptoUtils.encrypt(text, UserInfoStore.getInstance().getServerPublicKey()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back on the code panel is consumed. Returning false everywhere else
        // lets the dialog's normal back handling cancel it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP &&
                binding.rrlRoot.getVisibility() == View.GONE) {
            showPasswordInput();
            return true;
        }
        return false;
    }

    private void focusInput(EditText editText) {
        binding.pwdFirst.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void focusInputDelayed(EditText editText) {
        ThreadHandler.postOnMain((long) 500, () -> focusInput(editText));
    }

    public void checkFingerprint() {
        // Without a stored fingerprint pay key, a hint dialog is shown instead. Otherwise the
        // current user is stored for onCancel2 and the lock flag is set before listening starts.
        if (ObjectUtils.isEmpty(UserInfoStore.getInstance().getFingerPrintPayKey())) {
            showNoFingerprintHint();
        } else {
            setUserInfo(UserInfoStore.getInstance().getCurrentUser());
            setFingerprintLocked(true);
            fingerprintHelper.startListening();
        }
    }

    private void submitResult(int type, String result) {
        listener.onResult(type, result);
        this.dismiss();
    }

    private void showNoFingerprintHint() {
        // The hint dialog is built once and reused on later taps.
        if (noFingerprintDialog == null) {
            noFingerprintDialog = new SingleButtonDialog.Builder()
                    .setConfirmText(getContext().getResources().getString(R.string.i_know))
                    .setContent(getContext().getResources().getString(R.string.no_open_fingerprint_pay_hint))
                    .setGravity(Gravity.CENTER)
                    .setOnConfirmListener(() -> dismissNoFingerprintHint())
                    .build(getContext());
        }
        noFingerprintDialog.show();
    }

    private void dismissNoFingerprintHint() {
        noFingerprintDialog.dismiss();
    }

    public void stopFingerprint() {
        fingerprintHelper.dismissDialog();
    }

    private void initFingerprint() {

        // The helper's callbacks decide the outcome. onCancel2 stops the helper and submits the
        // encrypted fingerprint pay key as type 2. onDismiss counts failures, and onRetry reports
        // a cancel and clears the lock. onResult reports an error only while the lock is set, and
        // always stops the helper.
        fingerprintHelper = new FingerprintDialog(getContext(), new ActionCallback() {
            @Override
            public void onResult(String s) {
                if (fingerprintLocked) {
                    setFingerprintLocked(false);
                    ToastUtils.showShort(R.string.str_fingerprint_verification_failed_multiple_times);
                    listener.onError(getContext().getResources().getString(R.string.str_fingerprint_verification_failed_multiple_times));
                }
                stopFingerprint();
            }

            @Override
            public void onCancel2() {
                stopFingerprint();
                try {
                    String fingerprintPayKey = userInfo.getFingerPrintPayKey();
                    submitResult(2, CryptoUtils.encrypt(fingerprintPayKey, UserInfoStore.getInstance().getServerPublicKey()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry() {
                listener.onCancel();
                setFingerprintLocked(false);
            }

            @Override
            public void onDismiss() {
                // failCount is a field, so failures add up across helpers created by repeated
                // taps. The first two each show a toast and report an error. The third sets the
                // lock and stops the helper without a toast.
                failCount++;
                if (failCount >= 3) {
                    setFingerprintLocked(true);
                    stopFingerprint();
                } else {
                    ToastUtils.showShort(R.string.str_fingerprint_verification_failed_);
                    listener.onError(getContext().getResources().getString(R.string.str_fingerprint_verification_failed_));
                }
            }
        });
    }

    private void sendSmsCode() {
        // A selected title means the resend countdown is running, so taps during it send nothing.
        if (binding.tvTitle.isSelected()) {
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.toast_account_can_not_empty));
            return;
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
        // The request runs on the io scheduler and is retried up to 3 times with a 2 second delay.
        // Results are observed on the main thread, where the toast and panel switch can change
        // views. The disposable is kept in smsDisposable so dismiss can cancel the request.
        appComponent
                .repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .sendSms(account, GetCodeResaon.unsafePaymentEnvironment, "9")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> VerificationDialog.onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> VerificationDialog.onFinally())
                .doOnSubscribe(d -> smsDisposable = d)
                .subscribe(
                        new ErrorHandleSubscriber<BaseResponse<Void>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<Void> commonBaseResponse) {
                                if (commonBaseResponse.isSuccess()) {
                                    ToastUtils.showShort(context.getResources().getString(R.string.tip_in_limit));
                                    // The send time is cached for 60 seconds, and showSmsInput
                                    // finds it and starts the countdown from it.
                                    CacheDoubleStaticUtils.put("smsCodeSave", String.valueOf(System.currentTimeMillis()), 60);
                                    showSmsInput();
                                } else {
                                    ToastUtils.showShort(commonBaseResponse.getMessage());
                                }
                            }
                        });
    }

    private static void onSubscribe(Disposable disposable) throws Exception {

    }

    private static void onFinally() throws Exception {

    }

    /**
     * Hides the keyboard from the second input, restores the masked account line and makes rrlRoot
     * visible again, which re-enables submission from pwdFirst.
     */
    private void showPasswordInput() {
        inputMethodManager.hideSoftInputFromWindow(binding.pwdSecond.getWindowToken(), 0);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvHint.setVisibility(View.VISIBLE);
        binding.rrlRoot.setVisibility(View.VISIBLE);
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvError.setText(context.getString(R.string.current_account, isMobile ? MaskUtils.maskPhone(account) : MaskUtils.maskEmail(account)));
        binding.pwdFirst.setVisibility(View.VISIBLE);
        binding.pwdSecond.setVisibility(View.GONE);
    }

    private void showSmsInput() {
        inputMethodManager.hideSoftInputFromWindow(binding.pwdFirst.getWindowToken(), 0);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvHint.setVisibility(View.GONE);
        binding.pwdFirst.setVisibility(View.GONE);
        binding.pwdSecond.setVisibility(View.VISIBLE);
        // A cached send time means a code was sent within the last 60 seconds, so the panel names
        // the account it went to and resumes the countdown; otherwise it prompts for a code
        // request.
        if (ObjectUtils.isNotEmpty(CacheDoubleUtils.getInstance().getString("smsCodeSave"))) {
            binding.tvError.setText(context.getString(isMobile ? R.string.msg_send_current_account : R.string.email_send_current_account, isMobile ? MaskUtils.maskPhone(account) : MaskUtils.maskEmail(account)));
            startResendCountdown();
        } else {
            binding.tvError.setText(context.getString(R.string.tip_get_code));
        }
        binding.tvAction.setVisibility(View.INVISIBLE);
        binding.rrlRoot.setVisibility(View.GONE);
    }

    public void startResendCountdown() {
        binding.tvTitle.setSelected(true);
        // The remaining time is 60 s minus the time since the cached send. A send 20,000 ms ago
        // gives 40,000 ms and shows (40). With no cached time, or one not in the past, the full 60
        // s is used.
        long time = 60 * 1000;
        String save = CacheDoubleStaticUtils.getString("smsCodeSave");
        if (ObjectUtils.isNotEmpty(save)) {
            long save_time = Long.parseLong(save);
            long cur_time = System.currentTimeMillis();
            long span = cur_time - save_time;
            if (span > 0) {
                time = 60 * 1000 - cur_time + save_time;
            }
        }
        binding.tvTitle.setText(getContext().getResources().getString(R.string.str_resend) + "(" + time / 1000 + ")");
        // Any running timer is cancelled before a new one is made, so only one timer updates the
        // title.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                // When the timer ends, the title is unselected, which lets sendSmsCode send again.
                binding.tvTitle.setSelected(false);
                binding.tvTitle.setText(getContext().getResources().getString(R.string.str_resend));
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millis) {
                binding.tvTitle.setText(getContext().getResources().getString(R.string.str_resend) + "(" + millis / 1000 + ")");
            }
        };
        countDownTimer.start();
    }

    /**
     * userInfo is read only in onCancel2, so it must be set before a fingerprint match is
     * reported; checkFingerprint sets it before listening.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The lock flag decides whether onResult reports an error. checkFingerprint and the third
     * failure set it, and onRetry and onResult clear it.
     */
    public void setFingerprintLocked(boolean locked) {
        fingerprintLocked = locked;
    }
}
