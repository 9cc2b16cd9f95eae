/*
 * Runs a two-step registration flow inside a full-height bottom sheet. On the account step the
 * user picks a phone or other tab, types an account and a password checked live against a rule
 * list, and must tick the agreement. Register then asks the presenter for a code. When the
 * presenter calls showVerificationDialog, the code step slides in and a resend countdown starts
 * from the stored send time. Confirm calls register2, and showResult either hands off to login or
 * clears the code. tabIndex, country and passwordValid are shared between the listeners, the
 * presenter calls and the validation. onCreateView must bind every view before initTabs and
 * initListeners run.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.presenter.login.RegisterPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.view.SimpleTextWatcher;

import app.util2.ColorClickableSpan;
import app.util2.CountryUtils;
import app.util2.PasswordRules;
import app.util2.ResendCountdownTimer;
import app.util2.StringUtils;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import contract.RegisterView;

import presenter.factory.RegisterPresenterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.dalrevel.cn.R;

/**
 * 全屏注册弹窗（底部弹出的 DialogFragment）
 */
public class RegisterDialogFragment2 extends BottomSheetDialogFragment implements RegisterView {

    /**
     * Titles for the tab navigator, read live by its adapter; index 0 is the phone tab, which sets
     * a phone input type and sends tabIndex == 0 to the presenter.
     */
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * May be null; every use checks it first.
     */
    private RegisterCallback callback;
    /**
     * Created on the first click; every guarded handler returns early when handleClick reports the
     * event as handled.
     */
    private ClickProxyHandler clickGuard;
    /**
     * Current tab: 0 is phone and 1 is the other type. It is set by title clicks and decides the
     * input type, the code-page title, country-chip visibility and the presenter's isPhone flag.
     */
    private int tabIndex = 0;
    /**
     * Set in onCreateDialog; the back, close and login handlers dismiss through it.
     */
    BottomSheetDialog dialog;
    // ========== 布局控件引用 ==========
    ConstraintLayout accountLayout;
    LinearLayout otpLayout;
    AppCompatEditText accountInput;
    EditText passwordInput, recommenderInput;
    MNPasswordEditText codeInput;
    LinearLayout accountInputLayout, passwordInputLayout;
    MagicIndicator tabIndicator;
    ImageView backIcon;
    ImageView closeIcon;
    // OTP 页面
    TextView otpTitle, otpTips;
    AppCompatCheckBox agreementCheckBox;
    // 协议
    TextView protocolText;
    // 密码提示
    LinearLayout passwordTipsLayout;
    TextView conditionOneText, conditionTwoText, conditionThreeText;
    TextView conditionFourText, conditionFiveText, conditionSixText;
    // 注册/登录
    QMUIRoundButton registerButton, confirmButton;
    TextView getOtpButton;
    TextView loginRegisterText;

    LinearLayout countryLayout;

    AppCompatTextView countryCodeText;
    /**
     * Country whose code is prefixed to phone accounts. It is filled in onStart if still empty,
     * and replaced by the picker result or onCountrySelected.
     */
    CountryBean country;

    TextView pasteText;

    ImageView clearIcon;

    ImageView passwordVisibilityIcon;

    /**
     * 密码是否符合规则
     */
    private boolean passwordValid;
    /**
     * Kept while it runs, so reopening the code step within the minute does not start a second
     * timer on the same button.
     */
    private ResendCountdownTimer countDownTimer;

    /**
     * Every field it touches is bound in onCreateView, so it must run after those findViewById
     * calls. It also registers a keyboard listener on the activity, which onDestroyView removes.
     */
    @SuppressLint("DefaultLocale")
    private void initListeners() {
        // 返回按钮
        backIcon.setOnClickListener(this::onBackClick);
        // 关闭按钮
        closeIcon.setOnClickListener(this::onCloseClick);
        // 注册按钮
        registerButton.setOnClickListener(this::onRegisterClick);

        // 账号输入焦点
        accountInput.setOnFocusChangeListener(this::onAccountFocusChange);
        countryLayout.setOnClickListener(this::onCountryClick);

        // 账号输入监听
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Register stays enabled only when the account text passes the ObjectUtils.isNotEmpty check
                // and passwordValid is true. validatePassword applies the same pair from the
                // password side.
                String input = s.toString();
                // 更新注册按钮状态
                registerButton.setEnabled(ObjectUtils.isNotEmpty(input) && passwordValid);

                // 判断是否显示国家切换
                if (ObjectUtils.isNotEmpty(input) && StringUtils.isAllDigits(input) && tabIndex == 0) {
                    // 全数字，可能是手机号，且在"手机号"Tab
                    if (input.length() > 2 && ObjectUtils.isNotEmpty(country)) {
                        // Example: typing "138" on tab 0 gives three digits, so the chip shows the
                        // country's flag and "+code"; typing "13" keeps it hidden.
                        countryLayout.setVisibility(View.VISIBLE);
                        showCountryCode(countryCodeText, country.getFlag(), String.valueOf(country.getCode()));
                    } else {
                        countryLayout.setVisibility(View.GONE);
                    }
                } else if (ObjectUtils.isNotEmpty(input) && input.length() > 2) {
                    // Both branches hide the chip, so only the all-digit phone-tab case above can
                    // show it.
                    if (StringUtils.isAllDigits(input)) {
                        countryLayout.setVisibility(View.GONE);
                    } else {
                        countryLayout.setVisibility(View.GONE);
                    }
                } else {
                    countryLayout.setVisibility(View.GONE);
                }
            }
        });

        // 登录按钮
        loginRegisterText.setOnClickListener(this::onLoginClick);

        // 协议链接
        String name1 = getResources().getString(R.string.str_user_registration_agreement);
        // Each link name is found by indexOf in the formatted sentence, so the span covers exactly
        // that substring. The format string must therefore contain both names, or indexOf returns
        // -1 and setSpan throws.
        String name2 = getResources().getString(R.string.str_privacy_policy);
        String text = getResources().getString(R.string.str_agreement_policy, name1, name2);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start1 = text.indexOf(name1);
        int start2 = text.indexOf(name2);

        ColorClickableSpan span1 = new ColorClickableSpan(R.color.color_black, 0);
        ColorClickableSpan span2 = new ColorClickableSpan(R.color.color_black, 1);
        builder.setSpan(span1, start1, start1 + name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, start2, start2 + name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the clickable spans receive taps; without it the links would not
        // respond.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(builder);

        // 密码输入焦点
        passwordInput.setOnFocusChangeListener(this::onPasswordFocusChange);

        // 获取验证码
        getOtpButton.setOnClickListener(this::onGetOtpClick);

        // 验证码输入完成回调
        codeInput.setOnTextChangeListener((text1, isComplete) -> setConfirmEnabled(text1, isComplete));

        // 键盘显示/隐藏监听
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> onKeyboardVisibilityChanged(height));

        // 确认按钮
        ClickUtils.applyGlobalDebouncing(confirmButton, 5000L, RegisterDialogFragment2::onDebouncedClick);

        // 粘贴按钮
        pasteText.setOnClickListener(this::onPasteClick);
    }

    /**
     * The text is ignored; only completeness decides the button state.
     */
    private void setConfirmEnabled(String text, boolean complete) {
        confirmButton.setEnabled(complete);
    }

    /**
     * 键盘显示/隐藏时更新界面状态
     */
    private void onKeyboardVisibilityChanged(int height) {
        // A height of 0 means the soft keyboard has closed. A non-empty failing password is then
        // flagged through the layout's selected state, which onPasswordFocusChange clears when the
        // field regains focus.
        if (height == 0) {
            // 键盘隐藏
            if (passwordInput.hasFocus()) {
                passwordInput.clearFocus();
                String input = passwordInput.getText().toString();
                // validatePassword also refreshes the rule checklist and the register button as a
                // side effect.
                if (ObjectUtils.isNotEmpty(input) && !validatePassword(input)) {
                    passwordInputLayout.setSelected(true);
                }
            }

            // Focus is cleared from all three inputs so no field stays highlighted after the
            // keyboard goes.
            recommenderInput.clearFocus();
            accountInput.clearFocus();

            // 隐藏密码规则提示
            if (ObjectUtils.isNotEmpty(passwordTipsLayout) && passwordTipsLayout.getVisibility() == View.VISIBLE) {
                passwordTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    // 确认按钮的点击拦截器
    private static ClickProxyHandler staticClickGuard;

    /**
     * The listener is a static method reference, so its guard lives in a static field shared by
     * every instance. The sheet is recovered from the clicked view, and
     * FragmentManager.findFragment throws if the view belongs to no fragment.
     */
    private static void onDebouncedClick(View v) {
        if (staticClickGuard == null) staticClickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$12",
            new Object[]{v});
        if (staticClickGuard.handleClick(event)) return;
        // Registers with the code sent to the account.
        RegisterDialogFragment2 sheet = FragmentManager.findFragment(v);
        sheet.register();
    }

    /**
     * Pastes only a clipboard value of exactly six digits: "123456" fills the code view, while
     * "12345" or "12a456" is ignored.
     */
    private void onPasteClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$13",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        CharSequence text = ClipboardUtils.getText();
        if (ObjectUtils.isNotEmpty(text) && StringUtils.isDigits(text) && text.length() == 6) {
            codeInput.setText(text);
        }
    }

    // ========== 事件处理 ==========

    private void onBackClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$2",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        // On the code step, back returns to the account step instead of closing the sheet.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            showStep(0);
        } else {
            dialog.dismiss();
        }
    }

    private void onCloseClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$3",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        dialog.dismiss();
    }

    /**
     * requireNonNull throws if the account field has no Editable. Without a ticked agreement, the
     * callback decides what to show; acceptAgreementAndSend resumes the send afterwards.
     */
    private void onRegisterClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$4",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        String input = Objects.requireNonNull(accountInput.getText()).toString();
        if (agreementCheckBox.isChecked()) {
            // 已勾选协议，进入验证码步骤
            sendVerificationCode(input);
        } else {
            // 未勾选协议，通知回调方
            if (callback != null) {
                callback.onAgreementRequired();
            }
        }
    }

    /**
     * The selected state highlights the account field's container while it has focus.
     */
    private void onAccountFocusChange(View v, boolean hasFocus) {
        accountInputLayout.setSelected(hasFocus);
    }

    private void onCountryClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$6",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        // Request code 1000 must match the check in onActivityResult.
        ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
    }

    private void onLoginClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$7",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        // 直接跳转登录页面
        if (callback != null) {
            // With no callback set nothing happens, and the sheet does not dismiss either.
            callback.onSuccess();
            dialog.dismiss();
        }
    }

    private void onPasswordFocusChange(View v, boolean hasFocus) {
        // Only gaining focus clears the error flag set on keyboard close; losing focus leaves the
        // layout as it is.
        if (hasFocus) {
            passwordInputLayout.setSelected(false);
        }
    }

    private void onGetOtpClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$initFullScreenRegister$9",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        String input = Objects.requireNonNull(accountInput.getText()).toString();
        // Resend goes through the same presenter call as Register. The presenter opens the code
        // step again through showVerificationDialog.
        presenter().requestSmsCode(withCountryCode(input), tabIndex == 0);
    }

    // ========== UI 更新方法 ==========

    private void showStep(int step) {
        // Step 1 shows the code page; any other value returns to the account step.
        if (step == 1) {
            // 显示验证码页面
            if (tabIndex == 1) {
                otpTitle.setText(getResources().getString(R.string.input_verification_gmail_code));
            } else {
                otpTitle.setText(getResources().getString(R.string.input_verification_mobile_code));
            }
            otpLayout.setVisibility(View.VISIBLE);
            // Slides the code layout to x = 0 over 300 ms.
            otpLayout.animate().x(0).setDuration(300);

            String phone = "15500000000";
            String tip = getContext().getResources().getString(R.string.verification_code_has_been_sent_to, phone);
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_6B788E));
            ForegroundColorSpan span2 = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_black));
            // The last phone.length() characters get the grey span and the rest get black, so the
            // split only matches if the formatted tip ends with the number.
            builder.setSpan(span2, 0, tip.length() - phone.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(span, tip.length() - phone.length(), tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            otpTips.setText(builder);

            loginRegisterText.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);

            // The code view is made focusable before requesting focus, so the request can take
            // effect.
            codeInput.setFocusable(true);
            codeInput.requestFocus();

            startCountDown();
        } else {
            // Leaving the code step hides it, shows the account layout and the login link again,
            // and hides the close icon.
            otpTitle.setText(getResources().getString(R.string.str_login));
            otpLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
            accountLayout.animate().x(0).setDuration(300);
            loginRegisterText.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 校验密码规则，返回是否通过所有规则
     */
    private boolean validatePassword(String password) {
        // Clearing the flag first means a failed check leaves passwordValid false. The four
        // character classes (digit, upper, lower, special) are counted into strength. The password
        // passes when it has more than 8 characters and at least two classes. Besides returning
        // the result, it redraws the checklist, toggles the tips and sets the register button.
        passwordValid = false;

        int strength = 0;
        if (PasswordRules.hasDigit(password)) {
            markConditionMet(conditionFiveText);
            strength++;
        } else {
            markConditionUnmet(conditionFiveText);
        }
        if (PasswordRules.hasUppercase(password)) {
            strength++;
            markConditionMet(conditionThreeText);
        } else {
            markConditionUnmet(conditionThreeText);
        }
        if (PasswordRules.hasLowercase(password)) {
            strength++;
            markConditionMet(conditionFourText);
        } else {
            markConditionUnmet(conditionFourText);
        }
        if (PasswordRules.hasSpecialChar(password)) {
            strength++;
            markConditionMet(conditionSixText);
        } else {
            markConditionUnmet(conditionSixText);
        }

        Drawable drawable;
        // 长度检查
        if (password.length() > 8) {
            drawable = ResourceUtils.getDrawable(R.drawable.password_tips_selected);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionOneText.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        } else {
            drawable = ResourceUtils.getDrawable(R.drawable.password_tips_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionOneText.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }

        // 混合字符检查（至少2种）
        if (strength > 1) {
            // More than one class is required. Example: "abcdefgh1" has lower case plus a digit,
            // strength 2, so this rule is met.
            drawable = ResourceUtils.getDrawable(R.drawable.password_tips_selected);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionTwoText.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        } else {
            drawable = ResourceUtils.getDrawable(R.drawable.password_tips_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionTwoText.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }

        // 全部通过
        if (password.length() > 8 && strength > 1) {
            // Example: "abcdefgh1" is 9 characters with strength 2, so it passes. "Abcdefgh" is
            // only 8 characters and fails even with two classes.
            passwordValid = true;
            passwordTipsLayout.setVisibility(View.GONE);

            String input = accountInput.getText().toString();
            // The register button is enabled here only if the account is non-empty, the same pair
            // the account watcher checks.
            if (ObjectUtils.isNotEmpty(registerButton)) {
                registerButton.setEnabled(ObjectUtils.isNotEmpty(input));
            }
            return true;
        }

        // 显示提示
        passwordTipsLayout.setVisibility(View.VISIBLE);
        // On failure the tips stay visible and register is disabled, whatever the account holds.
        if (ObjectUtils.isNotEmpty(registerButton)) {
            registerButton.setEnabled(false);
        }
        return false;
    }

    /**
     * Example: code "44" shows "+44". Both icons are drawn at 24 dp; if either drawable fails to
     * load, the text still updates but the icons are left as they were.
     */
    private void showCountryCode(AppCompatTextView codeText, @DrawableRes int flagId, String countryCode) {
        codeText.setText(String.format("+%s", countryCode));

        Drawable flagDrawable = ResourceUtils.getDrawable(flagId);
        Drawable dropDownDrawable = ResourceUtils.getDrawable(R.drawable.icon_drop_down);

        if (flagDrawable != null && dropDownDrawable != null) {
            flagDrawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            dropDownDrawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            codeText.setCompoundDrawablesRelative(flagDrawable, null, dropDownDrawable, null);
        }
    }

    /**
     * Titles are cleared before adding, so running it again does not duplicate tabs. A default
     * ColorDrawable draws nothing, so its 15 dp intrinsic width acts only as a gap between titles.
     */
    private void initTabs() {
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.str_register_mobile));
        tabTitles.add(getResources().getString(R.string.str_register_gmail));

        CommonNavigator navigator = createTitleNavigator();
        tabIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 15.0d);
            }
        });
    }

    /**
     * No pager is attached, so FragmentContainerHelper alone animates the indicator, with a 300 ms
     * overshoot, when handlePageSelected is called from a title click.
     */
    private CommonNavigator createTitleNavigator() {
        FragmentContainerHelper binder = new FragmentContainerHelper(tabIndicator);
        binder.setInterpolator(new OvershootInterpolator(2.0f));
        binder.setDuration(300);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the indicator line at a fixed 20 dp rather than the title's
                // width.
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(ColorUtils.getColor(R.color.color_4442FE));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color_6B788E));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color_23314A));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

                titleView.setOnClickListener(v -> onTitleClick(binder, index, v));
                return titleView;
            }

            // The adapter keeps its own guard, separate from the fragment's.
            private ClickProxyHandler clickGuard;
            private void onTitleClick(FragmentContainerHelper binder, int index, View v) {
                if (clickGuard == null) clickGuard = new ClickProxyHandler();
                TrackEvent event = TrackEvent.of(
                    "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment$5",
                    "lambda$getTitleView$0",
                    new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                binder.handlePageSelected(index);
                tabIndex = index;
                // 清空账号输入框
                accountInput.setText("");
                if (index == 0) {
                    accountInput.setHint(R.string.str_login_phone_email_hint);
                    // Both tabs use the same hint; only the keyboard type differs between phone
                    // and email-address input.
                    accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
                } else {
                    accountInput.setHint(R.string.str_login_phone_email_hint);
                    accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
            }
        });

        return navigator;
    }

    // ========== 工具方法 ==========

    /**
     * 标记密码条件为已满足
     */
    private void markConditionMet(TextView textView) {
        // Paint.setFlags replaces all paint flags, leaving only strikethrough; markConditionUnmet
        // resets them to 0 and turns anti-aliasing back on.
        textView.setTextColor(ColorUtils.getColor(R.color.color_93A7CB));
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_password_tips_circle_completed);
        if (drawable != null) {
            // The status dot is drawn at 2 dp square.
            drawable.setBounds(0, 0, SizeUtils.dp2px(2), SizeUtils.dp2px(2));
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }

    /**
     * 标记密码条件为未满足
     */
    private void markConditionUnmet(TextView textView) {
        textView.setTextColor(ColorUtils.getColor(R.color.black));
        textView.getPaint().setFlags(0);
        textView.getPaint().setAntiAlias(true);

        Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_password_tips_circle_undone);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtils.dp2px(2), SizeUtils.dp2px(2));
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }

    /**
     * 有发送记录时显示验证码输入页面
     *
     * @param account 账号
     */
    @SuppressLint("DefaultLocale")
    private void sendVerificationCode(String account) {
        // The code page opens once the code is sent (or was sent in the last minute).
        presenter().requestSmsCode(withCountryCode(account), tabIndex == 0);
    }

    /**
     * 启动验证码倒计时
     */
    private void startCountDown() {
        // The last send time is stored as milliseconds under "smsCodeSave", and parseLong throws
        // if the value is not numeric. The remaining time is 60 000 ms minus the time elapsed.
        // Example: a send 15 000 ms ago leaves 45 000 ms, ticking every 1000 ms.
        String countdowntimemillis = CacheDoubleUtils.getInstance().getString("smsCodeSave");
        if (ObjectUtils.isNotEmpty(countdowntimemillis)) {
            long time = Long.parseLong(countdowntimemillis);
            if (countDownTimer == null || countDownTimer.isFinished()) {
                long millisInFuture = 60 * 1000L - (System.currentTimeMillis() - time);
                countDownTimer = new ResendCountdownTimer(getContext(), getOtpButton, millisInFuture, 1000L, 1);
                countDownTimer.start();
            }
        } else {
            // With no stored send time, the button shows the resend label in grey and no timer
            // runs.
            getOtpButton.setText(getContext().getString(R.string.str_resend));
            getOtpButton.setTextColor(ColorUtils.getColor(R.color.color_93A7CB));
        }
    }

    /**
     * 外部调用：接受协议后继续验证码步骤
     */
    public void acceptAgreementAndSend() {
        // Meant to run after onAgreementRequired, once the view exists: it ticks the box itself
        // and then sends the code for the current account.
        String input = Objects.requireNonNull(accountInput.getText()).toString();
        agreementCheckBox.setChecked(true);
        sendVerificationCode(input);
    }

    /**
     * 设置注册回调
     *
     * @param callback 回调接口
     */
    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The country code is read as a string and parsed with Integer.parseInt, so it must be
        // numeric. The flag defaults to the flag_cn drawable when the extra is absent.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && ObjectUtils.isNotEmpty(data)) {
            String code = data.getStringExtra("intent_country_code");
            int flagId = data.getIntExtra("intent_country_res", R.drawable.flag_cn);
            country = new CountryBean(Integer.parseInt(code), "", "", flagId);
            showCountryCode(countryCodeText, flagId, code);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, or it is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.LoginBottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 加载 Fragment 布局
        View view = inflater.inflate(R.layout.layout_full_register, container, false);

        // 初始化控件
        countryLayout = view.findViewById(R.id.countryLayout);
        countryCodeText = view.findViewById(R.id.countryCode);

        tabIndicator = view.findViewById(R.id.magic_indicator);
        accountInput = view.findViewById(R.id.inputAccount);
        passwordInput = view.findViewById(R.id.et_password);
        recommenderInput = view.findViewById(R.id.et_recommender);
        accountInputLayout = view.findViewById(R.id.textInput_account);
        passwordInputLayout = view.findViewById(R.id.textInput_password);
        agreementCheckBox = view.findViewById(R.id.checkbox);
        protocolText = view.findViewById(R.id.tv_protocol);
        backIcon = view.findViewById(R.id.backUp);
        otpLayout = view.findViewById(R.id.inputOTP);
        codeInput = view.findViewById(R.id.msgVerifyEditText);
        otpTips = view.findViewById(R.id.otpTips);
        getOtpButton = view.findViewById(R.id.getOPT);
        passwordTipsLayout = view.findViewById(R.id.passwordTips);
        conditionOneText = view.findViewById(R.id.conditionOne);
        conditionTwoText = view.findViewById(R.id.conditionTwo);
        conditionThreeText = view.findViewById(R.id.conditionThree);
        conditionFourText = view.findViewById(R.id.conditionfour);
        conditionFiveText = view.findViewById(R.id.conditionFive);
        conditionSixText = view.findViewById(R.id.conditionSix);
        registerButton = view.findViewById(R.id.registerBtn);
        loginRegisterText = view.findViewById(R.id.loginRegister);
        closeIcon = view.findViewById(R.id.closed);
        otpTitle = view.findViewById(R.id.titleOTP);
        accountLayout = view.findViewById(R.id.inputAccountLayout);

        confirmButton = view.findViewById(R.id.confirm);
        getOtpButton = view.findViewById(R.id.getOPT);
        pasteText = view.findViewById(R.id.paste);
        clearIcon = view.findViewById(R.id.ivClear);
        passwordVisibilityIcon = view.findViewById(R.id.ivPasswordVisibility);
        // The clear icon empties the password, which fires the password watcher and re-runs
        // validation on "".
        view.findViewById(R.id.ivClear).setOnClickListener(this::onClearClick);

        // passwordVisible starts false to match a hidden password. Each tap swaps between the
        // password and visible-password input types and the matching icon.
        passwordVisibilityIcon.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;
            boolean passwordVisible = false;
            @Override
            public void onClick(View v) {
                if (clickGuard == null) clickGuard = new ClickProxyHandler();
                TrackEvent event = TrackEvent.of(
                    "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment$2",
                    "onClick",
                    new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                if (passwordVisible) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisibilityIcon.setImageResource(R.drawable.ic_visibility_off);
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisibilityIcon.setImageResource(R.drawable.ic_visibility);
                }
                passwordVisible = !passwordVisible;
                // Puts the cursor back at the end of the text after the input type changes.
                passwordInput.setSelection(passwordInput.getText().length());
            }
        });




        // 初始化界面
        initTabs();
        // Both calls use views bound above, so they must stay after the findViewById calls.
        initListeners();

        return view;
    }

    private void onClearClick(View v) {
        if (clickGuard == null) clickGuard = new ClickProxyHandler();
        TrackEvent event = TrackEvent.of(
            "com/dalrevel/cn/mvp/ui/fragment/login/RegisterDialogFragment",
            "lambda$onCreateView$1",
            new Object[]{v});
        if (clickGuard.handleClick(event)) return;
        passwordInput.setText("");
    }

    @Override
    public void onDestroyView() {
        // Removes the keyboard listener added in initListeners; getActivity() must still be
        // non-null here.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon and validates. Empty text shows the tips and
                // validates "", which fails every rule and disables register.
                String text = s.toString();
                if (ObjectUtils.isNotEmpty(text)) {
                    clearIcon.setVisibility(ObjectUtils.isNotEmpty(text) ? View.VISIBLE : View.GONE);
                    validatePassword(text);
                } else {
                    passwordTipsLayout.setVisibility(View.VISIBLE);
                    validatePassword("");
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet's window is edge-to-edge: content is laid out under a transparent,
        // light-styled status bar.
        Window window = getDialog().getWindow();
        if (window != null) {
            // 清除 FLAG_LAYOUT_NO_LIMITS 标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // 设置沉浸式
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |      // 浅色状态栏
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |  // 布局延伸到状态栏下方
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE           // 防止布局跳动
            );

            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // 获取默认国家，取不到时使用中国
        if (ObjectUtils.isEmpty(country)) country = CountryUtils.getCountryBean(getContext(), null);
        // If the default lookup returns nothing, "CN" is used, so country is set before any code
        // is sent.
        if (ObjectUtils.isEmpty(country)) {
            country = CountryUtils.getCountryBean(getContext(), "CN");
        }

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet is set up in the show listener because its design_bottom_sheet container only
        // exists once the dialog is shown. Touches outside the sheet do not close it.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::setupBottomSheet);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Stretches Material's design_bottom_sheet container to full height, opens it fully and makes
     * it non-hideable. ExpandedSheetCallback then snaps any drag or collapse back to expanded.
     */
    private void setupBottomSheet(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

        View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 设置高度
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);

            // 获取行为并设置为完全展开
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);

            // 添加回调监听识别状态变化
            behavior.addBottomSheetCallback(new ExpandedSheetCallback(this, behavior));
        }
    }

    /**
     * 注册回调接口
     */
    public interface RegisterCallback {
        /**
         * 跳转登录
         */
        void onSuccess();

        /**
         * 需要同意协议回调
         */
        void onAgreementRequired();
    }

    // ========== 注册 presenter 的视图 ==========
    // The sheet registers through the register screen's own presenter: the same code request,
    // key exchange and register call; the backend's refusals show as its toasts.

    private RegisterPresenter presenter;

    /**
     * Built on first use: requireContext throws if the fragment is detached. The model and error
     * handler come from the app component, and this sheet is supplied as the view.
     */
    private RegisterPresenter presenter() {
        if (presenter == null) {
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
            presenter = RegisterPresenterFactory.create(
                    () -> new com.dalrevel.cn.mvp.model.login.RegisterModel(appComponent.repositoryManager()),
                    () -> this, appComponent::rxErrorHandler).get();
        }
        return presenter;
    }

    /** A phone number goes with its country code, except +86, as the register screen sends it. */
    private String withCountryCode(String account) {
        return LoginDialogFragment.withCountryCode(countryLayout, country, account);
    }

    /** Account, password, the code typed and the recommender's invitation code. */
    private void register() {
        // Sends the account with its country prefix, the trimmed password, the typed code and the
        // trimmed invitation code; the account itself is not trimmed.
        presenter().register2(withCountryCode(Objects.requireNonNull(accountInput.getText()).toString()),
                passwordInput.getText().toString().trim(), String.valueOf(codeInput.getText()),
                recommenderInput.getText().toString().trim());
    }

    /** The code was sent: the code step opens (after the presenter has noted the send time). */
    @Override
    public void showVerificationDialog(boolean isPhone) {
        // Posting through the view queues showStep(1) on the main thread to run after the current
        // work finishes.
        accountInput.post(() -> showStep(1));
    }

    /** Registered: on to logging in, as the login link does; refused: the code can be typed again. */
    @Override
    public void showResult(int success, String title, String message, boolean isLoginMode) {
        // In login mode, the title is toasted, the callback is told to move on, and
        // dismissAllowingStateLoss closes the sheet even if state has already been saved.
        // Otherwise only the code is cleared so it can be typed again.
        if (isLoginMode) {
            ToastUtils.showShort(title);
            if (callback != null) {
                callback.onSuccess();
            }
            dismissAllowingStateLoss();
        } else {
            codeInput.setText("");
        }
    }

    @Override
    public void onCountrySelected(CountryBean country) {
        // Replaces the stored country and redraws the chip; it does not change the chip's
        // visibility.
        this.country = country;
        showCountryCode(countryCodeText, country.getFlag(), String.valueOf(country.getCode()));
    }

    @Override
    public void updateClearButton() {
    }

    @Override
    public void onPasswordChanged() {
    }
}
