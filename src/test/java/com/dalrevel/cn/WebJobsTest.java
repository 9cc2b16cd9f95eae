package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletPresenter;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.LinkHardWareWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;
import com.dalrevel.cn.mvp.ui.activity.pay.PaySuccessV2Activity;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.TokenMessageWebViewActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.dialog2.VerificationDialog;
import app.pledge.DappListFragment;
import app.pledge.DtcWalletFragment;
import app.user.UserInfoStore;
import backend.PayHandlers;
import backend.WalletHandlers;
import backend.WebHandlers;
import crypto.CryptoUtils;
import db.DaoManager;
import device.HardwareWallet;

/**
 * The web screens and what they offer their pages: X5WebViewActivity on a link with its JS bridge
 * (title, clipboard, paying an order), the DApp browser Web3Activity opened from the DApp list with the
 * wallet's provider bridge (accounts, signing, sending), the token information page; and the BLE
 * hardware wallet (device stand-in device.HardwareWallet): found and linked from the link screen, then
 * signing a transfer, a swap, a publicizing and a move of DTT off the chain. A page's calls are made as
 * its script makes them: on the object it sees under the bridge's name, through the methods marked
 * @JavascriptInterface; its answers are the scripts the app evaluates in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebJobsTest.RecordingWebView.class)
public class WebJobsTest extends JobTestSupport {

    private static final String PAY_PASSWORD = "246810";
    private static final String OTHER_ADDRESS = "0x00000000000000000000000000000000000000cd";
    private static final AtomicInteger USERS = new AtomicInteger();

    private String nodeCode;

    /** Keeps every script the app evaluates in its pages (the shadow keeps the last one only). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> SCRIPTS = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            SCRIPTS.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void forgetScripts() {
        RecordingWebView.SCRIPTS.clear();
    }

    /** The app's BLE scanner is one instance for the app's life: it would still list the last test's device. */
    @Before
    public void forgetTheLastScan() throws Exception {
        java.lang.reflect.Field instance = app.util2.BleScanner2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * DialogX (the bridge's bottom sheets) follows the activities through callbacks it registers on
     * the application context. The Application's onCreate asks for that context before Robolectric
     * has set it, so DialogX registers nothing and its sheets would show over a stale activity; on a
     * device the context is there. The test registers again once the application stands.
     */
    @Before
    public void followActivitiesForTheSheets() {
        com.kongzue.dialogx.DialogX.init(RuntimeEnvironment.getApplication());
    }

    // ---------------------------------------------------------------- X5WebViewActivity

    /**
     * A link opens the web screen as the main screen's openUrl does (X5WebViewActivity.start with
     * the page's address, here one on the backend stand-in), and the page is loaded.
     */
    @Test
    public void linkOpensWebScreenWithThePageLoaded() throws Exception {
        String page = backend.baseUrl() + "h5/receive?receiveCode=4711";
        X5WebViewActivity.start(RuntimeEnvironment.getApplication(), page);
        Intent next = awaitStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());

        X5WebViewActivity web = Robolectric.buildActivity(X5WebViewActivity.class, next).setup().get();
        assertEquals(page, systemWebView(web.getWebView()).getLastLoadedUrl());
        assertEquals(page, web.getUrl());
    }

    /** The page's calls to window.android: setTitle titles the screen, the clipboard is answered. */
    @Test
    public void jsBridgeAnswersThePage() throws Exception {
        X5WebViewActivity web = openWebScreen(backend.baseUrl() + "h5/page.html");
        WebView page = systemWebViewOf(web.getWebView());

        pageCalls(page, X5WebViewActivity.BRIDGE_NAME, "setTitle", "Order 7");
        assertEquals("Order 7", ((TextView) web.findViewById(R.id.tv_gun_title)).getText().toString());

        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("x", "it's copied"));
        pageCalls(page, X5WebViewActivity.BRIDGE_NAME, "getPasteboardContent", "onPaste");
        assertTrue(RecordingWebView.SCRIPTS.toString(), RecordingWebView.SCRIPTS.contains("javascript:onPaste('it\\'s copied')"));
    }

    /** The page's jsToNativePage opens the app's screens that other apps may open, and no internal one. */
    @Test
    public void pageOpensOnlyTheAppsPublicScreens() throws Exception {
        X5WebViewActivity web = openWebScreen(backend.baseUrl() + "h5/page.html");
        WebView page = systemWebViewOf(web.getWebView());
        pageCalls(page, X5WebViewActivity.BRIDGE_NAME, "jsToNativePage", PayToMerchantsV2Activity.class.getName(), "onBack");
        assertNull(shadowOf(web).getNextStartedActivity());
        pageCalls(page, X5WebViewActivity.BRIDGE_NAME, "jsToNativePage", SplashActivity.class.getName(), "onBack");
        assertEquals(SplashActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The page's pay call (jsToPay with the merchant's order) opens the app's pay screen on that
     * order; the payment password pays it at the backend and the page gets the result in its callback.
     */
    @Test
    public void pagePayCallPaysTheOrderAndAnswersThePage() throws Exception {
        logIn();
        backend.setPurseBalance(nodeCode, "UE", new BigDecimal("50"));
        String orderno = "W" + System.nanoTime();
        PayHandlers.addOrder(backend, "Web Shop", orderno, "PCW1", "20", "Two mugs");
        X5WebViewActivity web = openWebScreen(backend.baseUrl() + "shop/checkout.html");

        pageCalls(systemWebViewOf(web.getWebView()), X5WebViewActivity.BRIDGE_NAME, "jsToPay", "onPaid",
                "{\"orderno\":\"" + orderno + "\",\"paycode\":\"PCW1\"}");
        Intent payIntent = startedForResult(web, PayToMerchantsV2Activity.class);
        assertNotNull(payIntent);
        PayToMerchantsV2Activity pay = Robolectric.buildActivity(PayToMerchantsV2Activity.class, payIntent).setup().get();
        await(() -> visibleTexts(pay.getWindow().getDecorView()).contains("20 UE") ? true : null);

        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        typePayPassword(PAY_PASSWORD);
        awaitStarted(PaySuccessV2Activity.class);
        assertTrue(PayHandlers.isPaid(backend, orderno));
        assertEquals(0, new BigDecimal("30").compareTo(backend.purseBalance(nodeCode, "UE")));
        assertEquals("20", PayHandlers.takings(backend, "Web Shop"));

        assertTrue(pay.isFinishing());
        shadowOf(web).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
        String answer = awaitScript("javascript:onPaid('");
        JSONObject result = new JSONObject(answer.substring("javascript:onPaid('".length(), answer.length() - 2));
        assertTrue(answer, result.getInt("result") > 0);
    }

    /** An order call without its pay code is refused on the page's screen; no pay screen opens. */
    @Test
    public void pagePayCallNeedsOrderAndPayCode() throws Exception {
        logIn();
        X5WebViewActivity web = openWebScreen(backend.baseUrl() + "shop/checkout.html");
        pageCalls(systemWebViewOf(web.getWebView()), X5WebViewActivity.BRIDGE_NAME, "jsToPay", "onPaid",
                "{\"orderno\":\"W1\"}");
        assertEquals(web.getString(R.string.parameter_exception), latestToastText());
        assertNull(startedForResult(web, PayToMerchantsV2Activity.class));
    }

    // ---------------------------------------------------------------- TokenMessageWebViewActivity

    /** A purse's token information button opens the token's page under its title. */
    @Test
    public void tokenInformationOpensItsPage() throws Exception {
        logIn();
        String page = backend.baseUrl() + "token/usdt.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurseDetailActivity.class)
                .putExtra("name", "USDT").putExtra("url", page);
        PurseDetailActivity detail = Robolectric.buildActivity(PurseDetailActivity.class, intent).setup().get();
        idle();
        detail.findViewById(R.id.iv_right).performClick();
        Intent next = awaitStarted(TokenMessageWebViewActivity.class);

        TokenMessageWebViewActivity token = Robolectric.buildActivity(TokenMessageWebViewActivity.class, next).setup().get();
        WebView system = systemWebViewOf(token.findViewById(R.id.webview_detail));
        assertEquals(page, shadowOf(system).getLastLoadedUrl());
        assertEquals(token.getString(R.string.str_token_information),
                ((TextView) token.findViewById(R.id.tv_gun_title)).getText().toString());
    }

    // ---------------------------------------------------------------- Web3Activity (DApp browser)

    /**
     * A DApp from the DApp list opens in the DApp browser with the wallet's bridge; the page asks for
     * the accounts, the user allows it on the sheet and the page gets the wallet's address. The
     * allowance is kept: asking again answers at once. The page's call for the app account behind the
     * wallet is answered, once allowed, with the user's node code.
     */
    @Test
    public void dappFromTheListGetsTheWalletAddressOnceAllowed() throws Exception {
        WalletInfoBean wallet = logInWithWallet();
        Web3Activity web = openDappFromList("Swap Demo", backend.baseUrl() + "dapp/swap.html");
        WebView page = systemWebViewOf(web.getWebView());
        assertEquals(backend.baseUrl() + "dapp/swap.html", shadowOf(page).getLastLoadedUrl());

        pageRequests(page, "eth_requestAccounts", "[]", "a1");
        assertTrue(sheetText(web, R.id.agreeAuthorize).contains("Swap Demo"));
        tap(web, R.id.agreeAuthorize);
        assertEquals("window.ethereum.__resolve_a1([\"" + wallet.getAddress() + "\"])", awaitScript("window.ethereum.__resolve_a1("));

        pageRequests(page, "eth_accounts", "[]", "a2");
        assertEquals("window.ethereum.__resolve_a2([\"" + wallet.getAddress() + "\"])", awaitScript("window.ethereum.__resolve_a2("));
        assertNull(web.getWindow().getDecorView().findViewById(R.id.agreeAuthorize));

        // the app account behind the wallet: once allowed, the page gets the user's node code
        pageCalls(page, Web3Activity.BRIDGE_NAME, "getUeUserInfo", "onUser");
        tap(web, R.id.agreeAuthorize);
        JSONObject user = new JSONObject(between(awaitScript("javascript:onUser("), "javascript:onUser(", ")"));
        assertEquals(1, user.getInt("result"));
        assertEquals(nodeCode, user.getJSONObject("data").getString("nodecode"));
    }

    /**
     * personal_sign: the sheet shows the message, the payment password confirms it, the backend signs
     * with the wallet and the page gets the signature; personal_ecRecover gives back the wallet.
     */
    @Test
    public void dappSignatureIsTheWalletsAndRecoversToIt() throws Exception {
        WalletInfoBean wallet = logInWithWallet();
        Web3Activity web = openDappFromList("Sign Demo", backend.baseUrl() + "dapp/sign.html");
        WebView page = systemWebViewOf(web.getWebView());

        pageRequests(page, "personal_sign", "[\"0x48656c6c6f\",\"" + wallet.getAddress() + "\"]", "s1");
        assertTrue(sheetText(web, R.id.agreeSign).toString(), sheetText(web, R.id.agreeSign).contains("Hello"));
        tap(web, R.id.agreeSign);
        typePayPassword(PAY_PASSWORD);
        String resolved = awaitScript("window.ethereum.__resolve_s1(");
        String signature = resolved.substring(resolved.indexOf("(\"") + 2, resolved.lastIndexOf("\")"));
        assertTrue(signature, signature.matches("^0x[0-9a-f]{130}$"));

        pageRequests(page, "personal_ecRecover", "[\"0x48656c6c6f\",\"" + signature + "\"]", "s2");
        assertEquals("window.ethereum.__resolve_s2(\"" + wallet.getAddress() + "\")", awaitScript("window.ethereum.__resolve_s2("));
    }

    /** eth_sendTransaction: the sheet shows the transfer, the payment password sends it, the coin moves. */
    @Test
    public void dappTransactionSendsTheCoinAfterThePassword() throws Exception {
        WalletInfoBean wallet = logInWithWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTC", "2");
        Web3Activity web = openDappFromList("Pay Demo", backend.baseUrl() + "dapp/pay.html");
        WebView page = systemWebViewOf(web.getWebView());

        // 0.5 DTC in base units (8 decimals)
        pageRequests(page, "eth_sendTransaction", "[{\"from\":\"" + wallet.getAddress() + "\",\"to\":\"" + OTHER_ADDRESS
                + "\",\"value\":\"0x2faf080\"}]", "t1");
        assertTrue(sheetText(web, R.id.agreeTransaction).contains(OTHER_ADDRESS));
        tap(web, R.id.agreeTransaction);
        typePayPassword(PAY_PASSWORD);
        String resolved = awaitScript("window.ethereum.__resolve_t1(");
        assertTrue(resolved, resolved.matches("^window\\.ethereum\\.__resolve_t1\\(\"0x[0-9a-f]{64}\"\\)$"));
        assertEquals(0, new BigDecimal("1.5").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTC")));
        assertEquals(0, new BigDecimal("0.5").compareTo(WalletHandlers.balance(backend, OTHER_ADDRESS, "DTC")));

        // the page's balance call reads the chain
        pageRequests(page, "eth_getBalance", "[\"" + OTHER_ADDRESS + "\",\"latest\"]", "t2");
        assertEquals("window.ethereum.__resolve_t2(\"0x2faf080\")", awaitScript("window.ethereum.__resolve_t2("));
    }

    /** Back on the payment password sheet refuses the page's transaction, and the page's next one is asked again. */
    @Test
    public void dappTransactionClosedWithBackIsRefusedAndTheNextIsAsked() throws Exception {
        WalletInfoBean wallet = logInWithWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTC", "2");
        Web3Activity web = openDappFromList("Back Demo", backend.baseUrl() + "dapp/back.html");
        WebView page = systemWebViewOf(web.getWebView());
        String transfer = "[{\"from\":\"" + wallet.getAddress() + "\",\"to\":\"" + OTHER_ADDRESS + "\",\"value\":\"0x1\"}]";

        pageRequests(page, "eth_sendTransaction", transfer, "b1");
        tap(web, R.id.agreeTransaction);
        Dialog sheet = await(() -> ShadowDialog.getLatestDialog() instanceof VerificationDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(4002, rejection(awaitScript("window.ethereum.__reject_b1(")).getInt("result"));

        pageRequests(page, "eth_sendTransaction", transfer, "b2");
        tap(web, R.id.agreeTransaction);
        typePayPassword(PAY_PASSWORD);
        awaitScript("window.ethereum.__resolve_b2(");
    }

    /**
     * The rules of the provider bridge: a transaction from another address is refused before any sheet;
     * a refused signature or a wrong payment password reject the page's request and nothing is signed;
     * the chain id and the user's profile are answered.
     */
    @Test
    public void dappBridgeRefusesWhatTheUserDidNotAllow() throws Exception {
        WalletInfoBean wallet = logInWithWallet();
        Web3Activity web = openDappFromList("Rules Demo", backend.baseUrl() + "dapp/rules.html");
        WebView page = systemWebViewOf(web.getWebView());

        pageRequests(page, "eth_sendTransaction", "[{\"from\":\"" + OTHER_ADDRESS + "\",\"to\":\"" + wallet.getAddress()
                + "\",\"value\":\"0x1\"}]", "r1");
        JSONObject refused = rejection(awaitScript("window.ethereum.__reject_r1("));
        assertEquals(4004, refused.getInt("result"));
        assertEquals(web.getString(R.string.wrong_address), refused.getString("message"));
        assertNull(web.getWindow().getDecorView().findViewById(R.id.agreeTransaction));

        pageRequests(page, "personal_sign", "[\"0x6869\",\"" + wallet.getAddress() + "\"]", "r2");
        tap(web, R.id.cancelSign);
        assertEquals(4005, rejection(awaitScript("window.ethereum.__reject_r2(")).getInt("result"));

        pageRequests(page, "personal_sign", "[\"0x6869\",\"" + wallet.getAddress() + "\"]", "r3");
        tap(web, R.id.agreeSign);
        typePayPassword("999999");
        JSONObject wrong = rejection(awaitScript("window.ethereum.__reject_r3("));
        assertEquals("The payment password is wrong", wrong.getString("message"));

        pageRequests(page, "eth_chainId", "[]", "r4");
        assertEquals("window.ethereum.__resolve_r4(\"0x1\")", awaitScript("window.ethereum.__resolve_r4("));

        pageRequests(page, "requestPersonalInfo", "[]", "r5");
        JSONObject profile = new JSONObject(between(awaitScript("window.ethereum.__resolve_r5("), "__resolve_r5(", ")"));
        assertEquals(nodeCode, profile.getString("nodecode"));
    }

    /** Without a wallet the page's request for the accounts is refused with the app's message. */
    @Test
    public void dappAccountsNeedAWallet() throws Exception {
        logIn();
        Web3Activity web = openDappFromList("No Wallet Demo", backend.baseUrl() + "dapp/none.html");
        pageRequests(systemWebViewOf(web.getWebView()), "eth_requestAccounts", "[]", "n1");
        JSONObject refused = rejection(awaitScript("window.ethereum.__reject_n1("));
        assertEquals(4001, refused.getInt("result"));
        assertEquals(web.getString(R.string.str_user_no_wallet), refused.getString("message"));
    }

    // ---------------------------------------------------------------- LinkHardWareWalletActivity

    /** The link screen scans for the wallet; with no device in reach it reports none and scans again. */
    @Test
    public void hardwareWalletScreenScansAndFindsNoDevice() throws Exception {
        LinkHardWareWalletActivity link = Robolectric.buildActivity(LinkHardWareWalletActivity.class).setup().get();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        link.findViewById(R.id.tv_link).performClick();
        idle();
        assertEquals(View.VISIBLE, link.findViewById(R.id.fl_scan).getVisibility());
        Thread.sleep(3500); // the scan stops itself after 3 s
        idle();
        RecyclerView list = link.findViewById(R.id.rv_ble);
        assertNull(list.getAdapter());
        // the empty scan was reported and the screen scans again
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        assertEquals(View.VISIBLE, link.findViewById(R.id.fl_scan).getVisibility());
    }


    /**
     * Linking the hardware wallet: the link screen's scan finds the device by its service and lists
     * it by name; tapping it pairs, and the wallet screen asks the device (over the app's BLE
     * transport, through the hardware SDK's page) for its address at m/44'/60'/0'/0/0; the address
     * goes on to the wallet set-up, which registers it at the backend as the user's wallet.
     */
    @Test
    public void hardwareWalletIsFoundLinkedAndGivesItsAddress() throws Exception {
        logIn();
        HardwareWallet device = new HardwareWallet("BLE Wallet 4711", "C0:FF:EE:00:47:11");
        Radio radio = new Radio(device);
        WalletInfoBean linked = linkHardwareWallet(radio);

        String address = device.addressOf("m/44'/60'/0'/0/0");
        assertEquals(address, linked.getAddress());
        assertTrue(linked.getOneKey());
        assertEquals(device.address(), linked.getConnectId());
        assertEquals(device.name(), linked.getOneKeyName());
        assertEquals(Collections.singletonList(address.toLowerCase()), WebHandlers.hardwareWallets(backend, nodeCode));
        assertEquals(1, radio.connections);
        assertEquals(1, device.requests());
    }

    /**
     * Using the linked hardware wallet: a transfer from it is confirmed with the payment password; the
     * backend prepares the transaction, the wallet screen has the device sign it (over BLE), and the
     * signed transaction goes back to the backend, which checks the signer is the wallet and moves
     * the tokens. The transfer's hash shows on the confirmation screen.
     */
    @Test
    public void hardwareWalletSignsATransferThatTheBackendAccepts() throws Exception {
        logIn();
        HardwareWallet device = new HardwareWallet("BLE Wallet 0815", "C0:FF:EE:00:08:15");
        Radio radio = new Radio(device);
        WalletInfoBean wallet = linkHardwareWallet(radio);
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "10");
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTT", "1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        await(() -> DaoManager.getInstance().getBalancesDao().loadAll().isEmpty() ? null : true);

        BalancesBean usdt = new BalancesBean();
        usdt.setSymbol("USDT");
        usdt.setDecimals(6);
        DtcTransferActivity transfer = Robolectric.buildActivity(DtcTransferActivity.class,
                new Intent().putExtra("currentBean", usdt)).setup().get();
        idle();
        ((EditText) bound(transfer, "addressEdit")).setText(OTHER_ADDRESS);
        ((EditText) bound(transfer, "amountEdit")).setText("4");
        idle();
        transfer.findViewById(R.id.dtcTransfer).performClick();
        Intent confirmIntent = awaitStarted(DtcTransferTransactionActivity.class);
        Activity confirm = Robolectric.buildActivity(DtcTransferTransactionActivity.class, confirmIntent).setup().get();
        idle();
        confirm.findViewById(R.id.ll_confirm).performClick();
        radio.offerAudioProfile();
        typePayPassword(PAY_PASSWORD);

        Intent signing = awaitStarted(OneKeyNewActivity.class);
        assertEquals("evmSignTransaction", signing.getStringExtra("type"));
        assertEquals(device.address(), signing.getStringExtra("connectId"));
        OneKeyNewActivity screen = Robolectric.buildActivity(OneKeyNewActivity.class, signing).setup().get();

        TextView txhash = bound(confirm, "textTwelfth");
        await(() -> txhash.getText().length() > 0 ? true : null);
        assertTrue(WebHandlers.transactions(backend).containsKey(txhash.getText().toString()));
        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        assertEquals(0, new BigDecimal("4").compareTo(WalletHandlers.balance(backend, OTHER_ADDRESS, "USDT")));
        assertTrue(screen.isFinishing());
        assertEquals(2, device.requests());
    }

    /** A swap from the hardware wallet: confirmed with the password, signed on the device, applied by the backend. */
    @Test
    public void hardwareWalletSignsASwapThatTheBackendApplies() throws Exception {
        Radio radio = new Radio(new HardwareWallet("BLE Wallet 2001", "C0:FF:EE:00:20:01"));
        walletTabOfLinkedWallet(radio, "USDT", "50", "DTT", "1");
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        DtcExchangeActivity swap = Robolectric.buildActivity(DtcExchangeActivity.class).setup().get();
        TextView fromSymbol = bound(swap, "fromSymbolText");
        await(() -> "USDT".contentEquals(fromSymbol.getText()) ? true : null);
        ((EditText) bound(swap, "fromAmountInput")).setText("10");
        Method keyboardClosed = DtcExchangeActivity.class.getDeclaredMethod("calculateAmount"); // quotes as the keyboard closes
        keyboardClosed.setAccessible(true);
        keyboardClosed.invoke(swap);
        TextView output = bound(swap, "toAmountText");
        await(() -> output.getText().length() > 0 ? true : null);
        swap.findViewById(R.id.ll_exchange).performClick();
        Activity confirm = Robolectric.buildActivity(DtcExchangeTransactionActivity.class,
                awaitStarted(DtcExchangeTransactionActivity.class)).setup().get();
        signWithPassword(radio, confirm);

        TextView txhash = bound(confirm, "tvEmail");
        await(() -> txhash.getText().length() > 0 ? true : null);
        assertEquals(0, new BigDecimal("40").compareTo(WalletHandlers.balance(backend, address, "USDT")));
        assertEquals(0, new BigDecimal("19.94").compareTo(WalletHandlers.balance(backend, address, "DTC")));
    }

    /** Publicizing from the hardware wallet (wallet tab, More, public chain): signed on the device, it leaves with its fee. */
    @Test
    public void hardwareWalletSignsAPublicizingThatTheBackendApplies() throws Exception {
        Radio radio = new Radio(new HardwareWallet("BLE Wallet 2002", "C0:FF:EE:00:20:02"));
        FragmentActivity tab = walletTabOfLinkedWallet(radio, "USDT", "10", "DTT", "1");
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        tab.getWindow().getDecorView().findViewWithTag("4").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_public_chain).performClick();
        tapInDialog("USDT");
        tapInDialog("Ethereum");
        Intent opening = awaitStarted(DtcPublicChainActivity.class);
        Object tokensFromTab = opening.getSerializableExtra("tokens");
        Activity chain = Robolectric.buildActivity(DtcPublicChainActivity.class, opening).setup().get();
        await(() -> { // the resume's balance refresh clears a typed amount, so it lands first
            try {
                return field(chain, "tokens") != tokensFromTab ? true : null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) bound(chain, "nameInput")).setText(OTHER_ADDRESS);
        ((EditText) bound(chain, "amountInput")).setText("4");
        idle();
        chain.findViewById(R.id.dtcTransfer).performClick();
        Activity confirm = Robolectric.buildActivity(DtcPublicChainTransactionActivity.class,
                awaitStarted(DtcPublicChainTransactionActivity.class)).setup().get();
        idle();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("0.004DTT"));
        signWithPassword(radio, confirm);

        await(() -> new BigDecimal("6").compareTo(WalletHandlers.balance(backend, address, "USDT")) == 0 ? true : null);
        assertEquals(0, new BigDecimal("0.996").compareTo(WalletHandlers.balance(backend, address, "DTT")));
    }

    /** DTT off the chain from the hardware wallet (wallet tab, More, down the chain): signed on the device, it reaches the purse. */
    @Test
    public void hardwareWalletSignsAMoveOfDttOffTheChain() throws Exception {
        Radio radio = new Radio(new HardwareWallet("BLE Wallet 2003", "C0:FF:EE:00:20:03"));
        Activity confirm = moveDttOffTheChain(radio, "5");
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        signWithPassword(radio, confirm);

        await(() -> new BigDecimal("5").compareTo(backend.purseBalance(nodeCode, "DTT")) == 0 ? true : null);
        assertEquals(0, new BigDecimal("5").compareTo(WalletHandlers.balance(backend, address, "DTT")));
        assertEquals(0, new BigDecimal("0.95").compareTo(backend.purseBalance(nodeCode, "DOS")));
    }

    /** The device reset to another seed signs with a key that is not the wallet's: the backend refuses, nothing moves. */
    @Test
    public void hardwareWalletSignatureOfAnotherKeyIsRefused() throws Exception {
        Radio radio = new Radio(new HardwareWallet("BLE Wallet 2004", "C0:FF:EE:00:20:04"));
        Activity confirm = moveDttOffTheChain(radio, "5");
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        signWithPassword(new Radio(new HardwareWallet("BLE Wallet 2004", "C0:FF:EE:00:20:04")), confirm);

        awaitToast("The signature is not the wallet's");
        assertEquals(0, new BigDecimal("10").compareTo(WalletHandlers.balance(backend, address, "DTT")));
        assertEquals(0, BigDecimal.ZERO.compareTo(backend.purseBalance(nodeCode, "DTT")));
    }

    /**
     * A linked hardware wallet holding 10 DTT (and DOS for the fee): the wallet tab's More, down the chain,
     * lists DTT (moveable down); on its screen the amount is typed and submitted: the confirm screen.
     */
    private Activity moveDttOffTheChain(Radio radio, String amount) throws Exception {
        FragmentActivity tab = walletTabOfLinkedWallet(radio, "DTT", "10");
        backend.setPurseBalance(nodeCode, "DOS", BigDecimal.ONE);
        tab.getWindow().getDecorView().findViewWithTag("4").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_downlink).performClick();
        tapInDialog("DTT");
        Activity move = Robolectric.buildActivity(DtcUpDownChainActivity.class, awaitStarted(DtcUpDownChainActivity.class)).setup().get();
        TextView purse = bound(move, "quotaText");
        await(() -> "0.00".contentEquals(purse.getText()) ? true : null);
        ((EditText) bound(move, "balanceInput")).setText(amount);
        idle();
        move.findViewById(R.id.dtcChain).performClick();
        return Robolectric.buildActivity(DtcUpDownChainTransactionActivity.class,
                awaitStarted(DtcUpDownChainTransactionActivity.class)).setup().get();
    }

    /** Confirms with the pay password; the wallet screen the app opens has the device sign (over BLE). */
    private static void signWithPassword(Radio radio, Activity confirm) throws InterruptedException {
        confirm.findViewById(R.id.ll_confirm).performClick();
        radio.offerAudioProfile();
        typePayPassword(PAY_PASSWORD);
        Intent signing = awaitStarted(OneKeyNewActivity.class);
        assertEquals("evmSignTransaction", signing.getStringExtra("type"));
        Robolectric.buildActivity(OneKeyNewActivity.class, signing).setup();
    }

    /** A new user's linked hardware wallet holding these balances (symbol, amount, ...): the wallet tab, loaded. */
    private FragmentActivity walletTabOfLinkedWallet(Radio radio, String... balances) throws Exception {
        logIn();
        String address = linkHardwareWallet(radio).getAddress();
        for (int i = 0; i < balances.length; i += 2) {
            WalletHandlers.setBalance(backend, address, balances[i], balances[i + 1]);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DtcWalletFragment wallet = new DtcWalletFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wallet).commitNow();
        DtcWalletPresenter presenter = (DtcWalletPresenter) field(wallet, "presenter");
        await(() -> {
            List<BalancesBean> stored = DaoManager.getInstance().getBalancesDao().loadAll();
            for (BalancesBean bean : stored) {
                if (new BigDecimal(bean.getAmountString()).compareTo(WalletHandlers.balance(backend, address, bean.getSymbol())) != 0) {
                    return null;
                }
            }
            // the public chain's tokens come in a request of their own
            return stored.isEmpty() || presenter.getPublicBalances() == null ? null : true;
        });
        // the tab's tips (shown 500 ms after it opens) come before the More sheet, not over its token list
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return host;
    }

    /**
     * Links the device as the user does: the link screen's scan finds it by its service and lists it
     * by name; tapping it opens the wallet screen, which pairs and asks the device (over the app's BLE
     * transport, through the hardware SDK's page, played by device.OneKeySdkPage) for its address at
     * m/44'/60'/0'/0/0; the address goes on to the wallet set-up, which registers it at the backend and
     * keeps it as the user's wallet.
     */
    private WalletInfoBean linkHardwareWallet(Radio radio) throws Exception {
        HardwareWallet device = radio.device;
        LinkHardWareWalletActivity link = Robolectric.buildActivity(LinkHardWareWalletActivity.class).setup().get();
        link.findViewById(R.id.tv_link).performClick();
        idle();
        radio.advertise();
        RecyclerView list = link.findViewById(R.id.rv_ble);
        layOut(list);
        assertEquals(Collections.singletonList(device.name()), visibleTexts(list));

        list.getChildAt(0).performClick();
        Intent wallet = awaitStarted(OneKeyNewActivity.class);
        assertEquals("evmGetAddress", wallet.getStringExtra("type"));
        assertEquals(device.address(), wallet.getStringExtra("connectId"));
        OneKeyNewActivity screen = Robolectric.buildActivity(OneKeyNewActivity.class, wallet).setup().get();
        radio.pair();

        Intent setUp = awaitStarted(CreateDtcWalletActivity.class);
        assertEquals(device.addressOf("m/44'/60'/0'/0/0"), setUp.getStringExtra("address"));
        assertEquals(device.address(), setUp.getStringExtra("deviceAddress"));
        assertTrue(setUp.getBooleanExtra("isOneKey", false));
        assertTrue(link.isFinishing());
        assertTrue(screen.isFinishing());

        Robolectric.buildActivity(CreateDtcWalletActivity.class, setUp).setup();
        return await(() -> UserInfoStore.getInstance().getWalletInfo());
    }

    // ---------------------------------------------------------------- helpers: log in, wallet

    /** A new user logged in by the login screen, with a payment password. */
    private void logIn() throws Exception {
        String account = "web" + USERS.incrementAndGet() + "@example.com";
        nodeCode = backend.addUser(account, "Secret123");
        backend.setPayPassword(nodeCode, PAY_PASSWORD);
        logIn(openLoginScreen(), account, "Secret123");
        awaitStartedActivity();
        assertEquals(nodeCode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
    }

    /** Logs in and creates a wallet as the wallet tab's create button does. */
    private WalletInfoBean logInWithWallet() throws Exception {
        logIn();
        String pwd = CryptoUtils.encrypt(PAY_PASSWORD, UserInfoStore.getInstance().getServerPublicKey());
        CreateDtcWalletActivity create = Robolectric.buildActivity(CreateDtcWalletActivity.class,
                new Intent().putExtra("type", 0).putExtra("pwd", pwd)).setup().get();
        await(() -> UserInfoStore.getInstance().getWalletInfo() != null ? true : null);
        // the screen closes itself after its success animation (shown once the wallet is stored)
        await(() -> create.isFinishing() ? true : null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return UserInfoStore.getInstance().getWalletInfo();
    }


    // ---------------------------------------------------------------- helpers: the hardware wallet

    /**
     * The air between the phone (Robolectric's Bluetooth) and the hardware-wallet stand-in: the
     * device's advertisement reaches the scans whose filters it matches, pairing is accepted, and a
     * GATT connection reaches the device: writes to its write characteristic go to it, its answers
     * come back as notifications once the client has turned them on.
     */
    private static final class Radio {
        final HardwareWallet device;
        final BluetoothDevice remote;
        final Handler main = new Handler(Looper.getMainLooper());
        int connections;

        Radio(HardwareWallet device) {
            this.device = device;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
            offerAudioProfile();
            remote = adapter.getRemoteDevice(device.address());
            shadowOf(remote).setName(device.name());
            shadowOf(remote).setGattConnectionInterceptor(this::connected);
        }

        /**
         * The system's A2DP profile, with no audio device connected: the app asks it whether the
         * radio is taken before it talks to the wallet. (Robolectric forgets the profile once the app
         * closes its proxy, so it is offered again before each use.)
         */
        void offerAudioProfile() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, new BluetoothProfile() {
                @Override
                public List<BluetoothDevice> getConnectedDevices() {
                    return Collections.emptyList();
                }

                @Override
                public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
                    return Collections.emptyList();
                }

                @Override
                public int getConnectionState(BluetoothDevice device) {
                    return BluetoothProfile.STATE_DISCONNECTED;
                }

                public BluetoothAdapter getAdapter() {
                    return adapter;
                }

                public void onServiceConnected(android.os.IBinder service) {
                }

                public void onServiceDisconnected() {
                }
            });
        }

        /** The device advertises once: each running scan whose filters let it through sees it. */
        void advertise() {
            ScanResult result = new ScanResult(remote, ScanRecord.parseFromBytes(device.advertisement()), -48,
                    SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(BluetoothAdapter.getDefaultAdapter()
                    .getBluetoothLeScanner()).getActiveScans()) {
                boolean matches = scan.scanFilters() == null || scan.scanFilters().isEmpty();
                for (ScanFilter filter : scan.scanFilters() == null ? Collections.<ScanFilter>emptyList() : scan.scanFilters()) {
                    matches |= filter.matches(result);
                }
                if (matches && scan.scanCallback() != null) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
            idle();
        }

        /** The user confirms the pairing on the device. */
        void pair() {
            shadowOf(remote).setBondState(BluetoothDevice.BOND_BONDED);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, remote)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
            idle();
        }

        /** A client connects: the device offers its service and answers what is written to it. */
        private void connected(BluetoothGatt gatt) {
            connections++;
            ShadowBluetoothGatt link = shadowOf(gatt);
            BluetoothGattService service = device.gattService();
            BluetoothGattCharacteristic notify = service.getCharacteristic(HardwareWallet.NOTIFY);
            link.addDiscoverableService(service);
            link.allowCharacteristicNotification(notify);
            BluetoothGattCallback app = link.getGattCallback();
            boolean[] notifying = new boolean[1];
            boolean[] discovered = new boolean[1];
            link.setGattCallback(new ForwardingCallback(app) {
                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    discovered[0] = true;
                    super.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                    if (HardwareWallet.CCCD.equals(descriptor.getUuid())) {
                        notifying[0] = java.util.Arrays.equals(descriptor.getValue(),
                                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    }
                    super.onDescriptorWrite(g, descriptor, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
                    super.onCharacteristicWrite(g, written, status);
                    if (HardwareWallet.WRITE.equals(written.getUuid())) {
                        byte[] answer = device.onWrite(written.getValue());
                        if (notifying[0]) {
                            main.postDelayed(() -> app.onCharacteristicChanged(g, notify, answer), 20);
                        }
                    }
                }
            });
            // The link comes up a moment later, as a radio's does. The BLE library listens for it on
            // a thread of its own, which may not listen yet: the link is announced again until the
            // app, connected, asks for the device's services.
            Runnable announce = new Runnable() {
                int times;

                @Override
                public void run() {
                    if (!discovered[0] && times++ < 200) {
                        link.notifyConnection(device.address());
                        main.postDelayed(this, 100);
                    }
                }
            };
            main.postDelayed(announce, 50);
        }
    }

    /** Hands every callback on to the app's. */
    private static class ForwardingCallback extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        ForwardingCallback(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            app.onCharacteristicChanged(gatt, characteristic, value);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            app.onDescriptorRead(gatt, descriptor, status, value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            app.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            app.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            app.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            app.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            app.onServiceChanged(gatt);
        }
    }

    // ---------------------------------------------------------------- helpers: screens

    private static X5WebViewActivity openWebScreen(String url) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra(X5WebViewActivity.EXTRA_URL, url);
        return Robolectric.buildActivity(X5WebViewActivity.class, open).setup().get();
    }

    /** The user's collected DApp, listed on the DApp list, tapped: the DApp browser it opens. */
    private static Web3Activity openDappFromList(String name, String url) throws Exception {
        DappBean dapp = new DappBean();
        dapp.setDappName(name);
        dapp.setDappUrl(url);
        dapp.setCollect(true);
        DaoManager.getInstance().getDappDao().insert(dapp);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DappListFragment list = new DappListFragment(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        idle();
        RecyclerView rows = findFirst(list.requireView(), RecyclerView.class);
        layOut(rows);
        assertTrue(visibleTexts(rows).toString(), visibleTexts(rows).contains(name));
        rows.getChildAt(0).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(Web3Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Web3Activity.class, next).setup().get();
    }

    /** The next activity started (others the screens started before are passed over). */
    private static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        return await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The activity of this type started for a result, or null (others are passed over). */
    private static Intent startedForResult(Activity from, Class<? extends Activity> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent().getClassName().equals(type.getName())) {
                return next.intent;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers: the page

    /** The page calls window.<bridge>.<method>(args) as its script would: only @JavascriptInterface methods. */
    private static void pageCalls(WebView page, String bridge, String method, Object... args) throws Exception {
        Object exposed = shadowOf(page).getJavascriptInterface(bridge);
        assertNotNull("no window." + bridge, exposed);
        for (Method candidate : exposed.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length
                    && candidate.isAnnotationPresent(JavascriptInterface.class)) {
                candidate.setAccessible(true);
                candidate.invoke(exposed, args);
                idle();
                return;
            }
        }
        throw new AssertionError("window." + bridge + " offers no " + method);
    }

    /** The DApp page's provider sends one request to the wallet's bridge (window.dappBridge.handleRequest). */
    private static void pageRequests(WebView page, String method, String params, String callbackId) throws Exception {
        pageCalls(page, Web3Activity.BRIDGE_NAME, "handleRequest",
                "{\"method\":\"" + method + "\",\"params\":" + params + "}", callbackId);
    }

    /** The first script evaluated in a page that starts so. */
    private static String awaitScript(String prefix) throws InterruptedException {
        return await(() -> {
            synchronized (RecordingWebView.SCRIPTS) {
                for (String script : RecordingWebView.SCRIPTS) {
                    if (script.startsWith(prefix)) {
                        return script;
                    }
                }
            }
            return null;
        });
    }

    /** Taps a text in the latest dialog once it shows there (on the clickable view that holds it). */
    private static void tapInDialog(String text) throws InterruptedException {
        View view = await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JSONObject rejection(String script) throws Exception {
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.lastIndexOf(end));
    }

    /** The texts on the screen once the bridge's bottom sheet (with this button) shows over it. */
    private static List<String> sheetText(Activity screen, int button) throws InterruptedException {
        await(() -> screen.getWindow().getDecorView().findViewById(button));
        return visibleTexts(screen.getWindow().getDecorView());
    }

    private static void tap(Activity screen, int id) throws InterruptedException {
        View button = await(() -> screen.getWindow().getDecorView().findViewById(id));
        button.performClick();
        idle();
    }

    private static ShadowWebView systemWebView(View x5) {
        return shadowOf(systemWebViewOf(x5));
    }

    /** The system WebView the X5 view hands on to. */
    private static WebView systemWebViewOf(View x5) {
        WebView system = x5 instanceof WebView ? (WebView) x5 : findFirst(x5, WebView.class);
        if (system == null) {
            throw new AssertionError("no system WebView under the X5 view");
        }
        return system;
    }
}
