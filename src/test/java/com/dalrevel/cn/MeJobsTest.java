package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPayOpenAvtivity;
import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPaySuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AboutUsActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AccountAndSafeActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AddBankCardActivity;
import com.dalrevel.cn.mvp.ui.activity.me.AvoidCloseToPayCloseActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BankCardActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CertificationActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackListActivity;
import com.dalrevel.cn.mvp.ui.activity.me.InputNewPhoneActivity;
import com.dalrevel.cn.mvp.ui.activity.me.LanguageSelectActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ModifyUserInfoActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SecretPaymentActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SwitchAccountActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UserInfoActivity;
import com.hjq.language.MultiLanguages;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.binding.PasswordInputBinding;
import app.user.UserInfoStore;
import backend.BackendServer;
import backend.MeHandlers;
import db.DaoManager;
import language.LocaleConstants;

/**
 * The "me and security" jobs, each started from the screen the Me tab (or its settings page)
 * opens, against the backend stand-in, after logging in on the app's own login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends JobTestSupport {

    /**
     * ButterKnife lets one click through until a message it posts to the main looper runs; a test
     * that ends before that message leaves every later ButterKnife click dropped.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A nickname changed on its edit screen shows on the user info screen, in the store and on the server. */
    @Test
    public void modifiedNicknameShowsOnUserInfoAndIsStored() throws Exception {
        String nodeCode = logIn("nick@example.com", "Secret123");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        info.findViewById(R.id.rl_activity_user_info_nickname).performClick();
        Intent edit = awaitStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), edit.getComponent().getClassName());

        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, edit);
        ((EditText) modify.findViewById(R.id.edt_activity_modify_user_info_nickname)).setText("Tom 2");
        pause();
        modify.findViewById(R.id.iv_activity_modify_user_info_confirm_modify_bnt).performClick();
        await(() -> modify.isFinishing() ? true : null);

        assertEquals("Tom2", MeHandlers.nickname(backend, nodeCode)); // the space is stripped
        shadowOf(info).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("Tom2", ((TextView) info.findViewById(R.id.tv_activity_user_info_nickname)).getText().toString());
        assertEquals("Tom2", UserInfoStore.getInstance().getCurrentUser().getNodename());
        assertEquals("Tom2", storedUser(nodeCode).getNodename());
    }

    /** A one-letter nickname is refused on the screen; nothing reaches the server. */
    @Test
    public void tooShortNicknameIsRefused() throws Exception {
        String nodeCode = logIn("short@example.com", "Secret123");
        Intent edit = new Intent().putExtra("modify_user_info", 1).putExtra("nickname", "");
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, edit);
        ((EditText) modify.findViewById(R.id.edt_activity_modify_user_info_nickname)).setText("T");
        modify.findViewById(R.id.iv_activity_modify_user_info_confirm_modify_bnt).performClick();
        assertEquals(modify.getString(R.string.str_nickname_not_specification), latestToastText());
        assertEquals(null, MeHandlers.nickname(backend, nodeCode));
    }

    /**
     * From the safety centre: the pay password screen asks for a code, refuses two different
     * passwords, then sets the pay password with the code the server sent.
     */
    @Test
    public void payPasswordIsSetWithCodeAndMismatchIsRefused() throws Exception {
        String nodeCode = logIn("pay@example.com", "Secret123");
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, null);
        safe.findViewById(R.id.rl_activity_account_and_safe_modify_pw).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(ForgetOrResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgetOrResetPasswordActivity reset = open(ForgetOrResetPasswordActivity.class, next);
        pause();
        reset.findViewById(R.id.tv_next).performClick();
        PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        String code = backend.lastSmsCode("pay@example.com");
        assertNotNull(code);
        ((EditText) popup.getContentView().findViewById(R.id.mPinEditText)).setText(code);
        idle();
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_password).getVisibility());

        enterPasswords(reset, "135790", "135791");
        assertEquals(reset.getString(R.string.str_enter_password_error), latestToastText());
        assertFalse(MeHandlers.payPasswordMatches(backend, nodeCode, "135791"));

        enterPasswords(reset, "135790", "135790");
        await(() -> reset.isFinishing() ? true : null);
        assertTrue(MeHandlers.payPasswordMatches(backend, nodeCode, "135790"));
        assertFalse(UserInfoStore.getInstance().getCurrentUser().getIspaypwdnull());
    }

    /** The pay password rules: six digits, no three alike in a row, no runs up or down. */
    @Test
    public void payPasswordRules() throws Exception {
        logIn("rules@example.com", "Secret123");
        ForgetOrResetPasswordActivity reset = open(ForgetOrResetPasswordActivity.class,
                new Intent().putExtra("pwd", "pay"));
        assertFalse(reset.validatePayPassword("13579"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip1), latestToastText());
        assertFalse(reset.validatePayPassword("135559"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip2), latestToastText());
        assertFalse(reset.validatePayPassword("912349"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip3), latestToastText());
        assertFalse(reset.validatePayPassword("976549"));
        assertTrue(reset.validatePayPassword("135790"));
    }

    /**
     * Switching accounts: a second login added from the switch screen, then a tap on the first
     * account makes it current again with the server's profile.
     */
    @Test
    public void switchAccountBetweenStoredLogins() throws Exception {
        String first = logIn("first@example.com", "Secret123");
        String second = backend.addUser("second@example.com", "Secret456");

        SwitchAccountActivity switcher = open(SwitchAccountActivity.class, null);
        switcher.findViewById(R.id.addAccount).performClick();
        Intent add = awaitStartedActivity();
        assertEquals(UELoginActivity.class.getName(), add.getComponent().getClassName());
        UELoginActivity login = open(UELoginActivity.class, add);
        pause();
        logIn(login, "second@example.com", "Secret456");
        await(() -> second.equals(nodeCodeOf(UserInfoStore.getInstance().getCurrentUser())) ? true : null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SwitchAccountActivity again = open(SwitchAccountActivity.class, null);
        RecyclerView list = again.findViewById(R.id.selectedCode);
        assertEquals(2, list.getAdapter().getItemCount());
        int row = -1;
        for (int i = 0; i < 2; i++) {
            if (first.equals(nodeCodeOf(UserInfoStore.getInstance().getAccessTokenUsers().get(i)))) {
                row = i;
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        pause();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        await(() -> again.isFinishing() ? true : null);
        assertEquals(first, UserInfoStore.getInstance().getCurrentUser().getNodecode());
        assertTrue(backend.handledPaths().contains(MeHandlers.PATH_GET_MY));
    }

    /** The settings page opens the language list; a choice changes the app's language and texts. */
    @Test
    public void languageSelectChangesTheAppLocale() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class, null);
        clickText(about, about.getString(R.string.str_language_select));
        Intent next = awaitStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), next.getComponent().getClassName());
        String before = RuntimeEnvironment.getApplication().getString(R.string.current_language);

        Locale original = Locale.getDefault();
        try {
            LanguageSelectActivity languages = open(LanguageSelectActivity.class, next);
            RecyclerView list = languages.findViewById(R.id.ry_activity_language_select);
            assertEquals(7, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();

            Intent restart = awaitStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(languages.isFinishing());
            Locale chosen = LocaleConstants.firstLocale();
            assertEquals(chosen, MultiLanguages.getAppLanguage(RuntimeEnvironment.getApplication()));
            String after = RuntimeEnvironment.getApplication().getString(R.string.current_language);
            assertNotEquals(before, after);
        } finally {
            Locale.setDefault(original);
        }
    }

    /** A bank card added on its screen is listed on the bank card screen, and can be removed. */
    @Test
    public void addedBankCardIsListed() throws Exception {
        logIn("bank@example.com", "Secret123");
        BankCardActivity cards = open(BankCardActivity.class, null);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_activity_bank_new_no).getVisibility());
        cards.findViewById(R.id.tv_activity_bank_new_add).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());

        AddBankCardActivity add = open(AddBankCardActivity.class, next);
        setText(add, R.id.edt_activity_add_bank_people, "Zhang San");
        setText(add, R.id.edt_activity_add_bank_card_no, "6222020200112233445");
        setText(add, R.id.edt_activity_add_bank_card_branch_name, "Haidian branch");
        setText(add, R.id.edt_activity_add_bank_phone, "13812345678");
        add.findViewById(R.id.tv_activity_add_bank_next).performClick();
        assertEquals(add.getString(R.string.str_bank_name_not_empty), latestToastText());

        Dialog banks = await(() -> {
            pause();
            add.findViewById(R.id.edt_activity_add_bank_name).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog() : null;
        });
        RecyclerView bankList = banks.findViewById(R.id.ry_dialog_item_banks);
        bankList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        bankList.layout(0, 0, 800, 1500);
        bankList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("China Construction Bank", textOf(add, R.id.edt_activity_add_bank_name));

        AlertDialog picker = await(() -> { // the area list loads in the background
            pause();
            add.findViewById(R.id.edt_activity_add_bank_card_area).performClick();
            return ShadowAlertDialog.getLatestAlertDialog();
        });
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Beijing", textOf(add, R.id.edt_activity_add_bank_card_area));

        pause();
        add.findViewById(R.id.tv_activity_add_bank_next).performClick();
        await(() -> add.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(cards).receiveResult(next, Activity.RESULT_OK, null);
        await(() -> cards.findViewById(R.id.rl_activity_bank_new_no).getVisibility() == View.GONE ? true : null);
        List<String> texts = visibleTexts(cards.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("6222020200112233445"));
        assertTrue(texts.contains("China Construction Bank"));
    }

    /** Feedback needs a title and content; sent feedback is listed on "my feedback". */
    @Test
    public void submittedFeedbackIsListed() throws Exception {
        logIn("feedback@example.com", "Secret123");
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        assertEquals(feedback.getString(R.string.str_feed_back_title_not_empty), latestToastText());

        setText(feedback, R.id.edt_activity_feed_back_title, "Crash on start");
        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        assertEquals(feedback.getString(R.string.str_feed_back_content_not_empty), latestToastText());

        setText(feedback, R.id.edt_activity_feed_back_content, "The app closes after the splash.");
        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        await(() -> textOf(feedback, R.id.edt_activity_feed_back_title).isEmpty() ? true : null);

        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_my).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(FeedBackListActivity.class.getName(), next.getComponent().getClassName());
        FeedBackListActivity list = open(FeedBackListActivity.class, next);
        List<String> texts = await(() -> {
            List<String> shown = visibleTexts(list.getWindow().getDecorView());
            return shown.contains("Crash on start") ? shown : null;
        });
        assertTrue(texts.contains("The app closes after the splash."));
        assertTrue(texts.contains(list.getString(R.string.str_feed_back_unprocessed)));
    }

    /**
     * A shop's link opens password-free payment: the agreement must be ticked, a wrong pay password
     * is refused, the right one opens it; the secret payment list then leads to its close screen.
     */
    @Test
    public void passwordFreePaymentOpensWithPayPasswordAndCloses() throws Exception {
        String nodeCode = logIn("free@example.com", "Secret123");
        MeHandlers.setPayPassword(backend, nodeCode, "135790");
        AvoidCloseToPayOpenAvtivity open = open(AvoidCloseToPayOpenAvtivity.class, new Intent()
                .putExtra("nodeCode", "shop01").putExtra("storeName", "Shop").putExtra("host", "shop")
                .putExtra("opentype", "1").putExtra("nodeid", "7"));
        open.findViewById(R.id.btn_ok).performClick();
        assertTrue(latestToastText().contains("《"));
        open.binding.agreeCheckBox.setChecked(true);
        pause();
        open.findViewById(R.id.btn_ok).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135791");
        await(() -> "The pay password is wrong".equals(latestToastText()) ? true : null);
        assertFalse(MeHandlers.noSecretOpen(backend, nodeCode, 1));
        pause();
        open.findViewById(R.id.btn_ok).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        Intent success = awaitStartedActivity();
        assertEquals(AvoidCloseToPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(MeHandlers.noSecretOpen(backend, nodeCode, 1));
        open(AvoidCloseToPaySuccessActivity.class, success);

        SecretPaymentActivity secret = open(SecretPaymentActivity.class, null);
        RecyclerView list = await(() -> {
            RecyclerView shown = secret.findViewById(R.id.avoid_close_to_pay_recycle_view);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1 ? shown : null;
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStartedActivity();
        assertEquals(AvoidCloseToPayCloseActivity.class.getName(), next.getComponent().getClassName());
        AvoidCloseToPayCloseActivity close = open(AvoidCloseToPayCloseActivity.class, next);
        pause();
        close.findViewById(R.id.btn_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        await(() -> close.isFinishing() ? true : null);
        assertEquals(close.getString(R.string.close_service_successful), latestToastText());
        assertFalse(MeHandlers.noSecretOpen(backend, nodeCode, 1));
    }

    /** The old email's code, then the new email's code, changes the account's email. */
    @Test
    public void emailChangesWithCodesForOldAndNew() throws Exception {
        String nodeCode = logIn("old@example.com", "Secret123");
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, new Intent().putExtra("modify_user_info", 3));
        assertEquals("old@example.com", textOf(modify, R.id.edt_activity_modify_user_info_phone_number));
        pause();
        modify.findViewById(R.id.tv_activity_modify_user_info_get_verification_code).performClick();
        String oldCode = await(() -> backend.lastSmsCode("old@example.com"));
        setText(modify, R.id.edt_activity_modify_user_info_please_input_verification_code, oldCode);
        pause();
        modify.findViewById(R.id.tv_activity_modify_user_info_confirm_modify).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(InputNewPhoneActivity.class.getName(), next.getComponent().getClassName());

        InputNewPhoneActivity change = open(InputNewPhoneActivity.class, next);
        setText(change, R.id.edt_activity_input_new_phone, "new@example.com");
        change.findViewById(R.id.tv_activity_input_new_phone_confirm_modify).performClick();
        assertEquals(change.getString(R.string.str_auth_code_not_empty), latestToastText());
        pause();
        change.findViewById(R.id.tv_activity_input_new_phone_get_verification_code).performClick();
        String newCode = await(() -> backend.lastSmsCode("new@example.com"));
        setText(change, R.id.edt_activity_input_new_phone_please_input_verification_code, newCode);
        pause();
        change.findViewById(R.id.tv_activity_input_new_phone_confirm_modify).performClick();
        await(() -> change.isFinishing() ? true : null);
        assertEquals("new@example.com", MeHandlers.contact(backend, nodeCode));
        assertEquals("new@example.com", UserInfoStore.getInstance().getEmail());
    }

    /** Certifying with the partner's identity on file; the certified screen then shows it with its time. */
    @Test
    public void certificationConfirmsTheIdentityOnFile() throws Exception {
        String nodeCode = logIn("cert@example.com", "Secret123");
        MeHandlers.setPartnerIdentity(backend, nodeCode, "Zhang San", "ID card", "110101199003074512");
        PkAuthPartDto onFile = new PkAuthPartDto(); // as the Me tab hands on what getpkauth sent
        onFile.setRealname("Zhang San");
        onFile.setAuthtype("ID card");
        onFile.setIdcard("110101199003074512");
        CertificationActivity certify = open(CertificationActivity.class,
                new Intent().putExtra("PkAuthPartDto", onFile));
        assertEquals(View.GONE, certify.findViewById(R.id.expirationTimeLayout).getVisibility());
        certify.findViewById(R.id.loginBtn).performClick();
        await(() -> certify.findViewById(R.id.expirationTimeLayout).getVisibility() == View.VISIBLE ? true : null);
        String time = textOf(certify, R.id.expirationTime);
        assertFalse(time.isEmpty());

        CertificationActivity certified = open(CertificationActivity.class, null);
        await(() -> "Zhang San".equals(textOf(certified, R.id.realName)) ? true : null);
        assertEquals("110101199003074512", textOf(certified, R.id.clothesNumber));
        assertEquals(time, textOf(certified, R.id.expirationTime));
        assertEquals(View.GONE, certified.findViewById(R.id.loginBtn).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Registers the account on the backend and logs in on the app's login screen, as StartTest does. */
    private static String logIn(String account, String password) throws InterruptedException {
        String nodeCode = backend.addUser(account, password);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = open(UELoginActivity.class, next);
        logIn(login, account, password);
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return nodeCode;
    }

    private static void enterPasswords(Activity reset, String password, String again) {
        pause();
        setText(reset, R.id.et_password, password);
        setText(reset, R.id.et_password_again, again);
        reset.findViewById(R.id.tv_next).performClick();
    }

    /** Types the pay password into the verification dialog's first field. */
    private static void enterPayPassword(Dialog dialog, String password) throws Exception {
        Field field = Class.forName("app.dialog2.BaseBindingDialog").getDeclaredField("binding");
        field.setAccessible(true);
        ((PasswordInputBinding) field.get(dialog)).pwdFirst.setText(password);
        idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Past the app's click debounce. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no clickable text " + text);
    }

    private static String nodeCodeOf(UserInfo user) {
        return user == null ? null : user.getNodecode();
    }

    private static UserInfo storedUser(String nodeCode) {
        for (Object user : DaoManager.getInstance().getUserInfoDao().loadAll()) {
            if (nodeCode.equals(((UserInfo) user).getNodecode())) {
                return (UserInfo) user;
            }
        }
        return null;
    }
}
