package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PaySuccessV2Activity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.user.UserInfoStore;
import backend.PayHandlers;

/**
 * Paying a merchant from a merchant app's link at the start (ue://<merchant>?actionType=2000&json=):
 * or ue://<merchant>?actionType=1103&orderno=&paycode=): the pay screen shows the merchant's order, the payment password confirms it, the balance moves.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends JobTestSupport {

    private static int orders;

    /** The right password pays: the balance moves to the merchant and the result screen opens. */
    @Test
    public void payLinkAtStartShowsOrderAndRightPasswordPays() throws Exception {
        String payer = logInNewUser();
        String orderno = placeOrder("Corner Shop", "12.5");
        PayToMerchantsActivity pay = openPayLink("cornershop", orderno);

        List<String> texts = visibleTexts(pay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("12.50UE"));
        assertTrue(texts.toString(), texts.contains("Tea and cake"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Corner Shop")));

        confirmWithPassword(pay, "123456");
        Intent next = awaitStartedActivity();
        assertEquals(PaySuccessV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("87.5", PayHandlers.balance(backend, payer));
        assertEquals("12.5", PayHandlers.balance(backend, "Corner Shop"));
        assertTrue(PayHandlers.isPaid(backend, orderno));

        PaySuccessV2Activity success = Robolectric.buildActivity(PaySuccessV2Activity.class, next).setup().get();
        List<String> result = visibleTexts(success.getWindow().getDecorView());
        assertTrue(result.toString(), result.contains(success.getString(R.string.str_pay_success)));
        assertTrue(result.toString(), result.contains("12.50UE"));
    }

    /** A wrong password is refused with its error count; nothing moves and the screen stays. */
    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        String payer = logInNewUser();
        String orderno = placeOrder("Book Stall", "30");
        PayToMerchantsActivity pay = openPayLink("bookstall", orderno);

        confirmWithPassword(pay, "654321");
        String expected = pay.getString(R.string.verify_dialog_payPwd_error_content, "1");
        await(() -> dialogShowing(expected) ? Boolean.TRUE : null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("100", PayHandlers.balance(backend, payer));
        assertEquals("0", PayHandlers.balance(backend, "Book Stall"));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /**
     * The V2 link (actionType=1103, orderno and paycode) opens PayToMerchantsV2Activity on the order
     * from PayPrepareV2; a user whose login says no payment password is set is asked to set one.
     */
    @Test
    public void v2PayLinkShowsOrderAndAsksForAPaymentPasswordFirst() throws Exception {
        logInNewUser();
        String orderno = placeOrder("Fruit Bar", "8");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://fruitbar?actionType=1103&orderno=" + orderno
                + "&paycode=PC" + orders));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsV2Activity.class.getName(), next.getComponent().getClassName());
        PayToMerchantsV2Activity pay = Robolectric.buildActivity(PayToMerchantsV2Activity.class, next).setup().get();
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains("8 UE") ? Boolean.TRUE : null);

        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        assertTrue(dialogShowing(pay.getString(R.string.str_not_setting_pay_pwd)));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /** The order is placed by the merchant; the link names it in its JSON. */
    private static String placeOrder(String store, String amount) {
        String orderno = "M" + (++orders) + System.nanoTime();
        PayHandlers.addOrder(backend, store, orderno, "PC" + orders, amount, "Tea and cake");
        return orderno;
    }

    private static PayToMerchantsActivity openPayLink(String merchant, String orderno) throws Exception {
        String json = "{\"orderno\":\"" + orderno + "\",\"subject\":\"Tea and cake\"}";
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("ue://" + merchant + "?actionType=2000&json=" + Uri.encode(json)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsActivity.class.getName(), next.getComponent().getClassName());
        PayToMerchantsActivity pay = Robolectric.buildActivity(PayToMerchantsActivity.class, next).setup().get();
        await(() -> pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).isEnabled()
                && PayHandlers.PATH_PAY_PREPARE.equals(lastPath()) ? Boolean.TRUE : null);
        idle();
        return pay;
    }

    private static void confirmWithPassword(PayToMerchantsActivity pay, String password) {
        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        EditText input = dialog.findViewById(R.id.mPinEditText);
        input.setText(password);
    }

    private static boolean dialogShowing(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && visibleTexts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(text));
    }

    private static String lastPath() {
        List<String> paths = backend.handledPaths();
        return paths.isEmpty() ? null : paths.get(paths.size() - 1);
    }

    /** A new user logs in on the login screen, with a payment password and 100 UE in the purse. */
    private static String logInNewUser() throws Exception {
        String account = "payer" + (++orders) + "@example.com";
        String nodeCode = backend.addUser(account, "Secret123");
        PayHandlers.setPayPassword(backend, nodeCode, "123456");
        PayHandlers.setBalance(backend, nodeCode, "100");

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        login.binding.inputSecond.setText(account);
        login.binding.inputFirst.setText("Secret123");
        idle();
        login.findViewById(R.id.tv_next_and_login).performClick();
        awaitStartedActivity();
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
        return nodeCode;
    }
}
