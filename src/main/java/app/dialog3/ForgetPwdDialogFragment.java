/*
 * Runs a full-height bottom sheet that resets a forgotten password in three panes: the account, a
 * six-digit code, then a new password typed twice. The step buttons move between panes through
 * showStep, while the code request and the reset call go to a lazily built presenter. That
 * presenter answers through showVerificationDialog, which opens the code pane, and
 * showRequestState, which closes the sheet. Listeners are wired in onCreateView and bindListeners,
 * and the back handler needs the dialog field that onCreateDialog sets first. validatePassword
 * both decides whether a password passes and repaints the six rule rows, so every watcher or
 * button that calls it also refreshes the tips.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.CountryBean;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.presenter.login.ForgetOrResetPasswordPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.view.SimpleTextWatcher;

import app.util2.PasswordRules;
import app.util2.StringUtils;
import app.util2.ResendCountdownTimer;
import app.util2.CountryUtils;

import app.debounce.TrackEvent;

import java.util.Objects;

import app.guard.ClickProxyHandler;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import contract.ForgetPasswordView;

import presenter.factory.ForgetOrResetPasswordPresenterFactory;

import com.dalrevel.cn.R;

/**
 * Implements the presenter's view contract; several contract callbacks further down have empty
 * bodies, so presenter calls to them leave this sheet unchanged.
 */
public class ForgetPwdDialogFragment extends BottomSheetDialogFragment implements ForgetPasswordView {


    public interface DismissListener {


    }

    /**
     * Static because onStepThreeClick is static, so one handler is shared by every instance of
     * this sheet; it is created on the first step-three click.
     */
    private static ClickProxyHandler staticClickHandler;

    /**
     * The view fields below are bound in onCreateView and are only usable after the view has been
     * created.
     */
    LinearLayout countryLayout;
    AppCompatTextView countryCodeText;
    AppCompatEditText accountInput;
    LinearLayout accountInputLayout;
    ImageView backButton;
    EditText passwordEdit;
    LinearLayout otpLayout;
    AppCompatEditText confirmPasswordEdit;
    MNPasswordEditText verifyCodeInput;
    TextView otpTips;
    TextView getOtpButton;
    TextView pasteButton;
    ConstraintLayout accountLayout;
    ConstraintLayout passwordLayout;
    /**
     * Not bound in onCreateView; validatePassword checks it before each use.
     */
    QMUIRoundButton submitButton;
    QMUIRoundButton stepOneButton;
    QMUIRoundButton stepTwoButton;
    QMUIRoundButton stepThreeButton;
    LinearLayout newPasswordLayout;
    LinearLayout confirmPasswordLayout;
    LinearLayout passwordTipsLayout;
    TextView conditionOne;
    TextView conditionTwo;
    TextView conditionThree;
    TextView conditionFour;
    TextView conditionFive;
    TextView conditionSix;
    TextView otpTitle;
    ImageView clearAccountIcon;
    ImageView clearConfirmIcon;

    ImageView passwordVisibilityIcon;
    ImageView confirmVisibilityIcon;

    private DismissListener dismissListener;
    /**
     * Starts at 0; the account watcher only offers the country row while it is 0.
     */
    private int state = 0;
    /**
     * Kept across calls so startResendTimer can leave a running countdown alone and only build a
     * new one when this is null or finished.
     */
    private ResendCountdownTimer countDownTimer;
    /**
     * Rewritten by every validatePassword call; it is true exactly when that call returns true.
     */
    private boolean isPasswordValid;
    /**
     * One lazily created handler shared by the instance click methods; each password-visibility
     * toggle keeps its own.
     */
    private ClickProxyHandler clickHandler;
    /**
     * 设置弹窗消失回调
     */
    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }


    /**
     * Set in onCreateDialog. bindListeners hands it to the back button handler.
     */
    com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    /**
     * Starts empty, is filled in onStart, and is replaced by the picker result or
     * onCountrySelected; requestCode's +86 check and withCountryCode read it.
     */
    CountryBean selectedCountry;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so the sheet theme is applied here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.LoginBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.layout_full_forget_password, container, false);
        countryLayout = rootView.findViewById(R.id.countryLayout);
        countryCodeText = rootView.findViewById(R.id.countryCode);
        accountInput = rootView.findViewById(R.id.inputAccount);
        accountInputLayout = rootView.findViewById(R.id.textInput_account);
        backButton = rootView.findViewById(R.id.backUp);
        passwordEdit = rootView.findViewById(R.id.et_password);
        otpLayout = rootView.findViewById(R.id.inputOTP);
        verifyCodeInput = rootView.findViewById(R.id.msgVerifyEditText);
        otpTips = rootView.findViewById(R.id.otpTips);
        getOtpButton = rootView.findViewById(R.id.getOPT);
        pasteButton = rootView.findViewById(R.id.paste);
        accountLayout = rootView.findViewById(R.id.inputAccountLayout);
        otpLayout = rootView.findViewById(R.id.inputOTP);
        passwordLayout = rootView.findViewById(R.id.inputPassWordLayout);
        stepOneButton = rootView.findViewById(R.id.stepOne);
        stepTwoButton = rootView.findViewById(R.id.stepTwo);
        stepThreeButton = rootView.findViewById(R.id.stepThree);
        newPasswordLayout = rootView.findViewById(R.id.textInput_new_password);
        confirmPasswordLayout = rootView.findViewById(R.id.textInput_confirm_password);
        confirmPasswordEdit = rootView.findViewById(R.id.et_confirm_password);
        passwordTipsLayout = rootView.findViewById(R.id.passwordTips);
        conditionOne = rootView.findViewById(R.id.conditionOne);
        conditionTwo = rootView.findViewById(R.id.conditionTwo);
        conditionThree = rootView.findViewById(R.id.conditionThree);
        conditionFour = rootView.findViewById(R.id.conditionfour);
        conditionFive = rootView.findViewById(R.id.conditionFive);
        conditionSix = rootView.findViewById(R.id.conditionSix);
        otpTitle = rootView.findViewById(R.id.titleOTP);
        clearAccountIcon = rootView.findViewById(R.id.ivClear);
        clearConfirmIcon = rootView.findViewById(R.id.ivClearConfirm);
        passwordVisibilityIcon = rootView.findViewById(R.id.ivPasswordVisibility);
        confirmVisibilityIcon = rootView.findViewById(R.id.ivPasswordVisibilityConfirm);
        ImageView ivClear = rootView.findViewById(R.id.ivClear);
        ImageView ivClearConfirm = rootView.findViewById(R.id.ivClearConfirm);

        // The ivClear icon empties the new-password field and ivClearConfirm empties the
        // confirmation field.
        ivClear.setOnClickListener(this::onClearAccountClick);
        ivClearConfirm.setOnClickListener(this::onClearConfirmClick);
        // Each toggle keeps its own visible flag, which starts false and so assumes the field
        // starts masked. Every click flips between a masked and a visible password input type and
        // swaps the eye icon to match.
        passwordVisibilityIcon.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler handler;
            boolean visible = false;
            @Override
            public void onClick(View v) {
                if (handler == null) {
                    handler = new ClickProxyHandler();
                }
                // The event carries a class path, a label and the clicked view; when handleClick
                // returns true the click goes no further.
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment$2", "onClick",
                        new Object[]{v});
                if (handler.handleClick(event)) {
                    return;
                }
                if (visible) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisibilityIcon.setImageResource(R.drawable.ic_visibility_off); // 替换图标
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisibilityIcon.setImageResource(R.drawable.ic_visibility); // 替换图标
                }
                visible = !visible;
                // Puts the cursor back at the end after the input type change, so further typing
                // goes after the existing text.
                passwordEdit.setSelection(passwordEdit.getText().length());
            }
        });
        confirmVisibilityIcon.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler handler;
            boolean visible = false;
            @Override
            public void onClick(View v) {
                if (handler == null) {
                    handler = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment$3", "onClick",
                        new Object[]{v});
                if (handler.handleClick(event)) {
                    return;
                }
                if (visible) {
                    confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmVisibilityIcon.setImageResource(R.drawable.ic_visibility_off); // 替换图标
                } else {
                    confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmVisibilityIcon.setImageResource(R.drawable.ic_visibility); // 替换图标
                }
                visible = !visible;
                // Same cursor placement as the first toggle, for the confirmation field.
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
            }
        });
        // The back handler captures the dialog passed in here. The dialog field must already be
        // set from onCreateDialog by the time this runs.
        bindListeners(dialog);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the soft-input listener that bindListeners registered; getActivity() must still
        // be non-null here.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs next to the password watcher added in bindListeners; unlike that one it also
        // validates empty text.
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();

                if (!ObjectUtils.isNotEmpty(password)) {
                    passwordTipsLayout.setVisibility(View.VISIBLE);
                    // Validating "" repaints every rule row as unmet: length 0 fails the length
                    // rule and no character class is counted.
                    validatePassword("");
                    return;
                }
                // Shows the clear icon once the password has text.
                clearAccountIcon.setVisibility(ObjectUtils.isNotEmpty(password) ? View.VISIBLE : View.GONE);
                validatePassword(password);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();


        // 设置状态栏透明和文字颜色
        Window window = getDialog().getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Only fills an empty selection, so a country already picked survives a later onStart. The
        // default comes from CountryUtils with a null key, then "CN" if that yields nothing.
        if (ObjectUtils.isEmpty(selectedCountry)) selectedCountry = CountryUtils.getCountryBean(getContext(), null);
        if (ObjectUtils.isEmpty(selectedCountry)) {
            selectedCountry = CountryUtils.getCountryBean(getContext(), "CN");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog. Storing it
        // lets bindListeners hand it to the back button.
        dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The show listener forces the sheet to full height and keeps it expanded.
        dialog.setOnShowListener(this::onDialogShow);
        dialog.setCanceledOnTouchOutside(false); // 禁止点击外部区域取消
        return dialog;
    }

    /**
     * 绑定事件监听器
     */
    @SuppressLint("DefaultLocale")
    private void bindListeners(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        // In this class the selected state marks a field that failed a check (see
        // onKeyboardVisibilityChanged and resetPassword), so both password fields start cleared.
        newPasswordLayout.setSelected(false);
        confirmPasswordLayout.setSelected(false);

        backButton.setOnClickListener(view -> onBackClick(dialog, view));
        accountInput.setOnFocusChangeListener((view, hasFocus) -> onAccountFocusChange(view, hasFocus));
        countryLayout.setOnClickListener(view -> onCountryClick(view));
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                stepOneButton.setEnabled(ObjectUtils.isNotEmpty(content));

                String account = s.toString();
                if (ObjectUtils.isNotEmpty(account) && StringUtils.isAllDigits(account) && state == 0) {
                    if (account.length() > 2 && ObjectUtils.isNotEmpty(selectedCountry)) {
                        countryLayout.setVisibility(View.VISIBLE);
                        showCountryCode(countryCodeText, selectedCountry.getFlag(), String.valueOf(selectedCountry.getCode()));
                        return;
                    }
                } else if (ObjectUtils.isNotEmpty(account) && account.length() > 2) {
                    StringUtils.isAllDigits(account);
                }
                countryLayout.setVisibility(View.GONE);
            }
        });

        // On empty text this watcher only shows the tips and does not revalidate; for non-empty
        // text it repaints the rules.
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                if (!ObjectUtils.isNotEmpty(password)) {
                    passwordTipsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                validatePassword(password);
            }
        });

        passwordEdit.setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChange(view, hasFocus));
        getOtpButton.setOnClickListener(view -> onGetOtpClick(view));
        // Step two follows the ok flag reported by the code input on each change.
        verifyCodeInput.setOnTextChangeListener((text, ok) -> onOtpTextChange(text, ok));

        // The callback receives the keyboard height; onKeyboardVisibilityChanged acts only when it
        // is 0.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), keyboardVisible -> {
            onKeyboardVisibilityChanged(keyboardVisible);
        });

        stepTwoButton.setOnClickListener(view -> {
            onStepTwoClick(view);
        });
        stepOneButton.setOnClickListener(data -> {
            onStepOneClick(data);
        });
        stepThreeButton.setOnClickListener(view -> {
            onStepThreeClick(view);
        });

        pasteButton.setOnClickListener(view -> {
            onPasteClick(view);
        });
    }

    /**
     * Moves to the password pane without checking the code; the code is checked only when
     * resetPassword sends it with the new password.
     */
    private void onStepTwoClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$10", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        // Step 3 shows the password pane and hides the code pane.
        showStep(3);
    }

    /**
     * Asks for a code with the forgetPassword reason. The pane changes only when the presenter
     * calls showVerificationDialog after a successful send.
     */
    private void onStepOneClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$11", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        requestCode(GetCodeResaon.forgetPassword);
    }

    /**
     * Being static, this handler cannot reach instance fields. It recovers the owning sheet from
     * the clicked view through FragmentManager.findFragment, which throws IllegalStateException
     * when the view is not inside a fragment.
     */
    private static void onStepThreeClick(View view) {
        if (staticClickHandler == null) {
            staticClickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$12", new Object[]{view});
        if (staticClickHandler.handleClick(event)) {
            return;
        }
        // Sets the new password with the code sent to the account.
        ForgetPwdDialogFragment sheet = FragmentManager.findFragment(view);
        sheet.resetPassword();
    }

    /**
     * Copies clipboard text into the code input only when it is exactly six digits: "482913" is
     * used, while "48291" or "48a913" are ignored.
     */
    private void onPasteClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$13", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        CharSequence clipboard = ClipboardUtils.getText();
        if (ObjectUtils.isNotEmpty(clipboard) && StringUtils.isDigits(clipboard) && clipboard.length() == 6) {
            verifyCodeInput.setText(clipboard);
        }
    }

    /**
     * The order of checks sets the back path. From the password pane it goes to step 2 (code pane
     * shown, password pane hidden), then from the code pane to step 0, and from the account pane
     * the dialog is dismissed.
     */
    private void onBackClick(com.google.android.material.bottomsheet.BottomSheetDialog dialog, View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$3", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        if (otpLayout.getVisibility() == View.VISIBLE) {
            showStep(0);
        } else if (passwordLayout.getVisibility() == View.VISIBLE) {
            showStep(2);
        } else {
            dialog.dismiss();
        }
    }

    private void onClearAccountClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment", "lambda$onCreateView$1",
                new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        passwordEdit.setText("");
    }

    private void onClearConfirmClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment", "lambda$onCreateView$2",
                new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        confirmPasswordEdit.setText("");
    }

    /**
     * The account row's selected state follows the input's focus.
     */
    private void onAccountFocusChange(View view, boolean hasFocus) {
        accountInputLayout.setSelected(hasFocus);
    }

    private void onCountryClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$5", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        // Request code 1000 must match the check in onActivityResult.
        com.blankj.utilcode.util.ActivityUtils.startActivityForResult(this, CountryPickerActivity.class, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return a decimal dialing code in intent_country_code, because a missing
        // or non-numeric value makes Integer.parseInt throw NumberFormatException. A missing flag
        // extra falls back to flag_cn.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && ObjectUtils.isNotEmpty(data)) {
            String code = data.getStringExtra("intent_country_code");
            int flagId = data.getIntExtra("intent_country_res", R.drawable.flag_cn);
            // The name fields are left empty; only the numeric code and the flag are kept.
            selectedCountry = new CountryBean(Integer.parseInt(code), "", "", flagId);
            showCountryCode(countryCodeText, flagId, code);
        }
    }

    /**
     * Focusing the new-password field clears its failure mark.
     */
    private void onPasswordFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            newPasswordLayout.setSelected(false);
        }
    }

    /**
     * Resends the code straight to the presenter with the country code attached, without the +86
     * number check or e-mail check that requestCode applies.
     */
    private void onGetOtpClick(View view) {
        if (clickHandler == null) {
            clickHandler = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/login/ForgetPwdDialogFragment",
                "lambda$initFullScreenForGet$7", new Object[]{view});
        if (clickHandler.handleClick(event)) {
            return;
        }
        // requireNonNull throws NullPointerException if the field returns a null Editable.
        String account = Objects.requireNonNull(accountInput.getText()).toString();
        presenter().requestSmsCode(withCountryCode(account));
    }

    private void onOtpTextChange(String text, boolean ok) {
        stepTwoButton.setEnabled(ok);
    }

    /**
     * Runs only when the keyboard closes (height 0). It first checks whichever password field had
     * focus, then hides the tips and enables step three only for a valid password matched by the
     * confirmation. For example, "Abcdefgh1" typed in both fields has 9 characters and three
     * character classes, so the button is enabled.
     */
    private void onKeyboardVisibilityChanged(int keyboardHeight) {
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (keyboardHeight == 0) {
            if (passwordEdit.hasFocus()) {
                passwordEdit.clearFocus();
                if (ObjectUtils.isNotEmpty(password)) {
                    // An empty password is left unmarked; only non-empty text that fails the rules
                    // gets the failure mark.
                    if (!validatePassword(password)) {
                        newPasswordLayout.setSelected(true);
                    }
                }

            } else if (confirmPasswordEdit.hasFocus()) {
                confirmPasswordEdit.clearFocus();
                // An empty confirmation shows a toast asking for the password again; a non-empty
                // one that differs gets the failure mark instead.
                if (ObjectUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showShort(getResources().getString(R.string.str_again_enter_password));
                } else if (!confirmPassword.equals(password)) {
                    confirmPasswordLayout.setSelected(true);

                }

            }
            // ObjectUtils.isNotEmpty here acts as a non-null check on the view.
            if (ObjectUtils.isNotEmpty(passwordTipsLayout) && passwordTipsLayout.getVisibility() == View.VISIBLE) {
                passwordTipsLayout.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(password) && validatePassword(password)) {
                if (password.equals(confirmPassword)) {
                    stepThreeButton.setEnabled(true);
                    confirmPasswordLayout.setSelected(false);
                    newPasswordLayout.setSelected(false);
                } else {
                    stepThreeButton.setEnabled(false);
                }
            } else {
                stepThreeButton.setEnabled(false);
            }
        }
    }

    // 显示国家区号
    private void showCountryCode(AppCompatTextView textView, int countryCode, String countryAc) {
        // The countryCode parameter is the flag's drawable resource id and countryAc is the
        // dialing code text, so "86" shows as "+86". Both icons are sized to 24 dp, and if either
        // cannot be loaded only the text changes.
        textView.setText(String.format("+%s", countryAc));
        Drawable drawable = ResourceUtils.getDrawable(countryCode);
        Drawable dropdownDrawable = ResourceUtils.getDrawable(R.drawable.icon_drop_down);
        if (drawable != null && dropdownDrawable != null) {
            drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            dropdownDrawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            textView.setCompoundDrawablesRelative(drawable, null, dropdownDrawable, null);
        }
    }

    /**
     * All-digit text goes down the phone path and anything else down the email path. Only the
     * phone path with the forgetPassword reason and a valid e-mail address ask the backend for the
     * code; the sheet moves to step 1 when it is sent.
     */
    @SuppressLint("DefaultLocale")
    private void requestCode(String reason) {
        String text = Objects.requireNonNull(accountInput.getText()).toString();
        // The stored msg_config value matters only for the login reason, where a non-empty value
        // ends the request.
        String msgConfig = CacheDoubleUtils.getInstance().getString("msg_config");
        if (StringUtils.isAllDigits(text)) {
            // For country code 86 the number must also pass RegexUtils.isMobileExact, or the phone error toast is
            // shown and no step change happens.
            if (ObjectUtils.isNotEmpty(selectedCountry) && selectedCountry.getCode() == 86 && !RegexUtils.isMobileExact(text)) {
                ToastUtils.showShort(getContext().getResources().getString(R.string.str_phone_number_error));
                return;
            }
            // On the phone path the login reason never reaches the presenter: with msg_config it
            // returns here, and without it the forgetPassword check below also skips the send.
            if (ObjectUtils.isNotEmpty(msgConfig) && GetCodeResaon.login.equals(reason)) {
                return;
            }
            if (GetCodeResaon.forgetPassword.equals(reason)) {
                presenter().requestSmsCode(withCountryCode(text));
            }
        } else {
            // The e-mail path ignores the reason and sends the raw text with no country code.
            // Anything that is neither all digits nor an e-mail address only gets the e-mail error
            // toast.
            if (RegexUtils.isEmail(text)) {
                presenter().requestSmsCode(text);
            } else {

                ToastUtils.showShort(getContext().getResources().getString(R.string.str_email_error));
            }

        }

    }

    // 验证密码并更新界面
    private boolean validatePassword(String password) {
        // Counts four character classes (digit, uppercase, lowercase, special), each with its own
        // rule row. Two more rows cover length above 8 and at least two classes met. For example,
        // "abcdefgh12" (10 characters, lowercase and digit) passes; "abcdefgh" fails on length and
        // "abcdefghij" has only one class.
        int conditionMet = 0;
        isPasswordValid = false;

        // Check digit condition
        if (PasswordRules.hasDigit(password)) {
            conditionMet++;
            markConditionMet(conditionFive);
        } else {
            markConditionUnmet(conditionFive);
        }

        // Check uppercase condition
        if (PasswordRules.hasUppercase(password)) {
            conditionMet++;
            markConditionMet(conditionThree);
        } else {
            markConditionUnmet(conditionThree);
        }

        // Check lowercase condition
        if (PasswordRules.hasLowercase(password)) {
            conditionMet++;
            markConditionMet(conditionFour);
        } else {
            markConditionUnmet(conditionFour);
        }

        // Check special character condition
        if (PasswordRules.hasSpecialChar(password)) {
            conditionMet++;
            markConditionMet(conditionSix);
        } else {
            markConditionUnmet(conditionSix);
        }
        // Greater than 8 means at least 9 characters, so an 8-character password leaves this row
        // unmet.
        if (password.length() > 8) {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.password_tips_selected);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionOne.setCompoundDrawablesRelative(drawable, null, null, null);
            }

        } else {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.password_tips_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionOne.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }


        // Update condition two based on the number of conditions met
        if (conditionMet > 1) {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.password_tips_selected);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionTwo.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        } else {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.password_tips_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                conditionTwo.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }

        // Check if password length is sufficient and at least two conditions are met
        if (password.length() > 8 && conditionMet > 1) {
            isPasswordValid = true;
            passwordTipsLayout.setVisibility(View.GONE);
            String account = accountInput.getText().toString();
            // 只有在 submitButton 不为 null 时才设置状态
            if (ObjectUtils.isNotEmpty(submitButton)) {
                // Even with a valid password, the submit button stays disabled while the account
                // text is empty.
                submitButton.setEnabled(ObjectUtils.isNotEmpty(account));
            }
            return true;
        } else {
            passwordTipsLayout.setVisibility(View.VISIBLE);
            // 只有在 submitButton 不为 null 时才设置状态
            if (ObjectUtils.isNotEmpty(submitButton)) {
                submitButton.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * Mark a condition as met in the UI
     */
    private void markConditionMet(TextView conditionTextView) {
        // Set the text color
        conditionTextView.setTextColor(ColorUtils.getColor(R.color.color_93A7CB));

        // Strike through the text
        conditionTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        conditionTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Update the drawable
        Drawable completedDrawable = ResourceUtils.getDrawable(R.drawable.bg_password_tips_circle_completed);
        if (completedDrawable != null) {
            // The completed marker is drawn as a 2 dp dot before the rule text.
            completedDrawable.setBounds(0, 0, SizeUtils.dp2px(2), SizeUtils.dp2px(2));
            conditionTextView.setCompoundDrawablesRelative(completedDrawable, null, null, null);
        }
    }


    /**
     * Stretches the sheet to match its parent, expands it and makes it non-hideable. The callback
     * below snaps it back to expanded whenever it starts dragging, collapses or slides below its
     * resting place, so dragging cannot close it.
     */
    private void onDialogShow(DialogInterface dialog) {
        com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        View view = d.findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
            // 添加BottomSheet状态监听
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // 检查 slideOffset 是否小于 0
                    if (slideOffset < 0.0F) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        }
    }

    /**
     * Mark a condition as unmet in the UI
     */
    private void markConditionUnmet(TextView conditionTextView) {
        // Set the text color
        conditionTextView.setTextColor(ColorUtils.getColor(R.color.black));

        // Remove strikethrough
        conditionTextView.getPaint().setFlags(0);

        // Enable anti-aliasing
        conditionTextView.getPaint().setAntiAlias(true);

        // Update the drawable
        Drawable undoneDrawable = ResourceUtils.getDrawable(R.drawable.bg_password_tips_circle_undone);
        if (undoneDrawable != null) {
            // Same 2 dp dot size as the completed marker, so the row does not shift when its state
            // changes.
            undoneDrawable.setBounds(0, 0, SizeUtils.dp2px(2), SizeUtils.dp2px(2));
            conditionTextView.setCompoundDrawablesRelative(undoneDrawable, null, null, null);
        }
    }


    /**
     * 开始重新发送倒计时
     */
    private void startResendTimer() {
        // The stored "smsCodeSave" value is parsed as a millisecond timestamp, so it must be a
        // decimal long or parseLong throws. The remaining time is 60 s minus the elapsed time. For
        // example, a value stored 10 000 ms ago gives 50 000 ms left.
        String resendCodeTime = CacheDoubleUtils.getInstance().getString("smsCodeSave");
        if (ObjectUtils.isNotEmpty(resendCodeTime)) {
            long initialTime = Long.parseLong(resendCodeTime);

            // A countdown that is still running is left as is; only a missing or finished timer is
            // replaced.
            if (countDownTimer == null || countDownTimer.isFinished()) {
                countDownTimer = new ResendCountdownTimer(getContext(), getOtpButton,
                        60000L - (System.currentTimeMillis() - initialTime), 1000L, 1);
                countDownTimer.start();
            }
        } else {
            // With no stored send time the button shows the resend label right away.
            getOtpButton.setText(getContext().getString(R.string.str_resend));
            getOtpButton.setTextColor(ColorUtils.getColor(R.color.color_93A7CB));
        }
    }

    /**
     * 根据当前状态更新界面
     *
     * @param curState 当前状态
     */
    private void showStep(int curState) {

        // Panes slide to x = 0 over 300 ms. Step 0 shows the account pane, 1 the code pane, 2
        // returns from the password pane to the code pane, and 3 shows the password pane. Any
        // other value changes nothing.
        switch (curState) {
            case 0:
                otpLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.VISIBLE);
                accountLayout.animate().x(0).setDuration(300);
                break;
            case 1:
                otpLayout.setVisibility(View.VISIBLE);
                otpLayout.animate().x(0).setDuration(300);
                accountLayout.setVisibility(View.GONE);
                String media = "13900000000";

                // 创建带有两种颜色和不同样式的SpannableStringBuilder
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getContext().getResources().getString(R.string.verification_code_has_been_sent_to, media));

                // 设置不同的文本颜色
                ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.color_6B788E));
                // The text before the last media.length() characters turns black and those
                // characters turn grey, which lines up with the inserted value only when the
                // format string ends with it.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.color_black)), 0, spannableStringBuilder.length() - media.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(secondColorSpan, spannableStringBuilder.length() - media.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置到TextView
                otpTips.setText(spannableStringBuilder);
                // The code input takes focus so the code can be typed at once, then the resend
                // countdown starts from the stored send time.
                verifyCodeInput.setFocusable(true);
                verifyCodeInput.requestFocus();
                startResendTimer();
                break;
            case 2:
                // Step 2 does not touch the account pane; it only comes from the password pane,
                // where the account pane is already hidden.
                otpLayout.setVisibility(View.VISIBLE);
                otpLayout.animate().x(0).setDuration(300);

                passwordLayout.setVisibility(View.GONE);
                break;
            case 3:
                passwordLayout.setVisibility(View.VISIBLE);
                passwordLayout.animate().x(0).setDuration(300);
                otpLayout.setVisibility(View.GONE);
                break;


        }
    }


    // =================== 找回密码 presenter 的视图 ===================
    // The sheet resets the password through the forgot-password screen's own presenter: the same
    // code request and reset call; the backend's refusals show as its toasts.

    private ForgetOrResetPasswordPresenter presenter;

    /**
     * Built on first use from the app component of the context; requireContext throws
     * IllegalStateException if the fragment is detached. The factory takes suppliers for the
     * model, for this sheet as the view and for the error handler, and get() yields the presenter,
     * which is cached for the fragment's lifetime.
     */
    private ForgetOrResetPasswordPresenter presenter() {
        if (presenter == null) {
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
            presenter = ForgetOrResetPasswordPresenterFactory.create(
                    () -> new com.dalrevel.cn.mvp.model.login.ForgetOrResetPasswordModel(appComponent.repositoryManager()),
                    () -> this, appComponent::rxErrorHandler).get();
        }
        return presenter;
    }

    /** A phone number goes with its country code, except +86, as the forgot-password screen sends it. */
    private String withCountryCode(String account) {
        // Passes the country row along with the selected country and the raw account text to
        // LoginDialogFragment's helper, which builds the account string sent to the backend.
        return LoginDialogFragment.withCountryCode(countryLayout, selectedCountry, account);
    }

    /** The new password must meet the rules and be typed the same twice; the code goes with it. */
    private void resetPassword() {
        // Both entries are trimmed before comparison, so "Abcdefgh1 " and "Abcdefgh1" count as the
        // same valid password. validatePassword also repaints the rule rows here.
        String password = passwordEdit.getText().toString().trim();
        if (!validatePassword(password)) {
            newPasswordLayout.setSelected(true);
            ToastUtils.showShort(getResources().getString(R.string.password_format_is_incorrect));
            return;
        }
        if (!password.equals(String.valueOf(confirmPasswordEdit.getText()).trim())) {
            confirmPasswordLayout.setSelected(true);
            ToastUtils.showShort(getResources().getString(R.string.str_enter_password_error));
            return;
        }
        // The account, the password and the code from the code input go together in one reset
        // call.
        presenter().resetPassword(withCountryCode(Objects.requireNonNull(accountInput.getText()).toString()),
                password, String.valueOf(verifyCodeInput.getText()));
    }

    /** The code was sent: the code step opens (after the presenter has noted the send time). */
    @Override
    public void showVerificationDialog(boolean isPhoneNumber) {
        // post defers showStep to a later pass of the UI thread's message queue, so the pane
        // switch runs on the main thread after the current callback. isPhoneNumber is not used.
        accountInput.post(() -> showStep(1));
    }

    /** Reset: the sheet closes (the presenter has shown the backend's message); refused: it stays. */
    @Override
    public void showRequestState(int stateIconRes, String state, String tips, boolean isRegister) {
        // Only isRegister is read: true closes the sheet and false leaves it open on the password
        // pane.
        if (isRegister) {
            closePage();
        }
    }

    @Override
    public void onCountrySelected(CountryBean country) {
        // Updates the selection used for later requests but not the country code text shown on
        // screen.
        selectedCountry = country;
    }

    @Override
    public void updatePasswordState() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void notifyPayPasswordReset() {
    }

    @Override
    public void closePage() {
        // dismissAllowingStateLoss also works after the host's state has been saved, when a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showCountryFields() {
    }

    @Override
    public void hideCountryFieldsIfFocused() {
    }

    @Override
    public void updatePasswordTips() {
    }
}
