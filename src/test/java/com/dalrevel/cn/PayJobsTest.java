package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPayOpenAvtivity;
import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPaySuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.me.SecretPaymentActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PaySuccessV2Activity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.huawei.hms.ml.scan.HmsScan;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.VerificationDialog;
import app.user.UserInfoStore;
import backend.MeHandlers;
import backend.PayHandlers;
import backend.WalletHandlers;
import crypto.CryptoUtils;

/**
 * Paying a merchant from a merchant app's link at the start (ue://<merchant>?actionType=2000&json=
 * or ue://<merchant>?actionType=1103&orderno=&paycode=) or from a scanned code: the pay screen shows
 * the merchant's order, the payment password (or password-free payment) confirms it, the purse
 * balance falls at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends JobTestSupport {

    private static int orders;
    /** The main screen the last login started. */
    private static Intent mainScreen;

    /** The right password pays: the balance moves to the merchant and the result screen opens. */
    @Test
    public void payLinkAtStartShowsOrderAndRightPasswordPays() throws Exception {
        String payer = logInNewUser(true);
        String orderno = placeOrder("Corner Shop", "12.5", "UE", 0);
        PayToMerchantsActivity pay = openPayLink("cornershop", orderno);

        List<String> texts = visibleTexts(pay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("12.50UE"));
        assertTrue(texts.toString(), texts.contains("Tea and cake"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Corner Shop")));

        confirmWithPassword(pay, "123456");
        Intent next = awaitStartedActivity();
        assertEquals(PaySuccessV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("87.5", purse(payer, "UE"));
        assertEquals("12.5", PayHandlers.takings(backend, "Corner Shop"));
        assertTrue(PayHandlers.isPaid(backend, orderno));

        PaySuccessV2Activity success = Robolectric.buildActivity(PaySuccessV2Activity.class, next).setup().get();
        List<String> result = visibleTexts(success.getWindow().getDecorView());
        assertTrue(result.toString(), result.contains(success.getString(R.string.str_pay_success)));
        assertTrue(result.toString(), result.contains("12.50UE"));
    }

    /** A wrong password is refused with its error count; nothing moves and the screen stays. */
    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        String payer = logInNewUser(true);
        String orderno = placeOrder("Book Stall", "30", "UE", 0);
        PayToMerchantsActivity pay = openPayLink("bookstall", orderno);

        confirmWithPassword(pay, "654321");
        String expected = pay.getString(R.string.verify_dialog_payPwd_error_content, "1");
        await(() -> dialogShowing(expected) ? Boolean.TRUE : null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("100", purse(payer, "UE"));
        assertEquals("0", PayHandlers.takings(backend, "Book Stall"));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /** Back with the merchant's app not installed closes the pay screen instead of crashing the app. */
    @Test
    public void backWithoutTheMerchantsAppClosesThePayScreen() throws Exception {
        logInNewUser(true);
        PayToMerchantsActivity pay = openPayLink("cornershop", placeOrder("Corner Shop", "12.5", "UE", 0));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device: nothing opens cornershop://

        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pay.isFinishing());
    }

    /**
     * The V2 link (actionType=1103, orderno and paycode) opens PayToMerchantsV2Activity on the order
     * from PayPrepareV2; a user whose login says no payment password is set is asked to set one.
     */
    @Test
    public void v2PayLinkShowsOrderAndAsksForAPaymentPasswordFirst() throws Exception {
        logInNewUser(false);
        String orderno = placeOrder("Fruit Bar", "8", "UE", 0);
        PayToMerchantsV2Activity pay = openV2PayLink("fruitbar", orderno, "8 UE");

        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        assertTrue(dialogShowing(pay.getString(R.string.str_not_setting_pay_pwd)));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /**
     * On V2 the order names the purse it is paid from (its coin, on the pay style row); the payment
     * password confirms it, that purse's balance falls at the backend and the result screen opens.
     */
    @Test
    public void v2PaysFromTheOrdersPurseWithThePassword() throws Exception {
        String payer = logInNewUser(true);
        backend.setPurseBalance(payer, "USDT", new BigDecimal("20"));
        String orderno = placeOrder("Noodle Bar", "8", "USDT", 0);
        PayToMerchantsV2Activity pay = openV2PayLink("noodlebar", orderno, "8 USDT");
        assertTrue(visibleTexts(pay.getWindow().getDecorView()).contains("USDT"));

        confirmWithPassword(pay, "123456");
        Intent next = awaitStartedActivity();
        assertEquals(PaySuccessV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", purse(payer, "USDT"));
        assertEquals("100", purse(payer, "UE"));
        assertEquals("8", PayHandlers.takings(backend, "Noodle Bar"));

        PaySuccessV2Activity success = Robolectric.buildActivity(PaySuccessV2Activity.class, next).setup().get();
        List<String> result = visibleTexts(success.getWindow().getDecorView());
        assertTrue(result.toString(), result.contains("8 USDT"));
        assertTrue(result.toString(), result.contains("Tea and cake"));
    }

    /** Too small a balance in the order's purse is refused with its message: nothing moves, the screen closes. */
    @Test
    public void v2PaymentAboveThePurseBalanceIsRefused() throws Exception {
        String payer = logInNewUser(true);
        String orderno = placeOrder("Tool Shop", "150", "UE", 0);
        PayToMerchantsV2Activity pay = openV2PayLink("toolshop", orderno, "150 UE");

        confirmWithPassword(pay, "123456");
        awaitToast("Insufficient balance");
        await(() -> pay.isFinishing() ? Boolean.TRUE : null);
        assertEquals("100", purse(payer, "UE"));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /**
     * With password-free payment opened for the merchant (its link to the opening screen) and its
     * limit set on the secret payment screen (amount, phone, code), an order within the limit pays at
     * the confirm button without the password; one above it asks for it.
     */
    @Test
    public void passwordFreePaymentUnderTheLimitPaysWithoutThePassword() throws Exception {
        String payer = logInNewUser(true);
        backend.setPurseBalance(payer, "UE", new BigDecimal("1000"));
        openPasswordFreePayment("fruitbar", 4);
        assertTrue(MeHandlers.noSecretOpen(backend, payer, 4));
        SecretPaymentActivity limit = Robolectric.buildActivity(SecretPaymentActivity.class).setup().get();
        limit.findViewById(R.id.switch_activity_secret_payment).performClick();
        ((EditText) limit.findViewById(R.id.edt_activity_secret_payment_secret_amount)).setText("100");
        ((EditText) limit.findViewById(R.id.edt_activity_secret_payment_phone)).setText("13812345678");
        limit.findViewById(R.id.tv_activity_register_get_auth_code).performClick();
        String code = await(() -> backend.lastSmsCode("13812345678"));
        ((EditText) limit.findViewById(R.id.edt_activity_secret_payment_auth_code)).setText(code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        limit.findViewById(R.id.tv_activity_secret_payment_confirm_open).performClick();
        await(() -> limit.isFinishing() ? Boolean.TRUE : null);
        assertEquals(0, new BigDecimal("100").compareTo(MeHandlers.noSecretLimit(backend, payer)));

        String small = placeOrder("Fruit Bar", "8", "UE", 4);
        PayToMerchantsV2Activity pay = openV2PayLink("fruitbar", small, "8 UE");
        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(PaySuccessV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("992", purse(payer, "UE"));
        assertTrue(PayHandlers.isPaid(backend, small));

        String large = placeOrder("Fruit Bar", "200", "UE", 4);
        PayToMerchantsV2Activity again = openV2PayLink("fruitbar", large, "200 UE");
        again.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VerificationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PayHandlers.isPaid(backend, large));
        assertEquals("992", purse(payer, "UE"));
    }

    /**
     * The scanner: the camera is a device, so the scan screen's result is handed back to the main
     * screen as it returns it. A merchant's collection code opens its web pay page; the page asks
     * the app to pay its order (the bridge call its script makes), which opens the pay screen.
     */
    @Test
    public void scannedCollectionCodeLeadsToThePayScreen() throws Exception {
        logInNewUser(true);
        String orderno = placeOrder("Flower Stall", "5", "UE", 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, mainScreen).setup().get();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent scanned = new Intent().putExtra("SCAN_RESULT", new HmsScan("UE:TOKENMALLflower7"));
        shadowOf(home).callOnActivityResult(101, Activity.RESULT_OK, scanned);
        Intent web = await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && X5WebViewActivity.class.getName().equals(started.getComponent().getClassName())
                    ? started : null;
        });
        // The configuration's scancollectioncode: the page a collection code opens.
        assertEquals(backend.baseUrl() + "page/scancollectioncode?receiveCode=flower7", web.getStringExtra(X5WebViewActivity.EXTRA_URL));

        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, web).setup().get();
        page.getJsBridge().jsToPay("payResult", "{\"orderno\":\"" + orderno + "\",\"paycode\":\"PC" + orders + "\"}");
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderno, ((UePayBean) next.getSerializableExtra("UePayBean")).getOrderno());
        PayToMerchantsV2Activity pay = Robolectric.buildActivity(PayToMerchantsV2Activity.class, next).setup().get();
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains("5 UE") ? Boolean.TRUE : null);
    }

    private static String placeOrder(String store, String amount, String coin, int opentype) {
        return placeOrder(store, amount, coin, opentype, null);
    }

    /**
     * The order is placed by the merchant; the link names it (V2: with its pay code "PC" + n). With a
     * store address it is in a token of the chain, paid from the payer's wallet.
     */
    private static String placeOrder(String store, String amount, String coin, int opentype, String storeaddress) {
        String orderno = "M" + (++orders) + System.nanoTime();
        PayHandlers.addOrder(backend, store, orderno, "PC" + orders, amount, "Tea and cake", coin, opentype, storeaddress);
        return orderno;
    }

    private static PayToMerchantsActivity openPayLink(String merchant, String orderno) throws Exception {
        String json = "{\"orderno\":\"" + orderno + "\",\"subject\":\"Tea and cake\"}";
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("ue://" + merchant + "?actionType=2000&json=" + Uri.encode(json)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PayToMerchantsActivity> opening = Robolectric.buildActivity(PayToMerchantsActivity.class, next).create();
        tapOpensNothing(opening.get().findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay)); // before the order
        PayToMerchantsActivity pay = opening.start().postCreate(null).resume().visible().get();
        await(() -> pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).isEnabled()
                && PayHandlers.PATH_PAY_PREPARE.equals(lastPath()) ? Boolean.TRUE : null);
        idle();
        return pay;
    }

    /** The V2 link for the last order placed; waits until the screen shows its amount. */
    private static PayToMerchantsV2Activity openV2PayLink(String merchant, String orderno, String amountShown)
            throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://" + merchant + "?actionType=1103&orderno="
                + orderno + "&paycode=PC" + orders));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = awaitStartedActivity();
        assertEquals(PayToMerchantsV2Activity.class.getName(), next.getComponent().getClassName());
        PayToMerchantsV2Activity pay = Robolectric.buildActivity(PayToMerchantsV2Activity.class, next).setup().get();
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains(amountShown) ? Boolean.TRUE : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        return pay;
    }

    /** The merchant's link to the opening screen; the agreement ticked and the pay password entered. */
    private static void openPasswordFreePayment(String merchant, int opentype) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://" + merchant + "?actionType=1102&nodecode="
                + merchant + "01&storeName=Fruit%20Bar&nodeid=7&opentype=" + opentype));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent next = awaitStartedActivity();
        assertEquals(AvoidCloseToPayOpenAvtivity.class.getName(), next.getComponent().getClassName());
        AvoidCloseToPayOpenAvtivity open = Robolectric.buildActivity(AvoidCloseToPayOpenAvtivity.class, next)
                .setup().get();
        idle();
        open.binding.agreeCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        open.findViewById(R.id.btn_ok).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText)).setText("123456");
        Intent success = awaitStartedActivity();
        assertEquals(AvoidCloseToPaySuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    private static void confirmWithPassword(Activity pay, String password) {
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

    private static String purse(String nodecode, String coin) {
        return backend.purseBalance(nodecode, coin).stripTrailingZeros().toPlainString();
    }

    private static String lastPath() {
        List<String> paths = backend.handledPaths();
        return paths.isEmpty() ? null : paths.get(paths.size() - 1);
    }

    /**
     * A new user logs in on the login screen, with 100 UE in the purse and, when asked, the payment
     * password 123456 (set before the login, whose user data then reports it).
     */
    private static String logInNewUser(boolean withPayPassword) throws Exception {
        String account = "payer" + (++orders) + "@example.com";
        String nodeCode = backend.addUser(account, "Secret123");
        if (withPayPassword) {
            backend.setPayPassword(nodeCode, "123456");
        }
        backend.setPurseBalance(nodeCode, "UE", new BigDecimal("100"));

        UELoginActivity login = openLoginScreen();
        logIn(login, account, "Secret123");
        mainScreen = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), mainScreen.getComponent().getClassName());
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
        assertEquals(!withPayPassword, UserInfoStore.getInstance().isPayPwdNull());
        return nodeCode;
    }

    private static final String STORE_ADDRESS = "0x5703e5a11b1d1c2e0f0a9b8c7d6e5f4a3b2c1d0e";

    /**
     * An order in a token (its prepare names the symbol and the store's address) shows the payer's
     * wallet, its USDT and DTT balances and the fee in DTT; the password moves the USDT from the
     * wallet to the store's address and takes the fee.
     */
    @Test
    public void v2TokenOrderPaysFromTheWalletToTheStoreAddress() throws Exception {
        String wallet = logInWithWallet("20");
        String orderno = placeOrder("Tea House", "8", "USDT", 0, STORE_ADDRESS);
        PayToMerchantsV2Activity pay = openV2PayLink("teahouse", orderno, "8 USDT");
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains("0.01 DTT") ? Boolean.TRUE : null);
        List<String> texts = visibleTexts(pay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(wallet, "20 USDT", "1 DTT")));

        confirmWithPassword(pay, "123456");
        Intent next = awaitStartedActivity();
        assertEquals(PaySuccessV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, new BigDecimal("12").compareTo(WalletHandlers.balance(backend, wallet, "USDT")));
        assertEquals(0, new BigDecimal("0.99").compareTo(WalletHandlers.balance(backend, wallet, "DTT")));
        assertEquals(0, new BigDecimal("8").compareTo(WalletHandlers.balance(backend, STORE_ADDRESS, "USDT")));
        assertTrue(PayHandlers.isPaid(backend, orderno));
    }

    /** A wallet holding less of the token than the order can't pay: the confirm button stays off. */
    @Test
    public void v2TokenOrderAboveTheWalletBalanceCannotBeConfirmed() throws Exception {
        String wallet = logInWithWallet("5");
        String orderno = placeOrder("Tea House", "8", "USDT", 0, STORE_ADDRESS);
        PayToMerchantsV2Activity pay = openV2PayLink("teahouse", orderno, "8 USDT");
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains("5 USDT") ? Boolean.TRUE : null);
        assertFalse(pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).isEnabled());
        assertEquals(0, new BigDecimal("5").compareTo(WalletHandlers.balance(backend, wallet, "USDT")));
        assertFalse(PayHandlers.isPaid(backend, orderno));
    }

    /** A new user with the pay password creates a wallet as the wallet tab's create button does; it gets this much USDT and 1 DTT. */
    private static String logInWithWallet(String usdt) throws Exception {
        logInNewUser(true);
        String pwd = CryptoUtils.encrypt("123456", UserInfoStore.getInstance().getServerPublicKey());
        Robolectric.buildActivity(CreateDtcWalletActivity.class, new Intent().putExtra("type", 0).putExtra("pwd", pwd)).setup();
        String wallet = await(() -> UserInfoStore.getInstance().getWalletInfo() == null ? null
                : UserInfoStore.getInstance().getWalletInfo().getAddress());
        WalletHandlers.setBalance(backend, wallet, "USDT", usdt);
        WalletHandlers.setBalance(backend, wallet, "DTT", "1");
        return wallet;
    }
}
