package com.dalrevel.cn.mvp.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.DataBindingBaseActivity;
import app.binding.RegisterBase;
import app.callback.TextActionListener;
import com.jess.arms.di.component.AppComponent;
import db.DaoManager;
import di.DaggerComponentBuilder;
import app.popup2.PasswordTipsPopupWindow;
import app.popup2.VerificationCodePopupWindow;
import app.user.UserInfoStore;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PasswordRules;
import app.util2.ThreadHandler;
import contract.ForgetPasswordView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.event.ResetPayPwdCreateWalletEvent;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.login.ForgetOrResetPasswordPresenter;

import com.dalrevel.cn.R;

public class ForgetOrResetPasswordActivity extends DataBindingBaseActivity<RegisterBase, ForgetOrResetPasswordPresenter> implements ForgetPasswordView, View.OnFocusChangeListener {

    private InputMethodManager inputMethodManager;
    /**
     * These three backgrounds are shared instances. The borders of binding.flPassword, binding.flPasswordAgain and
     * binding.llPhoneOrEmail switch between them as focus and match state change.
     */
    private Drawable focusedBackground = DrawableFactory.createRoundedWithStrokeAndFill(10, 4, Color.parseColor("#526CFF"), Color.parseColor("#F3F6F8"));
    private Drawable errorBackground = DrawableFactory.createRoundedWithStrokeAndFill(10, 4, Color.parseColor("#FF3E41"), Color.parseColor("#F3F6F8"));
    private Drawable unfocusedBackground = DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10);
    private boolean createWallet;
    private PasswordTipsPopupWindow passwordTipsWindow;
    private String verificationCode;
    private VerificationCodePopupWindow verificationCodePopup;


    /**
     * Dismisses the password tips popup window from screen if it's currently displayed.
     */
    private void dismissPasswordTips() {
        if (passwordTipsWindow != null && passwordTipsWindow.isShowing()) {
            passwordTipsWindow.dismiss();
        }
    }
    /**
     * Displays password security tips popup window anchored to password input field.
     */
    private void showPasswordTips() {
        // Skip showing tips when in payment password scene
        if (presenter.isPaymentPasswordScene()) return;

        // Tips appear only when ObjectUtils.isNotEmpty(binding.etPassword) holds. The popup is created once and reused
        // after that.
        if (ObjectUtils.isNotEmpty(binding.etPassword)) {
            // Lazy initialize password tips popup window
            if (passwordTipsWindow == null) {
                passwordTipsWindow = new PasswordTipsPopupWindow(this);
            }
            // Show popup anchored to the password field container if not already displayed
            if (!passwordTipsWindow.isShowing()) {
                passwordTipsWindow.showAtAnchor(binding.flPassword);
            }
        }
    }
    /**
     * Handles the next button: requests a verification code, or validates and submits the new password.
     */
    private void onNextClick() {
        // Handle different flows based on current UI state
        if (binding.llPassword.getVisibility() == View.VISIBLE) {  // Password reset flow
            // Validate password match
            if (getTrimmedText(binding.etPassword).equals(getTrimmedText(binding.etPasswordAgain))) {
                String newPassword = binding.etPassword.getText().toString().trim();

                // Handle payment password validation
                if (presenter.isPaymentPasswordScene()) {
                    // This branch returns whether or not validation passes, and
                    // validatePayPassword shows its own toast on failure. The account sent is
                    // binding.tvPhoneOrEmail's text, not getFullAccount().
                    if (validatePayPassword(newPassword)) {
                        presenter.resetPassword(getTextViewText(binding.tvPhoneOrEmail), getTrimmedText(binding.etPassword), verificationCode);
                    }
                    return;
                }

                // Handle login/account password validation
                // Validate strength
                int complexityScore = 0;
                if (PasswordRules.hasDigit(newPassword)) complexityScore++;
                if (PasswordRules.hasUppercase(newPassword)) complexityScore++;
                if (PasswordRules.hasLowercase(newPassword)) complexityScore++;
                if (PasswordRules.hasSpecialChar(newPassword)) complexityScore++;

                // Both bounds are strict, so 9 to 19 characters pass and 8 or 20 fail.
                // updatePasswordTips applies the same rule, and the two must stay in step.
                boolean isValidLength = newPassword.length() > 8 && newPassword.length() < 20;
                boolean hasSufficientComplexity = complexityScore >= 2;

                if (isValidLength && hasSufficientComplexity) {
                    String countryCode = "+86";
                    if (binding.tvCountry.getVisibility() == View.VISIBLE) {
                        //通过选择区号而不是输入
                        countryCode = binding.tvCountry.getText().toString().trim();
                    }
                    // verificationCode stays null until the popup's onText delivers a code.
                    presenter.resetPassword(getFullAccount(), getTrimmedText(binding.etPassword), verificationCode);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.password_format_is_incorrect));
                }
            } else {
                ToastUtils.showShort(getResources().getString(R.string.str_enter_password_error));
            }
        } else {
            // Account input flow
            requestSmsCode();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_or_reset_password;
    }

    @Override
    public void showRequestState(int stateIconRes, String state, String tips, boolean isRegister) {
        // The tips popup is closed before the result state replaces the form.
        dismissPasswordTips();
        binding.tvBackOrLogin.setSelected(isRegister);
        binding.tvBackOrLogin.setText(isRegister ? R.string.str_login : R.string.str_back);
        binding.llRequest.setVisibility(View.VISIBLE);
        ImageLoader.loadResourceImage(this, binding.ivRequestState, stateIconRes);
        binding.tvRequestState.setText(state);
        binding.tvRequestTips.setText(tips);
    }




    @Override
    protected void initView() {
        setClickListeners(R.id.iv_back, R.id.tv_next,
                R.id.iv_hide_or_show_pwd,
                R.id.iv_hide_or_show_pwd_again,
                R.id.tv_back_or_login,
                R.id.tv_country);
        // Set focus change listeners for password fields
        binding.etPassword.setOnFocusChangeListener(this);
        binding.etPasswordAgain.setOnFocusChangeListener(this);
        binding.etPassword.addTextChangedListener(presenter);
        binding.etPasswordAgain.addTextChangedListener(presenter);

        // Every edit of binding.etPhoneOrEmail is passed to presenter.checkCountry once the text has changed.
        binding.etPhoneOrEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                presenter.checkCountry(input);
            }
        });

    }

    @Override
    public void onViewClicked(View v, int clickId) {
        // tv_back_or_login falls through to iv_back, so both buttons close the page.
        switch (clickId) {
            case R.id.tv_back_or_login:        // Close page
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_hide_or_show_pwd:
                togglePasswordVisibility(0);
                break;
            case R.id.iv_hide_or_show_pwd_again:
                togglePasswordVisibility(1);
                break;
            case R.id.tv_country:
                // Request code 1000 must match the case in onActivityResult.
                ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
                break;
            case R.id.tv_next:
                onNextClick();
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }
    /**
     * Initializes the UI components and data for the activity.
     *
     * @param savedInstanceState Bundle containing the activity's saved state
     */

    @Override
    public void initData(Bundle savedInstanceState) {
        // Initialize input method manager
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Initial country
        presenter.selectCountry("CN");

        // Set background image
        ImageLoader.loadResourceImage(this, binding.ivBackground, R.mipmap.image_login_bg);

        // Configure layout backgrounds
        binding.llBackground.setBackground(DrawableFactory.createRounded(0xFFFFFFFF,
                new float[]{20, 20, 20, 20, 0, 0, 0, 0}, 0));
        binding.llPhoneOrEmail.setBackground(focusedBackground);
        binding.flPassword.setBackground(unfocusedBackground);
        binding.flPasswordAgain.setBackground(unfocusedBackground);

        // Configure screen based on scene (login, pay)
        String pwd = getIntent().getStringExtra("pwd");
        String modify = getIntent().getStringExtra("modify");
        // Scene and action are set before isPaymentPasswordScene() is queried further down.
        presenter.setScene(pwd);
        presenter.setAction(modify);

        // In the "pay" scene both fields accept digits only and stay masked. The account shown is
        // the stored mobile, or the stored email when ObjectUtils.isEmpty holds for the mobile.
        if ("pay".equals(pwd)) {
            // create_wallet defaults to false and is read only in this scene. It decides whether
            // notifyPayPasswordReset posts an event.
            createWallet = getIntent().getBooleanExtra("create_wallet", false);
            binding.tvTitle.setText(getResources().getString(R.string.str_modify_pay_pwd));
            binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.etPasswordAgain.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.tvPhoneOrEmail.setVisibility(View.VISIBLE);
            String m = UserInfoStore.getInstance().getMobile();
            if (ObjectUtils.isEmpty(m)) {
                m = UserInfoStore.getInstance().getEmail();
            }
            binding.tvPhoneOrEmail.setText(m);
        } else if ("login".equals(pwd)) {
            binding.etPhoneOrEmail.setVisibility(View.VISIBLE);
            // "modifylogin" hides binding.etPhoneOrEmail again and shows the stored account in binding.tvPhoneOrEmail, as
            // the pay scene does.
            if ("modifylogin".equals(modify)) {
                binding.etPhoneOrEmail.setVisibility(View.GONE);
                binding.tvTitle.setText(getResources().getString(R.string.str_modify_password));
                binding.tvPhoneOrEmail.setVisibility(View.VISIBLE);
                String m = UserInfoStore.getInstance().getMobile();
                if (ObjectUtils.isEmpty(m)) {
                    m = UserInfoStore.getInstance().getEmail();
                }
                binding.tvPhoneOrEmail.setText(m);
            }
        } else {
            binding.etPhoneOrEmail.setVisibility(View.VISIBLE);
        }

        // Set focus and show keyboard if not in payment password scene
        // and not modifying the login password
        if (!presenter.isPaymentPasswordScene() && (ObjectUtils.isEmpty(modify) || !modify.equals("modifylogin"))) {
            binding.etPhoneOrEmail.requestFocus();
            ThreadHandler.postOnMain(500, this::focusAccountInput);
        }
    }

    // Method to check if any group of three or more consecutive characters are identical
    public boolean hasRepeatingDigits(String password) {
        boolean hasConsecutive = false;
        int count = 1;
        for (int i = 0; i < password.length(); i++) {
            // The count is tested before it is updated, so a run that ends on the last character
            // is caught only by the return expression.
            if (count >= 3) {
                hasConsecutive = true;
                break;
            }
            if (i > 0) {
                char currentChar = password.charAt(i);
                char previousChar = password.charAt(i - 1);
                int current = Integer.parseInt("" + currentChar);
                int prev = Integer.parseInt("" + previousChar);
                if (current != prev) {
                    count = 1;
                } else {
                    count++;
                }
            }
        }

        return hasConsecutive || count >= 3;
    }

    // Validates the payment password and shows a tip when it is rejected
    public boolean validatePayPassword(String password) {
        // Check if the length of the password is exactly 6 digits
        if (password.length() != 6) {
            ToastUtils.showShort(getResources().getString(R.string.str_pay_pwd_tip1));
            return false;
        }

        if (hasRepeatingDigits(password)) {
            ToastUtils.showShort(getResources().getString(R.string.str_pay_pwd_tip2));
            return false;
        }

        if (isSequentialAscending(password) || isSequentialDescending(password)) {
            ToastUtils.showShort(getResources().getString(R.string.str_pay_pwd_tip3));
            return false;
        }

        return true;
    }

    /**
     * Checks if the password contains three or more consecutive ascending digits.
     * For example, "1234" would return true.
     *
     * @param password The password string to check (should only contain digits)
     * @return true if the password contains three or more consecutive ascending digits
     */

    private boolean isSequentialAscending(String password) {
        boolean hasConsecutive = false;
        int count = 1;
        for (int i = 0; i < password.length(); i++) {
            if (count >= 3) {
                hasConsecutive = true;
                break;
            }
            if (i > 0) {
                char currentChar = password.charAt(i);
                char previousChar = password.charAt(i - 1);
                int current = Integer.parseInt("" + currentChar);
                int prev = Integer.parseInt("" + previousChar);
                if (current != prev + 1) {
                    count = 1;
                } else {
                    count++;
                }
            }
        }
        return hasConsecutive || count >= 3;
    }

    /**
     * Checks if the password contains three or more consecutive descending digits.
     */
    private boolean isSequentialDescending(String password) {
        boolean hasConsecutive = false;
        int count = 1;
        for (int i = 0; i < password.length(); i++) {
            if (count >= 3) {
                hasConsecutive = true;
                break;
            }
            if (i > 0) {
                char currentChar = password.charAt(i);
                char previousChar = password.charAt(i - 1);
                int current = Integer.parseInt("" + currentChar);
                int prev = Integer.parseInt("" + previousChar);
                if (current != prev - 1) {
                    count = 1;
                } else {
                    count++;
                }
            }
        }
        return hasConsecutive || count >= 3;
    }

    /**
     * Sets initial focus to the account input field and shows keyboard if activity is not finishing.
     */
    private void focusAccountInput() {
        // This runs after a delay, so the activity may already be finishing.
        if (!isFinishing()) {
            inputMethodManager.showSoftInput(binding.etPhoneOrEmail, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Configures UI for password input phase and shows keyboard.
     */
    private void showPasswordPanel() {
        // Replaces binding.etPhoneOrEmail with binding.llPassword, so every later onNextClick takes the password branch.
        binding.tvMobileOrEmail.setVisibility(View.INVISIBLE);
        binding.llPhoneOrEmail.setVisibility(View.INVISIBLE);
        binding.etPassword.requestFocus();
        inputMethodManager.showSoftInput(binding.etPassword, InputMethodManager.SHOW_IMPLICIT);
        binding.etPhoneOrEmail.setVisibility(View.GONE);
        binding.llPassword.setVisibility(View.VISIBLE);
    }

    /**
     * Requests a verification code for the current account.
     */

    private void requestSmsCode() {
        String a = getFullAccount();
        presenter.requestSmsCode(a);
    }

    /**
     * Validates password confirmation match
     */
    private void checkConfirmPassword() {
        // The error appears only when ObjectUtils.isNotEmpty holds for binding.etPasswordAgain's trimmed text and that text
        // differs from binding.etPassword. Visibility is checked first, so the background changes once per
        // transition.
        if (ObjectUtils.isNotEmpty(binding.etPasswordAgain.getText().toString().trim())) {
            if (binding.etPassword.getText().toString().trim().equals(binding.etPasswordAgain.getText().toString().trim())) {
                if (binding.tvPasswordError.getVisibility() == View.VISIBLE) {
                    binding.tvPasswordError.setVisibility(View.INVISIBLE);
                    // When the error clears, the border goes back to the focused or unfocused
                    // look, depending on whether binding.etPasswordAgain has focus.
                    binding.flPasswordAgain.setBackground(binding.etPasswordAgain.isFocused() ? focusedBackground : unfocusedBackground);
                }
            } else {
                if (binding.tvPasswordError.getVisibility() == View.INVISIBLE) {
                    binding.tvPasswordError.setVisibility(View.VISIBLE);
                    binding.flPasswordAgain.setBackground(errorBackground);
                }
            }
        } else {
            if (binding.tvPasswordError.getVisibility() == View.VISIBLE) {
                binding.tvPasswordError.setVisibility(View.INVISIBLE);
                binding.flPasswordAgain.setBackground(binding.etPasswordAgain.isFocused() ? focusedBackground : unfocusedBackground);
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCountrySelected(CountryBean country) {
        // The code is stored with a leading "+", which is the form getFullAccount compares with
        // "+86".
        binding.tvCountry.setText("+" + country.code);
        binding.ivCountry.setImageResource(country.getFlag());
    }

    @Override
    public void updatePasswordState() {
        checkConfirmPassword();
    }


    @Override
    public void logout() {
        UserInfo entity = UserInfoStore.getInstance().getCurrentUser();
        // The stored user is marked as not current and saved before the in-memory current user is
        // cleared.
        if (ObjectUtils.isNotEmpty(entity)) {
            entity.setIsCurrent(false);
            DaoManager.getInstance().getUserInfoDao().update(entity);
        }
        UserInfoStore.getInstance().setCurrentUser(null);

        Intent intent = new Intent(context, UELoginActivity.class);
        // The login screen receives "flag" set to "exit", with the message in "data".
        intent.putExtra("flag", "exit");
        intent.putExtra("data", "用户退出");

        startActivity(intent);
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void notifyPayPasswordReset() {
        // An event carrying the new password is posted only when the screen was opened with
        // create_wallet set.
        if (createWallet) {
            postEvent(new ResetPayPwdCreateWalletEvent(getTrimmedText(binding.etPassword)));
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null data intent leaves the country unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (data == null) return;
                    presenter.selectCountry(data.getStringExtra("intent_country_locale"));
                    break;
            }
        }
    }

    /**
     * Called when the activity is starting. Sets up window transitions and other initial configurations.
     *
     * @param savedInstanceState A Bundle containing the activity's previously frozen state, if any
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enable window feature for content transitions
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        // Set up explode transition for activity enter animation
        Transition explode = TransitionInflater.from(this)
                .inflateTransition(android.R.transition.explode);
        getWindow().setEnterTransition(explode);

        super.onCreate(savedInstanceState);
    }

    /**
     * Cleans up resources when the activity is destroyed.
     * Cancels any pending callbacks and dismisses popup windows.
     */
    @Override
    protected void onDestroy() {
        // Remove pending main-thread callbacks
        ThreadHandler.cancelMainCallbacks();

        // Dismiss any active popup windows
        if (passwordTipsWindow != null) {
            dismissPopup(passwordTipsWindow);
        }
        if (verificationCodePopup != null) {
            dismissPopup(verificationCodePopup);
        }

        super.onDestroy();
    }

    /**
     * Safely dismisses and cleans up a popup window.
     * Removes it from its parent view if necessary.
     */
    private void dismissPopup(PopupWindow window) {
        if (window != null) {
            window.dismiss();
            // Remove from parent view
            if (window.getContentView().getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getContentView().getParent()).removeView(window.getContentView());
            }
            // Clear any cached drawing resources
            if (window.getContentView() != null) {
                window.getContentView().destroyDrawingCache();
                window.getContentView().clearAnimation();
            }
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Tips show only when binding.etPassword gains focus. Every other focus event, including binding.etPasswordAgain
        // gaining focus, dismisses them.
        if (hasFocus && view == binding.etPassword) {
            showPasswordTips();
        } else {
            dismissPasswordTips();
        }
        View borderView = null;
        Drawable borderBackground = null;
        if (hasFocus) {
            if (view == binding.etPassword) {
                borderView = binding.flPassword;
                borderBackground = focusedBackground;
            } else if (view == binding.etPasswordAgain) {
                borderView = binding.flPasswordAgain;
                borderBackground = focusedBackground;
            } else {
                // Views other than binding.etPassword and binding.etPasswordAgain leave all borders unchanged.
                return;
            }
        } else {
            if (view == binding.etPassword) {
                borderView = binding.flPassword;
                borderBackground = unfocusedBackground;
            } else if (view == binding.etPasswordAgain) {
                borderView = binding.flPasswordAgain;
                borderBackground = unfocusedBackground;
            } else {
                return;
            }
        }
        borderView.setBackground(borderBackground);
    }

    private String getFullAccount() {
        // When binding.tvCountry is hidden the code defaults to "+86", and "+86" is never prefixed. For
        // example, "+852" with "91234567" gives "+85291234567", while "+86" with "13812345678"
        // gives "13812345678". Whenever binding.tvPhoneOrEmail is visible, its text is used in place of
        // binding.etPhoneOrEmail's.
        String code = binding.tvCountry.getVisibility() == View.VISIBLE ?
                binding.tvCountry.getText().toString().trim() : "+86";
        String fullAccount = (code.equals("+86") ? "" : code) +
                (binding.tvPhoneOrEmail.getVisibility() == View.VISIBLE ?
                        getTextViewText(binding.tvPhoneOrEmail) :
                        getTrimmedText(binding.etPhoneOrEmail));
        return fullAccount;
    }

    private void togglePasswordVisibility(int index) {
        TextView passwordField = (index == 0) ? binding.etPassword : binding.etPasswordAgain;
        ImageView toggleButton = (index == 0) ? binding.ivHideOrShowPwd : binding.ivHideOrShowPwdAgain;

        // Only the HideReturns instance counts as visible. Any other transformation, including the
        // mask set in the pay scene, is treated as hidden and switched to visible.
        if (passwordField.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleButton.setImageResource(R.mipmap.icon_password_hide);
        } else {
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleButton.setImageResource(R.mipmap.icon_password_show);
        }
        Editable text = (index == 0) ? binding.etPassword.getText() : binding.etPasswordAgain.getText();
        if (text != null) {
            // Moves the cursor after the last character once the transformation has changed.
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Shows verification dialog with appropriate title and message based on recipient type.
     *
     * @param isPhoneNumber true if verification code is sent to phone, false if sent to email
     */
    @Override
    public void showVerificationDialog(boolean isPhoneNumber) {
        // Get phone/email recipient information
        String fullAccount = getFullAccount();
        // Phone accounts mask up to four characters starting at index 3, so "13812345678" becomes
        // "138****5678". Email accounts are shown unmasked.
        String recipient = !isPhoneNumber ? fullAccount :
                fullAccount.substring(0, 3) + "****" +
                        fullAccount.substring(Math.min(fullAccount.length(), 7));

        // Initialize popup window if needed
        if (verificationCodePopup == null) {
            verificationCodePopup = new VerificationCodePopupWindow(this,
                    getResources().getString(
                            isPhoneNumber ? R.string.input_verification_mobile_code : R.string.input_verification_gmail_code
                    ),
                    getResources().getString(
                            isPhoneNumber ? R.string.mobile_verification_code : R.string.email_verification_code
                    ),
                    recipient,
                    new TextActionListener() {
                        // A submitted code is stored and the password step opens. onAction
                        // requests a new code for the current account.
                        @Override
                        public void onText(String code) {
                            verificationCode = code;
                            showPasswordPanel();
                        }

                        @Override
                        public void onAction() {
                            requestSmsCode();
                        }
                    });
        } else {
            verificationCodePopup.updateTexts(
                    getResources().getString(
                            isPhoneNumber ? R.string.input_verification_mobile_code : R.string.input_verification_gmail_code
                    ),
                    getResources().getString(
                            isPhoneNumber ? R.string.mobile_verification_code : R.string.email_verification_code
                    ),
                    recipient
            );
        }

        // Show popup if not already showing
        if (!verificationCodePopup.isShowing()) {
            verificationCodePopup.show(binding.getRoot());
        } else {
            verificationCodePopup.startCountDown();
        }
    }

    @Override
    public void showCountryFields() {
        // binding.tvCountry, binding.ivCountry and binding.vCountryCut always change visibility together.
        if (binding.tvCountry.getVisibility() == View.GONE) {
            binding.tvCountry.setVisibility(View.VISIBLE);
            binding.ivCountry.setVisibility(View.VISIBLE);
            binding.vCountryCut.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCountryFieldsIfFocused() {
        // The country fields are hidden only while binding.etPhoneOrEmail has focus.
        if (binding.etPhoneOrEmail.isFocused()) {
            binding.tvCountry.setVisibility(View.GONE);
            binding.ivCountry.setVisibility(View.GONE);
            binding.vCountryCut.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePasswordTips() {
        // Nothing happens until showPasswordTips has created the popup.
        if (passwordTipsWindow != null) {
            String password = binding.etPassword.getText().toString().trim();
            int score = 0;
            if (PasswordRules.hasDigit(password)) {
                score++;
            }
            if (PasswordRules.hasLowercase(password)) {
                score++;
            }
            if (PasswordRules.hasSpecialChar(password)) {
                score++;
            }
            if (PasswordRules.hasUppercase(password)) {
                score++;
            }
            // This is the same rule as in onNextClick: at least two character classes and 9 to 19
            // characters.
            boolean valid = score >= 2 && password.length() > 8 && password.length() < 20;
            if (passwordTipsWindow.isShowing()) {
                passwordTipsWindow.updateRules(password);
                // The popup receives the latest password before it closes once the rules are met.
                if (valid) {
                    passwordTipsWindow.dismiss();
                }
            } else {
                if (binding.etPassword.isFocused() && !valid) {
                    showPasswordTips();
                }
            }
        }
    }


}
