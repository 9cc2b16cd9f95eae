/*
 * Runs wallet jobs through real screens built with Robolectric, each from the intent its opener
 * would build. Most tests follow the same path: logIn registers a fresh user, sets the pay
 * password and stores its node code in nodeCode. logInAndCreateWallet then creates a wallet, and
 * WalletHandlers seeds balances at the backend. After the screen is confirmed with the pay
 * password, the test reads balances back from the backend. Screens that read stored balances need
 * loadBalancesAsTheWalletTabDoes first, since it fills the local balances table they use. The last
 * group checks the validation and fee rules directly, with no screens.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.RestoreLocalWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.SelectRestoreWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcAddressBookActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTokenManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * Set at the backend for every user by logIn. It is RSA-encrypted with the server key to
     * create or restore a wallet, and typed into confirm screens; "000000" is used where a wrong
     * password is wanted.
     */
    private static final String PAY_PASSWORD = "135790";
    /**
     * A 0x-prefixed 40-hex-digit address that addressValidation shows passes isEthereumAddress. It
     * serves as the transfer and withdrawal target, the address-book entry and the address inside
     * the restored backup.
     */
    private static final String OTHER_ADDRESS = "0x00000000000000000000000000000000000000ab";
    /**
     * The payee named by payIntent; the merchant test reads this address's USDT at the backend
     * after paying.
     */
    private static final String MERCHANT_ADDRESS = "0x00000000000000000000000000000000000000cd";
    /**
     * Static, so account names stay distinct across every test in the run even though each test
     * gets a new instance.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * Filled by logIn from backend.addUser. Purse and address-book queries use it, so it is only
     * meaningful after logIn has run in the same test.
     */
    private String nodeCode;

    /** Creating a wallet stores its address and shard; the wallet tab then lists its tokens. */
    @Test
    public void createdWalletIsStoredAndTheWalletTabShowsItsTokens() throws Exception {
        // The returned bean comes from UserInfoStore after the screen reports success, so the
        // address and shard are what the app stored.
        WalletInfoBean wallet = logInAndCreateWallet();
        assertTrue(AddressValidator.isEthereumAddress(wallet.getAddress()));
        assertNotNull(wallet.getShard());
        // The backend must hold exactly this one address for the user, so a duplicate creation
        // would fail here.
        assertEquals(List.of(wallet.getAddress()), WalletHandlers.walletAddresses(backend, nodeCode));
        assertEquals(1, DaoManager.getInstance().getOnekeyAddressResultDao().count());

        // Set before the fragment is attached, so the tab's first balance load already sees 25
        // USDT.
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "25");
        // A bare FragmentActivity hosts the tab; commitNow attaches the fragment synchronously so
        // its views exist before bound reads them.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        DtcWalletFragment tab = (DtcWalletFragment) host.getSupportFragmentManager().getFragments().get(0);
        View tokens = bound(tab, "listView");
        // The lambda returns null while USDT is not yet laid out, which keeps the wait going; DTT
        // and 25 are checked once the list has filled.
        await(() -> laidOutTexts(tokens).contains("USDT") ? true : null);
        assertTrue(laidOutTexts(tokens).contains("DTT"));
        assertTrue(laidOutTexts(tokens).contains("25"));
    }

    /** Receive shows the wallet address and a QR code that reads back to it. */
    @Test
    public void receiveShowsTheAddressAndItsQrCode() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // The extra carries a BalancesBean with only a symbol and 6 decimals, which is all the
        // receive screen is given here.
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
        // 10 USDT and 1 DTT, so 11 exceeds the balance and 4 fits with room for the fee.
        WalletInfoBean wallet = logInWithBalances("10");

        DtcTransferActivity transfer = Robolectric.buildActivity(DtcTransferActivity.class,
                new Intent().putExtra("currentBean", balance("USDT"))).setup().get();
        idle();
        ((EditText) bound(transfer, "addressEdit")).setText(OTHER_ADDRESS);
        ((EditText) bound(transfer, "amountEdit")).setText("11");
        // The balance check runs on text change, so idling lets the toast and the disabled button
        // appear before they are asserted.
        idle();
        assertEquals(transfer.getString(R.string.str_dtc_wallet_dtt_balance_check), latestToastText());
        assertFalse(transfer.findViewById(R.id.dtcTransfer).isEnabled());

        ((EditText) bound(transfer, "amountEdit")).setText("4");
        idle();
        // At 4 of the 10 USDT the button turns back on without any other input.
        assertTrue(transfer.findViewById(R.id.dtcTransfer).isEnabled());
        transfer.findViewById(R.id.dtcTransfer).performClick();
        Intent confirmIntent = awaitStartedActivity();
        assertEquals(DtcTransferTransactionActivity.class.getName(), confirmIntent.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(DtcTransferTransactionActivity.class, confirmIntent).setup().get();
        idle();
        // Worked fee: 4 USDT × 0.001 = 4000 base units, below the 10000 minimum, so 10000 /
        // 1000000 = 0.01 DTT, shown with six decimals (see
        // transferFeeHasAMinimumAndFollowsTheRate).
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("0.010000 DTT"));
        confirmWithPayPassword(confirm);
        TextView txhash = bound(confirm, "textTwelfth");
        // textTwelfth only fills once the backend answers the send, so waiting on it orders the
        // balance checks after the transfer.
        await(() -> txhash.getText().length() > 0 ? true : null);

        // 10 − 4 = 6 USDT left, 4 USDT at the recipient, and 1 − 0.01 = 0.99 DTT after the fee.
        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        assertEquals(0, new BigDecimal("4").compareTo(WalletHandlers.balance(backend, OTHER_ADDRESS, "USDT")));
        assertEquals(0, new BigDecimal("0.99").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTT")));
    }

    /** The address book adds a checked address, lists it, and deletes it. */
    @Test
    public void addressBookAddsListsAndDeletes() throws Exception {
        logInAndCreateWallet();
        // The "network" extra selects the DTC address list this screen shows.
        DtcAddressBookActivity book = Robolectric.buildActivity(DtcAddressBookActivity.class,
                new Intent().putExtra("network", "DTC")).setup().get();
        idle();

        book.findViewById(R.id.butAdd).performClick();
        // butAdd on the book opens the add dialog; the dialog's own butAdd, below, submits it.
        Dialog add = ShadowDialog.getLatestDialog();
        ((View) bound(add, "sleNetWork")).performClick();
        idle();
        // The network field opens a second dialog, now the latest one, listing the networks to
        // pick from.
        Dialog networks = ShadowDialog.getLatestDialog();
        // The returned texts are not used; the call precedes clickText's search of the same
        // dialog's view tree.
        laidOutTexts(networks.getWindow().getDecorView());
        assertTrue(clickText(networks.getWindow().getDecorView(), "DTC"));
        idle();
        ((EditText) bound(add, "noteEt")).setText("Bob");
        ((EditText) bound(add, "addressEt")).setText("0x12");
        add.findViewById(R.id.butAdd).performClick();
        // "0x12" fails isEthereumAddress (see addressValidation), so the dialog stays open with
        // the address error and nothing reaches the backend.
        assertTrue(visibleTexts(add.getWindow().getDecorView()).contains(book.getString(R.string.str_address_error)));

        ((EditText) bound(add, "addressEt")).setText(OTHER_ADDRESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        // With a valid address the second submit goes through; the debounce wait above keeps it
        // from being swallowed as a repeat tap.
        add.findViewById(R.id.butAdd).performClick();
        View list = book.findViewById(R.id.rv_history);
        await(() -> laidOutTexts(list).contains(OTHER_ADDRESS) ? true : null);
        // The backend keeps exactly one row, carrying the note "Bob" as its name.
        List<JsonObject> rows = WalletHandlers.addressBook(backend, nodeCode);
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).get("name").getAsString());

        // The row's menu: delete, then confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // clickFirst takes the first iv_more found in the list, which is the only row's menu
        // button.
        clickFirst(list, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deletion is confirmed by waiting until the backend's address book is empty.
        await(() -> WalletHandlers.addressBook(backend, nodeCode).isEmpty() ? true : null);
    }

    /** A local backup file restores its wallet with its password; a wrong password is refused. */
    @Test
    public void restoreLocalWalletFromItsBackupFile() throws Exception {
        // Only logs in; no wallet exists yet, so the restored one is the only wallet.
        logIn();
        // The backup names OTHER_ADDRESS and this user's node code as user_id, with shard "s1".
        String json = "{\"address\":\"" + OTHER_ADDRESS + "\",\"user_id\":\"" + nodeCode + "\",\"shard\":\"s1\"}";
        // Written to the external storage root so the restore screen's file browser lists it by
        // name.
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "wallet.bak");
        java.nio.file.Files.writeString(file.toPath(), encryptBackup(json, "backup-pw"));
        // Granted up front so the file browser can read storage without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);

        // With the wrong password the restore screen finishes, so restoreWithPassword returns null
        // instead of the title.
        assertEquals(null, restoreWithPassword(file, "wrong-pw"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_dtc_restore_wallet_fail_with_wrong_password),
                latestToastText());

        // With the right password the screen stays open with the success title, and the wallet
        // becomes current.
        TextView title = restoreWithPassword(file, "backup-pw");
        assertEquals(OTHER_ADDRESS, UserInfoStore.getInstance().getWalletInfo().getAddress());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_wallet_import_successfully), title.getText().toString());
        // One local row after restore; the failed attempt stored nothing.
        assertEquals(1, DaoManager.getInstance().getOnekeyAddressResultDao().count());
    }

    /**
     * Top-up: pick the network, an amount over the coin's limit is refused, then the deposit address shows with its QR;
     * a deposit to it is credited and listed.
     */
    @Test
    public void topUpChecksTheLimitShowsTheDepositAddressAndListsTheDeposit() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // The "symbol" extra fixes the coin; the screen opens its network picker by itself.
        DtcTopUpActivity topUp = Robolectric.buildActivity(DtcTopUpActivity.class,
                new Intent().putExtra("symbol", "USDT")).setup().get();
        // The lambda hands back the dialog only once it lists Ethereum, otherwise null to keep
        // waiting.
        Dialog networks = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && laidOutTexts(d.getWindow().getDecorView()).contains("Ethereum") ? d : null;
        });
        assertTrue(clickText(networks.getWindow().getDecorView(), "Ethereum"));
        idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.amount)).setText("5000");
        amount.findViewById(R.id.tv_right).performClick();
        assertEquals("At most 1000 USDT at a time", latestToastText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        ((EditText) amount.findViewById(R.id.amount)).setText("50");
        // 50 is within the limit, so the screen goes on to fetch the deposit address.
        amount.findViewById(R.id.tv_right).performClick();

        TextView address = bound(topUp, "dtcAddressEt");
        await(() -> address.getText().length() > 0 ? true : null);
        // Checked against WalletHandlers.depositAddress for this wallet, so the screen must show
        // the backend's address.
        assertEquals(WalletHandlers.depositAddress(backend, wallet.getAddress(), "60"), address.getText().toString());
        assertNotNull(((ImageView) bound(topUp, "qrCodeIv")).getDrawable());

        // A deposit from that network to the address is credited; History's Deposit tab lists it.
        WalletHandlers.deposit(backend, address.getText().toString(), "USDT", "50");
        assertEquals(0, new BigDecimal("50").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        // openMoreSheet waits for the tab to show the new 50 before opening More; tab 3 is then
        // tapped in History.
        View pages = openHistoryTab(openMoreSheet("50"), 3);
        await(() -> laidOutTexts(pages).contains("+50 USDT") ? true : null);
        assertTrue(laidOutTexts(pages).contains(topUp.getString(R.string.str_usdt_history_confirmed)));
    }

    /** Swap: the pair comes from the backend; an amount brings the quote (minimum output and gas fee). */
    @Test
    public void swapTrialShowsTheQuote() throws Exception {
        WalletInfoBean wallet = logInWithBalances("50");
        DtcExchangeActivity swap = Robolectric.buildActivity(DtcExchangeActivity.class).setup().get();
        TextView fromSymbol = bound(swap, "fromSymbolText");
        await(() -> "USDT".contentEquals(fromSymbol.getText()) ? true : null);
        // The pair arrives from the backend: USDT is the source, DTC the target.
        assertEquals("DTC", ((TextView) bound(swap, "toSymbolText")).getText().toString());

        ((EditText) bound(swap, "fromAmountInput")).setText("10");
        // The screen asks for the quote when the soft keyboard closes (its KeyboardUtils listener).
        java.lang.reflect.Method keyboardClosed = DtcExchangeActivity.class.getDeclaredMethod("calculateAmount");
        keyboardClosed.setAccessible(true);
        keyboardClosed.invoke(swap);
        TextView output = bound(swap, "toAmountText");
        await(() -> output.getText().length() > 0 ? true : null);
        // 10 USDT = 20 DTC by value, less the 0.3% fee and 0.5% slippage.
        assertEquals("19.8403", output.getText().toString());
        // The gas fee comes with the quote, shown as 0.01 DTT.
        assertEquals("0.01 DTT", ((TextView) bound(swap, "gasText")).getText().toString());
    }

    /**
     * Withdraw to another network: more than the balance is refused; confirmed with the password, it leaves the wallet,
     * is listed pending and is cancelled once, refunded.
     */
    @Test
    public void withdrawChecksTheBalanceLeavesTheWalletAndIsCancelledOnce() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "10");
        // The withdraw screen reads the stored balances, so they must be loaded before it is
        // built.
        loadBalancesAsTheWalletTabDoes();
        DtcWithdrawActivity withdraw = Robolectric.buildActivity(DtcWithdrawActivity.class,
                new Intent().putExtra("symbol", "USDT")).setup().get();
        // Before a network is picked, the withdraw button opens nothing.
        tapOpensNothing(withdraw.findViewById(R.id.dtcTransfer));
        // Same wait as in top-up: the network picker dialog, returned once Ethereum shows.
        Dialog networks = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && laidOutTexts(d.getWindow().getDecorView()).contains("Ethereum") ? d : null;
        });
        assertTrue(clickText(networks.getWindow().getDecorView(), "Ethereum"));
        idle();
        ((EditText) bound(withdraw, "dtcAddress")).setText(OTHER_ADDRESS);
        ((EditText) bound(withdraw, "etAmount")).setText("20");
        idle();
        // 20 exceeds the 10 USDT held: the balance-check toast shows and the button turns off.
        assertEquals(withdraw.getString(R.string.str_dtc_wallet_withdraw_balance_check), latestToastText());
        assertFalse(withdraw.findViewById(R.id.dtcTransfer).isEnabled());

        ((EditText) bound(withdraw, "etAmount")).setText("4");
        idle();
        // 4 is within the balance, so the button opens the confirm screen.
        withdraw.findViewById(R.id.dtcTransfer).performClick();
        Intent confirmIntent = awaitStartedActivity();
        Activity confirm = Robolectric.buildActivity(DtcWithdrawTransactionActivity.class, confirmIntent).setup().get();
        idle();
        confirmWithPayPassword(confirm);
        // The withdrawal leaves the wallet at once: 10 − 4 = 6 at the backend.
        await(() -> new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")) == 0 ? true : null);

        // History, Withdraw lists it pending; Cancel withdrawal refunds it once, and again from a screen opened before is refused.
        View pages = openHistoryTab(openMoreSheet("6"), 4);
        String pending = withdraw.getString(R.string.str_withdrawal_status_pending);
        await(() -> laidOutTexts(pages).contains(pending) ? true : null);
        // The listed row shows "+4 USDT"; tapping it opens the withdrawal's detail screen.
        assertTrue(clickText(pages, "+4 USDT"));
        Intent detailIntent = awaitStartedActivity();
        Activity detail = Robolectric.buildActivity(DtcExchangeTransactionActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.tv_cancel_withdrawal).performClick();
        // The confirm dialog carries out the cancel; the wait below sees the 4 USDT refunded, back
        // to 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> new BigDecimal("10").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")) == 0 ? true : null);
        String cancelled = withdraw.getString(R.string.str_withdrawal_status_cancel);
        await(() -> laidOutTexts(pages).contains(cancelled) ? true : null);

        // A second detail screen built from the same intent still holds the pending state, but the
        // backend refuses the cancel, so the refund happens only once.
        Activity stale = Robolectric.buildActivity(DtcExchangeTransactionActivity.class, detailIntent).setup().get();
        stale.findViewById(R.id.tv_cancel_withdrawal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitToast("Only a pending withdrawal can be cancelled");
        // Still 10 after the refused cancel, so nothing was refunded twice.
        assertEquals(0, new BigDecimal("10").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
    }

    /** Token manager: an unlisted token is added back and the backend keeps the list; DTT can't be removed. */
    @Test
    public void tokenManagerAddsATokenAndKeepsDtt() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // The backend lists only DTT and USDT, so DTC shows among the unlisted tokens.
        WalletHandlers.setTokenList(backend, wallet.getAddress(), "DTT", "USDT");
        Activity manager = Robolectric.buildActivity(DtcTokenManagerActivity.class).setup().get();
        View listed = bound(manager, "rvAddPurse");
        View unlisted = bound(manager, "rvNoAddPurse");
        await(() -> laidOutTexts(unlisted).contains("DTC") ? true : null);
        assertFalse(laidOutTexts(listed).contains("DTC"));

        // The first remove button belongs to DTT, first in the list set above; removing it is
        // refused with a toast.
        clickFirst(listed, R.id.iv_reduce);
        assertEquals(manager.getString(R.string.dtc_no_dtt_move), latestToastText());
        clickFirst(unlisted, R.id.iv_add);
        // Adding DTC appends it at the end, so the stored order is DTT, USDT, DTC.
        await(() -> WalletHandlers.tokenList(backend, wallet.getAddress()).size() == 3 ? true : null);
        assertEquals(List.of("DTT", "USDT", "DTC"), WalletHandlers.tokenList(backend, wallet.getAddress()));
        assertTrue(laidOutTexts(listed).contains("DTC"));
    }

    /** On a phone without the wallet, its cloud backup restores it; a wrong payment password lists nothing. */
    @Test
    public void selectRestoreWalletRestoresTheCloudBackup() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // Clearing the local rows makes the phone look as if it holds no wallet.
        DaoManager.getInstance().getOnekeyAddressResultDao().deleteAll();
        String key = UserInfoStore.getInstance().getServerPublicKey();

        // A wrong pay password, RSA-encrypted as the real one would be; after 2 seconds the list
        // still lacks the wallet.
        Activity refused = Robolectric.buildActivity(SelectRestoreWalletActivity.class, new Intent()
                .putExtra("type", 0).putExtra("pwd", CryptoUtils.encrypt("000000", key))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(laidOutTexts(bound(refused, "rvWallet")).contains(wallet.getAddress()));

        Activity restore = Robolectric.buildActivity(SelectRestoreWalletActivity.class, new Intent()
                .putExtra("type", 0).putExtra("pwd", CryptoUtils.encrypt(PAY_PASSWORD, key))).setup().get();
        View list = bound(restore, "rvWallet");
        // With the right password the backend's backup lists the wallet's address.
        await(() -> laidOutTexts(list).contains(wallet.getAddress()) ? true : null);
        ((android.widget.CompoundButton) bound(restore, "cbAll")).setChecked(true);
        restore.findViewById(R.id.tv_next).performClick();
        // Restore writes exactly one local row, holding the wallet's address.
        await(() -> DaoManager.getInstance().getOnekeyAddressResultDao().count() == 1 ? true : null);
        assertEquals(wallet.getAddress(), DaoManager.getInstance().getOnekeyAddressResultDao().loadAll().get(0).getAddresses());
        Dialog result = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // The result dialog reports the count of wallets restored.
        assertTrue(visibleTexts(result.getWindow().getDecorView()).contains("Found 1 wallet(s)"));
    }

    /**
     * Public chain: the token and its network are picked on the screen; more than the balance is
     * refused; confirmed with the password, the amount leaves for the public network with its DTT
     * fee, and the history lists it.
     */
    @Test
    public void publicChainSendsATokenToItsPublicNetworkWithItsFee() throws Exception {
        WalletInfoBean wallet = logInWithBalances("10");
        DtcPublicChainActivity chain = Robolectric.buildActivity(DtcPublicChainActivity.class).setup().get();
        // fieldValue yields the private "tokens" field, null until the token list has loaded, so
        // the wait ends once it is set.
        await(() -> fieldValue(chain, "tokens"));
        // Two pickers in turn: the token dialog first, then the network dialog it leads to.
        chain.findViewById(R.id.sleSelectToken).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "USDT"));
        idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ethereum"));
        idle();

        ((EditText) bound(chain, "nameInput")).setText(OTHER_ADDRESS);
        ((EditText) bound(chain, "amountInput")).setText("11");
        idle();
        // 11 exceeds the 10 USDT held, so the button stays off.
        assertEquals(chain.getString(R.string.str_dtc_wallet_withdraw_balance_check), latestToastText());
        assertFalse(chain.findViewById(R.id.dtcTransfer).isEnabled());
        ((EditText) bound(chain, "amountInput")).setText("4");
        idle();
        // Worked fee: 4 × 0.001 × 1000000 = 4000 base units, / 1000000 = 0.004 DTT, shown with six
        // decimals (see chainMoveFeesAndLimits).
        assertEquals("0.004000DTT", ((TextView) bound(chain, "labelView")).getText().toString());
        chain.findViewById(R.id.dtcTransfer).performClick();
        Intent confirmIntent = awaitStartedActivity();
        Activity confirm = Robolectric.buildActivity(DtcPublicChainTransactionActivity.class, confirmIntent).setup().get();
        idle();
        // The confirm screen shows the same fee without trailing zeros.
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("0.004DTT"));
        confirmWithPayPassword(confirm);
        await(() -> new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")) == 0 ? true : null);
        // 1 − 0.004 = 0.996 DTT left after the fee.
        assertEquals(0, new BigDecimal("0.996").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTT")));

        // The top-bar button opens the public-chain history, whose row shows the amount and the
        // ETH network.
        View page = openHistoryPages(chain.findViewById(R.id.topbar_right_change_button));
        await(() -> laidOutTexts(page).contains("4 USDT") ? true : null);
        assertTrue(laidOutTexts(page).contains("ETH"));
    }

    /**
     * Up the chain: the repository purse's balance and the fee purse are checked as the amount is
     * typed; confirmed with the password, the amount moves from the purse to the wallet.
     */
    @Test
    public void upChainChecksBalanceAndFeeThenMovesThePurseToTheWallet() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // 50 USDT in the purse and 0.3 DOS there to pay the fee.
        backend.setPurseBalance(nodeCode, "USDT", new BigDecimal("50"));
        backend.setPurseBalance(nodeCode, "DOS", new BigDecimal("0.3"));
        // The screen's token extra comes from the stored balances, so they are loaded first.
        loadBalancesAsTheWalletTabDoes();
        BalancesBean usdt = storedBalance("USDT");
        // Tag 0 is the up-chain direction here; the off-chain test uses tag 1.
        DtcUpDownChainActivity move = Robolectric.buildActivity(DtcUpDownChainActivity.class,
                new Intent().putExtra("token", usdt).putExtra("tag", Integer.valueOf("0"))).setup().get();
        TextView purse = bound(move, "balanceText");
        // The purse balance is shown with two decimals.
        await(() -> "50.00".contentEquals(purse.getText()) ? true : null);
        // Before an amount is typed, the up-chain button opens nothing.
        tapOpensNothing(move.findViewById(R.id.dtcChain));

        EditText amount = bound(move, "balanceInput");
        amount.setText("60");
        idle();
        // 60 exceeds the 50 USDT in the purse.
        assertEquals(move.getString(R.string.str_insufficient_balance), latestToastText());
        amount.setText("40");
        idle();
        // 40 fits the purse but its fee is above the 0.3 DOS held; 20, whose fee is 0.20 DOS,
        // passes both checks.
        assertEquals(move.getString(R.string.insufficient_handling_fee), latestToastText());
        assertFalse(move.findViewById(R.id.dtcChain).isEnabled());
        amount.setText("20");
        idle();
        assertEquals("0.20 DOS", ((TextView) bound(move, "allTokensText")).getText().toString());
        assertTrue(move.findViewById(R.id.dtcChain).isEnabled());
        move.findViewById(R.id.dtcChain).performClick();
        Activity confirm = Robolectric.buildActivity(DtcUpDownChainTransactionActivity.class, awaitStartedActivity()).setup().get();
        idle();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("0.20DOS"));
        confirmWithPayPassword(confirm);
        // 20 USDT reaches the wallet; the purse keeps 50 − 20 = 30 and the DOS falls 0.3 − 0.2 =
        // 0.1.
        await(() -> new BigDecimal("20").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")) == 0 ? true : null);
        assertEquals(0, new BigDecimal("30").compareTo(backend.purseBalance(nodeCode, "USDT")));
        assertEquals(0, new BigDecimal("0.1").compareTo(backend.purseBalance(nodeCode, "DOS")));
    }

    /** Off the chain: less than 1 is refused; confirmed, the amount moves from the wallet to the purse. */
    @Test
    public void offChainMovesTheWalletToThePurse() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "10");
        // 1 DOS is enough for the off-chain fee.
        backend.setPurseBalance(nodeCode, "DOS", new BigDecimal("1"));
        loadBalancesAsTheWalletTabDoes();
        DtcUpDownChainActivity move = Robolectric.buildActivity(DtcUpDownChainActivity.class,
                new Intent().putExtra("token", storedBalance("USDT")).putExtra("tag", Integer.valueOf("1"))).setup().get();
        TextView purse = bound(move, "quotaText");
        // quotaText shows the purse's USDT, which is zero before the move.
        await(() -> "0.00".contentEquals(purse.getText()) ? true : null);
        EditText amount = bound(move, "balanceInput");
        amount.setText("0.5");
        idle();
        move.findViewById(R.id.dtcChain).performClick();
        // 0.5 is below the minimum of 1; the refusal comes on the click, with a message naming
        // USDT.
        assertEquals(move.getString(R.string.down_chain_amount_cannot_be_less_than, "USDT"), latestToastText());

        amount.setText("10");
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        move.findViewById(R.id.dtcChain).performClick();
        Activity confirm = Robolectric.buildActivity(DtcUpDownChainTransactionActivity.class, awaitStartedActivity()).setup().get();
        idle();
        confirmWithPayPassword(confirm);
        // All 10 USDT reach the purse, the wallet is empty and 1 − 0.9 = 0.1 DOS was taken as the
        // fee.
        await(() -> new BigDecimal("10").compareTo(backend.purseBalance(nodeCode, "USDT")) == 0 ? true : null);
        assertEquals(0, BigDecimal.ZERO.compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        assertEquals(0, new BigDecimal("0.9").compareTo(backend.purseBalance(nodeCode, "DOS")));
    }

    /** Swap: the quote is confirmed with the password, the tokens move, and the swap history lists it. */
    @Test
    public void swapIsConfirmedAndListedInItsHistory() throws Exception {
        WalletInfoBean wallet = logInWithBalances("50");
        DtcExchangeActivity swap = Robolectric.buildActivity(DtcExchangeActivity.class).setup().get();
        TextView fromSymbol = bound(swap, "fromSymbolText");
        await(() -> "USDT".contentEquals(fromSymbol.getText()) ? true : null);
        ((EditText) bound(swap, "fromAmountInput")).setText("10");
        java.lang.reflect.Method keyboardClosed = DtcExchangeActivity.class.getDeclaredMethod("calculateAmount");
        keyboardClosed.setAccessible(true);
        keyboardClosed.invoke(swap);
        TextView output = bound(swap, "toAmountText");
        await(() -> output.getText().length() > 0 ? true : null);

        // ll_exchange opens the confirm screen with the quote.
        swap.findViewById(R.id.ll_exchange).performClick();
        Activity confirm = Robolectric.buildActivity(DtcExchangeTransactionActivity.class, awaitStartedActivity()).setup().get();
        idle();
        confirmWithPayPassword(confirm);
        TextView txhash = bound(confirm, "tvEmail");
        // tvEmail only fills once the swap is answered, so the balance checks follow the swap.
        await(() -> txhash.getText().length() > 0 ? true : null);
        assertEquals(0, new BigDecimal("40").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        // 19.94 = 20 × 0.997: the 0.3% fee is taken, while the quoted 19.8403 also subtracted the
        // slippage margin.
        assertEquals(0, new BigDecimal("19.94").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTC")));
        // 1 − 0.01 = 0.99 DTT after the gas fee.
        assertEquals(0, new BigDecimal("0.99").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTT")));

        // The swap screen's right icon opens the history, where both legs are listed.
        View page = openHistoryPages(swap.findViewById(R.id.qmui_dialog_edit_right_icon));
        await(() -> laidOutTexts(page).contains("-10 USDT") ? true : null);
        assertTrue(laidOutTexts(page).contains("+19.94 DTC"));
    }

    /** Pay a merchant from a scanned code: the fee shows, the password confirms, the amount moves to the merchant. */
    @Test
    public void payToMerchantConfirmsThePaymentFromTheScannedCode() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", "10");
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTT", "1");
        com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean merchant = new com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean();
        // Only the company name is set; the pay screen shows it.
        merchant.setCompany("Corner Cafe");

        Activity refused = Robolectric.buildActivity(DtcPayToMerchantsActivity.class, payIntent("40", merchant)).setup().get();
        TextView refusedButton = refused.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay);
        String shortOf = refused.getString(R.string.insufficient_balance_to_complete_transfer);
        // 40 exceeds the 10 USDT held, so the confirm button's text becomes the
        // insufficient-balance message.
        await(() -> shortOf.contentEquals(refusedButton.getText()) ? true : null);

        // Only create() runs at first, so the tap below lands before the screen has loaded the
        // balance; the rest of the lifecycle follows.
        ActivityController<DtcPayToMerchantsActivity> opening =
                Robolectric.buildActivity(DtcPayToMerchantsActivity.class, payIntent("4", merchant)).create();
        tapOpensNothing(opening.get().findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay)); // before the balance
        Activity pay = opening.start().postCreate(null).resume().visible().get();
        TextView fee = pay.findViewById(R.id.handlingFee);
        await(() -> fee.getText().length() > 0 ? true : null);
        // 4 USDT gives the minimum fee, 0.01 DTT, as in the transfer test.
        assertEquals("0.010000 DTT", fee.getText().toString());
        assertTrue(visibleTexts(pay.getWindow().getDecorView()).contains("Corner Cafe"));
        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        typePayPassword(PAY_PASSWORD);
        Intent details = awaitStartedActivity();
        // After paying, the screen opens the transaction details.
        assertEquals(com.dalrevel.cn.mvp.ui.activity.TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // It also hands back RESULT_OK with a result string holding the txhash under CasJsBridge's
        // key.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(shadowOf(pay).getResultIntent().getStringExtra(app.jsbridge.CasJsBridge.DTC_PAY_RESULT_KEY).contains("txhash"));
        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "USDT")));
        // 10 − 4 = 6 USDT left; the 4 arrive at MERCHANT_ADDRESS.
        assertEquals(0, new BigDecimal("4").compareTo(WalletHandlers.balance(backend, MERCHANT_ADDRESS, "USDT")));
    }

    /** The DApp list shows the backend's DApps; one opens with the wallet's bridge, another as a plain page. */
    @Test
    public void dappListShowsTheDappsAndOpensOne() throws Exception {
        logIn();
        Activity list = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity.class).setup().get();
        View rows = list.findViewById(R.id.recyclerView);
        // Rows come from the backend, so the wait ends once DTC Swap is laid out.
        await(() -> laidOutTexts(rows).contains("DTC Swap") ? true : null);
        assertTrue(laidOutTexts(rows).contains("DTC Explorer"));

        assertTrue(clickText(rows, "DTC Swap"));
        Intent web3 = awaitStartedActivity();
        assertEquals(com.dalrevel.cn.mvp.ui.tencentx5.Web3Activity.class.getName(), web3.getComponent().getClassName());
        // DTC Swap opens Web3Activity, carrying its DappBean whose URL is the one the backend
        // gave.
        assertEquals("https://swap.dtc.example",
                ((com.dalrevel.cn.mvp.model.entity.dapp.DappBean) web3.getSerializableExtra("dapp")).getDappUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        assertTrue(clickText(rows, "DTC Explorer"));
        // DTC Explorer opens the plain X5WebViewActivity instead.
        assertEquals(com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity.class.getName(),
                awaitStartedActivity().getComponent().getClassName());

        // The search screen hears the typed title (the app only shows it back).
        Activity search = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.DappSearchActivity.class).setup().get();
        com.dalrevel.cn.view.searchview.SearchView searchView = bound(search, "searchView");
        // The spaces around the text are trimmed: the toast shows "swap".
        searchView.setText(" swap ");
        assertTrue(clickText(searchView, search.getString(android.R.string.search_go)));
        assertEquals("swap", latestToastText());
    }

    /** A DApp opened from the DApp list is listed among the recently viewed, once however often it opens. */
    @Test
    public void dappOpenedFromTheListIsRecentlyViewed() throws Exception {
        logIn();
        Activity list = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity.class).setup().get();
        View rows = list.findViewById(R.id.recyclerView);
        await(() -> laidOutTexts(rows).contains("DTC Swap") ? true : null);
        assertTrue(clickText(rows, "DTC Swap"));
        awaitStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        // The same DApp opened a second time, after the debounce so the tap registers.
        assertTrue(clickText(rows, "DTC Swap"));
        awaitStartedActivity();

        // Type 1 shows the recently viewed DApps; type 0, in the collected test, shows the
        // collection.
        Activity recent = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.RecentlyViewedActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        List<String> texts = laidOutTexts(bound(recent, "swipeRecyclerView"));
        // Opened twice but counted once.
        assertEquals(1, texts.stream().filter("DTC Swap"::equals).count());
    }

    /** The wallet tab's More sheet: up the chain lists the tokens that can move; one opens the up-chain screen. */
    @Test
    public void moreSheetUpChainListsTokensAndOpensTheMove() throws Exception {
        logInWithBalances("10");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        View tokens = bound(host.getSupportFragmentManager().getFragments().get(0), "listView");
        await(() -> laidOutTexts(tokens).contains("USDT") ? true : null);
        // The view tagged "4" on the tab opens the More sheet, as in openMoreSheet.
        host.getWindow().getDecorView().findViewWithTag("4").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_uplink).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "USDT"));
        Intent move = awaitStartedActivity();
        assertEquals(DtcUpDownChainActivity.class.getName(), move.getComponent().getClassName());
        // The token extra names the USDT picked from the sheet's list.
        assertEquals("USDT", ((BalancesBean) move.getSerializableExtra("token")).getSymbol());
    }

    /** The collected DApps (as the app's store keeps them) are listed, and a swipe removes one from the collection. */
    @Test
    public void collectedDappsAreListedAndRemovedBySwipe() throws Exception {
        logIn();
        com.dalrevel.cn.mvp.model.entity.dapp.DappBean kept = new com.dalrevel.cn.mvp.model.entity.dapp.DappBean();
        kept.setDappName("DTC Swap");
        kept.setDappUrl("https://swap.dtc.example");
        kept.setCollect(true);
        com.dalrevel.cn.mvp.model.entity.dapp.DappBean removed = new com.dalrevel.cn.mvp.model.entity.dapp.DappBean();
        removed.setDappName("DTC Pledge");
        removed.setDappUrl("https://pledge.dtc.example");
        removed.setCollect(true);
        // Inserted straight into the local store, marked collected, without the backend.
        DaoManager.getInstance().getDappDao().insert(kept);
        DaoManager.getInstance().getDappDao().insert(removed);

        Activity collected = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.RecentlyViewedActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        com.yanzhenjie.recyclerview.SwipeRecyclerView rows = bound(collected, "swipeRecyclerView");
        List<String> texts = laidOutTexts(rows);
        assertTrue(texts.contains("DTC Swap"));
        assertTrue(texts.contains("DTC Pledge"));
        // Adapter position of DTC Pledge, from its order among the two rows: for texts [Swap,
        // Pledge] it is 1.
        int position = texts.indexOf("DTC Pledge") < texts.indexOf("DTC Swap") ? 0 : 1;
        // Opens the row's swipe menu so its delete item can be clicked.
        rows.smoothOpenRightMenu(position);
        idle();
        // Searches only that row's item view, so the delete on the other row is not hit.
        assertTrue(clickText(rows.findViewHolderForAdapterPosition(position).itemView, collected.getString(R.string.str_delete)));
        idle();
        assertFalse(laidOutTexts(rows).contains("DTC Pledge"));
        // One collected row remains in the local store, DTC Swap.
        assertEquals(1, DaoManager.getInstance().getDappDao().queryBuilder()
                .where(com.dalrevel.cn.greendao.DappBeanDao.Properties.Collect.eq(true)).list().size());
    }

    /** A token's detail shows its balance and history, filtered by direction and by time. */
    @Test
    public void tokenDetailFiltersItsHistoryByTypeAndTime() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // Seconds, the unit the recorded transfers take.
        long now = System.currentTimeMillis() / 1000;
        // 7 in, 60 days ago; 5 in, a minute ago; 2 out, now. The balance asserted below is 7 + 5 −
        // 2 = 10.
        WalletHandlers.recordTransfer(backend, OTHER_ADDRESS, wallet.getAddress(), "USDT", "7", now - 60L * 24 * 3600);
        WalletHandlers.recordTransfer(backend, OTHER_ADDRESS, wallet.getAddress(), "USDT", "5", now - 60);
        WalletHandlers.recordTransfer(backend, wallet.getAddress(), OTHER_ADDRESS, "USDT", "2", now);
        loadBalancesAsTheWalletTabDoes();
        Activity detail = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.TokenDetailActivity.class,
                new Intent().putExtra("bean", storedBalance("USDT"))).setup().get();
        View rows = bound(detail, "listRecyclerView");
        await(() -> laidOutTexts(rows).contains("-2 USDT") ? true : null);
        assertTrue(laidOutTexts(rows).containsAll(List.of("+5 USDT", "+7 USDT")));
        assertEquals("10", ((TextView) bound(detail, "balanceTv")).getText().toString());

        detail.findViewById(R.id.fl_transactions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_receive).performClick();
        // An inverted wait: it returns null while "-2 USDT" is still listed, ending once the
        // receive filter has dropped it.
        await(() -> laidOutTexts(rows).contains("-2 USDT") ? null : true);
        assertTrue(laidOutTexts(rows).containsAll(List.of("+5 USDT", "+7 USDT")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        detail.findViewById(R.id.fl_time_interval).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        time.findViewById(R.id.fl_7_days).performClick();
        time.findViewById(R.id.tv_confirm).performClick();
        // With the 7-day range the 60-day-old +7 drops, leaving +5 as the only signed amount.
        await(() -> laidOutTexts(rows).contains("+7 USDT") ? null : true);
        assertEquals(List.of("+5 USDT"), amounts(laidOutTexts(rows)));
    }

    /**
     * Quick swap (wallet tab, More): more dUSDT than held is refused; the quote gives the DTT at the
     * rate with the balance as the maximum; a wrong pay password is refused; the right one swaps,
     * and the history's Quick swap tab lists it.
     */
    @Test
    public void quickSwapTurnsDusdtIntoDttAndIsListed() throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        WalletHandlers.setBalance(backend, wallet.getAddress(), "dUSDT", "10");
        // The More sheet opens once the tab shows 10, and its quick-swap item opens the swap
        // screen.
        openMoreSheet("10").findViewById(R.id.tv_fast_exchange).performClick();
        DtcExchangeActivity swap = Robolectric.buildActivity(DtcExchangeActivity.class, awaitStartedActivity()).setup().get();
        TextView fromSymbol = bound(swap, "fromSymbolText");
        await(() -> "dUSDT".contentEquals(fromSymbol.getText()) ? true : null);
        // The private quote method, called by reflection after each amount as in the swap tests.
        java.lang.reflect.Method keyboardClosed = DtcExchangeActivity.class.getDeclaredMethod("calculateAmount");
        keyboardClosed.setAccessible(true);
        ((EditText) bound(swap, "fromAmountInput")).setText("12");
        keyboardClosed.invoke(swap);
        // 12 exceeds the 10 dUSDT held, so the swap check toast shows.
        assertEquals(swap.getString(R.string.str_dtc_wallet_swap_check), latestToastText());
        ((EditText) bound(swap, "fromAmountInput")).setText("4");
        keyboardClosed.invoke(swap);
        TextView output = bound(swap, "toAmountText");
        // At the 1:1 rate, 4 dUSDT quotes 4 DTT, with the full 10 dUSDT shown as the maximum.
        await(() -> "4".contentEquals(output.getText()) ? true : null);
        assertEquals("10 dUSDT", ((TextView) bound(swap, "maxAmountText")).getText().toString());
        assertEquals("1:1", ((TextView) bound(swap, "exchangeRateText")).getText().toString());

        swap.findViewById(R.id.ll_exchange).performClick();
        Activity confirm = Robolectric.buildActivity(DtcExchangeTransactionActivity.class, awaitStartedActivity()).setup().get();
        idle();
        confirm.findViewById(R.id.ll_confirm).performClick();
        typePayPassword("000000");
        // The wrong password is refused by the backend; the debounce wait then lets the same
        // screen be confirmed again.
        awaitToast("The payment password is wrong");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        confirmWithPayPassword(confirm);
        TextView txhash = bound(confirm, "tvEmail");
        await(() -> txhash.getText().length() > 0 ? true : null);
        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "dUSDT")));
        // 10 − 4 = 6 dUSDT left; no DTT was set for this wallet, so the 4 DTT is what the swap
        // brought.
        assertEquals(0, new BigDecimal("4").compareTo(WalletHandlers.balance(backend, wallet.getAddress(), "DTT")));

        View page = openHistoryPages(swap.findViewById(R.id.qmui_dialog_edit_right_icon));
        await(() -> laidOutTexts(page).contains("+4 DTT") ? true : null);
        assertTrue(laidOutTexts(page).contains("-4 dUSDT"));
    }

    // ---------------------------------------------------------------- rules

    /** The address check the transfer, withdraw and address-book screens rest on. */
    @Test
    public void addressValidation() {
        assertTrue(AddressValidator.isEthereumAddress(OTHER_ADDRESS));
        assertFalse(AddressValidator.isEthereumAddress("0x12"));
        // Same length with "00" in place of "0x" fails, so the prefix itself is checked.
        assertFalse(AddressValidator.isEthereumAddress("00" + OTHER_ADDRESS.substring(2)));
        assertTrue(AddressValidator.isTronAddress("T" + "a".repeat(33)));
        // A T followed by 33 characters passes; one fewer fails, so the length is exact.
        assertFalse(AddressValidator.isTronAddress("T" + "a".repeat(32)));
        assertTrue(AddressValidator.isBitcoinAddress("1" + "a".repeat(30)));
        assertTrue(AddressValidator.isBitcoinAddress("bc1qw508d6qejxtdg4y5r3zarvary0c5xw7k"));
        // A leading "2" with the same length fails while "1" passes.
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
        // 4 × 0.001 × 1000000 = 4000, below the minimum, so 10000; 50 × 0.001 × 1000000 = 50000,
        // above it.
        assertEquals(0, new BigDecimal("10000").compareTo(usdt.getHandlingFee(new BigDecimal("4"))));
        assertEquals(0, new BigDecimal("50000").compareTo(usdt.getHandlingFee(new BigDecimal("50"))));

        BalancesBean dtt = new BalancesBean();
        dtt.setSymbol("DTT");
        dtt.setDecimals(6);
        dtt.setTransferFeeRate(new BigDecimal("0.001"));
        dtt.setMinTransferFee(new BigDecimal("10000"));
        // DTT sets no dttPer: 100 × 0.001 = 0.1 DTT, which is 100000 base units at its 6 decimals.
        assertEquals(0, new BigDecimal("100000").compareTo(dtt.getHandlingFee(new BigDecimal("100"))));
    }

    /**
     * The fees and limits the chain moves rest on: publicizing costs rate x amount in DTT base
     * units; up the chain with the fee from the same purse, "all" leaves room for the rounded-up fee.
     */
    @Test
    public void chainMoveFeesAndLimits() {
        BalancesBean usdt = new BalancesBean();
        usdt.setPublicizeFeeRate(new BigDecimal("0.001"));
        usdt.setDttPer(new BigDecimal("1000000"));
        // 4 × 0.001 × 1000000 = 4000 base units of DTT.
        assertEquals(0, new BigDecimal("4000").compareTo(usdt.getPublicChainFee(new BigDecimal("4"))));

        assertEquals(new BigDecimal("100.00"), app.util2.FeeCalculator.maxAmountAfterFee(new BigDecimal("101"), new BigDecimal("0.01")));
        // 50 / 1.01 = 49.504…, cut to 49.50; its fee 0.495 rounds up to 0.50, and 49.50 + 0.50
        // uses exactly the 50.
        assertEquals(new BigDecimal("49.50"), app.util2.FeeCalculator.maxAmountAfterFee(new BigDecimal("50"), new BigDecimal("0.01")));
        assertTrue(app.util2.BigDecimalChecks.isWithinLimit(new BigDecimal("50"), new BigDecimal("49.50"), new BigDecimal("0.50")));
        // 49.51 + 0.50 = 50.01 exceeds 50, while 49.50 + 0.50 = 50 is allowed.
        assertFalse(app.util2.BigDecimalChecks.isWithinLimit(new BigDecimal("50"), new BigDecimal("49.51"), new BigDecimal("0.50")));
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in a new user by the login screen and creates a wallet as the wallet tab's create button does. */
    private WalletInfoBean logInAndCreateWallet() throws Exception {
        logIn();
        // MainDtcPresenter.openCreateDtc: the password from the verification sheet, RSA-encrypted.
        String pwd = CryptoUtils.encrypt(PAY_PASSWORD, UserInfoStore.getInstance().getServerPublicKey());
        // Type 0 with the encrypted password is the intent the create button builds.
        CreateDtcWalletActivity create = Robolectric.buildActivity(CreateDtcWalletActivity.class,
                new Intent().putExtra("type", 0).putExtra("pwd", pwd)).setup().get();
        TextView title = bound(create, "titleText");
        String created = create.getString(R.string.str_wallet_created_successfully);
        // Waits for the success title, which the screen sets only after the backend has stored the
        // wallet.
        await(() -> created.contentEquals(title.getText()) ? true : null);
        // Lets 3 seconds of posted main-looper work run before the wallet info is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return UserInfoStore.getInstance().getWalletInfo();
    }

    /** A new user's wallet with this much USDT and 1 DTT (for fees), its balances loaded as the wallet tab does. */
    private WalletInfoBean logInWithBalances(String usdt) throws Exception {
        WalletInfoBean wallet = logInAndCreateWallet();
        // Balances are set only once the wallet exists, then loaded into the local store.
        WalletHandlers.setBalance(backend, wallet.getAddress(), "USDT", usdt);
        WalletHandlers.setBalance(backend, wallet.getAddress(), "DTT", "1");
        loadBalancesAsTheWalletTabDoes();
        return wallet;
    }

    /** Confirms on the confirm screen and gives the pay password. */
    private static void confirmWithPayPassword(Activity confirm) throws InterruptedException {
        // ll_confirm opens the password entry, which typePayPassword then fills.
        confirm.findViewById(R.id.ll_confirm).performClick();
        typePayPassword(PAY_PASSWORD);
    }

    /** The history screen the button opens: its pages. */
    private static View openHistoryPages(View button) throws Exception {
        button.performClick();
        // The history is built from the intent the button started.
        Activity history = Robolectric.buildActivity(DtcExchangeTransactionHistoryActivity.class, awaitStartedActivity()).setup().get();
        return bound(history, "viewPager");
    }

    /** The wallet tab, once its token list shows this text, with its More sheet open. */
    private static Dialog openMoreSheet(String shown) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        View tokens = bound(host.getSupportFragmentManager().getFragments().get(0), "listView");
        await(() -> laidOutTexts(tokens).contains(shown) ? true : null);
        // The view tagged "4" is the tab's More button; the sheet it opens is the latest dialog.
        host.getWindow().getDecorView().findViewWithTag("4").performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** History from the More sheet, its tab at this position tapped: the pages. */
    private static View openHistoryTab(Dialog more, int tab) throws Exception {
        more.findViewById(R.id.tv_history).performClick();
        Activity history = Robolectric.buildActivity(DtcExchangeTransactionHistoryActivity.class, awaitStartedActivity()).setup().get();
        ((com.google.android.material.tabs.TabLayout) bound(history, "tabLayout")).getTabAt(tab).view.performClick();
        return bound(history, "viewPager");
    }

    /** A new user logged in by the login screen. */
    private void logIn() throws Exception {
        // Each call makes a new account from the shared counter.
        String account = "wallet" + USERS.incrementAndGet() + "@example.com";
        nodeCode = backend.addUser(account, "Secret123");
        // Set before login so the user data the login returns already reports a pay password.
        WalletHandlers.setPayPassword(backend, nodeCode, PAY_PASSWORD);
        logIn(openLoginScreen(), account, "Secret123");
        // Awaited here so later awaitStartedActivity calls see the screens the test opens, not the
        // main screen.
        awaitStartedActivity();
    }

    /** Picks the file in the restore screen's file browser, enters the password; the title, or null once closed. */
    private static TextView restoreWithPassword(java.io.File file, String password) throws Exception {
        RestoreLocalWalletActivity restore = Robolectric.buildActivity(RestoreLocalWalletActivity.class).setup().get();
        restore.findViewById(R.id.tv_files).performClick();
        idle();
        // The file browser is an AlertDialog; the backup is picked by its name's index among the
        // items, -1 if it is not listed.
        org.robolectric.shadows.ShadowAlertDialog browser = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        browser.clickOnItem(java.util.Arrays.asList(browser.getItems()).indexOf(file.getName()));
        idle();
        ((EditText) bound(restore, "etPassword")).setText(password);
        restore.findViewById(R.id.tv_next).performClick();
        TextView title = bound(restore, "tvTitle");
        String done = restore.getString(R.string.str_wallet_import_successfully);
        // Either outcome ends the wait: a refused password closes the screen, a right one sets the
        // success title.
        await(() -> restore.isFinishing() || done.contentEquals(title.getText()) ? true : null);
        return restore.isFinishing() ? null : title;
    }

    /** A backup as the app's backups are: AES/CBC, key SHA-256 of the password, IV before the cipher text. */
    private static String encryptBackup(String json, String password) throws Exception {
        // A random 16-byte IV for each backup.
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        // SHA-256 gives 32 bytes, so the cipher runs as AES-256.
        byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(iv));
        byte[] body = cipher.doFinal(json.getBytes("UTF-8"));
        // copyOf keeps the IV and makes room for the body, which arraycopy places from byte 16: an
        // 80-byte body gives 96 bytes before Base64.
        byte[] all = java.util.Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, all, 16, body.length);
        return java.util.Base64.getEncoder().encodeToString(all);
    }

    /** What the wallet tab stores when it loads the balances (the transfer screen reads them). */
    private static void loadBalancesAsTheWalletTabDoes() throws Exception {
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        // Stored as the chain has them now (an earlier answer may still be on its way).
        await(() -> {
            // Returns null, keeping the wait going, until the table is non-empty and each stored
            // amount equals the backend's balance for its symbol. A symbol the backend lacks also
            // keeps it waiting.
            List<BalancesBean> stored = DaoManager.getInstance().getBalancesDao().loadAll();
            for (BalancesBean bean : stored) {
                BigDecimal chain = WalletHandlers.balance(backend, address, bean.getSymbol());
                if (chain == null || bean.getAmountString() == null || chain.compareTo(new BigDecimal(bean.getAmountString())) != 0) {
                    return null;
                }
            }
            return stored.isEmpty() ? null : true;
        });
        // The host is torn down once the balances are stored, so its timer sends no further loads
        // into later steps.
        host.pause().stop().destroy(); // its balance timer stops with it
    }

    /** The pay link's hand-over to the confirm screen, as the scan/CAS bridge builds it. */
    private static Intent payIntent(String amount, com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean merchant) {
        // Pays 4 or 40 USDT to MERCHANT_ADDRESS with the subject "Coffee", alongside the merchant
        // bean.
        return new Intent(RuntimeEnvironment.getApplication(), DtcPayToMerchantsActivity.class)
                .putExtra("PayBean", new com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean(MERCHANT_ADDRESS, "USDT", amount, "Coffee"))
                .putExtra("CASDesktopBean", merchant);
    }

    /** The balance of a token as the wallet tab stored it. */
    private static BalancesBean storedBalance(String symbol) {
        for (BalancesBean bean : DaoManager.getInstance().getBalancesDao().loadAll()) {
            if (symbol.equals(bean.getSymbol())) {
                return bean;
            }
        }
        // Failing with the symbol's name shows which balance the wallet tab never stored.
        throw new AssertionError("no stored balance of " + symbol);
    }

    /** The signed amounts among a list's texts. */
    private static List<String> amounts(List<String> texts) {
        List<String> amounts = new java.util.ArrayList<>();
        for (String text : texts) {
            // Matches "+5 USDT" or "-2 USDT" but not "10", "USDT" or "-4 dUSDT", whose lowercase d
            // falls outside [A-Z].
            if (text.matches("[+-][0-9.]+ [A-Z]+")) {
                amounts.add(text);
            }
        }
        return amounts;
    }

    /** A field's value, or null (for waiting on it). */
    private static Object fieldValue(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (Exception e) {
            // Reflection's checked exceptions become unchecked so the method can be used inside an
            // await lambda.
            throw new IllegalStateException(e);
        }
    }

    private static BalancesBean balance(String symbol) {
        // Only the symbol and 6 decimals are set; no balance or fee fields.
        BalancesBean bean = new BalancesBean();
        bean.setSymbol(symbol);
        bean.setDecimals(6);
        return bean;
    }

    private static void clickFirst(View root, int id) {
        // findViewById returns the first match in the tree, so with several rows this is the top
        // one.
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static boolean clickText(View view, String text) {
        // Only an exact text match counts; the search then climbs to the first clickable ancestor,
        // since rows often take the click on their container, and falls back to the text view
        // itself.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.isClickable()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            (target != null ? target : view).performClick();
            return true;
        }
        // Depth-first over the children; returns at the first match, and false when no view in the
        // tree holds the text.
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
