/*
 * Runs a full-height login bottom sheet where an account is entered with either a password or a
 * one-time code, and acts as the login presenter's view. onCreateView finds the widgets and then
 * bindListeners wires them. The account watcher shows the country row, password box and code link
 * depending on what was typed. Requests go through presenter(), which is built on first use, and
 * the presenter answers through the view methods: showVerificationDialog moves to the code step,
 * and closePage reports success. Both login paths send accountWithCode(), so the country row's
 * visibility and the chosen country decide the account string. Most click handlers first pass a
 * TrackEvent to a ClickProxyHandler and stop when it returns true.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.view.SimpleTextWatcher;

import app.util2.CountryUtils;
import app.util2.ResendCountdownTimer;
import app.util2.StringUtils;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import contract.UELoginView;

import presenter.factory.UELoginPresenterFactory;

import java.util.Objects;

import com.dalrevel.cn.R;

public class LoginDialogFragment extends BottomSheetDialogFragment implements UELoginView {

    LinearLayout inputAccountLayout,inputOtpLayout;
    MNPasswordEditText verifyCodeInput;
    TextView tvTitle, fingerprintLoginText, otpTipsText, titleTypeText, btnGetCode;
    QMUIRoundButton btnLogin,btnConfirm;
    TextView tvLoginByOtp;
    EditText etPassword;
    ImageView ivBack;
    ImageView ivClose;
    ImageView ivClear, ivPasswordVisibility;
    TextView btnPaste;
    AppCompatTextView tvCountryCode;
    LinearLayout countryLayout;
    /**
     * Chosen country. It is set by the lookup in onStart, by the picker result or by
     * onCountrySelected, and it is read by the account watcher, showCountry calls and
     * withCountryCode.
     */
    CountryBean country;
    AppCompatEditText etAccount;
    LinearLayout accountInputLayout;
    LinearLayout passwordInputLayout;
    /**
     * Kept from onCreateDialog so that the back, close and host-callback handlers can dismiss the
     * sheet directly.
     */
    BottomSheetDialog dialog;
    /**
     * Reused across code steps: startCountdown replaces it only when it is null or has finished.
     */
    private ResendCountdownTimer countDownTimer;
    /**
     * Static, so it is shared by the two static handlers below across every instance of this
     * sheet, not per sheet.
     */
    private static ClickProxyHandler sharedGuard;

    /**
     * Step 1 shows code entry and any other value returns to account entry. Each branch hides one
     * layout before showing and sliding in the other.
     */
    private void switchStep(int step) {
        if (step == 1) {
            //隐藏输入账号界面
            inputAccountLayout.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.input_verification_mobile_code));
            inputOtpLayout.setVisibility(View.VISIBLE);
            // ViewPropertyAnimator starts on its own, so this slides the layout to x = 0 over 300
            // ms without a start() call.
            inputOtpLayout.animate()
                    .x(0)
                    .setDuration(300);
            if(ObjectUtils.isNotEmpty(fingerprintLoginText)) {
                fingerprintLoginText.setVisibility(View.GONE);
            }
            // Built by accountWithCode, so it carries "+code" whenever the country row is shown.
            // For example, with msg "Code sent to +4412345" (21 chars) and sentTo 8 chars, black
            // covers [0,13) and grey covers [13,21).
            String sentTo = accountWithCode();
            String msg = getContext().getResources().getString(R.string.verification_code_has_been_sent_to, sentTo);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
            ForegroundColorSpan spannableQS = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_93A7CB));
            ForegroundColorSpan spannableAuth = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_black));
            // The message is split into two colors by the length of the account passed in, so it
            // must end with that account.
            spannableStringBuilder.setSpan(spannableAuth, 0, msg.length() - sentTo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(spannableQS, msg.length() - sentTo.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            otpTipsText.setText(spannableStringBuilder);
            ivClose.setVisibility(View.VISIBLE);
            verifyCodeInput.setFocusable(true);
            verifyCodeInput.requestFocus();
            // Resumes from the stored request time rather than a fresh minute, so returning to
            // this step mid-countdown shows the time left.
            startCountdown();
        } else {
            // The countdown is not cancelled when returning, so the same timer keeps running if
            // the code step is reopened within its minute.
            tvTitle.setText(getResources().getString(R.string.str_login));
            inputOtpLayout.setVisibility(View.GONE);
            inputAccountLayout.setVisibility(View.VISIBLE);
            inputAccountLayout.animate()
                    .x(0)
                    .setDuration(300);
            //指纹登录显示
            fingerprintLoginText.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from onCreateView after every widget field is assigned; any field still null
     * here would throw on its first use.
     */
    @SuppressLint("DefaultLocale")
    private void bindListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        ivClose.setOnClickListener(this::onCloseClick);
        etAccount.setOnFocusChangeListener(this::onAccountFocusChanged);
        //获取焦点
        etAccount.setFocusable(true);
        etAccount.requestFocus();
        countryLayout.setOnClickListener(this::onCountryClick);
        // Example traces: "138" passes isAllDigits, is longer than 2 and a country is set, so the
        // country row, password box and code link show. "12" hides all three. "abc" shows the
        // password box and code link without the country row. "ab" and empty input hide all three.
        etAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String account = s.toString();
                if (ObjectUtils.isNotEmpty(account) && StringUtils.isAllDigits(account)){
                    if (account.length() > 2 && ObjectUtils.isNotEmpty(country)) {
                        countryLayout.setVisibility(View.VISIBLE);
                        passwordInputLayout.setVisibility(View.VISIBLE);
                        tvLoginByOtp.setVisibility(View.VISIBLE);
                        showCountry(tvCountryCode, country.getFlag(), String.valueOf(country.getCode()));
                    } else {
                        countryLayout.setVisibility(View.GONE);
                        passwordInputLayout.setVisibility(View.GONE);
                        tvLoginByOtp.setVisibility(View.GONE);
                    }
                }else if (ObjectUtils.isNotEmpty(account) && account.length() > 2 && !StringUtils.isAllDigits(account)){
                    countryLayout.setVisibility(View.GONE);
                    passwordInputLayout.setVisibility(View.VISIBLE);
                    tvLoginByOtp.setVisibility(View.VISIBLE);
                } else {
                    countryLayout.setVisibility(View.GONE);
                    passwordInputLayout.setVisibility(View.GONE);
                    tvLoginByOtp.setVisibility(View.GONE);
                }

                String password = etPassword.getText().toString();
                // Login is enabled from text content alone, even while the password box is hidden.
                btnLogin.setEnabled(ObjectUtils.isNotEmpty(account) && ObjectUtils.isNotEmpty(password));
            }
        });

        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String account = etAccount.getText().toString();
                if(ObjectUtils.isNotEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Mirrors the account watcher so that editing either field recomputes the same
                // enable rule.
                btnLogin.setEnabled(ObjectUtils.isNotEmpty(account) && ObjectUtils.isNotEmpty(s.toString()));
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                passwordInputLayout.setSelected(b);
            }
        });

        // Unlike resend, this path validates the account format before requesting a code.
        tvLoginByOtp.setOnClickListener(this::onLoginByOtpClick);

        btnGetCode.setOnClickListener(this::onResendClick);

        // Confirm is enabled only while the code input reports a complete code, so a partial code
        // can never be submitted.
        verifyCodeInput.setOnTextChangeListener(this::onVerifyCodeChanged);

        // Both the confirm and login handlers are given 5000 ms to ClickUtils.applyGlobalDebouncing.
        ClickUtils.applyGlobalDebouncing(btnConfirm, 5000L, LoginDialogFragment::onConfirmClick);
        btnPaste.setOnClickListener(this::onPasteClick);

        ClickUtils.applyGlobalDebouncing(btnLogin, 5000L, LoginDialogFragment::onLoginButtonClick);
    }

    /**
     * Per-instance guard, created on the first instance-handler click and then shared by all of
     * them.
     */
    private ClickProxyHandler guard;

    /**
     * Requests a new code for the composed account. The flag is whether isAllDigits accepts the
     * raw text, and no country or email format check is done here.
     */
    private void onResendClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$10",  new Object[]{view});
        if (guard.handleClick(e)) return;

        String account = Objects.requireNonNull(etAccount.getText()).toString();
        presenter().requestSmsCode(accountWithCode(), StringUtils.isAllDigits(account));
    }

    private void onVerifyCodeChanged(String code, boolean isComplete) {
        btnConfirm.setEnabled(isComplete);
    }

    /**
     * Static, so it has no fragment reference. It recovers the sheet from the clicked view with
     * FragmentManager.findFragment, which throws if the view is not inside a fragment.
     */
    private static void onConfirmClick(View view) {
        if (sharedGuard == null) sharedGuard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$12",  new Object[]{view});
        if (sharedGuard.handleClick(e)) return;

        // Logs in with the code sent to the account (login type 1).
        LoginDialogFragment sheet = FragmentManager.findFragment(view);
        sheet.presenter().login(sheet.accountWithCode(), String.valueOf(sheet.verifyCodeInput.getText()), 1);
    }

    /**
     * Only a clipboard value of exactly 6 characters that StringUtils.isDigits accepts fills the
     * code field. For example, a 5-character value is ignored without any message.
     */
    private void onPasteClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$13",  new Object[]{view});
        if (guard.handleClick(e)) return;

        CharSequence clipboard = ClipboardUtils.getText();
        if (ObjectUtils.isNotEmpty(clipboard) && StringUtils.isDigits(clipboard) && clipboard.length() == 6) {
            verifyCodeInput.setText(clipboard);
        }
    }

    /**
     * Both parts are trimmed before sending: the password here, and the account inside
     * withCountryCode.
     */
    private static void onLoginButtonClick(View view) {
        if (sharedGuard == null) sharedGuard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$14",  new Object[]{view});
        if (sharedGuard.handleClick(e)) return;

        // Logs in with the password (login type 0), as the login screen does.
        LoginDialogFragment sheet = FragmentManager.findFragment(view);
        sheet.presenter().login(sheet.accountWithCode(), sheet.etPassword.getText().toString().trim(), 0);
    }

    /**
     * While the code step is visible, back returns to account entry; otherwise it closes the whole
     * sheet.
     */
    private void onBackClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$5",  new Object[]{view});
        if (guard.handleClick(e)) return;

        if (inputOtpLayout.getVisibility() == View.VISIBLE) {
            switchStep(0);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * This button is visible only on the code step, where it closes the sheet outright instead of
     * stepping back.
     */
    private void onCloseClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$6",  new Object[]{view});
        if (guard.handleClick(e)) return;

        dialog.dismiss();
    }

    private void onAccountFocusChanged(View view, boolean b) {
        accountInputLayout.setSelected(b);
    }

    private void onCountryClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$8",  new Object[]{view});
        if (guard.handleClick(e)) return;

        // Request code 1000 must match the check in onActivityResult, or the picked country is
        // never applied.
        ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
    }

    private void onLoginByOtpClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$initFullScreenLogin$9",  new Object[]{view});
        if (guard.handleClick(e)) return;

        // The type argument is passed along, but the request itself is decided by the account
        // checks in sendVerificationCode.
        sendVerificationCode(GetCodeResaon.login);
    }

    /**
     * Runs as the dialog's show listener. Without the design_bottom_sheet view the sheet keeps its
     * default height and drag behaviour.
     */
    private void setupBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            // 设置布局参数为全屏高度
            ViewGroup.LayoutParams params = bottomSheetInternal.getLayoutParams();
            // MATCH_PARENT together with STATE_EXPANDED makes the sheet fill the window instead of
            // peeking.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheetInternal.setLayoutParams(params);

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetInternal);
            
            // 设置为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // 禁止手动拖动
            behavior.setHideable(false);
            
            // 保持展开状态
            behavior.addBottomSheetCallback(new LoginSheetCallback(this, behavior));
        }
    }

    /**
     * The register, forget-password and login links act only when a callback is set. With none, a
     * tap neither notifies nor dismisses.
     */
    private void onRegisterClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$onCreateView$1",  new Object[]{view});
        if (guard.handleClick(e)) return;

        if (callback != null) {
            callback.onRegister();
            dialog.dismiss();
        }
    }

    private void onForgetPasswordClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$onCreateView$2",  new Object[]{view});
        if (guard.handleClick(e)) return;

        if (callback != null) {
            callback.onForgetPassword();
            dialog.dismiss();
        }
    }

    private void onLoginClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$onCreateView$3",  new Object[]{view});
        if (guard.handleClick(e)) return;

        if (callback != null) {
            callback.onLogin();
            dialog.dismiss();
        }
    }

    /**
     * Clearing the text fires the password watcher, which hides this icon and disables login.
     */
    private void onClearClick(View view) {
        if (guard == null) guard = new ClickProxyHandler();
        TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment", "lambda$onCreateView$4",  new Object[]{view});
        if (guard.handleClick(e)) return;

        etPassword.setText("");
    }


    /**
     * For example, code "44" shows "+44". Both icons are set to 24 dp squares and applied only
     * when both resolve, so a missing flag leaves the previous icons in place.
     */
    private void showCountry(AppCompatTextView tvCountryCode, int countryFlag, String countryCode) {
        tvCountryCode.setText(String.format("+%s", countryCode));
        Drawable leftDrawable = ResourceUtils.getDrawable(countryFlag);
        Drawable rightDrawable = ResourceUtils.getDrawable(R.drawable.icon_drop_down);
        if (leftDrawable != null && rightDrawable != null) {
            leftDrawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            rightDrawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            tvCountryCode.setCompoundDrawablesRelative(leftDrawable, null, rightDrawable, null);
        }
    }

    @SuppressLint("DefaultLocale")
    private void sendVerificationCode(String type) {
        String account = Objects.requireNonNull(etAccount.getText()).toString();
        String countdownTime = CacheDoubleUtils.getInstance().getString("msg_config");
        //手机登录
        if (StringUtils.isAllDigits(account)) {
            if (ObjectUtils.isNotEmpty(country)) {
                if (country.getCode() == 86) {
                    if (!RegexUtils.isMobileExact(account)) {
                        ToastUtils.showShort(getContext().getResources().getString(R.string.str_phone_number_error));
                        return;
                    }
                }
            }

            presenter().requestSmsCode(accountWithCode(), true);
        } else if (RegexUtils.isEmail(account)) {
            //邮箱登录
            presenter().requestSmsCode(account, false);
        } else {
            ToastUtils.showShort(getContext().getResources().getString(R.string.str_email_error));
        }
    }

    /**
     * "smsCodeSave" holds the millisecond time of the last code request. Long.parseLong throws if
     * it is not a plain number.
     */
    private void startCountdown() {
        String countdownTime = CacheDoubleUtils.getInstance().getString("smsCodeSave");
        if (ObjectUtils.isNotEmpty(countdownTime)) {
            //开始倒数
            long oldGetCodeTime = Long.parseLong(countdownTime);
            // Remaining time is 60000 minus elapsed. For example, a request 15000 ms ago gives a
            // 45000 ms timer ticking each 1000 ms. A timer still running is left untouched.
            if (countDownTimer == null || countDownTimer.isFinished()) {
                countDownTimer = new ResendCountdownTimer(getContext(), btnGetCode, 60000 - (System.currentTimeMillis() - oldGetCodeTime), 1000, 1);
                countDownTimer.start();
            }
        } else {
            // With no stored request time, no timer starts and the button offers resend at once.
            btnGetCode.setText(getContext().getString(R.string.str_resend));
            btnGetCode.setTextColor(ColorUtils.getColor(R.color.color_93A7CB));
        }
    }

    // =================== 自定义回调接口 ===================
    public interface LoginCallback {
        void onLogin();      // 登录回调
        void onForgetPassword(); // 忘记密码回调
        void onRegister();   // 注册回调
    }

    /**
     * When null, the register, forget-password and login links do nothing, and closePage dismisses
     * the sheet itself.
     */
    private LoginCallback callback;

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the picker launched in onCountryClick. Only
        // Activity.RESULT_OK is taken, so a cancelled pick leaves the country unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && ObjectUtils.isNotEmpty(data)) {
            String code = data.getStringExtra("intent_country_code");
            int res = data.getIntExtra("intent_country_res", R.drawable.flag_cn);
            // Integer.parseInt throws if the code extra is missing or not numeric. The flag falls
            // back to flag_cn when no resource extra is present.
            country = new CountryBean(Integer.parseInt(code), "", "", res);
            showCountry(tvCountryCode, res, code);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.LoginBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog hosts the returned view.
        View view = inflater.inflate(R.layout.layout_full_login, container, false);

        // 1. 初始化控件
        countryLayout = view.findViewById(R.id.countryLayout);
        tvCountryCode = view.findViewById(R.id.countryCode);
        etAccount = view.findViewById(R.id.inputAccount);

        accountInputLayout = view.findViewById(R.id.textInput_account);
        passwordInputLayout = view.findViewById(R.id.textInput_password);

        tvLoginByOtp = view.findViewById(R.id.loginByOPT);
        ivBack = view.findViewById(R.id.backUp);
        ivClose = view.findViewById(R.id.closed);
        etPassword = view.findViewById(R.id.et_password);
        // Hidden until switchStep(1) shows it on the code step.
        ivClose.setVisibility(View.GONE);

        inputAccountLayout = view.findViewById(R.id.inputAccountLayout);
        inputOtpLayout = view.findViewById(R.id.inputOTP);
        verifyCodeInput = view.findViewById(R.id.msgVerifyEditText);
        tvTitle = view.findViewById(com.dalrevel.cn.R.id.title);
        fingerprintLoginText = view.findViewById(R.id.fingerprintLogin);
        otpTipsText = view.findViewById(R.id.otpTips);
        titleTypeText = view.findViewById(R.id.tvTitleType);
        btnGetCode = view.findViewById(R.id.getOPT);
        btnLogin = view.findViewById(R.id.loginBtn);
        btnConfirm = view.findViewById(R.id.confirm);
        btnPaste = view.findViewById(R.id.paste);
        ivClear = view.findViewById(R.id.ivClear);
        ivPasswordVisibility = view.findViewById(R.id.ivPasswordVisibility);
        view.findViewById(R.id.register).setOnClickListener(v -> onRegisterClick(v));
        view.findViewById(R.id.forgetPassword).setOnClickListener(v -> onForgetPasswordClick(v));
        view.findViewById(R.id.loginBtn).setOnClickListener(v -> onLoginClick(v));
        view.findViewById(R.id.ivClear).setOnClickListener(v -> onClearClick(v));
        // The listener keeps its own guard and visibility flag. The flag starts false to match the
        // hidden-password input type.
        ivPasswordVisibility.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler guard;
            @Override
            public void onClick(View v) {
                if (guard == null) guard = new ClickProxyHandler();
                TrackEvent e = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/LoginDialogFragment$2", "onClick",  new Object[]{v});
                if (guard.handleClick(e)) return;

                if (isPasswordVisible) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPasswordVisibility.setImageResource(R.drawable.ic_visibility_off);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPasswordVisibility.setImageResource(R.drawable.ic_visibility);
                }
                // Flipped after applying, so the flag always records the mode now shown.
                isPasswordVisible = !isPasswordVisible;
                // 设置光标位置到末尾
                etPassword.setSelection(etPassword.getText().length());
            }

            boolean isPasswordVisible = false;
        });

        // Runs last, because every listener it installs reads the fields assigned above.
        bindListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 清除布局无限制标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // 设置系统 UI 标志位 (全屏布局、亮色背景和深色图标)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // 将状态栏设置为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // A start keeps a picked country. The "CN" entry is the fallback when the first
        // lookup passes the ObjectUtils.isEmpty check.
        if (ObjectUtils.isEmpty(country)) country = CountryUtils.getCountryBean(getContext(), null);
        if (ObjectUtils.isEmpty(country)) {
            country = CountryUtils.getCountryBean(getContext(), "CN");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The same
        // instance is kept in the field for later dismissal.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::setupBottomSheet);
        // Outside taps do not close the sheet; only back, close or a host callback can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // =================== 登录 presenter 的视图 ===================
    // The sheet logs in through the login screen's own presenter: the same key exchange,
    // requests and stored user; the backend's refusals show as its toasts.

    private UELoginPresenter presenter;

    /**
     * Built on first call and then reused. requireContext throws if the sheet is detached, so this
     * must run while it is attached.
     */
    private UELoginPresenter presenter() {
        if (presenter == null) {
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
            presenter = UELoginPresenterFactory.create(
                    () -> new com.dalrevel.cn.mvp.model.login.UELoginModel(appComponent.repositoryManager()),
                    () -> this, appComponent::rxErrorHandler).get();
        }
        return presenter;
    }

    /** The account as the login screen sends it: a phone number with its country code, except +86. */
    private String accountWithCode() {
        // Throws a NullPointerException if the account field has no Editable.
        return withCountryCode(countryLayout, country, Objects.requireNonNull(etAccount.getText()).toString());
    }

    /** The sheets' rule: a phone number goes with its country code while the country is shown, except +86. */
    static String withCountryCode(View countryLayout, CountryBean country, String account) {
        account = account.trim();
        if (countryLayout.getVisibility() == View.VISIBLE && ObjectUtils.isNotEmpty(country) && country.getCode() != 86) {
            return "+" + country.getCode() + account;
        }
        return account;
    }

    /** The code was sent: the code step opens (after the presenter has noted the send time). */
    @Override
    public void showVerificationDialog(boolean forMobile) {
        // Posted to the account field's queue, so the step switch runs on the UI thread after the
        // current work. forMobile is not read.
        etAccount.post(() -> switchStep(1));
    }

    @Override
    public void dismissPopup() {
    }

    /** Logged in: the host hears it through onLogin, else the sheet just closes. */
    @Override
    public void closePage() {
        // With a callback set, the sheet stays open here, and the host decides whether to dismiss
        // it.
        if (callback != null) {
            callback.onLogin();
        } else {
            // dismissAllowingStateLoss still works after the fragment's state has been saved,
            // where plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void expandPanel(int height) {
    }

    @Override
    public void onKeyboardHidden(int panelHeight) {
    }

    @Override
    public void showAnomalyDialog(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onCountrySelected(CountryBean country) {
        this.country = country;
        // Expects a non-null country, since its flag and code are read at once.
        showCountry(tvCountryCode, country.getFlag(), String.valueOf(country.getCode()));
    }

    @Override
    public void showCountryFields() {
    }

    @Override
    public void hideAccountFieldsIfFocused() {
    }

    @Override
    public void updateButtonState() {
    }

}
