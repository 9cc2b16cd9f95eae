/*
 * Runs the registration screen: the user picks phone or email mode, enters an account and
 * password, accepts the agreement, requests a code, and finishes registration in a verification
 * popup. Which mode is active is read back everywhere from whether tvCountry is visible, not from
 * a stored flag. The presenter receives the text edits and the button requests, and calls back
 * through the RegisterView methods. These methods show the password rules, mask the account in the
 * code popup, and swap in the result row. Both popups are created lazily and dismissed whenever
 * focus leaves the password field, when a result arrives, and when the activity is destroyed.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import app.base.DataBindingBaseActivity;
import app.binding.DetailFormBaseBinding;
import app.callback.TextActionListener;
import com.jess.arms.di.component.AppComponent;
import di.ComponentBuilder;
import app.dialog3.RegisterDialogFragment;
import app.popup2.PasswordTipsPopupWindow;
import app.popup2.VerificationCodePopupWindow;
import app.util2.ColorClickableSpan;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PasswordRules;
import app.util2.ThreadHandler;
import contract.RegisterView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.presenter.login.RegisterPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.dalrevel.cn.R;

/**
 * Also listens for focus on all three inputs, so that onFocusChange can move the highlighted
 * background and open or close the password rules popup.
 */
public class RegisterActivity extends DataBindingBaseActivity<DetailFormBaseBinding, RegisterPresenter> implements RegisterView, View.OnFocusChangeListener {
    /**
     * Set in initData and used only by the delayed showKeyboard, which runs after initData.
     */
    private InputMethodManager imm;
    /**
     * Created on the first showAgreementDialog and reused afterwards; acceptAgreement dismisses
     * it.
     */
    private RegisterDialogFragment dialogFragment;
    private PasswordTipsPopupWindow passwordPopup; // 密码规则弹窗
    private VerificationCodePopupWindow verificationPopup; // 验证码弹窗
    /**
     * Two drawables built once per activity and shared by rowOne, container and thirdInput;
     * onFocusChange hands the focused one to at most one of them at a time.
     */
    private final Drawable focusedBackground = DrawableFactory.createRoundedWithStrokeAndFill(10, 4, Color.parseColor("#526CFF"), Color.parseColor("#F3F6F8"));
    private final Drawable normalBackground = DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10);

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Every id listed here reaches onViewClicked; ids that are missing here never fire there.
        setClickListeners(
                R.id.iv_back, R.id.tv_login, R.id.tv_country, R.id.iv_clear,
                R.id.iv_hide_or_show_pwd, R.id.tv_phone, R.id.tv_email, R.id.tv_register,
                R.id.tv_back_or_login
        );
        binding.secondInput.setOnFocusChangeListener(this);
        binding.firstInput.setOnFocusChangeListener(this);
        binding.thirdInput.setOnFocusChangeListener(this);
        // Only the account and password fields feed the presenter's text watcher; thirdInput is
        // not watched.
        binding.secondInput.addTextChangedListener(presenter);
        binding.firstInput.addTextChangedListener(presenter);
        // 启动时默认显示手机号登录
        switchLoginType(0);
    }

    @Override
    public void onViewClicked(View view, int id) {
        switch (id) {
            case R.id.iv_back://返回
            case R.id.tv_login://登录
                finish();
                break;
            case R.id.iv_clear://清除密码
                binding.firstInput.setText("");
                break;
            case R.id.iv_hide_or_show_pwd://显示隐藏密码
                togglePasswordVisibility();
                break;
            case R.id.tv_back_or_login://返回或登录
                // The selected state is set only by showResult: when selected, the button logs in
                // with the entered account; otherwise it reopens the code popup and hides the
                // result row again.
                if (binding.tvBackOrLogin.isSelected()) {
                    // Email mode hides tvCountry and falls back to "+86", which the next line
                    // turns into an empty prefix, so emails are sent bare; for example, "+44" with
                    // "7700" becomes "+447700".
                    String code = binding.tvCountry.getVisibility() == View.VISIBLE
                            ? binding.tvCountry.getText().toString().trim()
                            : "+86";
                    presenter.login2(
                            (code.equals("+86") ? "" : code) + binding.secondInput.getText().toString().trim(),
                            binding.firstInput.getText().toString().trim());
                } else {
                    showVerificationDialog(binding.tvCountry.getVisibility() == View.VISIBLE);
                    binding.rowThree.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_country://选择国家
                // Request code 1000 is the one that onActivityResult checks before passing the
                // country on to the presenter.
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
                break;
            case R.id.tv_email://切换邮箱登录方式
                switchLoginType(1);
                break;
            case R.id.tv_phone://切换手机号登录方式
                switchLoginType(0);
                break;
            case R.id.tv_register: // 点击注册
                onNextClick();
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ImageLoader.loadResourceImage(this, binding.firstIcon, R.mipmap.image_login_bg);
        binding.rowOne.setBackground(normalBackground);
        binding.container.setBackground(normalBackground);
        binding.thirdInput.setBackground(normalBackground);
        binding.rowTwo.setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{20, 20, 20, 20, 0, 0, 0, 0}, 0f));
        initAgreementText();
        // Focus goes to the account field first, so that the delayed showKeyboard opens the
        // keyboard for that field.
        binding.secondInput.requestFocus();
        // 延迟弹出键盘
        ThreadHandler.postOnMain(500, this::showKeyboard);
    }

    /**
     * 弹窗提示同意用户注册协议
     */
    public void showAgreementDialog() {
        // The fragment is built once, but the listener is set again on every call before show.
        if (dialogFragment == null) {
            dialogFragment = new RegisterDialogFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
        }
        dialogFragment.setListener(this::acceptAgreement);
        dialogFragment.show(getSupportFragmentManager(), "dialog_fragment");
    }

    /**
     * 切换手机注册方式界面
     */
    public void showPhoneInput() {
        binding.tvCountry.setVisibility(View.VISIBLE);
        binding.secondIcon.setVisibility(View.VISIBLE);
        binding.dividerOne.setVisibility(View.VISIBLE);
    }

    /**
     * 切换邮箱注册方式界面
     */
    public void hidePhoneInput() {
        binding.tvCountry.setVisibility(View.GONE);
        binding.secondIcon.setVisibility(View.GONE);
        binding.dividerOne.setVisibility(View.GONE);
    }

    /**
     * 切换国家
     */
    @Override
    public void onCountrySelected(CountryBean country) {
        // The "+"-prefixed text set here is the same text that login, code requests and
        // registration later read back as the prefix.
        binding.tvCountry.setText("+" + country.code);
        binding.secondIcon.setImageResource(country.getFlag());
    }

    /**
     * 更新清除按钮状态
     */
    @Override
    public void updateClearButton() {
        // Only flips between INVISIBLE and VISIBLE, based on whether the trimmed password is
        // empty; a button in any other state is left alone.
        if (ObjectUtils.isEmpty(binding.firstInput.getText().toString().trim()) && binding.secondButton.getVisibility() == View.VISIBLE) {
            binding.secondButton.setVisibility(View.INVISIBLE);
        }
        if (ObjectUtils.isNotEmpty(binding.firstInput.getText().toString().trim()) && binding.secondButton.getVisibility() == View.INVISIBLE) {
            binding.secondButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示验证码弹窗
     */
    @Override
    public void showVerificationDialog(boolean isPhone) {
        String account = binding.secondInput.getText().toString().trim();
        // Phone accounts longer than seven characters keep the first three and everything from
        // index 7 on, so "12345678901" becomes "123****8901"; emails and short inputs are shown
        // unchanged.
        if (isPhone && account.length() > 7) {
            account = account.substring(0, 3) + "****" + account.substring(7);
        }
        // The popup is built with the texts of the first call; later calls only update the titles
        // and account, so switching between phone and email updates the same window.
        if (verificationPopup == null) {
            verificationPopup = new VerificationCodePopupWindow(this,
                    getResources().getString(isPhone ? R.string.input_verification_mobile_code : R.string.input_verification_gmail_code),
                    getResources().getString(isPhone ? R.string.mobile_verification_code : R.string.email_verification_code),
                    account, new TextActionListener() {
                        @Override
                        public void onText(String text) {
                            registerWithCode(text);
                        }

                        @Override
                        public void onAction() {
                            onNextClick();
                        }
                    });
        } else {
            verificationPopup.updateTexts(
                    getResources().getString(isPhone ? R.string.input_verification_mobile_code : R.string.input_verification_gmail_code),
                    getResources().getString(isPhone ? R.string.mobile_verification_code : R.string.email_verification_code), account);
        }
        // A call made while the popup is already visible restarts its countdown instead of opening
        // a second window.
        if (!verificationPopup.isShowing()) {
            verificationPopup.show(binding.getRoot());
        } else {
            verificationPopup.startCountDown();
        }
    }

    /**
     * 切换界面
     */
    @Override
    public void showResult(int success, String title, String message, boolean isLoginMode) {
        // A result replaces both popups; isLoginMode sets both the button label and the selected
        // state that onViewClicked branches on.
        dismissPopups();
        binding.tvBackOrLogin.setText(isLoginMode ? R.string.str_login : R.string.str_back);
        binding.tvBackOrLogin.setSelected(isLoginMode);
        binding.rowThree.setVisibility(View.VISIBLE);
        ImageLoader.loadResourceImage(this, binding.thirdIcon, success);
        binding.tvRequestState.setText(title);
        binding.tvRequestTips.setText(message);
    }

    /**
     * 输入密码后，弹窗显示密码规则
     */
    @Override
    public void onPasswordChanged() {
        // Does nothing until showPasswordStrength has created the popup at least once.
        if (passwordPopup == null) return;
        String pwd = binding.firstInput.getText().toString().trim();
        // This check is stricter than the one in onNextClick: it needs all four character classes
        // and a length of 9 to 19, so "Abc12345!" (9 chars) counts as valid and closes the popup.
        boolean isValid = PasswordRules.hasDigit(pwd) && PasswordRules.hasUppercase(pwd) && PasswordRules.hasLowercase(pwd) && PasswordRules.hasSpecialChar(pwd) && pwd.length() > 8 && pwd.length() < 20;
        if (passwordPopup.isShowing()) {
            passwordPopup.updateRules(pwd);
            if (isValid) passwordPopup.dismiss();
        } else if (binding.firstInput.isFocused()) {
            // When the popup is hidden, it only reopens while the password field has focus and the
            // password still fails the rules.
            if (!isValid) showPasswordStrength();
        }
    }

    /**
     * 回调获取国家地区区号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes; the locale string goes to the presenter
        // rather than straight to the views.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null) {
            String countryLocale = data.getStringExtra("intent_country_locale");
            presenter.setCountry(countryLocale);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate adds content, which is why these
        // two lines come first.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.explode));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Closes both popups before teardown so that no popup window outlives the activity.
        dismissPopups();
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each row shows the focused background only if it is the view that is gaining focus, so
        // losing focus resets all three.
        binding.rowOne.setBackground(v == binding.secondInput && hasFocus ? focusedBackground : normalBackground);
        binding.container.setBackground(v == binding.firstInput && hasFocus ? focusedBackground : normalBackground);
        binding.thirdInput.setBackground(v == binding.thirdInput && hasFocus ? focusedBackground : normalBackground);
        // Only focus arriving on the password field shows the rules; any other focus change,
        // including the password field losing focus, closes both popups.
        if (hasFocus && v == binding.firstInput) {
            showPasswordStrength();
        } else {
            dismissPopups();
        }
    }

    /**
     * 密码切换是否可见
     */
    private void togglePasswordVisibility() {
        // The check compares against the shared HideReturns instance, so any other state (masked
        // or none) is treated as hidden and becomes visible.
        if (binding.firstInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            binding.firstInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.thirdButton.setImageResource(R.mipmap.icon_password_hide);
        } else {
            binding.firstInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.thirdButton.setImageResource(R.mipmap.icon_password_show);
        }
        // 移动光标到最后
        Editable editable = binding.firstInput.getText();
        if (editable != null) Selection.setSelection(editable, editable.length());
    }

    /**
     * 切换手机号或邮箱登录方式
     */
    private void switchLoginType(int type) {
        // 0 selects phone and any other value selects email; only visibility, colours and the hint
        // change, and tvCountry visibility then acts as the mode for the rest of the class.
        if (type == 0) showPhoneInput();
        else hidePhoneInput();
        binding.tvPhone.setTextColor(Color.parseColor(type == 0 ? "#23314A" : "#6B788E"));
        binding.dividerThree.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvEmail.setTextColor(Color.parseColor(type == 1 ? "#23314A" : "#6B788E"));
        binding.dividerTwo.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.secondInput.setHint(getResources().getString(type == 0 ? R.string.str_login_phone_hint : R.string.str_login_email_hint));
    }

    /**
     * 显示密码规则弹窗
     */
    private void showPasswordStrength() {
        // The popup opens only for a non-empty trimmed password and not while the activity is
        // finishing; an already visible popup is not reshown.
        if (ObjectUtils.isNotEmpty(getTrimmedText(binding.firstInput))) {
            if (isFinishing()) return;
            if (passwordPopup == null) {
                passwordPopup = new PasswordTipsPopupWindow(this);
            }
            if (!passwordPopup.isShowing()) {
                passwordPopup.showAtAnchor(binding.container);
            }
        }
    }

    /**
     * 关闭弹窗
     */
    private void dismissPopup(PopupWindow popup) {
        // Dismisses the popup, then detaches its content view from any parent and clears the
        // view's cache and animation.
        if (popup != null) {
            popup.dismiss();
            if (popup.getContentView().getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getContentView().getParent()).removeView(popup.getContentView());
            }
            if (popup.getContentView() != null) {
                popup.getContentView().destroyDrawingCache();
                popup.getContentView().clearAnimation();
            }
        }
    }

    /**
     * 注册
     */
    private void onNextClick() {
        // Until the agreement box is ticked, the register tap only opens the agreement dialog.
        if (binding.checkBox.isChecked()) {
            String msg = null;
            // The checks run in order: phone mode rejects input that looks like an email, email
            // mode requires an email match, and the password must not be empty. Only the first
            // failure sets msg.
            if (binding.tvCountry.getVisibility() == View.VISIBLE && RegexUtils.isEmail(binding.secondInput.getText().toString().trim())) {
                msg = getResources().getString(R.string.str_please_enter_the_correct_phone_number);
            } else if (binding.tvCountry.getVisibility() != View.VISIBLE && !RegexUtils.isEmail(binding.secondInput.getText().toString().trim())) {
                msg = getResources().getString(R.string.str_please_enter_the_correct_email_address);
            } else if (ObjectUtils.isEmpty(binding.firstInput.getText().toString().trim())) {
                msg = getResources().getString(R.string.str_login_input_pwd);
            } else {
                String password = binding.firstInput.getText().toString().trim();
                boolean hasNumber = PasswordRules.hasDigit(password);
                boolean hasUpperCase = PasswordRules.hasUppercase(password);
                boolean hasLowerCase = PasswordRules.hasLowercase(password);
                boolean hasSpecialChar = PasswordRules.hasSpecialChar(password);
                // Counts how many of the four character classes appear; registration needs at
                // least two of them and a length of 9 to 19, so "abcdefgh12" (lower and digit, 10
                // chars) passes while "abcdefghi" fails.
                int count = 0;
                if (hasNumber) count++;
                if (hasUpperCase) count++;
                if (hasLowerCase) count++;
                if (hasSpecialChar) count++;
                if (password.length() > 8 && password.length() < 20 && count >= 2) {
                    String countryCode = binding.tvCountry.getVisibility() == View.VISIBLE ? binding.tvCountry.getText().toString().trim() : "+86";
                    // The second argument tells the presenter whether the account is a phone
                    // number.
                    presenter.requestSmsCode(
                            (countryCode.equals("+86") ? "" : countryCode) + binding.secondInput.getText().toString().trim(),
                            binding.tvCountry.getVisibility() == View.VISIBLE);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.password_format_is_incorrect));
                }
            }
            // Only the three validation branches set msg; the password format branch shows its own
            // toast.
            if (msg != null) ToastUtils.showShort(msg);
        } else {
            showAgreementDialog();
        }
    }

    /**
     * dialog同意用户注册协议回调
     */
    private void acceptAgreement() {
        // Accepting only ticks the box; the user has to tap register again to continue.
        binding.checkBox.setChecked(true);
        dialogFragment.dismiss();
    }

    /**
     * 注册邮箱或手机号
     */
    private void registerWithCode(String code) {
        String countryCode = binding.tvCountry.getVisibility() == View.VISIBLE
                ? binding.tvCountry.getText().toString().trim()
                : "+86";
        // Sends the prefixed account, the password, the code typed in the popup and the trimmed
        // thirdInput value.
        presenter.register2(
                (countryCode.equals("+86") ? "" : countryCode) + binding.secondInput.getText().toString().trim(),
                binding.firstInput.getText().toString().trim(),
                code,
                binding.thirdInput.getText().toString().trim()
        );
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // Runs 500 ms after initData, so it checks again that the activity has not started
        // finishing in the meantime.
        if (!isFinishing()) {
            imm.showSoftInput(binding.secondInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭所有弹窗
     */
    private void dismissPopups() {
        if (passwordPopup != null) {
            dismissPopup(passwordPopup); // 关闭密码规则弹窗
        }
        if (verificationPopup != null) {
            dismissPopup(verificationPopup); // 关闭验证码弹窗
        }
    }

    /**
     * 添加协议跳转链接
     */
    private void initAgreementText() {
        String agreementTitle = getResources().getString(R.string.str_user_registration_agreement);
        String policyTitle = getResources().getString(R.string.str_privacy_policy);
        String text = getResources().getString(R.string.str_agreement_policy, agreementTitle, policyTitle);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // 获取 agreementTitle 和 policyTitle 在 text 中的起始位置
        int agreementStart = text.indexOf(agreementTitle);
        int policyStart = text.indexOf(policyTitle);
        // 添加 ClickableSpan 到 agreementTitle
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 触发点击事件 (如跳转用户协议页面)
                X5WebViewActivity.start(RegisterActivity.this,
                        SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol1", ""));
            }
        }, agreementStart, agreementStart + agreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加 ClickableSpan 到 policyTitle
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 触发点击事件 (如跳转隐私政策页面)
                X5WebViewActivity.start(RegisterActivity.this,
                        SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol2", ""));
            }
        }, policyStart, policyStart + policyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Extra ColorClickableSpan instances cover the same ranges as the two clickable spans
        // above.
        ssb.setSpan(new ColorClickableSpan(R.color.color_black, 0), agreementStart, agreementStart + agreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ColorClickableSpan(R.color.color_black, 1), policyStart, policyStart + policyTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance()); // 必须设置 LinkMovementMethod
        binding.tvPolicy.setText(ssb); // 设置富文本
    }
}
