/*
 * Runs the login screen. The user enters an account and then either a password or an SMS/email
 * code, and can also use a fingerprint or a remembered account. Button clicks go through a click
 * filter into onViewClicked, and the presenter also listens to both input fields as a text
 * watcher. The presenter calls back through the UELoginView methods: button state, verification
 * popup, country fields, panel expansion and closing the page. The field isPanelHidden is shared
 * state: it must be set before animatePanelTranslation starts, because the animator callbacks read
 * it to decide which boxes to show and whether to open the keyboard.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.component.DaggerLoginComponent;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;

import app.util2.ImageLoader;
import app.util2.LanguageUtils;
import app.util2.DrawableFactory;

import fingerprint.FingerprintDialog;

import java.util.List;

import app.dialog2.TipsDialog;
import app.dialog2.LanguageSelectDialog;
import app.dialog2.SingleButtonDialog;

import app.user.UserInfoStore;

import app.binding.FormBinding;

import app.popup2.VerificationCodePopupWindow;

import app.callback.TextActionListener;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import com.jess.arms.di.component.AppComponent;

import app.google.GoogleSignInHelper;

import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import contract.UELoginView;

import com.dalrevel.cn.R;

/**
 * Binds the form layout through data binding and gets its presenter by Dagger injection. The
 * activity is its own listener for the panel animation and for focus changes on the two input
 * fields.
 */
@SuppressLint("NonConstantResourceId")
public class UELoginActivity extends DataBindingBaseActivity<FormBinding, UELoginPresenter>
        implements UELoginView, Animator.AnimatorListener, View.OnFocusChangeListener {

    /**
     * True while the login panel sits in its collapsed position. Only showPasswordPanel clears it,
     * and only restoreLoginPanel sets it again. Button state, back handling and the animator
     * callbacks all branch on it.
     */
    private boolean isPanelHidden = true;
    private InputMethodManager inputMethodManager;
    /**
     * Loaded lazily on the first updateButtonState call and reused after that.
     */
    private Drawable enabledButtonBackground;
    /**
     * Created once and then refreshed through updateTexts, so its listener stays the one built on
     * first use. It is released in onDestroy.
     */
    private VerificationCodePopupWindow verificationDialog;
    private SingleButtonDialog fingerprintDialog;

    /**
     * The outlined background for whichever input box has focus. Each box goes back to
     * unfocusedBackground when it loses focus.
     */
    private final Drawable focusedBackground = DrawableFactory.createRoundedWithStrokeAndFill(
            10, 4, Color.parseColor("#526CFF"), Color.parseColor("#F3F6F8"));
    private final Drawable unfocusedBackground = DrawableFactory.createRounded(
            Color.parseColor("#F3F6F8"), null, 10);
    /**
     * Background for the login button while it is not selected, meaning one of the two inputs is
     * empty.
     */
    private final Drawable inactiveButtonBackground = DrawableFactory.createRounded(
            Color.parseColor("#C8CED9"), null, 100);

    private FingerprintDialog loginHelper;
    private ClickProxyHandler clickFilter;
    /**
     * Becomes true the first time expandPanel runs. From then on, every panel show or restore also
     * resizes the scroll view.
     */
    private boolean heightAdjusted = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ue_login;
    }

    @Override
    protected void initView() {
        // Every id listed here is sent through onClick, then the click filter, and only then
        // reaches the switch in onViewClicked.
        setClickListeners(
                R.id.tv_phone_or_email, R.id.iv_back,
                R.id.tv_country, R.id.iv_clear,
                R.id.iv_hide_or_show_pwd, R.id.tv_opt,
                R.id.tv_forget, R.id.tv_register,
                R.id.tv_next_and_login, R.id.tv_fingerprint,
                R.id.iv_change, R.id.tv_language,
                R.id.back, R.id.loginByGoogle
                );
        binding.inputSecond.setOnFocusChangeListener(this);
        binding.inputFirst.setOnFocusChangeListener(this);
        // The presenter is registered as a text watcher on both fields, so it sees each edit to
        // the account and the password.
        binding.inputSecond.addTextChangedListener(mPresenter);
        binding.inputFirst.addTextChangedListener(mPresenter);
    }

    @Override
    public void onViewClicked(View target, int id) {
        // The account is entered through inputSecond and the password or code through inputFirst.
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;

            // Clears the account so a different one can be typed. If a remembered account was
            // showing, the field is unlocked again but the country picker stays hidden.
            case R.id.iv_change:
                binding.inputSecond.setText("");
                if (binding.accountAvatar.getVisibility() == View.VISIBLE) {
                    binding.inputSecond.setEnabled(true);
                    hideAccountFields();
                }
                showPasswordPanel();
                break;

            case R.id.iv_clear:
                binding.inputFirst.setText("");
                break;

            case R.id.iv_hide_or_show_pwd:
                togglePasswordVisibility();
                break;

            case R.id.loginByGoogle:
                // A new helper is built on every tap, and its callback overrides nothing.
                GoogleSignInHelper googleLogin = new GoogleSignInHelper(this, "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com");
                googleLogin.signIn(new GoogleSignInHelper.GoogleSignInCallback() {});
                break;

            case R.id.tv_country:
                // Request code 1000 is the one onActivityResult checks when it reads the chosen
                // country.
                ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
                break;

            case R.id.tv_fingerprint:
                startFingerprintLogin();
                break;

            case R.id.tv_forget:
                ActivityUtils.startActivity(this, ForgetOrResetPasswordActivity.class);
                break;

            case R.id.tv_language:
                showLanguageDialog();
                break;

            case R.id.tv_opt:
                requestVerificationCode();
                break;

            // Fills the account field from the remembered account label and puts the caret at its
            // end. When the remembered avatar is visible, the field is locked and the country
            // fields are hidden, so the stored account cannot be edited.
            case R.id.tv_phone_or_email:
                if (binding.accountAvatar.getVisibility() == View.VISIBLE) {
                    binding.inputSecond.setEnabled(false);
                    hideAccountFields();
                }
                binding.inputSecond.setText(getTrimmedText(binding.accountText));

                binding.inputSecond.setSelection(getTrimmedText(binding.accountText).length());

                showPasswordPanel();
                break;


            case R.id.tv_register:
                ActivityUtils.startActivity(this, RegisterActivity.class);
                break;

            case R.id.tv_next_and_login:
                // The first tap on a remembered account only opens the panel with the account
                // filled in and locked. Any other tap logs in with the password, mode 0.
                if (isPanelHidden && binding.accountAvatar.getVisibility() == View.VISIBLE) {
                    binding.inputSecond.setEnabled(false);
                    hideAccountFields();
                } else {
                    mPresenter.login(getAccountWithCode(), binding.inputFirst.getText().toString().trim(), 0);
                    break;
                }

                // Reached only from the first branch. It copies the remembered account into the
                // locked field before sliding the panel up.
                binding.inputSecond.setText(getTrimmedText(binding.accountText));
                binding.inputSecond.setSelection(getTrimmedText(binding.accountText).length());
                showPasswordPanel();
                break;
        }
    }

    private void togglePasswordVisibility() {
        // The field counts as showing plain text only when it holds the HideReturns singleton. Any
        // other method, including none, is treated as hidden, so the first tap reveals the
        // password.
        if (binding.inputFirst.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            binding.inputFirst.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.passwordToggle.setImageResource(R.mipmap.icon_password_hide);
        } else {
            binding.inputFirst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.passwordToggle.setImageResource(R.mipmap.icon_password_show);
        }
        // Puts the caret back at the end of the text after the transformation method changes.
        Editable text = binding.inputFirst.getText();
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Builds the account sent to the presenter. The prefix is the visible country code, or "+86"
     * when the code view is hidden, and "+86" is then dropped. So "+44" and "7700" give "+447700",
     * while a hidden code or "+86" with "13812345678" gives just "13812345678".
     */
    private String getAccountWithCode() {
        String code = binding.countryCodeView.getVisibility() == View.VISIBLE ? binding.countryCodeView.getText().toString().trim() : "+86";
        if (code.equals("+86")) {
            code = "";
        }
        return code + binding.inputSecond.getText().toString().trim();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Shows the code-entry popup, or refreshes it if it already exists. A mobile number keeps its
     * first three characters and everything from index 7 on, with four stars in between. So
     * "13812345678" shows as "138****5678", and "12345" shows as "123****".
     */
    @Override
    public void showVerificationDialog(boolean forMobile) {
        String account = binding.inputSecond.getText().toString().trim();
        String displayText = forMobile && account.length() > 3
                ? account.substring(0, 3) + "****" + account.substring(Math.min(account.length(), 7))
                : account;

        if (verificationDialog == null) {
            verificationDialog = new VerificationCodePopupWindow(this,
                    getResources().getString(forMobile ?
                    R.string.input_verification_mobile_code : R.string.input_verification_gmail_code),
                    getResources().getString(forMobile ?
                            R.string.mobile_verification_code : R.string.email_verification_code),
                    displayText, new TextActionListener() {
                // Submits the typed code as a login in mode 1, using the account built the same
                // way as for a password login.
                @Override
                public void onText(String text) {
                    mPresenter.login(accountOf(UELoginActivity.this), text, 1);
                }
                @Override
                public void onAction() {
                    requestVerificationCode();
                }
                @Override
                public boolean isHandled() {return false;}
            });
        } else {
            verificationDialog.updateTexts(
                    getResources().getString(forMobile ?
                            R.string.input_verification_mobile_code : R.string.input_verification_gmail_code),
                    getResources().getString(forMobile ?
                            R.string.mobile_verification_code : R.string.email_verification_code),
                    displayText
            );
        }

        // If the popup is already open, the request is treated as a resend and only its countdown
        // restarts.
        if (!verificationDialog.isShowing()) {
            verificationDialog.show(binding.getRoot());
        } else {
            verificationDialog.startCountDown();
        }
    }

    @Override
    public void dismissPopup() {
        if (verificationDialog != null && verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fingerprint dialog gets the presenter as well. startFingerprintLogin and hideLoading
        // both rely on this object being created here.
        loginHelper = new FingerprintDialog(this, mPresenter);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        ImageLoader.loadResourceImage(this, binding.backgroundImage, R.mipmap.image_login_bg);
        ImageLoader.loadResourceImage(this, binding.logoImage, R.mipmap.icon_login_logo);

        binding.countryBox.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10));
        binding.accountBox.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10));
        binding.passwordBox.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10));

        binding.loginButton.setBackground(inactiveButtonBackground);

        binding.loginPanel.setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{20, 20, 20, 20, 0, 0, 0, 0}, 0));

        // Runs after layout so that the header height is measured before it is handed to the
        // presenter.
        binding.headerLayout.post(this::onLayoutHeightReady);
        // Starts with the "CN" country. A result from the country picker changes it later.
        mPresenter.setCountry("CN");

        // Posted for the same reason: each box copies its anchor's width, which is only known
        // after layout.
        binding.firstBoxAnchor.post(this::matchFirstBoxWidth);
        binding.secondBoxAnchor.post(this::matchSecondBoxWidth);

        binding.languageLabel.setText(getResources().getString(R.string.current_language));

        // The "phone" extra fills both the label and the account field, then shows the anomaly
        // notice, whose confirm button asks for a verification code. The "userIsFrozen" extra
        // shows its text with a button that does nothing. With neither extra, the most recent
        // logged-out user is offered.
        if (ObjectUtils.isNotEmpty(getIntent().getStringExtra("phone"))) {
            binding.accountText.setText(getIntent().getStringExtra("phone"));
            binding.inputSecond.setText(getIntent().getStringExtra("phone"));
            showAnomalyDialog(getResources().getString(R.string.login_anomaly_title));
        } else if (ObjectUtils.isNotEmpty(getIntent().getStringExtra("userIsFrozen"))) {
            new TipsDialog(this, getIntent().getStringExtra("userIsFrozen"), UELoginActivity::ignoreDialogClick).show();
        } else {
            showLastLoginUser();
        }

        updateSideMargins();
        LogUtils.w(UELoginActivity.class.getSimpleName(), "-------------flag= " + getIntent().getStringExtra("flag"));
        // The avatar image is shown only when the launching intent carries the flag "addAccount".
        binding.avatarImage.setVisibility("addAccount".equals(getIntent().getStringExtra("flag")) ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the first entry of the stored logged-out users. It shows that user's avatar and switch
     * icon, and labels the account with the mobile number, or the email when the number is empty.
     * An empty or missing list, or a null first entry, leaves the screen unchanged.
     */
    private void showLastLoginUser() {
        List<UserInfo> loggedOutUsers = UserInfoStore.getInstance().getLoggedOutUsers();
        if (loggedOutUsers == null || loggedOutUsers.isEmpty()) return;

        UserInfo lastUser = loggedOutUsers.get(0);
        if (lastUser == null) return;

        binding.accountAvatar.setVisibility(View.VISIBLE);
        binding.accountSwitchIcon.setVisibility(View.VISIBLE);
        binding.accountText.setText(ObjectUtils.isNotEmpty(lastUser.getMobileno()) ?
                lastUser.getMobileno() : lastUser.getEmail());

        if (ObjectUtils.isNotEmpty(lastUser.getPic())) {
            ImageLoader.loadImage(this, binding.accountAvatar, lastUser.getPic());
        } else {
            binding.accountAvatar.setImageResource(R.mipmap.icon_login_holder_user);
        }

        // Called after the avatar becomes visible, so the button is enabled for the remembered
        // account even though the inputs are empty.
        updateButtonState();
    }

    /**
     * Both side labels get dp_30 margins when the app locale equals the Simplified Chinese locale,
     * and dp_76 margins otherwise.
     */
    private void updateSideMargins() {
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) binding.leftLabel.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) binding.rightLabel.getLayoutParams();
        boolean isRtl = MultiLanguages.equalsLanguage(
                LocaleContract.getSimplifiedChineseLocale(), LanguageUtils.getLocale(this));

        leftParams.leftMargin = getResources().getDimensionPixelSize(
                isRtl ? R.dimen.dp_30 : R.dimen.dp_76);

        rightParams.rightMargin = getResources().getDimensionPixelSize(
                isRtl ? R.dimen.dp_30 : R.dimen.dp_76);

        binding.leftLabel.setLayoutParams(leftParams);
        binding.rightLabel.setLayoutParams(rightParams);
    }

    /**
     * Hides the country code, the flag and the arrow together. showCountryFields brings them back
     * as a group.
     */
    private void hideAccountFields() {
        binding.countryCodeView.setVisibility(View.GONE);
        binding.flagView.setVisibility(View.GONE);
        binding.countryArrow.setVisibility(View.GONE);
    }

    private void onLayoutHeightReady() {
        mPresenter.adjustForKeyboard(binding.headerLayout.getHeight());
    }

    private void matchFirstBoxWidth() {
        ViewGroup.LayoutParams params = binding.firstBox.getLayoutParams();
        params.width = binding.firstBoxAnchor.getWidth();
        binding.firstBox.setLayoutParams(params);
    }

    private void matchSecondBoxWidth() {
        ViewGroup.LayoutParams params = binding.secondBox.getLayoutParams();
        params.width = binding.secondBoxAnchor.getWidth();
        binding.secondBox.setLayoutParams(params);
    }

    /**
     * Click handler for the frozen-account notice. It does nothing.
     */
    private static void ignoreDialogClick(int i) {}

    @Override
    public void updateButtonState() {
        if (enabledButtonBackground == null) {
            enabledButtonBackground = ResourceUtils.getDrawable(R.drawable.shape_login_or_register_background);
        }

        if (ObjectUtils.isNotEmpty(binding.inputSecond.getText().toString().trim()) && binding.passwordBox.getVisibility() == View.GONE) {
            binding.passwordBox.setVisibility(View.VISIBLE);
        }

        if (ObjectUtils.isEmpty(binding.inputSecond.getText().toString().trim()) && binding.passwordBox.getVisibility() == View.VISIBLE) {
            binding.passwordBox.setVisibility(View.GONE);
        }

        if (ObjectUtils.isEmpty(binding.inputFirst.getText().toString().trim()) && binding.passwordClearIcon.getVisibility() == View.VISIBLE) {
            binding.passwordClearIcon.setVisibility(View.INVISIBLE);
        }

        if (ObjectUtils.isNotEmpty(binding.inputFirst.getText().toString().trim()) && binding.passwordClearIcon.getVisibility() == View.INVISIBLE) {
            binding.passwordClearIcon.setVisibility(View.VISIBLE);
        }

        if (binding.loginButton.isSelected()) {
            if (ObjectUtils.isEmpty(binding.inputFirst.getText().toString().trim()) || ObjectUtils.isEmpty(binding.inputSecond.getText().toString().trim())) {
                binding.loginButton.setBackground(inactiveButtonBackground);
                binding.loginButton.setSelected(false);
            }
        } else {
            if (ObjectUtils.isNotEmpty(binding.inputFirst.getText().toString().trim()) && ObjectUtils.isNotEmpty(binding.inputSecond.getText().toString().trim())) {
                binding.loginButton.setBackground(enabledButtonBackground);
                binding.loginButton.setSelected(true);
                binding.loginButton.setText(R.string.str_login);
            }
        }

        // Without a remembered avatar, the label mirrors the typed account. With one, a collapsed
        // panel keeps the button enabled even when the fields are empty, because the first tap
        // only opens the panel.
        if (binding.accountAvatar.getVisibility() != View.VISIBLE) {
            binding.accountText.setText(getTrimmedText(binding.inputSecond));
        } else {
            if (isPanelHidden) {
                binding.loginButton.setBackground(enabledButtonBackground);
                binding.loginButton.setSelected(true);
            }
        }
    }

    @Override
    public void onKeyboardHidden(int panelHeight) {
        // Snaps the panel back with no animation when the keyboard closes.
        restoreLoginPanel(0);
    }

    /**
     * Collapses the panel by sliding it down by the presenter's container height. If the scroll
     * view was ever resized, it is first set to the screen height minus that container height
     * minus dp_36. The flag is set before the animation starts because onAnimationStart reads it.
     */
    private void restoreLoginPanel(int animDuration) {
        if (heightAdjusted) {
            expandPanel((UELoginPresenter.getScreenHeight(this) - mPresenter.getContainerHeight())
                    - getResources().getDimensionPixelSize(R.dimen.dp_36));
        }
        isPanelHidden = true;
        animatePanelTranslation(mPresenter.getContainerHeight(), animDuration);
    }

    @Override
    public void expandPanel(int height) {
        heightAdjusted = true;
        ViewGroup.LayoutParams params = binding.scrollView.getLayoutParams();
        params.height = height;
        binding.scrollView.setLayoutParams(params);
    }

    /**
     * Resizes the scroll view to the panel height once resizing is active, then marks the panel
     * open and slides it to offset 0 over 500 ms.
     */
    private void showPasswordPanel() {
        if (heightAdjusted) {
            expandPanel(binding.loginPanel.getHeight());
        }
        isPanelHidden = false;
        animatePanelTranslation(0, 500);
    }

    /**
     * Each run registers this activity as the listener, so onAnimationStart and onAnimationEnd act
     * on the isPanelHidden value set just before.
     */
    private void animatePanelTranslation(int offsetY, int duration) {
        binding.loginPanel.animate()
                .translationY(offsetY)
                .setDuration(duration)
                .setListener(this)
                .start();
    }

    /**
     * More than one fingerprint user opens a picker, and exactly one starts listening at once for
     * that user. An empty or null list shows the "fingerprint not enabled" notice.
     */
    public void startFingerprintLogin() {
        List<UserInfo> fpUsers = UserInfoStore.getInstance().getFingerPrintUsers();
        if (!ObjectUtils.isEmpty(fpUsers)) {
            if (ObjectUtils.isNotEmpty(fpUsers) && fpUsers.size() > 1) {
                showAccountPicker(fpUsers);
                return;
            }
            if (ObjectUtils.isNotEmpty(fpUsers) && fpUsers.size() == 1) {
                mPresenter.setUserInfo(fpUsers.get(0));
                mPresenter.setFingerprintLocked(true);
                loginHelper.startListening();

                return;
            }
        }

        showFingerprintError();
    }

    private void showAccountPicker(List<UserInfo> users) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this)
                .setTitle(getResources().getString(R.string.select_login_account))
                .setOnSheetItemClickListener((popup, view, position, text) -> onAccountSelected(users, popup, view, position, text));
        // Items are added in list order, so the position the picker reports is an index into the
        // same users list.
        for (UserInfo user : users) {
            builder.addItem(user.getNodecode(), user.getNodecode());
        }
        builder.build().show();
    }

    /**
     * Closes the sheet and then starts fingerprint login for the account at the chosen position,
     * as the single-user path does.
     */
    private void onAccountSelected(List users, QMUIBottomSheet popup, View pV, int position, String text) {
        popup.dismiss();

        mPresenter.setUserInfo((UserInfo) users.get(position));
        mPresenter.setFingerprintLocked(true);
        loginHelper.startListening();
    }

    private void showFingerprintError() {
        // The notice is built on first use and reused after that, and its confirm button dismisses
        // it.
        if (fingerprintDialog == null) {
            fingerprintDialog = new SingleButtonDialog.Builder()
                    .setConfirmText(getResources().getString(R.string.i_know))
                    .setContent(getResources().getString(R.string.no_open_fingerprint_hint))
                    .setGravity(Gravity.CENTER)
                    .setOnConfirmListener(this::dismissFingerprintDialog)
                    .build(this);
        }
        fingerprintDialog.show();
    }

    private void dismissFingerprintDialog() {
        fingerprintDialog.dismiss();
    }

    private void showLanguageDialog() {
        // When a language is chosen, restartSplash runs to rebuild the task.
        Dialog dlg = new LanguageSelectDialog(this, this::restartSplash);
        if (!dlg.isShowing()) { //当前dialog没显示时去展示
            dlg.show();
        }
    }

    /**
     * Clears the current task and starts the splash screen in a new one, then finishes
     * SplashActivity instances through ActivityUtils.
     */
    private void restartSplash() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityUtils.finishActivity(SplashActivity.class);
    }

    @Override
    public void showAnomalyDialog(String phoneNumber) {
        // The string passed in becomes the dialog text. initData passes the login-anomaly title
        // here.
        new TipsDialog(this, phoneNumber, this::onLoginAnomalyConfirmed).show();
    }

    private void onLoginAnomalyConfirmed(int i) {
        requestVerificationCode();
    }

    /**
     * Builds the same prefixed account as getAccountWithCode. It also tells the presenter whether
     * the country code view was visible.
     */
    public void requestVerificationCode() {
        String code = binding.countryCodeView.getVisibility() == View.VISIBLE ? binding.countryCodeView.getText().toString().trim() : "+86";
        if (code.equals("+86")) {
            code = "";
        }
        mPresenter.requestSmsCode(code + binding.inputSecond.getText().toString().trim(), binding.countryCodeView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (isPanelHidden) {
            inputMethodManager.hideSoftInputFromWindow(binding.inputSecond.getWindowToken(), 0);
            binding.countryBox.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.GONE);
            binding.accountBox.setVisibility(View.GONE);
            binding.passwordBox.setVisibility(View.GONE);
        } else {
            binding.countryBox.setVisibility(View.INVISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.accountBox.setVisibility(View.VISIBLE);
            if (ObjectUtils.isNotEmpty(binding.inputSecond.getText().toString().trim())) {
                binding.passwordBox.setVisibility(View.VISIBLE);
            }
        }
        binding.bottomHint.setVisibility(isPanelHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After the panel has finished sliding open, the account field gets focus and the keyboard
        // is requested.
        if (!isPanelHidden) {
            binding.inputSecond.requestFocus();
            inputMethodManager.showSoftInput(binding.inputSecond, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCountrySelected(CountryBean country) {
        // Shows the code with a leading plus, so code 44 becomes "+44". getAccountWithCode later
        // reads this text back.
        binding.countryCodeView.setText("+" + country.code);
        binding.flagView.setImageResource(country.getFlag());
    }

    @Override
    public void hideLoading() {
        // Closes the fingerprint dialog, which requires initData to have run first.
        loginHelper.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the country picker started with 1000, and only with data,
        // changes the country.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            mPresenter.setCountry(data.getStringExtra("intent_country_locale"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open panel over 500 ms. Only a collapsed panel leaves the
        // screen.
        if (!isPanelHidden) {
            restoreLoginPanel(500);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets the anonymous code-entry listener build the account from this activity.
     */
    static String accountOf(UELoginActivity activity) {
        return activity.getAccountWithCode();
    }

    @Override
    public void showCountryFields() {
        // Shows the country fields again only while they are hidden and the account field is
        // editable. A locked remembered account therefore never gets them back.
        if (binding.countryCodeView.getVisibility() == View.GONE &&
                binding.inputSecond.isEnabled()) {
            binding.countryCodeView.setVisibility(View.VISIBLE);
            binding.flagView.setVisibility(View.VISIBLE);
            binding.countryArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAccountFieldsIfFocused() {
        // Hides the country fields only while the account field has focus.
        if (binding.inputSecond.isFocused()) {
            hideAccountFields();
        }
    }

    @Override
    public void onClick(View view) {
        // The filter is created lazily on the first click and then reused for every later one.
        if (clickFilter == null) clickFilter = new ClickProxyHandler();
        TrackEvent meta = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/login/UELoginActivity", "onClick", new Object[]{view});
        // the click is dropped when the handler consumes it
        if (clickFilter.handleClick(meta)) return;

        onViewClicked(view, view.getId());
    }

    @Override
    protected void onDestroy() {
        // Closes the popup and drops the reference before the activity goes away.
        if (verificationDialog != null) {
            verificationDialog.dismiss();
            verificationDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Swaps the outlined and plain backgrounds between the account box and the password box as
        // focus moves.
        if (hasFocus) {
            if (view == binding.inputSecond) {
                binding.accountBox.setBackground(focusedBackground);
            } else if (view == binding.inputFirst) {
                binding.passwordBox.setBackground(focusedBackground);
            }
        } else {
            if (view == binding.inputSecond) {
                binding.accountBox.setBackground(unfocusedBackground);
            } else if (view == binding.inputFirst) {
                binding.passwordBox.setBackground(unfocusedBackground);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
