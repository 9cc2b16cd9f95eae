package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.dalrevel.cn.mvp.ui.activity.login.LoginActivity;
import com.dalrevel.cn.mvp.ui.activity.login.RegisterActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.dialog3.ForgetPwdDialogFragment;
import app.dialog3.LoginDialogFragment;
import app.dialog3.RegisterDialogFragment;
import app.dialog3.RegisterDialogFragment2;
import app.user.UserInfoStore;
import app.util2.PasswordRules;
import backend.BackendServer;
import backend.PayHandlers;

/**
 * The start-and-account jobs as their user runs them: a stored user's start, a web link at the
 * start, registering, resetting a password and picking a country, each from the screen that opens
 * it, and the login, register and forgot-password sheets of LoginActivity, against the backend
 * stand-in; then the form rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestSupport {

    @After
    public void normalTokenLifetime() {
        backend.setAccessTokenLifetimeSeconds(2 * 60 * 60);
    }

    /**
     * The sheets' buttons debounce through static state (utilcode's global five-second switch and
     * the sheets' shared guards) that an earlier test's clock would otherwise leave behind.
     */
    @Before
    public void enableSheetClicks() throws Exception {
        setStatic(Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener"), "mEnabled", true);
        setStatic(LoginDialogFragment.class, "sharedGuard", null);
        setStatic(RegisterDialogFragment2.class, "staticClickGuard", null);
        setStatic(ForgetPwdDialogFragment.class, "staticClickHandler", null);
    }

    // ------------------------------------------------------------------ jobs

    /**
     * A user stored by an earlier login: the next start reads it back from the database, refreshes
     * its token (less than ten minutes left) and opens the main screen instead of the login screen.
     */
    @Test
    public void storedUserStartRefreshesTokenAndOpensMain() throws Exception {
        backend.setAccessTokenLifetimeSeconds(300);
        backend.addUser("carol@example.com", "Secret123");
        logIn(openLoginScreen(), "carol@example.com", "Secret123");
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        String oldToken = UserInfoStore.getInstance().getAccessToken();

        forgetSingleton("app.user.UserInfoStore"); // the app starts again
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertTrue(backend.handledPaths().contains(BackendServer.PATH_REFRESH_TOKEN));
        assertNotEquals(oldToken, UserInfoStore.getInstance().getAccessToken());
        assertEquals("carol@example.com", UserInfoStore.getInstance().getCurrentUser().getEmail());
    }

    /**
     * Register from the login screen: a wrong SMS code is refused with the backend's message, the
     * right one registers, and the result's login button logs the new user in.
     */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = openRegisterScreen();
        register.binding.secondInput.setText("13800138000");
        register.binding.firstInput.setText("Secret1234");
        register.binding.checkBox.setChecked(true);
        tap(register, R.id.tv_register);
        enterCode(awaitPopup(), "000000");
        String refused = await(() -> textIfShown(register.binding.tvRequestTips, register.binding.rowThree));
        assertEquals("The verification code is wrong or has expired", refused);

        tap(register, R.id.tv_back_or_login); // back to the code popup
        String account = backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno");
        register.binding.tvRequestTips.setText("");
        enterCode(awaitPopup(), backend.lastSmsCode(account));
        await(() -> register.binding.tvBackOrLogin.isSelected() ? true : null);
        assertEquals(register.getString(R.string.str_register_successful), register.binding.tvRequestState.getText().toString());

        tap(register, R.id.tv_back_or_login); // log in
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        UserInfo current = UserInfoStore.getInstance().getCurrentUser();
        assertNotNull(current);
        assertEquals(account, current.getMobileno());
    }

    /** Log in with a code: the login screen asks the backend for one and logs in with it. */
    @Test
    public void logInWithSmsCode() throws Exception {
        String nodeCode = backend.addUser("13900139000", "Secret123");
        UELoginActivity login = openLoginScreen();
        login.binding.inputSecond.setText("13900139000");
        tap(login, R.id.tv_opt);
        PopupWindow popup = awaitPopup();
        assertEquals("3", backend.lastParams(BackendServer.PATH_SEND_SMS).get("resaon"));
        enterCode(popup, backend.lastSmsCode("13900139000"));
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
    }

    /** Forgot password: a code resets it; the old password is then refused and the new one logs in. */
    @Test
    public void resetPasswordWithCode() throws Exception {
        backend.addUser("dave@example.com", "OldSecret1");
        UELoginActivity login = openLoginScreen();
        ForgetOrResetPasswordActivity reset = openResetScreen(login, "dave@example.com");
        reset.binding.etPassword.setText("NewSecret2");
        reset.binding.etPasswordAgain.setText("NewSecret2");
        tap(reset, R.id.tv_next);
        await(() -> reset.binding.llRequest.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(reset.getString(R.string.str_new_password_reset_successful),
                reset.binding.tvRequestState.getText().toString());

        logIn(login, "dave@example.com", "OldSecret1");
        awaitToast("The account or password is wrong");
        assertNull(UserInfoStore.getInstance().getCurrentUser());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        logIn(login, "dave@example.com", "NewSecret2");
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals("dave@example.com", UserInfoStore.getInstance().getCurrentUser().getEmail());
    }

    /** The country picked in the picker comes back to the register form and prefixes the phone number. */
    @Test
    public void countryPickerReturnsCodeToForm() throws Exception {
        RegisterActivity register = openRegisterScreen();
        tap(register, R.id.tv_country);
        CountryPickerActivity picker = pickCountry(register, "Hong Kong");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("+852", register.binding.tvCountry.getText().toString());
        register.binding.secondInput.setText("91234567");
        register.binding.firstInput.setText("Secret1234");
        register.binding.checkBox.setChecked(true);
        tap(register, R.id.tv_register);
        awaitPopup();
        assertEquals("+85291234567", backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno"));
    }

    /**
     * A web page's link (ue://web?param=<base64 of the order's JSON>, its '+' turned to a space by
     * the query decoding) given at the start opens the pay screen on that order for the logged-in
     * user.
     */
    @Test
    public void webLinkAtStartOpensThePayScreenOnItsOrder() throws Exception {
        backend.addUser("gina@example.com", "Secret123");
        logIn(openLoginScreen(), "gina@example.com", "Secret123");
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        PayHandlers.addOrder(backend, "Web Opera", "WEB1001", "PCWEB1", "20", "Opera ~ balcony");
        String json = "{\"orderno\":\"WEB1001\",\"subject\":\"Opera ~ balcony\"}";
        String param = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        assertTrue(param.contains("+"));

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ue://web?param=" + param))).setup();
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsActivity.class.getName(), next.getComponent().getClassName());
        PayToMerchantsActivity pay = Robolectric.buildActivity(PayToMerchantsActivity.class, next).setup().get();
        List<String> texts = await(() -> {
            List<String> shown = visibleTexts(pay.getWindow().getDecorView());
            return shown.contains("20.00UE") ? shown : null;
        });
        assertTrue(texts.toString(), texts.contains("Opera ~ balcony"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Web Opera")));
    }

    /**
     * LoginActivity's login sheet (nothing in the app opens LoginActivity; it is started directly
     * after the app's start): a wrong password is refused with the backend's message, the right one
     * makes the user current and opens the main screen.
     */
    @Test
    public void loginSheetRefusesWrongPasswordThenLogsIn() throws Exception {
        String nodeCode = backend.addUser("hank@example.com", "Secret123");
        LoginActivity screen = openLoginActivity();
        tap(screen, R.id.butNext);
        View sheet = awaitSheet(screen, LoginDialogFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("hank@example.com");
        ((EditText) sheet.findViewById(R.id.et_password)).setText("Wrong9999");
        tap(sheet.findViewById(R.id.loginBtn));
        awaitToast("The account or password is wrong");
        assertNull(UserInfoStore.getInstance().getCurrentUser());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past the button's debounce
        ((EditText) sheet.findViewById(R.id.et_password)).setText("Secret123");
        tap(sheet.findViewById(R.id.loginBtn));
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
    }

    /** The country picked on the login sheet stays when the screen starts again: the number logs in with it. */
    @Test
    public void loginSheetKeepsThePickedCountryAcrossARestart() throws Exception {
        String nodeCode = backend.addUser("+85291234566", "Secret123");
        ActivityController<LoginActivity> controller = openLoginController();
        LoginActivity screen = controller.get();
        tap(screen, R.id.butNext);
        View sheet = awaitSheet(screen, LoginDialogFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("91234566");
        tap(sheet.findViewById(R.id.countryLayout));
        pickCountry(screen, "Hong Kong");
        controller.pause().stop().restart().resume(); // e.g. back from another app
        ((EditText) sheet.findViewById(R.id.et_password)).setText("Secret123");
        tap(sheet.findViewById(R.id.loginBtn));
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
    }

    /**
     * The register sheet: the agreement is asked for first, then the code is sent; a wrong code is
     * refused, the right one registers and the login sheet opens.
     */
    @Test
    public void registerSheetRegistersWithCodeThenOpensLoginSheet() throws Exception {
        LoginActivity screen = openLoginActivity();
        tap(screen, R.id.register);
        RegisterDialogFragment2 register = awaitSheet(screen, RegisterDialogFragment2.class);
        View sheet = register.requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("13700137000");
        ((EditText) sheet.findViewById(R.id.et_password)).setText("Secret1234");
        tap(sheet.findViewById(R.id.registerBtn));
        RegisterDialogFragment agreement = awaitSheet(screen, RegisterDialogFragment.class);
        agreement.getDialog().findViewById(R.id.accept).performClick();
        await(() -> sheet.findViewById(R.id.inputOTP).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("1", backend.lastParams(BackendServer.PATH_SEND_SMS).get("resaon"));
        String country = ((TextView) sheet.findViewById(R.id.countryCode)).getText().toString();
        String account = ("+86".equals(country) ? "" : country) + "13700137000"; // the device's country
        assertEquals(account, backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno"));

        ((EditText) sheet.findViewById(R.id.msgVerifyEditText)).setText("000000");
        tap(sheet.findViewById(R.id.confirm));
        awaitToast("The verification code is wrong or has expired");
        assertNull(backend.lookUp(account));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past the button's debounce
        ((EditText) sheet.findViewById(R.id.msgVerifyEditText)).setText(backend.lastSmsCode(account));
        tap(sheet.findViewById(R.id.confirm));
        awaitSheet(screen, LoginDialogFragment.class);
        assertNotNull(backend.lookUp(account));
        assertFalse(register.isAdded());
    }

    /** The country picked for the register sheet stays when the screen starts again, and prefixes the number. */
    @Test
    public void registerSheetKeepsThePickedCountryAcrossARestart() throws Exception {
        ActivityController<LoginActivity> controller = openLoginController();
        LoginActivity screen = controller.get();
        tap(screen, R.id.register);
        View sheet = awaitSheet(screen, RegisterDialogFragment2.class).requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("91234569");
        ((EditText) sheet.findViewById(R.id.et_password)).setText("Secret1234");
        tap(sheet.findViewById(R.id.countryLayout));
        pickCountry(screen, "Hong Kong");
        controller.pause().stop().restart().resume(); // e.g. back from reading the code elsewhere
        tap(sheet.findViewById(R.id.registerBtn));
        awaitSheet(screen, RegisterDialogFragment.class).getDialog().findViewById(R.id.accept).performClick();
        await(() -> sheet.findViewById(R.id.inputOTP).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("+85291234569", backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno"));
    }

    /** The register and forgot-password sheets, once closed, leave no keyboard listener on the screen. */
    @Test
    public void closedSheetsLeaveNoKeyboardListenerOnTheScreen() throws Exception {
        LoginActivity screen = openLoginActivity();
        View content = screen.findViewById(android.R.id.content);
        int before = globalLayoutListeners(content);
        tap(screen, R.id.register);
        tap(awaitSheet(screen, RegisterDialogFragment2.class).requireView().findViewById(R.id.closed));
        tap(screen, R.id.butNext);
        tap(awaitSheet(screen, LoginDialogFragment.class).requireView().findViewById(R.id.forgetPassword));
        tap(awaitSheet(screen, ForgetPwdDialogFragment.class).requireView().findViewById(R.id.backUp));
        assertEquals(before, globalLayoutListeners(content));
    }

    /**
     * The forgot-password sheet, from the login sheet: a code to the account, then the new password
     * twice; the new password then logs in on the login sheet.
     */
    @Test
    public void forgotPasswordSheetResetsWithCode() throws Exception {
        backend.addUser("jack@example.com", "OldSecret1");
        LoginActivity screen = openLoginActivity();
        tap(screen, R.id.butNext);
        tap(awaitSheet(screen, LoginDialogFragment.class).requireView().findViewById(R.id.forgetPassword));
        ForgetPwdDialogFragment forget = awaitSheet(screen, ForgetPwdDialogFragment.class);
        View sheet = forget.requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("jack@example.com");
        tap(sheet.findViewById(R.id.stepOne));
        await(() -> sheet.findViewById(R.id.inputOTP).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("2", backend.lastParams(BackendServer.PATH_SEND_SMS).get("resaon"));

        ((EditText) sheet.findViewById(R.id.msgVerifyEditText)).setText(backend.lastSmsCode("jack@example.com"));
        tap(sheet.findViewById(R.id.stepTwo));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.inputPassWordLayout).getVisibility());
        ((EditText) sheet.findViewById(R.id.et_password)).setText("NewSecret22");
        ((EditText) sheet.findViewById(R.id.et_confirm_password)).setText("NewSecret22");
        tap(sheet.findViewById(R.id.stepThree));
        await(() -> forget.isAdded() ? null : true);
        awaitToast("The password has been reset");

        tap(screen, R.id.butNext);
        View login = awaitSheet(screen, LoginDialogFragment.class).requireView();
        ((EditText) login.findViewById(R.id.inputAccount)).setText("jack@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("NewSecret22");
        tap(login.findViewById(R.id.loginBtn));
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals("jack@example.com", UserInfoStore.getInstance().getCurrentUser().getEmail());
    }

    /** The country picked on the forgot-password sheet prefixes the number, also after the screen starts again. */
    @Test
    public void forgotPasswordSheetSendsTheCodeToThePickedCountry() throws Exception {
        backend.addUser("+85291234568", "OldSecret1");
        ActivityController<LoginActivity> controller = openLoginController();
        LoginActivity screen = controller.get();
        tap(screen, R.id.butNext);
        tap(awaitSheet(screen, LoginDialogFragment.class).requireView().findViewById(R.id.forgetPassword));
        View sheet = awaitSheet(screen, ForgetPwdDialogFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.inputAccount)).setText("91234568");
        tap(sheet.findViewById(R.id.countryLayout));
        pickCountry(screen, "Hong Kong");
        assertEquals("+852", ((TextView) sheet.findViewById(R.id.countryCode)).getText().toString());
        controller.pause().stop().restart().resume(); // e.g. back from reading the code elsewhere
        tap(sheet.findViewById(R.id.stepOne));
        await(() -> sheet.findViewById(R.id.inputOTP).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("+85291234568", backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno"));
    }

    // ------------------------------------------------------------------ rules

    /**
     * The register form asks for a code only with the agreement accepted, a phone number on the
     * phone tab, an e-mail address on the e-mail tab, and a password of 9 to 19 characters of at
     * least two kinds.
     */
    @Test
    public void registerFormChecksAgreementAccountAndPassword() throws Exception {
        RegisterActivity register = openRegisterScreen();
        int requests = backend.handledPaths().size();
        register.binding.secondInput.setText("erin@example.com");
        register.binding.firstInput.setText("Secret1234");

        tap(register, R.id.tv_register);
        idle();
        DialogFragment agreement = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("dialog_fragment");
        assertTrue(agreement instanceof RegisterDialogFragment);
        agreement.getDialog().findViewById(R.id.accept).performClick();
        assertTrue(register.binding.checkBox.isChecked());

        tap(register, R.id.tv_register); // an e-mail address on the phone tab
        assertEquals(register.getString(R.string.str_please_enter_the_correct_phone_number), latestToastText());

        tap(register, R.id.tv_email);
        register.binding.secondInput.setText("13800138000");
        tap(register, R.id.tv_register); // a phone number on the e-mail tab
        assertEquals(register.getString(R.string.str_please_enter_the_correct_email_address), latestToastText());

        register.binding.secondInput.setText("erin@example.com");
        for (String weak : new String[]{"Secret12", "abcdefghij", "Abcdefghij1234567890"}) {
            register.binding.firstInput.setText(weak);
            tap(register, R.id.tv_register);
            assertEquals(weak, register.getString(R.string.password_format_is_incorrect), latestToastText());
        }
        assertEquals(requests, backend.handledPaths().size());
    }

    /** Reset: the two passwords must match and meet the same format; a code goes only to a registered account. */
    @Test
    public void resetFormChecksPasswordsAndAccount() throws Exception {
        int resets = Collections.frequency(backend.handledPaths(), BackendServer.PATH_EDIT_LOGIN_PWD);
        UELoginActivity login = openLoginScreen();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetOrResetPasswordActivity unknown = Robolectric.buildActivity(ForgetOrResetPasswordActivity.class,
                awaitStartedActivity()).setup().get();
        unknown.binding.etPhoneOrEmail.setText("nobody@example.com");
        tap(unknown, R.id.tv_next);
        awaitToast("This account is not registered");

        backend.addUser("frank@example.com", "OldSecret1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ForgetOrResetPasswordActivity reset = openResetScreen(login, "frank@example.com");
        reset.binding.etPassword.setText("NewSecret2");
        reset.binding.etPasswordAgain.setText("NewSecret3");
        tap(reset, R.id.tv_next);
        assertEquals(reset.getString(R.string.str_enter_password_error), latestToastText());
        assertEquals(View.VISIBLE, reset.binding.tvPasswordError.getVisibility());

        reset.binding.etPassword.setText("abcdefgh");
        reset.binding.etPasswordAgain.setText("abcdefgh");
        tap(reset, R.id.tv_next);
        assertEquals(reset.getString(R.string.password_format_is_incorrect), latestToastText());
        assertEquals(resets, Collections.frequency(backend.handledPaths(), BackendServer.PATH_EDIT_LOGIN_PWD));
    }

    /** The character kinds the password format counts. */
    @Test
    public void passwordRulesCountCharacterKinds() {
        assertTrue(PasswordRules.hasDigit("abc1"));
        assertFalse(PasswordRules.hasDigit("abc"));
        assertTrue(PasswordRules.hasUppercase("aBc"));
        assertFalse(PasswordRules.hasUppercase("abc1"));
        assertTrue(PasswordRules.hasLowercase("ABc"));
        assertFalse(PasswordRules.hasLowercase("ABC1"));
        assertTrue(PasswordRules.hasSpecialChar("abc!"));
        assertTrue(PasswordRules.hasSpecialChar("abc d"));
        assertFalse(PasswordRules.hasSpecialChar("aB1"));
        assertFalse(PasswordRules.hasDigit(null));
    }

    // ------------------------------------------------------------------ helpers

    /** The app's start (splash to its login screen), then LoginActivity, which nothing in the app opens. */
    private static LoginActivity openLoginActivity() throws InterruptedException {
        return openLoginController().get();
    }

    /** As openLoginActivity, handing back the controller that moves the screen through its lifecycle. */
    private static ActivityController<LoginActivity> openLoginController() throws InterruptedException {
        openLoginScreen();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        return controller;
    }

    /** The showing sheet (dialog fragment) of the given class. */
    private static <T extends DialogFragment> T awaitSheet(FragmentActivity screen, Class<T> type)
            throws InterruptedException {
        return await(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                Dialog dialog = type.isInstance(fragment) ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    /** Picks the country in the picker that the screen (or its sheet) opened, hands the result back, and returns the picker. */
    private static CountryPickerActivity pickCountry(FragmentActivity screen, String name) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CountryPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(screen).getNextStartedActivity(); // the same start, so that a later one is awaited
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class, request.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_country)).setText(name);
        idle();
        RecyclerView list = picker.findViewById(R.id.ry_country);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // row 0 is the header
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return picker;
    }

    /** Clicks a view past the app's one-second click guards. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    private RegisterActivity openRegisterScreen() throws InterruptedException {
        UELoginActivity login = openLoginScreen();
        login.findViewById(R.id.tv_register).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        idle();
        return register;
    }

    /** Opens forgot-password from the login screen, asks a code for the account and enters it. */
    private ForgetOrResetPasswordActivity openResetScreen(UELoginActivity login, String account)
            throws InterruptedException {
        tap(login, R.id.tv_forget);
        Intent next = awaitStartedActivity();
        assertEquals(ForgetOrResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetOrResetPasswordActivity reset = Robolectric.buildActivity(ForgetOrResetPasswordActivity.class, next).setup().get();
        idle();
        reset.binding.etPhoneOrEmail.setText(account);
        tap(reset, R.id.tv_next);
        enterCode(awaitPopup(), backend.lastSmsCode(account));
        assertEquals(View.VISIBLE, reset.binding.llPassword.getVisibility());
        return reset;
    }

    /** Clicks a view of the screen past the app's one-second click debounce. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        idle();
    }

    /** How many layout listeners the view's window holds (the keyboard listeners are among them). */
    private static int globalLayoutListeners(View view) throws ReflectiveOperationException {
        Object listeners = field(view.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        if (listeners == null) {
            return 0;
        }
        Method size = listeners.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(listeners);
    }

    private static PopupWindow awaitPopup() throws InterruptedException {
        return await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() ? popup : null;
        });
    }

    /** Types the code into the code popup's boxes; a full code submits itself. */
    private static void enterCode(PopupWindow popup, String code) {
        assertNotNull("no code was issued", code);
        ((EditText) popup.getContentView().findViewById(R.id.mPinEditText)).setText(code);
        idle();
    }

    private static String textIfShown(TextView text, View container) {
        String value = text.getText().toString();
        return container.getVisibility() == View.VISIBLE && !value.isEmpty() ? value : null;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void forgetSingleton(String className) throws Exception {
        Field instance = Class.forName(className).getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
