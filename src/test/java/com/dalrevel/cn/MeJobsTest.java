/*
 * Drives the app's account, security, payment and CAS screens end to end under Robolectric. Each
 * test registers a user on the backend, logs in through the login screen, opens activities with
 * intents, clicks views and types text, and then checks the screen, the backend's records and the
 * local stores. A screen that starts another is not followed by itself: the test takes the started
 * intent and opens it, and hands results back with receiveResult so the caller's onActivityResult
 * runs. pause() moves the main looper clock two seconds before a repeated click, and idle() and
 * await() let answers that arrive in the background reach the screens. Tests that change global
 * settings, such as the access token lifetime or the default locale, put them back in finally
 * blocks.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.Switch;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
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
import com.dalrevel.cn.mvp.ui.activity.APPAuthorizationActivity;
import com.dalrevel.cn.mvp.ui.activity.BindAccountSettingActivity;
import com.dalrevel.cn.mvp.ui.activity.CasManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CasActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;
import com.dalrevel.cn.mvp.ui.activity.me.BindYGActivity;
import com.dalrevel.cn.mvp.ui.activity.me.CertificationActivity;
import com.dalrevel.cn.mvp.ui.activity.me.DpExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.me.PrivacyPolicyActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapQRActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackActivity;
import com.dalrevel.cn.mvp.ui.activity.me.FeedBackListActivity;
import com.dalrevel.cn.mvp.ui.activity.me.InputNewPhoneActivity;
import com.dalrevel.cn.mvp.ui.activity.me.LanguageSelectActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ModifyUserInfoActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SecretPaymentActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SwitchAccountActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UserInfoActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.hjq.language.MultiLanguages;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.nio.file.Files;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import app.binding.PasswordInputBinding;
import app.jsbridge.CasJsBridge;
import app.user.UserInfoStore;
import backend.BackendServer;
import backend.MeHandlers;
import backend.ObjectStore;
import db.DaoManager;
import app.locale.LocaleConstants;

/**
 * The "me and security" jobs, each started from the screen the Me tab (or its settings page)
 * opens, against the backend stand-in, after logging in on the app's own login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends JobTestSupport {

    /** A nickname changed on its edit screen shows on the user info screen, in the store and on the server. */
    @Test
    public void modifiedNicknameShowsOnUserInfoAndIsStored() throws Exception {
        // The static logIn helper returns the node code the backend gave the new account, which
        // later checks use as the key into its records.
        String nodeCode = logIn("nick@example.com", "Secret123");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        // The tap only starts the edit screen's intent. The next line takes that intent so the
        // edit screen can be opened with the same extras.
        info.findViewById(R.id.rl_activity_user_info_nickname).performClick();
        Intent edit = awaitStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), edit.getComponent().getClassName());

        // The edit screen is opened with the captured intent, so it gets exactly the extras the
        // user info screen put in it.
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, edit);
        ((EditText) modify.findViewById(R.id.edt_activity_modify_user_info_nickname)).setText("Tom 2");
        // Advances two seconds so that the confirm tap is not swallowed as a repeat of the earlier
        // row tap.
        pause();
        modify.findViewById(R.id.iv_activity_modify_user_info_confirm_modify_bnt).performClick();
        // The lambda yields null until the edit screen finishes, so the wait ends only once the
        // server has answered and the screen has closed.
        await(() -> modify.isFinishing() ? true : null);

        assertEquals("Tom2", MeHandlers.nickname(backend, nodeCode)); // the space is stripped
        // Robolectric does not deliver results by itself. Here the edit screen's result code and
        // intent are passed back to the info screen, whose result handling then sets the nickname
        // text checked next.
        shadowOf(info).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("Tom2", ((TextView) info.findViewById(R.id.tv_activity_user_info_nickname)).getText().toString());
        // The new name must reach both the in-memory current user and the user's row in the local
        // database, which storedUser reads.
        assertEquals("Tom2", UserInfoStore.getInstance().getCurrentUser().getNodename());
        assertEquals("Tom2", storedUser(nodeCode).getNodename());
    }

    /** A nickname sent after the access token expired is stored once the token is refreshed. */
    @Test
    public void nicknameIsChangedAfterTheAccessTokenExpired() throws Exception {
        // A three-second lifetime makes the token issued at this login expire soon after.
        backend.setAccessTokenLifetimeSeconds(3);
        try {
            String nodeCode = logIn("late@example.com", "Secret123");
            // The lifetime goes back to two hours before the wait, so the token issued on refresh
            // does not expire in its turn.
            backend.setAccessTokenLifetimeSeconds(2 * 60 * 60);
            // Four seconds is one more than the three-second lifetime, so the token is expired
            // when the nickname is sent.
            Thread.sleep(4000);
            ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class,
                    new Intent().putExtra("modify_user_info", 1).putExtra("nickname", ""));
            ((EditText) modify.findViewById(R.id.edt_activity_modify_user_info_nickname)).setText("Tom3");
            pause();
            modify.findViewById(R.id.iv_activity_modify_user_info_confirm_modify_bnt).performClick();
            // Success is judged on the server alone, after the app has had to refresh its token
            // and send the request again.
            await(() -> "Tom3".equals(MeHandlers.nickname(backend, nodeCode)) ? true : null);
        } finally {
            // Runs even when the test fails, so later logins get two-hour tokens again.
            backend.setAccessTokenLifetimeSeconds(2 * 60 * 60);
        }
    }

    /**
     * The Me tab shows the user with the functions the server lists: Security opens the safety
     * centre, the certification frame the certification screen with the identity on file.
     */
    @Test
    public void meTabShowsTheUserAndOpensSecurityAndCertification() throws Exception {
        // The account is created first and its identity set on the server before the login, so the
        // Me tab's first load already carries it.
        String nodeCode = backend.addUser("metab@example.com", "Secret123");
        MeHandlers.setPartnerIdentity(backend, nodeCode, "Zhang San", "ID card", "110101199003074512");
        // This overload logs in on a login screen it is given and does not wait for the main
        // screen. The next line waits for that.
        logIn(openLoginScreen(), "metab@example.com", "Secret123");
        MainActivity main = open(MainActivity.class, awaitStartedActivity());
        pause();
        main.findViewById(R.id.main_tab_my).performClick();
        // The tab's data loads in the background, so each round drains the looper and scans the
        // attached fragments for the Me page whose ID line shows this user's node code.
        View tab = await(() -> {
            idle();
            for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
                View view = page instanceof app.ui.fragment.UeMeFragment ? page.getView() : null;
                if (view != null && ("ID:" + nodeCode).equals(((TextView) view.findViewById(R.id.tv_id)).getText().toString())) {
                    return view;
                }
            }
            return null;
        });
        // The function row fills in only after the server lists the functions, so the wait yields
        // null while it has no children.
        android.view.ViewGroup row = await(() -> {
            android.view.ViewGroup shown = tab.findViewById(R.id.ll_function);
            return shown.getChildCount() > 0 ? shown : null;
        });
        // Drops intents started earlier, such as the one for the main screen, so the next awaited
        // intent is the one the Security tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Rows are matched by their label and not by position, since the order comes from the
        // server's list.
        for (int i = 0; i < row.getChildCount(); i++) {
            if ("Security".contentEquals(((TextView) row.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                row.getChildAt(i).performClick();
            }
        }
        assertEquals(AccountAndSafeActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());

        // Advances past the click debounce after the Security tap, so the tap on the certification
        // frame is handled.
        pause();
        tab.findViewById(R.id.fl_authentication).performClick();
        Intent certify = awaitStartedActivity();
        assertEquals(CertificationActivity.class.getName(), certify.getComponent().getClassName());
        // The certification screen gets the identity as a serialized object in the intent, and its
        // real name must match what was set on the server.
        assertEquals("Zhang San", ((PkAuthPartDto) certify.getSerializableExtra("PkAuthPartDto")).getRealname());
    }

    /** The Me tab's view made again (its page detached and attached) loads its functions again, each group once. */
    @Test
    public void meTabLoadedAgainListsEachFunctionGroupOnce() throws Exception {
        logIn("again@example.com", "Secret123");
        MainActivity main = open(MainActivity.class, null);
        pause();
        main.findViewById(R.id.main_tab_my).performClick();
        androidx.fragment.app.Fragment me = await(() -> {
            idle();
            for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof app.ui.fragment.UeMeFragment && page.getView() != null) {
                    return page;
                }
            }
            return null;
        });
        // bound reads the fragment's list view through its binding field, by the name given.
        RecyclerView first = bound(me, "rvList");
        // The wait ends once the adapter exists. The group count it reports is kept to compare
        // after the view is made again.
        int groups = await(() -> first.getAdapter() == null ? null : first.getAdapter().getItemCount());
        // commitNow runs the detach at once, which destroys the fragment's view. The attach that
        // follows builds a new view and loads the functions again.
        main.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        RecyclerView again = bound(me, "rvList");
        // A new list whose adapter held the groups twice would report more rows than the first
        // load and fail here.
        assertEquals(groups, (int) await(() -> again.getAdapter() == null ? null : again.getAdapter().getItemCount()));
    }

    /** A one-letter nickname is refused on the screen; nothing reaches the server. */
    @Test
    public void tooShortNicknameIsRefused() throws Exception {
        String nodeCode = logIn("short@example.com", "Secret123");
        Intent edit = new Intent().putExtra("modify_user_info", 1).putExtra("nickname", "");
        // The edit screen is opened straight away with nickname extras, without going through the
        // user info screen.
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, edit);
        ((EditText) modify.findViewById(R.id.edt_activity_modify_user_info_nickname)).setText("T");
        modify.findViewById(R.id.iv_activity_modify_user_info_confirm_modify_bnt).performClick();
        // The one-letter name is refused on the screen, with the nickname rule's message.
        assertEquals(modify.getString(R.string.str_nickname_not_specification), latestToastText());
        // A null nickname on the server shows that no request was sent.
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
        // The code popup appears once the send request has run, so the wait yields null until the
        // app has a latest popup window.
        PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The backend keeps the last code it sent for each account, which the test types as the
        // user would.
        String code = backend.lastSmsCode("pay@example.com");
        assertNotNull(code);
        ((EditText) popup.getContentView().findViewById(R.id.mPinEditText)).setText(code);
        // Entering the code lets the screen check it. The password fields show only after that
        // check.
        idle();
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_password).getVisibility());

        // The two entries differ in their last digit, so the screen must refuse them before
        // anything is sent.
        enterPasswords(reset, "135790", "135791");
        assertEquals(reset.getString(R.string.str_enter_password_error), latestToastText());
        // The refused password must not have been stored.
        assertFalse(backend.payPasswordMatches(nodeCode, "135791"));

        enterPasswords(reset, "135790", "135790");
        await(() -> reset.isFinishing() ? true : null);
        assertTrue(backend.payPasswordMatches(nodeCode, "135790")); // the account's, for every part's payments
        // The store's flag for a missing pay password must be cleared once the server accepts the
        // new password.
        assertFalse(UserInfoStore.getInstance().getCurrentUser().getIspaypwdnull());
    }

    /** Changing the login password from the safety centre: code, new password twice; the old one stops working. */
    @Test
    public void loginPasswordIsChangedWithCode() throws Exception {
        String nodeCode = logIn("login@example.com", "Secret123");
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, null);
        safe.findViewById(R.id.rl_activity_account_and_safe_modify_login_pwd).performClick();
        // The reset screen is opened with whatever intent the safety centre row started. No intent
        // extras are built by hand.
        ForgetOrResetPasswordActivity reset = open(ForgetOrResetPasswordActivity.class, awaitStartedActivity());
        pause();
        reset.findViewById(R.id.tv_next).performClick();
        PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((EditText) popup.getContentView().findViewById(R.id.mPinEditText)).setText(backend.lastSmsCode("login@example.com"));
        idle();

        enterPasswords(reset, "Secret789", "Secret789");
        await(() -> reset.isFinishing() ? true : null);
        assertTrue(backend.passwordMatches(nodeCode, "Secret789"));
        // The old password no longer matching shows that the password was replaced on the server,
        // not just added.
        assertFalse(backend.passwordMatches(nodeCode, "Secret123"));
    }

    /** The pay password rules: six digits, no three alike in a row, no runs up or down. */
    @Test
    public void payPasswordRules() throws Exception {
        logIn("rules@example.com", "Secret123");
        // The pay mode is chosen by the pwd extra, so the rules below are the pay password's
        // rules.
        ForgetOrResetPasswordActivity reset = open(ForgetOrResetPasswordActivity.class,
                new Intent().putExtra("pwd", "pay"));
        // Five digits break the length rule: tip1.
        assertFalse(reset.validatePayPassword("13579"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip1), latestToastText());
        // Three 5s in a row: tip2.
        assertFalse(reset.validatePayPassword("135559"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip2), latestToastText());
        // The digits 1, 2, 3, 4 climb one at a time: tip3.
        assertFalse(reset.validatePayPassword("912349"));
        assertEquals(reset.getString(R.string.str_pay_pwd_tip3), latestToastText());
        // The digits 7, 6, 5, 4 fall one at a time, so this one is refused too. Its toast is not
        // checked.
        assertFalse(reset.validatePayPassword("976549"));
        // No run and no triple, six digits: accepted.
        assertTrue(reset.validatePayPassword("135790"));
    }

    /**
     * Switching accounts: a second login added from the switch screen, then a tap on the first
     * account makes it current again with the server's profile.
     */
    @Test
    public void switchAccountBetweenStoredLogins() throws Exception {
        String first = logIn("first@example.com", "Secret123");
        // The second account exists only on the server until it logs in through the switch screen.
        String second = backend.addUser("second@example.com", "Secret456");

        SwitchAccountActivity switcher = open(SwitchAccountActivity.class, null);
        switcher.findViewById(R.id.addAccount).performClick();
        Intent add = awaitStartedActivity();
        assertEquals(UELoginActivity.class.getName(), add.getComponent().getClassName());
        UELoginActivity login = open(UELoginActivity.class, add);
        pause();
        // Logging in on the add-account login screen makes the second account the current user,
        // which the next line waits for.
        logIn(login, "second@example.com", "Secret456");
        await(() -> second.equals(nodeCodeOf(UserInfoStore.getInstance().getCurrentUser())) ? true : null);
        // Drops the intents the second login started, so that later awaited intents come from the
        // switch itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        SwitchAccountActivity again = open(SwitchAccountActivity.class, null);
        RecyclerView list = again.findViewById(R.id.selectedCode);
        // Both logins are stored, so the list has one row for each.
        assertEquals(2, list.getAdapter().getItemCount());
        // The row for the first account is found by its node code. This assumes that row i shows
        // the store's i-th stored user.
        int row = -1;
        for (int i = 0; i < 2; i++) {
            if (first.equals(nodeCodeOf(UserInfoStore.getInstance().getAccessTokenUsers().get(i)))) {
                row = i;
            }
        }
        // Rows exist only after a layout pass, so the list is measured and laid out before a view
        // holder is asked for.
        layout(list);
        // Advances past the click debounce before the row tap.
        pause();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        await(() -> again.isFinishing() ? true : null);
        assertEquals(first, UserInfoStore.getInstance().getCurrentUser().getNodecode());
        // The switch must have fetched the profile from the server, not only taken the stored
        // copy.
        assertTrue(backend.handledPaths().contains(MeHandlers.PATH_GET_MY));
    }

    /** The settings page opens the language list; a choice changes the app's language and texts. */
    @Test
    public void languageSelectChangesTheAppLocale() throws Exception {
        AboutUsActivity about = open(AboutUsActivity.class, null);
        // The entry is found by its visible label in the settings page.
        clickText(about, about.getString(R.string.str_language_select));
        Intent next = awaitStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), next.getComponent().getClassName());
        // The text is read before the change, to show that resources follow the chosen language.
        String before = RuntimeEnvironment.getApplication().getString(R.string.current_language);

        // The choice can change the JVM's default locale, so the old one is kept here and restored
        // in finally for later tests.
        Locale original = Locale.getDefault();
        try {
            LanguageSelectActivity languages = open(LanguageSelectActivity.class, next);
            RecyclerView list = languages.findViewById(R.id.ry_activity_language_select);
            // The list offers seven languages. Position 0 is tapped next.
            assertEquals(7, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();

            // The choice restarts the app through the splash screen and finishes the language
            // list.
            Intent restart = awaitStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(languages.isFinishing());
            Locale chosen = LocaleConstants.simplifiedChinese();
            assertEquals(chosen, MultiLanguages.getAppLanguage(RuntimeEnvironment.getApplication()));
            String after = RuntimeEnvironment.getApplication().getString(R.string.current_language);
            // After the change the application's resources give the new language's text.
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
        // The empty-state block is shown while the user has no cards.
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
        // Tapping next before a bank is chosen is refused with the bank-name message.
        assertEquals(add.getString(R.string.str_bank_name_not_empty), latestToastText());

        // Each attempt waits past the debounce and taps the bank field again. From the dialogs
        // shown so far it picks the last one that is showing and holds the bank list, so a loading
        // dialog shown alongside is passed over.
        Dialog banks = await(() -> { // the bank list loads in the background; a loading dialog may show too
            pause();
            add.findViewById(R.id.edt_activity_add_bank_name).performClick();
            return ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.ry_dialog_item_banks) != null)
                    .reduce((first, last) -> last).orElse(null);
        });
        RecyclerView bankList = banks.findViewById(R.id.ry_dialog_item_banks);
        // The dialog's list is measured 800 wide and at most 1500 high, then laid out, so that its
        // rows exist before one is tapped.
        bankList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        bankList.layout(0, 0, 800, 1500);
        // The row at position 1 is tapped. The name field must then show that row's bank.
        bankList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("China Construction Bank", textOf(add, R.id.edt_activity_add_bank_name));

        AlertDialog picker = await(() -> { // the area list loads in the background
            pause();
            add.findViewById(R.id.edt_activity_add_bank_card_area).performClick();
            return ShadowAlertDialog.getLatestAlertDialog();
        });
        // Confirming the picker without scrolling takes its first choice in each column, which
        // gives the area checked below.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Beijing", textOf(add, R.id.edt_activity_add_bank_card_area));

        pause();
        add.findViewById(R.id.tv_activity_add_bank_next).performClick();
        await(() -> add.isFinishing() ? true : null);
        // The add screen closes with RESULT_OK once the server has stored the card.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The OK result is handed back to the card list, which loads the cards again. The
        // empty-state block goes once a card is there.
        shadowOf(cards).receiveResult(next, Activity.RESULT_OK, null);
        await(() -> cards.findViewById(R.id.rl_activity_bank_new_no).getVisibility() == View.GONE ? true : null);
        List<String> texts = visibleTexts(cards.getWindow().getDecorView());
        // The texts' toString is the failure message, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains("6222020200112233445"));
        assertTrue(texts.contains("China Construction Bank"));
    }

    /** Feedback needs a title and content; sent feedback is listed on "my feedback". */
    @Test
    public void submittedFeedbackIsListed() throws Exception {
        logIn("feedback@example.com", "Secret123");
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        // Sending with nothing filled in is refused on the title first.
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        assertEquals(feedback.getString(R.string.str_feed_back_title_not_empty), latestToastText());

        setText(feedback, R.id.edt_activity_feed_back_title, "Crash on start");
        // Advances past the debounce so the second send is not dropped as a repeat tap.
        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        assertEquals(feedback.getString(R.string.str_feed_back_content_not_empty), latestToastText());

        setText(feedback, R.id.edt_activity_feed_back_content, "The app closes after the splash.");
        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_commit).performClick();
        // The screen clears its title after a successful send, so an empty title marks the
        // server's answer.
        await(() -> textOf(feedback, R.id.edt_activity_feed_back_title).isEmpty() ? true : null);

        pause();
        feedback.findViewById(R.id.tv_activity_feed_back_my).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(FeedBackListActivity.class.getName(), next.getComponent().getClassName());
        FeedBackListActivity list = open(FeedBackListActivity.class, next);
        // The list loads from the server, so the wait reads the visible texts until the new title
        // is among them.
        List<String> texts = await(() -> {
            List<String> shown = visibleTexts(list.getWindow().getDecorView());
            return shown.contains("Crash on start") ? shown : null;
        });
        assertTrue(texts.contains("The app closes after the splash."));
        // A new feedback shows the unprocessed status.
        assertTrue(texts.contains(list.getString(R.string.str_feed_back_unprocessed)));
    }

    /**
     * Of five pictures, the most feedback takes, one deleted: four stay with the add slot back, and
     * the grid is told of both, so the rows it counts stay the adapter's.
     */
    @Test
    public void pictureDeletedFromAFullFeedbackBringsBackTheAddSlot() throws Exception {
        logIn("pictures@example.com", "Secret123");
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        // Five picked pictures, the most the feedback form takes, each pointing at a fresh PNG
        // file.
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(picture().getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The picks come back through the screen's result handler, as if the picture selector had
        // returned them.
        shadowOf(feedback).callOnActivityResult(188, Activity.RESULT_OK,
                new Intent().putExtra(com.luck.picture.lib.basic.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        RecyclerView grid = feedback.findViewById(R.id.ry_activity_feed_back_img);
        // The grid is laid out so that its first child exists for the delete tap.
        layout(grid);
        pause(); // past the grid's animations
        // told starts at the adapter's count and follows each insert and remove notice. It ends
        // equal to the count only if every change was reported.
        int[] told = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // Worked through: five pictures fill the grid with no add slot. Deleting one removes a row
        // (5 - 1 = 4) and brings back the add slot (4 + 1 = 5), so both notices are needed for
        // told to reach 5.
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(5, grid.getAdapter().getItemCount()); // four pictures and the add slot
        assertEquals(5, told[0]);
    }

    /**
     * A shop's link opens password-free payment: the agreement must be ticked, a wrong pay password
     * is refused, the right one opens it; the secret payment list then leads to its close screen.
     */
    @Test
    public void passwordFreePaymentOpensWithPayPasswordAndCloses() throws Exception {
        String nodeCode = logIn("free@example.com", "Secret123");
        MeHandlers.setPayPassword(backend, nodeCode, "135790");
        // The extras are the ones a shop's link hands to this screen. nodeCode here is the shop's
        // code, not the user's.
        AvoidCloseToPayOpenAvtivity open = open(AvoidCloseToPayOpenAvtivity.class, new Intent()
                .putExtra("nodeCode", "shop01").putExtra("storeName", "Shop").putExtra("host", "shop")
                .putExtra("opentype", "1").putExtra("nodeid", "7"));
        open.findViewById(R.id.btn_ok).performClick();
        // Without the agreement ticked, the toast asks for the agreement, whose name is set in
        // marks.
        assertTrue(latestToastText().contains("《"));
        // The checkbox is ticked through the screen's binding, as a tap would.
        open.binding.agreeCheckBox.setChecked(true);
        pause();
        open.findViewById(R.id.btn_ok).performClick();
        // The wrong password goes into the pay password dialog that the tap opened.
        enterPayPassword(ShadowDialog.getLatestDialog(), "135791");
        await(() -> "The pay password is wrong".equals(latestToastText()) ? true : null);
        // After the refused password the server still has password-free payment off for this user.
        assertFalse(MeHandlers.noSecretOpen(backend, nodeCode, 1));
        pause();
        open.findViewById(R.id.btn_ok).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        Intent success = awaitStartedActivity();
        assertEquals(AvoidCloseToPaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(MeHandlers.noSecretOpen(backend, nodeCode, 1));
        // The success screen is opened so its own start-up runs. Nothing on it is checked.
        open(AvoidCloseToPaySuccessActivity.class, success);

        SecretPaymentActivity secret = open(SecretPaymentActivity.class, null);
        // The secret payment list loads from the server, so the wait lasts until it holds the one
        // shop just opened.
        RecyclerView list = awaitRows(() -> secret.findViewById(R.id.avoid_close_to_pay_recycle_view), 1);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = awaitStartedActivity();
        assertEquals(AvoidCloseToPayCloseActivity.class.getName(), next.getComponent().getClassName());
        AvoidCloseToPayCloseActivity close = open(AvoidCloseToPayCloseActivity.class, next);
        pause();
        close.findViewById(R.id.btn_ok).performClick();
        // The close screen asks for confirmation in a dialog, and its yes button sends the close.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        await(() -> close.isFinishing() ? true : null);
        assertEquals(close.getString(R.string.close_service_successful), latestToastText());
        assertFalse(MeHandlers.noSecretOpen(backend, nodeCode, 1));
    }

    /** A password-free limit with decimals is refused with the limit's message; the screen stays. */
    @Test
    public void passwordFreeLimitWithDecimalsIsRefused() throws Exception {
        logIn("limit@example.com", "Secret123");
        SecretPaymentActivity secret = open(SecretPaymentActivity.class, null);
        // Turning the switch on shows the amount field that the next line fills.
        secret.findViewById(R.id.switch_activity_secret_payment).performClick();
        // An amount with a fraction must be refused before anything is sent.
        setText(secret, R.id.edt_activity_secret_payment_secret_amount, "12.5");
        pause();
        secret.findViewById(R.id.tv_activity_secret_payment_confirm_open).performClick();
        assertEquals(secret.getString(R.string.str_secret_amount_less_than), latestToastText());
        assertFalse(secret.isFinishing());
    }

    /** The old email's code, then the new email's code, changes the account's email. */
    @Test
    public void emailChangesWithCodesForOldAndNew() throws Exception {
        String nodeCode = logIn("old@example.com", "Secret123");
        // The edit screen is opened in the mode whose number field holds the current email, as the
        // next line checks.
        ModifyUserInfoActivity modify = open(ModifyUserInfoActivity.class, new Intent().putExtra("modify_user_info", 3));
        assertEquals("old@example.com", textOf(modify, R.id.edt_activity_modify_user_info_phone_number));
        pause();
        modify.findViewById(R.id.tv_activity_modify_user_info_get_verification_code).performClick();
        // The code is sent in the background, so the wait yields null until the backend records a
        // code for the old email.
        String oldCode = await(() -> backend.lastSmsCode("old@example.com"));
        setText(modify, R.id.edt_activity_modify_user_info_please_input_verification_code, oldCode);
        pause();
        // The old email's code being accepted moves the flow on to the screen for the new email.
        modify.findViewById(R.id.tv_activity_modify_user_info_confirm_modify).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(InputNewPhoneActivity.class.getName(), next.getComponent().getClassName());

        InputNewPhoneActivity change = open(InputNewPhoneActivity.class, next);
        setText(change, R.id.edt_activity_input_new_phone, "new@example.com");
        // Confirming before a code was asked for is refused with the code message.
        change.findViewById(R.id.tv_activity_input_new_phone_confirm_modify).performClick();
        assertEquals(change.getString(R.string.str_auth_code_not_empty), latestToastText());
        pause();
        change.findViewById(R.id.tv_activity_input_new_phone_get_verification_code).performClick();
        // The new email gets its own code, different from the old email's.
        String newCode = await(() -> backend.lastSmsCode("new@example.com"));
        setText(change, R.id.edt_activity_input_new_phone_please_input_verification_code, newCode);
        pause();
        change.findViewById(R.id.tv_activity_input_new_phone_confirm_modify).performClick();
        await(() -> change.isFinishing() ? true : null);
        assertEquals("new@example.com", MeHandlers.contact(backend, nodeCode));
        // The local store must hold the new email as well as the server.
        assertEquals("new@example.com", UserInfoStore.getInstance().getEmail());
    }

    /** Certifying with the partner's identity on file; the certified screen then shows it with its time. */
    @Test
    public void certificationConfirmsTheIdentityOnFile() throws Exception {
        String nodeCode = logIn("cert@example.com", "Secret123");
        MeHandlers.setPartnerIdentity(backend, nodeCode, "Zhang San", "ID card", "110101199003074512");
        // The object is built as the Me tab would pass it on, with the identity that was set on
        // the server.
        PkAuthPartDto onFile = new PkAuthPartDto(); // as the Me tab hands on what getpkauth sent
        onFile.setRealname("Zhang San");
        onFile.setAuthtype("ID card");
        onFile.setIdcard("110101199003074512");
        CertificationActivity certify = open(CertificationActivity.class,
                new Intent().putExtra("PkAuthPartDto", onFile));
        // The expiry row stays hidden until the certification is confirmed.
        assertEquals(View.GONE, certify.findViewById(R.id.expirationTimeLayout).getVisibility());
        certify.findViewById(R.id.loginBtn).performClick();
        // The row shows once the server has confirmed, and its time is kept to compare with the
        // certified screen.
        await(() -> certify.findViewById(R.id.expirationTimeLayout).getVisibility() == View.VISIBLE ? true : null);
        String time = textOf(certify, R.id.expirationTime);
        assertFalse(time.isEmpty());

        // Opened with no extras, the screen has to load the certified identity from the server.
        CertificationActivity certified = open(CertificationActivity.class, null);
        await(() -> "Zhang San".equals(textOf(certified, R.id.realName)) ? true : null);
        assertEquals("110101199003074512", textOf(certified, R.id.clothesNumber));
        assertEquals(time, textOf(certified, R.id.expirationTime));
        // A certified user gets no confirm button.
        assertEquals(View.GONE, certified.findViewById(R.id.loginBtn).getVisibility());
    }

    /**
     * The Me tab's CAS screen: its add tile opens the list of CAS apps, where one is added to the
     * desktop; back on the CAS screen it is listed, and in edit mode it is deleted again.
     */
    @Test
    public void casAppIsAddedFromTheListAndDeletedInEditMode() throws Exception {
        String nodeCode = logIn("cas@example.com", "Secret123");
        // The controller is kept so that the screen can be paused and resumed later, as on a
        // return from another screen.
        ActivityController<CasCompileActivity> screen = Robolectric.buildActivity(CasCompileActivity.class).setup();
        CasCompileActivity desktop = screen.get();
        RecyclerView tiles = desktop.findViewById(R.id.itemRecyclerView);
        await(() -> tiles.getAdapter().getItemCount() == 1 ? true : null); // the add tile only
        // Row 0 is the add tile while the desktop is empty.
        clickInRow(tiles, 0, R.id.cardIconIv);
        Intent next = awaitStartedActivity();
        assertEquals(CasActivity.class.getName(), next.getComponent().getClassName());

        CasActivity apps = open(CasActivity.class, next);
        // The list of CAS apps is ready once it holds its four apps.
        RecyclerView list = awaitRows(() -> apps.findViewById(R.id.recycleView), 4);
        // The add button in row 1 puts that app on the user's desktop on the server.
        clickInRow(list, 1, R.id.addUrlIv);
        await(() -> MeHandlers.casDesktop(backend, nodeCode).size() == 1 ? true : null);
        assertEquals(Arrays.asList("Cas Travel"), MeHandlers.casDesktop(backend, nodeCode));

        screen.pause().resume(); // back from the list
        await(() -> tiles.getAdapter().getItemCount() == 2 ? true : null);
        // The resumed screen reloads the desktop, so the new app shows next to the add tile.
        assertTrue(visibleTexts(tiles).contains("Cas Travel"));

        pause();
        // The edit button is found by its label.
        clickText(desktop, desktop.getString(R.string.address_management)); // the edit button
        layout(tiles);
        // In edit mode the app moves to position 0 and shows its delete icon.
        View delete = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delIconIv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> MeHandlers.casDesktop(backend, nodeCode).isEmpty() ? true : null);
        // After the delete the desktop is empty, and in edit mode the list then has no rows at
        // all.
        await(() -> tiles.getAdapter().getItemCount() == 0 ? true : null); // edit mode shows no add tile
    }

    /** Two deletes tapped in edit mode before the first answers each remove their own app. */
    @Test
    public void casAppsDeletedBeforeTheFirstAnswersLeaveTheRightOne() throws Exception {
        String nodeCode = logIn("casdelete@example.com", "Secret123");
        CasActivity apps = open(CasActivity.class, null);
        RecyclerView list = awaitRows(() -> apps.findViewById(R.id.recycleView), 4);
        // Apps are added one at a time, each waiting until the server holds one more. added is a
        // copy of the count that the lambda can capture.
        for (int row = 0; row < 3; row++) {
            int added = row + 1;
            clickInRow(list, row, R.id.addUrlIv);
            await(() -> MeHandlers.casDesktop(backend, nodeCode).size() == added ? true : null);
            // Advances past the debounce before the next add tap.
            pause();
        }
        CasCompileActivity desktop = Robolectric.buildActivity(CasCompileActivity.class).setup().get();
        RecyclerView tiles = desktop.findViewById(R.id.itemRecyclerView);
        // Three apps and the add tile make four rows.
        await(() -> tiles.getAdapter().getItemCount() == 4 ? true : null);
        clickText(desktop, desktop.getString(R.string.address_management)); // the edit button
        layout(tiles);
        // Worked through: the edit list shows apps A, B, C at positions 0, 1, 2. Deleting position
        // 0 and then, before the app takes that answer, position 1 removes A and B and keeps C. So
        // the name at position 2 is the one expected to remain.
        String kept = ((TextView) tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardNameTv))
                .getText().toString();
        // The handled-path count is taken before the tap, so only requests sent after it are
        // searched.
        int asked = backend.handledPaths().size();
        clickInRow(tiles, 0, R.id.delIconIv);
        // sends the first delete a task at a time, and stops once the server has it: its answer waits
        while (!backend.handledPaths().subList(asked, backend.handledPaths().size()).contains("/api/Cas/DeleteCas")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The short sleep lets the request's background thread move on between rounds.
            Thread.sleep(20);
        }
        // Waits in real time, without running the main looper, until the server has applied the
        // first delete.
        while (MeHandlers.casDesktop(backend, nodeCode).size() != 2) {
            Thread.sleep(20);
        }
        Thread.sleep(300); // its answer waits on the main thread
        // The list has not yet taken the first delete's answer, so it still shows A, B, C, and row
        // 1 is B.
        clickInRow(tiles, 1, R.id.delIconIv);
        await(() -> MeHandlers.casDesktop(backend, nodeCode).size() == 1 ? true : null);
        await(() -> tiles.getAdapter().getItemCount() == 1 ? true : null);
        // Only C may remain on the server. Deleting by a stale position would have removed C
        // instead.
        assertEquals(Arrays.asList(kept), MeHandlers.casDesktop(backend, nodeCode));
        layout(tiles);
        assertTrue(visibleTexts(tiles).contains(kept));
    }

    /**
     * The CAS tab's add slot opens the manager on the apps not yet added: two are picked and saved;
     * the manager of the added ones removes one, and keeps the last.
     */
    @Test
    public void casManagerAddsPickedAppsAndRemovesAllButOne() throws Exception {
        String nodeCode = logIn("casmanager@example.com", "Secret123");
        // With isAdd false the screen shows the apps that have not been added yet.
        CasManagerActivity add = open(CasManagerActivity.class, new Intent().putExtra("isAdd", false));
        RecyclerView notAdded = awaitRows(() -> add.binding.notAddedCasRecyclerView, 4);
        // Rows 0 and 2 are picked. The server must store them in that order, as the check below
        // shows.
        clickInRow(notAdded, 0, R.id.iv_add);
        clickInRow(notAdded, 2, R.id.iv_add);
        // The top bar's right button saves the picks and closes the screen.
        add.findViewById(R.id.topbar_right_change_button).performClick();
        await(() -> add.isFinishing() ? true : null);
        assertEquals(Arrays.asList("Cas Mall", "Cas Games"), MeHandlers.casDesktop(backend, nodeCode));
        awaitToast(add.getString(R.string.str_edit_cas_finish));

        // With isAdd true the screen shows the two apps just saved.
        CasManagerActivity manage = open(CasManagerActivity.class, new Intent().putExtra("isAdd", true));
        RecyclerView added = awaitRows(() -> manage.binding.addedCasRecyclerView, 2);
        // The first reduce removes the first app. The second reduce, on the app that remains, is
        // refused by the keep-at-least-one rule.
        clickInRow(added, 0, R.id.iv_reduce);
        pause();
        clickInRow(added, 0, R.id.iv_reduce);
        awaitToast(manage.getString(R.string.str_keep_at_least_one_cas));
        pause();
        manage.findViewById(R.id.topbar_right_change_button).performClick();
        await(() -> manage.isFinishing() ? true : null);
        // Only the app that was kept is saved.
        assertEquals(Arrays.asList("Cas Games"), MeHandlers.casDesktop(backend, nodeCode));
    }

    /**
     * The mails screen lists the user's mails; one without a link opens in a dialog and is marked
     * read; in edit mode a selected mail is deleted.
     */
    @Test
    public void mailIsReadInItsDialogAndDeletedInEditMode() throws Exception {
        String nodeCode = logIn("mails@example.com", "Secret123");
        // addMail returns the mail's id, used to read its status on the server later.
        int welcome = MeHandlers.addMail(backend, nodeCode, "Welcome", "Glad to have you.", null);
        int notice = MeHandlers.addMail(backend, nodeCode, "Notice", "Maintenance tonight.", null);
        com.dalrevel.cn.mvp.ui.activity.me.MessageCenterActivity mails =
                open(com.dalrevel.cn.mvp.ui.activity.me.MessageCenterActivity.class, null);
        // The mail list loads in the background, so the wait lasts until both mails are rows.
        RecyclerView list = await(() -> {
            RecyclerView shown = mails.findViewById(R.id.ry_activity_message_content);
            return shown.getAdapter().getItemCount() == 2 ? shown : null;
        });
        layout(list);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("Welcome", "Notice")));

        // Rows come newest first, so the first mail added sits at position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Welcome, the older one
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("Glad to have you."));
        clickText(dialog.getWindow().getDecorView(), mails.getString(R.string.str_known));
        // After the dialog's acknowledge button, the server's status for that mail becomes 1.
        await(() -> Integer.valueOf(1).equals(MeHandlers.mailStatus(backend, nodeCode, welcome)) ? true : null);

        pause();
        // Edit mode turns row taps into selection.
        mails.findViewById(R.id.tv_activity_message_edit).performClick();
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // select Notice
        pause();
        // The delete button asks for confirmation in a dialog before anything is sent.
        mails.findViewById(R.id.tv_item_message_center_foot_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), mails.getString(R.string.str_confirm));
        // The deleted mail's status on the server becomes -1. The other mail keeps status 1.
        await(() -> Integer.valueOf(-1).equals(MeHandlers.mailStatus(backend, nodeCode, notice)) ? true : null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Integer.valueOf(1), MeHandlers.mailStatus(backend, nodeCode, welcome));
    }

    /**
     * A UE swap at the ATM: the amount is confirmed with the pay password (a wrong one refused),
     * the QR screen counts down and checks the code every five seconds; once the ATM completes
     * the swap it opens the history. The amount and its fee leave the UE purse.
     */
    @Test
    public void ueSwapShowsItsQrCodeUntilTheAtmCompletesIt() throws Exception {
        String nodeCode = logIn("swap@example.com", "Secret123");
        backend.setPayPassword(nodeCode, "135790");
        backend.setPurseBalance(nodeCode, "UE", new BigDecimal("500"));
        UeSwapActivity swap = open(UeSwapActivity.class, null);
        // The swap screen is ready once its amount label shows the server's amount.
        await(() -> "100 CNY".equals(swap.binding.firstActionText.getText().toString()) ? true : null);
        // Worked through: a 100 amount with a 1.00 fee takes 101 from the 500 purse, leaving the
        // 399 and the 101 frozen that are checked below.
        assertEquals("1.00", swap.binding.titleText.getText().toString()); // the fee
        assertTrue(swap.binding.firstActionButton.isEnabled());

        swap.findViewById(R.id.swap).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135791");
        // A wrong password keeps the swap screen open and shows the server's message.
        awaitToast("The pay password is wrong");
        pause();
        swap.findViewById(R.id.swap).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        Intent next = awaitStartedActivity();
        assertEquals(UeSwapQRActivity.class.getName(), next.getComponent().getClassName());
        // The right password finishes the swap screen and opens the QR screen.
        assertTrue(swap.isFinishing());
        assertEquals(0, new BigDecimal("399").compareTo(backend.purseBalance(nodeCode, "UE")));
        // The amount and fee stay frozen until the ATM completes the swap.
        assertEquals(0, new BigDecimal("101").compareTo(MeHandlers.frozenUe(backend, nodeCode)));

        UeSwapQRActivity qr = open(UeSwapQRActivity.class, next);
        assertNotNull(qr.binding.ivLogo.getDrawable());
        // One second of looper time lets the countdown tick once, from 120 to 119.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(qr.binding.tvHint.getText().toString(), qr.binding.tvHint.getText().toString().contains("119"));
        // The backend moves the user's latest swap on, in the way the ATM's side would.
        MeHandlers.atmAdvanceSwap(backend, MeHandlers.lastSwap(backend, nodeCode), 2);
        // Each round moves the clock on one second, so the screen's five-second checks run until
        // one sees the completed swap and starts the history screen.
        Intent history = await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        assertEquals(DtcExchangeTransactionHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(qr.isFinishing());
        // Once the swap is completed nothing of the UE stays frozen.
        assertEquals(0, BigDecimal.ZERO.compareTo(MeHandlers.frozenUe(backend, nodeCode)));
    }

    /** A swap's QR screen closes with a notice when its countdown runs out before the ATM scans it. */
    @Test
    public void ueSwapQrScreenClosesWhenTheCodeExpires() throws Exception {
        String nodeCode = logIn("expire@example.com", "Secret123");
        backend.setPayPassword(nodeCode, "135790");
        backend.setPurseBalance(nodeCode, "UE", new BigDecimal("500"));
        UeSwapActivity swap = open(UeSwapActivity.class, null);
        await(() -> "100 CNY".equals(swap.binding.firstActionText.getText().toString()) ? true : null);
        swap.findViewById(R.id.swap).performClick();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        UeSwapQRActivity qr = open(UeSwapQRActivity.class, awaitStartedActivity());
        // Past the 120 s of validity with no scan, the QR screen closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121)); // the code is valid for 120 s
        assertTrue(qr.isFinishing());
        awaitToast(qr.getString(R.string.qr_code_has_expired));
    }

    /**
     * Binding the YG account: DP exchange is refused before the account is synced; the bind button
     * lists the YG purses, and syncing them with the pay password returns to the main screen.
     */
    @Test
    public void ygAccountIsSyncedWithThePayPassword() throws Exception {
        String nodeCode = logIn("yg@example.com", "Secret123");
        backend.setPayPassword(nodeCode, "135790");
        backend.setPurseBalance(nodeCode, "DP", new BigDecimal("50"));
        BindYGActivity bind = open(BindYGActivity.class, null);
        // The bind screen is ready once its account field shows the user's node code.
        await(() -> nodeCode.equals(textOf(bind, R.id.edt_activity_bind_yg_account)) ? true : null);
        // The title's right button asks for DP exchange, which is refused before the YG account is
        // synced.
        bind.findViewById(R.id.tv_title_right).performClick();
        awaitToast("Please sync your YG account first");

        pause();
        bind.findViewById(R.id.tv_activity_bind_yg_bind).performClick();
        // The purse list comes in a dialog once the server answers, so the wait checks the latest
        // dialog for its sync button.
        Dialog purses = await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_bind_yg_syc_now) != null
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(visibleTexts(purses.getWindow().getDecorView()).toString(),
                visibleTexts(purses.getWindow().getDecorView()).contains("DP"));
        purses.findViewById(R.id.tv_dialog_bind_yg_syc_now).performClick();
        // Tapping sync opens the pay password dialog, which the drain lets appear before it is
        // filled.
        idle();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(MeHandlers.ygSynced(backend, nodeCode));
    }

    /**
     * DP exchange from the synced YG account: more than the balance can't be typed; the amount
     * shows its DOS fee and, confirmed with the pay password, leaves the DP purse.
     */
    @Test
    public void dpIsExchangedFromTheBalanceWithThePayPassword() throws Exception {
        String nodeCode = logIn("dp@example.com", "Secret123");
        backend.setPayPassword(nodeCode, "135790");
        backend.setPurseBalance(nodeCode, "DP", new BigDecimal("50"));
        backend.setPurseBalance(nodeCode, "DOS", new BigDecimal("10"));
        // Syncing on the server first lets the exchange entry open the exchange screen.
        MeHandlers.syncYg(backend, nodeCode);
        BindYGActivity bind = open(BindYGActivity.class, null);
        await(() -> nodeCode.equals(textOf(bind, R.id.edt_activity_bind_yg_account)) ? true : null);
        bind.findViewById(R.id.tv_title_right).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(DpExchangeActivity.class.getName(), next.getComponent().getClassName());

        DpExchangeActivity exchange = open(DpExchangeActivity.class, next);
        EditText amount = exchange.findViewById(R.id.ed_transfer);
        // Worked through, a key at a time: 2 and then 20 stay within the 50 balance. The final 0
        // would make 200, so it is refused with the balance toast and the field keeps 20.
        type(amount, "200");
        awaitToast("余额不足");
        assertEquals("20", amount.getText().toString());
        // The fee shown is 0.10 on the 20 typed, a rate of 0.005.
        assertEquals("DOS手续费:0.10", textOf(exchange, R.id.tv_dos_commission));

        exchange.findViewById(R.id.tv_exchange).performClick();
        // The exchange first asks for confirmation, and its confirm button opens the pay password
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135791");
        awaitToast("The pay password is wrong");
        pause();
        exchange.findViewById(R.id.tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        enterPayPassword(ShadowDialog.getLatestDialog(), "135790");
        await(() -> exchange.isFinishing() ? true : null);
        // The exchange screen closes with result code 8.
        assertEquals(8, shadowOf(exchange).getResultCode());
        assertEquals(0, new BigDecimal("30").compareTo(backend.purseBalance(nodeCode, "DP")));
        // Worked through: DP falls from 50 by the 20 exchanged to 30, and DOS falls from 10 by the
        // 0.10 fee to 9.90.
        assertEquals(0, new BigDecimal("9.90").compareTo(backend.purseBalance(nodeCode, "DOS")));
    }

    /** A DP amount typed and then deleted leaves nothing to exchange: no confirmation opens. */
    @Test
    public void dpExchangeOfAClearedAmountAsksNothing() throws Exception {
        String nodeCode = logIn("dpclear@example.com", "Secret123");
        backend.setPurseBalance(nodeCode, "DP", new BigDecimal("50"));
        // The screen is opened straight away with the extras the bind screen would pass, here a 50
        // balance and a 0.005 fee rate.
        DpExchangeActivity exchange = open(DpExchangeActivity.class, new Intent()
                .putExtra("account", nodeCode).putExtra("dpfeerate", "0.005").putExtra("dpblance", "50"));
        EditText amount = exchange.findViewById(R.id.ed_transfer);
        type(amount, "20");
        // Clearing the field leaves no amount for the exchange tap.
        amount.setText("");
        idle();
        // The latest dialog is kept, so the check below can tell whether the tap opened any new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        pause();
        exchange.findViewById(R.id.tv_exchange).performClick();
        idle();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Fingerprint payment on the safety centre: the switch opens the agreement, which must be
     * ticked; the reader (the platform's, driven here as a device) accepts a finger, the pay
     * password confirms, and the switch turns on with the key the server sent. Off again with the
     * confirmation dialog.
     */
    @Test
    public void fingerprintPaymentSwitchesOnThroughAgreementFingerAndPassword() throws Exception {
        String nodeCode = logIn("finger@example.com", "Secret123");
        backend.setPayPassword(nodeCode, "135790");
        // The platform's fingerprint service is driven through its Robolectric shadow.
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        // With the hardware present and one enrolled finger, the screen offers fingerprint
        // payment.
        reader.setDefaultFingerprints(1);
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, null);
        Switch payFinger = safe.findViewById(R.id.fingerprint_switch);
        assertFalse(payFinger.isChecked());
        payFinger.performClick();
        assertFalse(payFinger.isChecked()); // until the server confirms
        // The switch starts the agreement screen for a result. The test opens it with the same
        // intent.
        ShadowActivity.IntentForResult policy = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.intent.getComponent().getClassName());

        PrivacyPolicyActivity agree = open(PrivacyPolicyActivity.class, policy.intent);
        agree.findViewById(R.id.qumi_btn_open).performClick();
        // Opening without the tick is refused with the agreement message.
        awaitToast(agree.getString(R.string.please_check_agree_policy));
        ((CheckBox) agree.findViewById(R.id.check_box)).setChecked(true);
        pause();
        agree.findViewById(R.id.qumi_btn_open).performClick();
        // With the tick the agreement screen finishes at once, and its result goes back to the
        // safety centre.
        assertTrue(agree.isFinishing());
        shadowOf(safe).receiveResult(policy.intent, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        idle();

        // After the agreement the safety centre waits for a finger. A success from the reader
        // opens the pay password popup.
        reader.authenticationSucceeds();
        idle();
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) password.getContentView().findViewById(R.id.mPswEditText)).setText("135790");
        await(() -> payFinger.isChecked() ? true : null);
        String key = MeHandlers.fingerprintPayKey(backend, nodeCode);
        assertNotNull(key);
        // The key the server sent is kept in the store for later fingerprint payments.
        assertEquals(key, UserInfoStore.getInstance().getFingerPrintPayKey());
        assertNull(CacheDiskStaticUtils.getString("paypwd")); // the password is never written to disk

        pause();
        payFinger.performClick(); // off: asks first
        // The confirmation dialog's confirm button sends the switch-off.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> MeHandlers.fingerprintPayKey(backend, nodeCode) == null ? true : null);
        await(() -> UserInfoStore.getInstance().getFingerPrintPayKey() == null ? true : null);
        assertFalse(payFinger.isChecked());
    }

    /**
     * Fingerprint login on the safety centre: the agreement, a finger and the login password switch
     * it on with the key the server sent; the login screen's fingerprint button then logs in with it.
     */
    @Test
    public void fingerprintLoginSwitchesOnAndLogsInFromTheLoginScreen() throws Exception {
        logIn("fingerlogin@example.com", "Secret123");
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, null);
        Switch loginFinger = safe.findViewById(R.id.fingerprint_login_switch);
        // loginPasswordPopup goes through the agreement and a finger, and gives back the login
        // password popup.
        View password = loginPasswordPopup(safe, reader);
        ((EditText) password.findViewById(R.id.pwdEd)).setText("Secret123");
        password.findViewById(R.id.buttonConfirm).performClick();
        // The switch turns on once the server accepts the login password and sends its key.
        await(() -> loginFinger.isChecked() ? true : null);
        assertNotNull(UserInfoStore.getInstance().getFingerPrintLoginKey());
        assertNull(CacheDiskStaticUtils.getString("paypwd"));

        UELoginActivity login = open(UELoginActivity.class, null);
        pause();
        // Drops earlier intents, so the next awaited intent is the one this fingerprint login
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        login.findViewById(R.id.tv_fingerprint).performClick();
        // A finger accepted on the login screen logs in with the stored key, and the main screen
        // opens.
        reader.authenticationSucceeds();
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The login request carried logintype 2.
        assertEquals("2", backend.lastParams(BackendServer.PATH_LOGIN).get("logintype"));
    }

    /**
     * The login password popup's text-message check, with a code sent 10 s ago: the resend waits
     * out the rest of that code's minute.
     */
    @Test
    public void smsCheckWaitsOutTheMinuteOfTheLastCode() throws Exception {
        logIn("fingersms@example.com", "Secret123");
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        View password = loginPasswordPopup(open(AccountAndSafeActivity.class, null), reader);
        // The time of the last code sent is put ten seconds in the past, in the cache the popup
        // reads.
        CacheDoubleUtils.getInstance().put("msg_config", String.valueOf(System.currentTimeMillis() - 10_000));
        password.findViewById(R.id.msgVerify).performClick();
        idle();
        String resend = ((TextView) password.findViewById(R.id.getAuthCode)).getText().toString();
        // Only the digits of the resend button's text are kept.
        int seconds = Integer.parseInt(resend.replaceAll("\\D", ""));
        // Worked through: a code sent 10 s ago leaves 60 - 10 = 50 s of its minute. The lower
        // bound of 45 allows for time that passes while the test runs.
        assertTrue(resend, seconds >= 45 && seconds <= 50);
    }

    /** The safety centre's account binding entry opens the bind account settings screen. */
    @Test
    public void bindAccountSettingsOpenFromTheSafetyCentre() throws Exception {
        logIn("bindsetting@example.com", "Secret123");
        AccountAndSafeActivity safe = open(AccountAndSafeActivity.class, null);
        safe.findViewById(R.id.rl_activity_bind_account).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(BindAccountSettingActivity.class.getName(), next.getComponent().getClassName());
        BindAccountSettingActivity settings = open(BindAccountSettingActivity.class, next);
        // The settings screen must stay open after it starts.
        assertFalse(settings.isFinishing());
    }

    /**
     * An app's authorisation link opens the authorisation screen for the logged-in account;
     * confirming authorises the app at the server and hands the account back to the app.
     */
    @Test
    public void appAuthorisationLinkAuthorisesTheAppAndReturnsToIt() throws Exception {
        String nodeCode = logIn("authorise@example.com", "Secret123");
        // The link enters through the splash screen, as an app's link would open this app.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ue://yougu?actionType=6000&nodeCode=yg-app-01&storeName=YG"))).setup();
        Intent next = awaitStartedActivity();
        assertEquals(APPAuthorizationActivity.class.getName(), next.getComponent().getClassName());

        APPAuthorizationActivity authorise = open(APPAuthorizationActivity.class, next);
        // The authorisation screen shows the store name from the link.
        assertTrue(visibleTexts(authorise.getWindow().getDecorView()).contains("YG"));
        authorise.findViewById(R.id.appAuthorizationBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), authorise.getString(R.string.str_confirm));
        Intent back = awaitStartedActivity();
        // The intent back to the calling app carries this account's node code in its link.
        assertEquals("yougu://ue?actionType=6000&nodeCode=" + nodeCode, back.getData().toString());
        assertTrue(authorise.isFinishing());
        // The server records value 7 for the app's code under this user.
        assertEquals(Integer.valueOf(7), MeHandlers.authorizedApps(backend, nodeCode).get("yg-app-01"));
    }

    /**
     * A new avatar: the user info screen's picker hands the picked picture back (cropped square),
     * it is uploaded to the object store with the server's temporary credentials, and its key
     * becomes the profile's picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pictures, so that the crop can be seen
    public void pickedAvatarIsUploadedAndBecomesTheProfilePicture() throws Exception {
        String nodeCode = logIn("avatar@example.com", "Secret123");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        info.findViewById(R.id.rl_activity_user_info_head_photo).performClick();
        // The head photo row starts the picker. The drain lets its intent be started.
        idle();
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picked file comes back as a file URI, as a gallery would answer.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        // The upload and the profile change run in the background, so the wait lasts until the
        // server holds an avatar key.
        String key = await(() -> MeHandlers.avatar(backend, nodeCode));
        // The object key is placed under upload/ and this user's node code.
        assertTrue(key, key.startsWith("upload/" + nodeCode + "/"));
        assertEquals(key, UserInfoStore.getInstance().getCurrentUser().getPic());
        // The stored bytes are read from the object store by the same key the profile holds.
        byte[] stored = ObjectStore.get().object(key);
        assertNotNull(stored);
        android.graphics.Bitmap uploaded = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The source picture is 64 by 40, so equal sides show that it was cropped before the
        // upload.
        assertEquals(uploaded.getWidth(), uploaded.getHeight()); // cropped 1:1
    }

    // ---------------------------------------------------------------- helpers

    /** Registers the account on the backend and logs in on the app's login screen, as StartTest does. */
    private static String logIn(String account, String password) throws InterruptedException {
        // The static overload creates the account and then calls the inherited overload that logs
        // in on a given login screen.
        String nodeCode = backend.addUser(account, password);
        logIn(openLoginScreen(), account, password);
        // The login counts as done only once the main screen is started.
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return nodeCode;
    }

    private static void enterPasswords(Activity reset, String password, String again) {
        // The pause comes first, so the next tap is not lost to the debounce after the previous
        // one.
        pause();
        setText(reset, R.id.et_password, password);
        setText(reset, R.id.et_password_again, again);
        // Both fields are set before the one next tap that sends them.
        reset.findViewById(R.id.tv_next).performClick();
    }

    /** Types the pay password into the verification dialog's first field. */
    private static void enterPayPassword(Dialog dialog, String password) throws Exception {
        // The field is looked up on that base class, as getDeclaredField only sees fields declared
        // on the class it is asked of.
        Field field = Class.forName("app.dialog2.BaseBindingDialog").getDeclaredField("binding");
        // setAccessible lets the read go ahead whatever access the field is declared with.
        field.setAccessible(true);
        ((PasswordInputBinding) field.get(dialog)).pwdFirst.setText(password);
        // The drain lets the dialog act on the full password.
        idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume. A null intent is allowed
        // here, and several tests pass one.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Tasks the screen posted while starting run before the caller looks at it.
        idle();
        return activity;
    }

    /** The safety centre's fingerprint login switch, through the agreement and a finger, up to the login password popup. */
    private static View loginPasswordPopup(AccountAndSafeActivity safe, ShadowFingerprintManager reader) {
        safe.findViewById(R.id.fingerprint_login_switch).performClick();
        // The switch starts the agreement screen for a result, and the helper opens it with that
        // intent.
        ShadowActivity.IntentForResult policy = shadowOf(safe).getNextStartedActivityForResult();
        PrivacyPolicyActivity agree = open(PrivacyPolicyActivity.class, policy.intent);
        ((CheckBox) agree.findViewById(R.id.check_box)).setChecked(true);
        agree.findViewById(R.id.qumi_btn_open).performClick();
        // The agreement's result is handed back to the safety centre, which then waits for a
        // finger.
        shadowOf(safe).receiveResult(policy.intent, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
        idle();
        reader.authenticationSucceeds();
        idle();
        // The latest popup is the login password popup that the finger's success opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Past the app's click debounce. */
    private static void pause() {
        // Two seconds of main looper time also run every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Text watchers that act on the change run before the caller goes on.
        idle();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        // Only touchable views are searched, and the first TextView whose text matches is clicked.
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        // The error names the missing text, so a failure shows which label was not found.
        throw new AssertionError("no clickable text " + text);
    }

    /** A small PNG, wider than high, as a gallery would hand it over. */
    private static File picture() throws Exception {
        // 64 wide and 40 high, so a square crop changes the width.
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                // Red steps 4 per column up to 252 and green 6 per row up to 234, so no channel
                // passes 255 and spills into the next one. Blue is fixed.
                image.setRGB(x, y, (x * 4) << 16 | (y * 6) << 8 | 0x80);
            }
        }
        // Each call writes a new temp file, so each picture has its own path.
        File file = Files.createTempFile("avatar", ".png").toFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Types the text a key at a time at the end of the field, as a keyboard would. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            // The cursor is moved to the end before each key, in case a text watcher moved it or
            // changed the text.
            field.setSelection(field.length());
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
            // Draining after each key runs the field's watchers one key at a time, as with the
            // balance limit on the DP amount.
            idle();
        }
    }

    /** The list once its adapter holds this many rows. */
    private static RecyclerView awaitRows(Supplier<RecyclerView> list, int count) throws InterruptedException {
        return await(() -> {
            RecyclerView shown = list.get();
            // A list with no adapter yet counts as not ready, like one with a different number of
            // rows.
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == count ? shown : null;
        });
    }

    /** Lays the list out and clicks this view of the row at this position. */
    private static void clickInRow(RecyclerView list, int position, int id) {
        layout(list);
        // The view holder exists only after the layout above. Without it the lookup gives null.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    private static void layout(RecyclerView list) {
        // The width is exactly 1080 and the height at most 1920, so enough rows are bound for the
        // positions the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    private static String nodeCodeOf(UserInfo user) {
        // No current user, as before a login completes, gives null instead of throwing.
        return user == null ? null : user.getNodecode();
    }

    private static UserInfo storedUser(String nodeCode) {
        // Every stored user row is scanned. nodeCode must not be null, and the result is null when
        // no row matches.
        for (Object user : DaoManager.getInstance().getUserInfoDao().loadAll()) {
            if (nodeCode.equals(((UserInfo) user).getNodecode())) {
                return (UserInfo) user;
            }
        }
        return null;
    }

    /**
     * A CAS app's page, opened from the list of CAS apps, asks for the user (native action 3001):
     * its casGetUserInfoCom gets the backend's details of the user for that app.
     */
    @Test
    public void casPageIsGivenTheUserForItsApp() throws Exception {
        String nodeCode = logIn("casuser@example.com", "Secret123");
        CasActivity apps = open(CasActivity.class, null);
        // Row 1's own area, not its add button, opens the app's page in the web view screen.
        clickInRow(awaitRows(() -> apps.findViewById(R.id.recycleView), 4), 1, R.id.ly_add_cas);
        Intent next = awaitStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());

        X5WebViewActivity web = open(X5WebViewActivity.class, next);
        // findFirst looks for the platform WebView inside the screen's web view, as that is where
        // the bridge is registered.
        android.webkit.WebView page = findFirst(web.getWebView(), android.webkit.WebView.class);
        ((CasJsBridge) shadowOf(page).getJavascriptInterface(X5WebViewActivity.BRIDGE_NAME))
                .jsTunedupNativeWithTypeParamSign("{\"type\":3001}");
        // The wait lasts until the last script the web view ran is the callback with the user.
        String script = await(() -> {
            String last = shadowOf(page).getLastEvaluatedJavascript();
            return last != null && last.startsWith("javascript:casGetUserInfoCom('") ? last : null;
        });
        // The JSON lies between the first quote and the last one in the script, so a quote inside
        // the JSON does not cut it short. Its data object holds the user.
        JSONObject user = new JSONObject(script.substring(script.indexOf('\'') + 1, script.lastIndexOf('\'')))
                .getJSONObject("data");
        assertEquals(nodeCode, user.getString("nodecode"));
        assertEquals("casuser@example.com", user.getString("email"));
        // The title is that of the app whose row was tapped.
        assertEquals("Cas Travel", user.getString("title"));
    }
}
