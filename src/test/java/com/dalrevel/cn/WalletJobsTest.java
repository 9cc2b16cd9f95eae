package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcAddressBookActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.pledge.DtcWalletFragment;
import app.user.UserInfoStore;
import app.util2.AddressValidator;
import backend.WalletHandlers;
import crypto.CryptoUtils;
import db.DaoManager;

/**
 * The on-chain wallet's jobs, run as its user runs them: logged in through the login screen, each
 * screen opened with the intent its opener builds, the backend stand-in playing the chain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest extends JobTestSupport {

    private static final String PAY_PASSWORD = "135790";
    private static final String OTHER_ADDRESS = "0x00000000000000000000000000000000000000ab";
    private static final AtomicInteger USERS = new AtomicInteger();

    private String nodeCode;

    /** Creating a wallet stores its address and shard; the wallet tab then lists its tokens. */
    @Test
    public void createdWalletIsStoredAndTheWalletTabShowsItsTokens() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        assertTrue(AddressValidator.isEthereumAddress(wallet.getAddress()));
        assertNotNull(wallet.getShard());
        assertEquals(List.of(wallet.getAddress()), WalletHandlers.walletAddresses(backend, nodeCode));
        assertEquals(1, DaoManager.getInstance().getOnekeyAddressResultDao().count());

        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "25");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        DtcWalletFragment tab = (DtcWalletFragment) host.getSupportFragmentManager().getFragments().get(0);
        View tokens = bound(tab, "listView");
        await(() -> laidOutTexts(tokens).contains("USDT") ? true : null);
        assertTrue(laidOutTexts(tokens).contains("DTT"));
        assertTrue(laidOutTexts(tokens).contains("25"));
    }

    /** Receive shows the wallet address and a QR code that reads back to it. */
    @Test
    public void receiveShowsTheAddressAndItsQrCode() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        Activity receive = Robolectric.buildActivity(DtcReceiveActivity.class,
                new Intent().putExtra("currentBean", balance("USDT"))).setup().get();
        idle();
        assertTrue(visibleTexts(receive.getWindow().getDecorView()).contains(wallet.getAddress()));

        ImageView qr = bound(receive, "qrCodeImage");
        String text = decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("ue://transferChain?address=" + wallet.getAddress() + "&symbol=USDT", text);
    }

    /**
     * A transfer larger than the balance shows the app's message and can't be sent; a valid one,
     * confirmed with the payment password, moves the amount and takes the fee in DTT.
     */
    @Test
    public void transferChecksTheBalanceAndMovesItAtTheBackend() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "10");
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTT", "1");
        loadBalancesAsTheWalletTabDoes();

        DtcTransferActivity transfer = Robolectric.buildActivity(DtcTransferActivity.class,
                new Intent().putExtra("currentBean", balance("USDT"))).setup().get();
        idle();
        ((EditText) bound(transfer, "addressEdit")).setText(OTHER_ADDRESS);
        ((EditText) bound(transfer, "amountEdit")).setText("11");
        idle();
        assertEquals(transfer.getString(R.string.str_dtc_wallet_dtt_balance_check), latestToastText());
        assertFalse(transfer.findViewById(R.id.dtcTransfer).isEnabled());

        ((EditText) bound(transfer, "amountEdit")).setText("4");
        idle();
        assertTrue(transfer.findViewById(R.id.dtcTransfer).isEnabled());
        transfer.findViewById(R.id.dtcTransfer).performClick();
        Intent confirmIntent = awaitStartedActivity();
        assertEquals(DtcTransferTransactionActivity.class.getName(), confirmIntent.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(DtcTransferTransactionActivity.class, confirmIntent).setup().get();
        idle();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("0.010000 DTT"));
        confirm.findViewById(R.id.ll_confirm).performClick();
        enterPayPassword(PAY_PASSWORD);
        TextView txhash = bound(confirm, "textTwelfth");
        await(() -> txhash.getText().length() > 0 ? true : null);

        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        assertEquals(0, new BigDecimal("4").compareTo(WalletHandlers.balance(backend, OTHER_ADDRESS, "USDT")));
        assertEquals(0, new BigDecimal("0.99").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTT")));
    }

    /** The address book adds a checked address, lists it, and deletes it. */
    @Test
    public void addressBookAddsListsAndDeletes() throws Exception {
        logInAndCreateWallet();
        // The network list comes with the app's configuration (AppConfigSaver stores it so).
        SPUtils.getInstance("ue_token_preference_other_info").put("chainnetworkaddresslist",
                "[{\"id\":3,\"abridge\":\"DTC\",\"name\":\"DTC\",\"icon\":\"\"}]");
        DtcAddressBookActivity book = Robolectric.buildActivity(DtcAddressBookActivity.class,
                new Intent().putExtra("network", "DTC")).setup().get();
        idle();

        book.findViewById(R.id.butAdd).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((View) bound(add, "frameLayout2")).performClick();
        idle();
        Dialog networks = ShadowDialog.getLatestDialog();
        laidOutTexts(networks.getWindow().getDecorView());
        assertTrue(clickText(networks.getWindow().getDecorView(), "DTC"));
        idle();
        ((EditText) bound(add, "inputEt2")).setText("Bob");
        ((EditText) bound(add, "inputEt1")).setText("0x12");
        add.findViewById(R.id.butAdd).performClick();
        assertTrue(visibleTexts(add.getWindow().getDecorView()).contains(book.getString(R.string.str_address_error)));

        ((EditText) bound(add, "inputEt1")).setText(OTHER_ADDRESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        add.findViewById(R.id.butAdd).performClick();
        View list = book.findViewById(R.id.rv_history);
        await(() -> laidOutTexts(list).contains(OTHER_ADDRESS) ? true : null);
        List<JsonObject> rows = WalletHandlers.addressBook(backend, nodeCode);
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).get("name").getAsString());

        // The row's menu: delete, then confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickFirst(list, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> WalletHandlers.addressBook(backend, nodeCode).isEmpty() ? true : null);
    }

    // ---------------------------------------------------------------- rules

    /** The address check the transfer, withdraw and address-book screens rest on. */
    @Test
    public void addressValidation() {
        assertTrue(AddressValidator.isEthereumAddress(OTHER_ADDRESS));
        assertFalse(AddressValidator.isEthereumAddress("0x12"));
        assertFalse(AddressValidator.isEthereumAddress("00" + OTHER_ADDRESS.substring(2)));
        assertTrue(AddressValidator.isTronAddress("T" + "a".repeat(33)));
        assertFalse(AddressValidator.isTronAddress("T" + "a".repeat(32)));
        assertTrue(AddressValidator.isBitcoinAddress("1" + "a".repeat(30)));
        assertTrue(AddressValidator.isBitcoinAddress("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7k"));
        assertFalse(AddressValidator.isBitcoinAddress("2" + "a".repeat(30)));
    }

    /** The fee of a transfer: a rate of the amount in DTT base units, never below the minimum. */
    @Test
    public void transferFeeHasAMinimumAndFollowsTheRate() {
        BalancesBean usdt = new BalancesBean();
        usdt.setSymbol("USDT");
        usdt.setDecimals(6);
        usdt.setTransferFeeRate(new BigDecimal("0.001"));
        usdt.setMinTransferFee(new BigDecimal("10000"));
        usdt.setDttPer(new BigDecimal("1000000"));
        assertEquals(0, new BigDecimal("10000").compareTo(usdt.getHandlingFee(new BigDecimal("4"))));
        assertEquals(0, new BigDecimal("50000").compareTo(usdt.getHandlingFee(new BigDecimal("50"))));

        BalancesBean dtt = new BalancesBean();
        dtt.setSymbol("DTT");
        dtt.setDecimals(6);
        dtt.setTransferFeeRate(new BigDecimal("0.001"));
        dtt.setMinTransferFee(new BigDecimal("10000"));
        assertEquals(0, new BigDecimal("100000").compareTo(dtt.getHandlingFee(new BigDecimal("100"))));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in a new user by the login screen and creates a wallet as the wallet tab's create button does. */
    private WalletInfoBean logInAndCreateWallet() throws Exception {
        String account = "wallet" + USERS.incrementAndGet() + "@example.com";
        nodeCode = backend.addUser(account, "Secret123");
        WalletHandlers.setPayPassword(backend, nodeCode, PAY_PASSWORD);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        login.binding.inputSecond.setText(account);
        login.binding.inputFirst.setText("Secret123");
        idle();
        login.findViewById(R.id.tv_next_and_login).performClick();
        awaitStartedActivity();

        // MainDtcPresenter.openCreateDtc: the password from the verification sheet, RSA-encrypted.
        String pwd = CryptoUtils.encrypt(PAY_PASSWORD, UserInfoStore.getInstance().getServerPublicKey());
        CreateDtcWalletActivity create = Robolectric.buildActivity(CreateDtcWalletActivity.class,
                new Intent().putExtra("type", 0).putExtra("pwd", pwd)).setup().get();
        TextView title = bound(create, "titleText");
        String created = create.getString(R.string.str_wallet_created_successfully);
        await(() -> created.contentEquals(title.getText()) ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return UserInfoStore.getInstance().getWalletInfo();
    }

    /** What the wallet tab stores when it loads the balances (the transfer screen reads them). */
    private static void loadBalancesAsTheWalletTabDoes() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        await(() -> DaoManager.getInstance().getBalancesDao().loadAll().isEmpty() ? null : true);
    }

    /** The texts of a list after a layout pass (the list lays its rows out only then). */
    private static List<String> laidOutTexts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return visibleTexts(view);
    }

    private static BalancesBean balance(String symbol) {
        BalancesBean bean = new BalancesBean();
        bean.setSymbol(symbol);
        bean.setDecimals(6);
        return bean;
    }

    private static void enterPayPassword(String password) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        View field = findFirst(sheet.getWindow().getDecorView(), MNPasswordEditText.class);
        ((EditText) field).setText(password);
        idle();
    }

    /** A view of the screen's (or dialog's) binding, by the binding's field name. */
    @SuppressWarnings("unchecked")
    private static <T> T bound(Object owner, String name) throws Exception {
        Object binding = field(owner, "binding");
        return (T) field(binding, name);
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static View findFirst(View view, Class<?> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickFirst(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.isClickable()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            (target != null ? target : view).performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
