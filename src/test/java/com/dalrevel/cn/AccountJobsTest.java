package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.dalrevel.cn.mvp.ui.activity.login.RegisterActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.dialog3.RegisterDialogFragment;
import app.user.UserInfoStore;
import app.util2.PasswordRules;
import backend.BackendServer;

/**
 * The start-and-account jobs as their user runs them: a stored user's start, registering, resetting
 * a password and picking a country, each from the screen that opens it, against the backend
 * stand-in; then the form rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestSupport {

    @After
    public void normalTokenLifetime() {
        backend.setAccessTokenLifetimeSeconds(2 * 60 * 60);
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
        String refused = await(() -> textIfShown(register.binding.label9, register.binding.rowThree));
        assertEquals("The verification code is wrong or has expired", refused);

        tap(register, R.id.tv_back_or_login); // back to the code popup
        String account = backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno");
        register.binding.label9.setText("");
        enterCode(awaitPopup(), backend.lastSmsCode(account));
        await(() -> register.binding.label1.isSelected() ? true : null);
        assertEquals(register.getString(R.string.str_register_successful), register.binding.label8.getText().toString());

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
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(CountryPickerActivity.class.getName(), request.intent.getComponent().getClassName());

        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class, request.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_country)).setText("Hong Kong");
        idle();
        RecyclerView list = picker.findViewById(R.id.ry_country);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // row 0 is the header
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(register).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+852", register.binding.label2.getText().toString());
        register.binding.secondInput.setText("91234567");
        register.binding.firstInput.setText("Secret1234");
        register.binding.checkBox.setChecked(true);
        tap(register, R.id.tv_register);
        awaitPopup();
        assertEquals("+85291234567", backend.lastParams(BackendServer.PATH_SEND_SMS).get("mobileno"));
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
        assertFalse(backend.handledPaths().contains(BackendServer.PATH_EDIT_LOGIN_PWD));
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

    private static String textIfShown(android.widget.TextView text, View container) {
        String value = text.getText().toString();
        return container.getVisibility() == View.VISIBLE && !value.isEmpty() ? value : null;
    }

    private static void forgetSingleton(String className) throws Exception {
        Field instance = Class.forName(className).getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
