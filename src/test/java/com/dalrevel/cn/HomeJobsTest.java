/*
 * Robolectric tests that drive the app's home, purse, transfer, message, top-up, scan and wallet
 * screens against the shared backend from JobTestSupport. Each test follows the same order: seed
 * users, balances or records through backend, HomeHandlers or WalletHandlers, log in with
 * logInToMain, open or click into screens, then assert on both what the views show and what the
 * backend now holds. Screens are started from the intents the previous screen asked for, taken
 * with awaitStartedActivity, so each hop follows the app's own navigation. State shared across
 * steps lives in the backend, the UserInfoStore singleton and the local purse database that
 * storedPurse reads. Work that finishes later is waited on with await, which retries its callback
 * until it returns non-null.
 */
package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;
import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import com.dalrevel.cn.mvp.ui.activity.CreateDtcWalletActivity;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.TransactionConfirmActivity;
import com.dalrevel.cn.mvp.ui.activity.TransactionDetailsActivity;
import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import com.dalrevel.cn.mvp.ui.activity.UeTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.UeTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.UserActivity;
import com.dalrevel.cn.mvp.ui.activity.WalletManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPayToMerchantsActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.huawei.hms.ml.scan.HmsScan;
import android.os.Looper;

import com.dalrevel.cn.mvp.ui.activity.MainActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import app.pledge.DtcWalletFragment;
import app.user.UserInfoStore;
import backend.HomeHandlers;
import backend.WalletHandlers;
import crypto.CryptoUtils;
import db.DaoManager;

/**
 * The home and purses jobs, each started where the app starts it, against the backend stand-in:
 * the main screen's home tab, transfers between users, messages, functions and purses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTestSupport {

    /**
     * After logging in, the main screen opens on the home tab, which lists the user's purses with
     * their balances, the home functions and the banners; the bottom tabs switch pages.
     */
    @Test
    public void homeTabShowsPursesAndBalances() throws Exception {
        // addUser returns the node code the app uses to address this user, kept here for seeding
        // and for later balance checks.
        String me = backend.addUser("home1@example.com", "Secret123");
        HomeHandlers.setBalance(backend, me, "USDT", "125.5");
        HomeHandlers.addBanner(backend, 3, "", 0, "");
        MainActivity main = logInToMain("home1@example.com", "Secret123");

        // Polls until the USDT balance, shown to two places (125.5 becomes 125.50 USDT), and the
        // Scan function are both on screen, then keeps that snapshot for the checks below.
        List<String> texts = await(() -> {
            List<String> shown = visibleTexts(main.getWindow().getDecorView());
            return shown.contains("125.50 USDT") && shown.contains("Scan") ? shown : null;
        });
        // No DOS balance was set, yet the DOS purse is still listed, at zero.
        assertTrue(texts.toString(), texts.contains("0.00 DOS"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Transfer", "Top up", "Scan")));
        // The banner indicator holds one dot per banner, so the single banner added above gives
        // exactly one child.
        await(() -> ((ViewGroup) main.findViewById(R.id.ll_points)).getChildCount() == 1 ? true : null); // one dot a banner

        // The bottom tabs map to view pager pages: the my tab is page 4 and the repositories tab
        // page 0; idle lets the click's page switch settle before the current item is read.
        main.findViewById(R.id.main_tab_my).performClick();
        idle();
        assertEquals(4, main.binding.viewPager.getCurrentItem());
        main.findViewById(R.id.main_tab_repositories).performClick();
        idle();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    /**
     * Paying another user: the recipient is found by node code on the transfer screen the home
     * tab opens for a purse, the amount is confirmed with the pay password, and the backend moves
     * it from the sender's purse to the recipient's.
     */
    @Test
    public void transferToAnotherUserMovesTheBalance() throws Exception {
        String me = backend.addUser("payer@example.com", "Secret123");
        String friend = backend.addUser("payee@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "100");
        HomeHandlers.setPayPassword(backend, me, "135790");
        // The USDT transfer below must leave exactly 70 USDT, so the fee is charged to this
        // separate DOS purse, not taken from the amount.
        HomeHandlers.setBalance(backend, me, "DOS", "1"); // the fee
        logInToMain("payer@example.com", "Secret123");
        // The purse id comes from the app's local store, filled once the home tab has loaded the
        // purses, so the test waits for it rather than asking the backend.
        PurseBean usdt = await(() -> storedPurse("USDT"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferAccountsActivity.class);
        intent.putExtra("purseid", usdt.getPurseid());
        // setup takes the activity through create, start and resume, so its views and presenter
        // are live before anything is typed.
        TransferAccountsActivity pick = Robolectric.buildActivity(TransferAccountsActivity.class, intent).setup().get();
        // The recipient is entered as the node code that addUser returned for the friend.
        pick.binding.etKeyword.setText(friend);
        pick.findViewById(R.id.butNext).performClick();
        // Next looks the recipient up and starts the amount screen; the test reads the started
        // intent and builds that screen itself.
        Intent next = awaitStartedActivity();
        assertEquals(UeTransferActivity.class.getName(), next.getComponent().getClassName());

        UeTransferActivity transfer = Robolectric.buildActivity(UeTransferActivity.class, next).setup().get();
        // The amount screen's fee is worked out with rates its presenter loads, so the test waits
        // for them before typing an amount.
        awaitCurrencyRates(transfer);
        // The recipient is shown as their node code in parentheses.
        assertEquals("(" + friend + ")", transfer.binding.userId.getText().toString());
        transfer.binding.inputAccount.setText("30");
        transfer.binding.butNext.performClick();
        Intent confirmIntent = awaitStartedActivity();
        assertEquals(TransactionConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());

        TransactionConfirmActivity confirm = Robolectric.buildActivity(TransactionConfirmActivity.class, confirmIntent).setup().get();
        // Commit opens the pay-password dialog; idle lets it show so getLatestDialog returns it.
        confirm.findViewById(R.id.btn_commit).performClick();
        idle();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText);
        // Entering the six digits is what submits the payment; no separate button is pressed.
        password.setText("135790");
        // The transfer runs asynchronously, so the test waits until the friend holds anything
        // before checking exact sums: 100 - 30 leaves 70 for the sender and 30 for the friend.
        await(() -> HomeHandlers.balance(backend, friend, "USDT").signum() > 0 ? true : null);

        // compareTo is used instead of equals so a difference in scale, such as 70 against 70.00,
        // does not fail the check.
        assertEquals(0, new BigDecimal("70").compareTo(HomeHandlers.balance(backend, me, "USDT")));
        assertEquals(0, new BigDecimal("30").compareTo(HomeHandlers.balance(backend, friend, "USDT")));
        // The cancel button disappearing marks the payment as finished, after which the screen's
        // result is RESULT_OK.
        await(() -> confirm.binding.btnCancel.getVisibility() == View.GONE ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    /**
     * The fee the transfer screen shows (the configuration's rule) is the one the transfer charges:
     * "all" of the base purse leaves room for its fee, and nothing is left.
     */
    @Test
    public void transferChargesTheFeeItShows() throws Exception {
        String me = backend.addUser("feepayer@example.com", "Secret123");
        String friend = backend.addUser("feepayee@example.com", "Secret456");
        // DOS is both the coin sent and the coin the fee is paid in here: 101 is 100 to send plus
        // a fee of 1.
        HomeHandlers.setBalance(backend, me, "DOS", "101");
        backend.setPayPassword(me, "135790");
        logInToMain("feepayer@example.com", "Secret123");
        PurseBean dos = await(() -> storedPurse("DOS"));
        UeTransferActivity transfer = Robolectric.buildActivity(UeTransferActivity.class,
                pickRecipient(dos.getPurseid(), friend)).setup().get();
        awaitCurrencyRates(transfer);
        // All fills the amount with the balance less the fee: 101 - 1 gives 100.00.
        transfer.findViewById(R.id.inputAll).performClick();
        assertEquals("100.00", transfer.binding.inputAccount.getText().toString());
        // The fee line shows the same 1 DOS that the all button left room for.
        assertEquals("1.00 DOS", transfer.binding.transferFee.getText().toString());
        transfer.binding.butNext.performClick();
        TransactionConfirmActivity confirm = Robolectric.buildActivity(TransactionConfirmActivity.class,
                awaitStartedActivity()).setup().get();
        confirm.findViewById(R.id.btn_commit).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText)).setText("135790");
        await(() -> confirm.binding.btnCancel.getVisibility() == View.GONE ? true : null);
        // Nothing is left: 101 - 100 - 1 = 0, so the fee the backend charged equals the one the
        // screen showed.
        assertEquals(0, backend.purseBalance(me, "DOS").signum());
        assertEquals(0, new BigDecimal("100").compareTo(backend.purseBalance(friend, "DOS")));
    }

    /**
     * The message center lists the user's messages; opening one marks it read at the backend,
     * deleting one removes it there.
     */
    @Test
    public void messagesAreListedReadAndDeleted() throws Exception {
        String me = backend.addUser("reader@example.com", "Secret123");
        // Two messages, Welcome added before Deposit arrived; their order matters for which row is
        // deleted below.
        HomeHandlers.addMessage(backend, me, "Welcome", "Hello and welcome");
        HomeHandlers.addMessage(backend, me, "Deposit arrived", "100 USDT arrived");
        logInToMain("reader@example.com", "Secret123");

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the first title before checking the
        // second.
        await(() -> visibleTexts(center.getWindow().getDecorView()).contains("Welcome") ? true : null);
        assertTrue(visibleTexts(center.getWindow().getDecorView()).contains("Deposit arrived"));

        // Clicking the title climbs to the row's click handler, which opens the message and
        // reports it read.
        clickText(center.getWindow().getDecorView(), "Welcome");
        // Waiting for the SetRead parameters means the read request has reached the backend.
        await(() -> backend.lastParams("/master2/api/Message/SetRead"));
        // The ids sent must include 1, the id the backend gave to the first message added,
        // Welcome.
        assertTrue(backend.lastParams("/master2/api/Message/SetRead").get("hisids").contains("1"));

        RecyclerView list = center.findViewById(R.id.rv_message);
        // The top row is the newer message: deleting it leaves only Welcome, so the list is
        // ordered newest first.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        await(() -> HomeHandlers.messageTitles(backend, me).size() == 1 ? true : null);
        assertEquals(Arrays.asList("Welcome"), HomeHandlers.messageTitles(backend, me));
        // idle lets the list drop the deleted row before its texts are read again.
        idle();
        assertFalse(visibleTexts(center.getWindow().getDecorView()).contains("Deposit arrived"));
    }

    /**
     * Arranging the home functions: in edit mode a function from a category joins the home ones,
     * leaving edit mode saves the new set at the backend, and the home tab shows it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // the phone's size: the function rows fit on the screen
    public void addedHomeFunctionIsSavedAndShownOnHome() throws Exception {
        String me = backend.addUser("arranger@example.com", "Secret123");
        // main stays open so its function list can be checked after the set is saved.
        MainActivity main = logInToMain("arranger@example.com", "Secret123");

        AllFunctionsActivity all = Robolectric.buildActivity(AllFunctionsActivity.class).setup().get();
        // Barter is not a home function yet; it shows only in the category lists of this screen.
        await(() -> visibleTexts(all.getWindow().getDecorView()).contains("Barter") ? true : null);
        // The first tap on tv_edit enters edit mode, in which tapping a function adds it to the
        // home set.
        all.findViewById(R.id.tv_edit).performClick();
        idle();
        clickText(all.getWindow().getDecorView(), "Barter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        // The second tap on tv_edit leaves edit mode, which is when the new set is sent to the
        // backend.
        all.findViewById(R.id.tv_edit).performClick();
        await(() -> HomeHandlers.homeFunctionNames(backend, me).contains("Barter") ? true : null);
        // The added function goes after the three default home functions, Transfer, Top up and
        // Scan.
        assertEquals(Arrays.asList("Transfer", "Top up", "Scan", "Barter"), HomeHandlers.homeFunctionNames(backend, me));

        // The home tab's function list, on the main screen from log-in, refreshes to include
        // Barter.
        await(() -> visibleTexts(main.findViewById(R.id.rv_function)).contains("Barter") ? true : null);
    }


    /**
     * Reordering purses: the manager the home tab opens takes a drag of the second purse to the
     * top, the backend keeps the new order, and the home tab shows the purses in it.
     */
    @Test
    public void reorderedPursesAreSavedAndShownOnHome() throws Exception {
        String me = backend.addUser("sorter@example.com", "Secret123");
        MainActivity main = logInToMain("sorter@example.com", "Secret123");
        // The home tab must have loaded its purses before the edit button can open the manager
        // with them.
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("0.00 USDT") ? true : null);
        // The edit button starts the purse manager; the test builds it from that intent through a
        // controller so it can destroy it later.
        main.findViewById(R.id.iv_edit_purse).performClick();
        ActivityController<PurseManagerActivity> controller =
                Robolectric.buildActivity(PurseManagerActivity.class, awaitStartedActivity()).setup();
        RecyclerView added = controller.get().findViewById(R.id.rv_add_purse);
        // Three purses are listed; the result below shows they start as DOS, USDT, UE.
        await(() -> added.getChildCount() == 3 ? true : null);

        // The list's first item decoration is its ItemTouchHelper; its private mCallback is read
        // by reflection so onMove can be called directly in place of a touch drag.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(added.getItemDecorationAt(0), "mCallback");
        // Moving adapter position 1 (USDT) onto position 0 (DOS) swaps them, and the manager sends
        // the new order to the backend.
        drag.onMove(added, added.findViewHolderForAdapterPosition(1), added.findViewHolderForAdapterPosition(0));
        await(() -> HomeHandlers.purseNames(backend, me).get(0).equals("USDT") ? true : null);
        assertEquals(Arrays.asList("USDT", "DOS", "UE"), HomeHandlers.purseNames(backend, me));

        // Closing the manager hands control back to the home tab, which must then show the new
        // order.
        controller.pause().stop().destroy();
        await(() -> {
            List<String> shown = visibleTexts(main.getWindow().getDecorView());
            // indexOf gives -1 for a missing text, so the first check keeps a missing USDT from
            // passing the comparison.
            return shown.indexOf("0.00 USDT") >= 0 && shown.indexOf("0.00 USDT") < shown.indexOf("0.00 DOS") ? true : null;
        });
    }

    /** After a drag, hiding the moved purse hides that purse, not the one that sat there before. */
    @Test
    public void hidingADraggedPurseHidesThatPurse() throws Exception {
        String me = backend.addUser("hider@example.com", "Secret123");
        MainActivity main = logInToMain("hider@example.com", "Secret123");
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("0.00 USDT") ? true : null);
        main.findViewById(R.id.iv_edit_purse).performClick();
        PurseManagerActivity manager = Robolectric.buildActivity(PurseManagerActivity.class, awaitStartedActivity()).setup().get();
        RecyclerView added = manager.findViewById(R.id.rv_add_purse);
        await(() -> added.getChildCount() == 3 ? true : null);

        // The holder is taken before the move, so after the move it holds the USDT row at its new
        // place, position 0.
        RecyclerView.ViewHolder usdt = added.findViewHolderForAdapterPosition(1);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(added.getItemDecorationAt(0), "mCallback");
        drag.onMove(added, usdt, added.findViewHolderForAdapterPosition(0));
        // The drag's new order reaches the backend before the user taps hide.
        await(() -> HomeHandlers.purseNames(backend, me).equals(Arrays.asList("USDT", "DOS", "UE")) ? true : null);
        // Hiding through that holder must hide USDT, the purse it now shows, and not DOS, which
        // sat at position 0 before the drag.
        usdt.itemView.findViewById(R.id.iv_reduce).performClick();
        await(() -> HomeHandlers.purseNames(backend, me).size() == 2 ? true : null);
        // With USDT hidden, the other two keep their order.
        assertEquals(Arrays.asList("DOS", "UE"), HomeHandlers.purseNames(backend, me));
    }

    /** One purse's screen shows its balance and its history, here a transfer out. */
    @Test
    public void purseDetailShowsBalanceAndHistory() throws Exception {
        String me = backend.addUser("saver@example.com", "Secret123");
        String friend = backend.addUser("friend@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "100");
        // One transfer out of 30 USDT is recorded, so the purse holds 100 - 30 = 70 and has one
        // history entry.
        HomeHandlers.recordTransfer(backend, me, friend, "USDT", "30");
        logInToMain("saver@example.com", "Secret123");
        PurseBean usdt = await(() -> storedPurse("USDT"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurseDetailActivity.class);
        // The detail screen takes the purse id and name as extras, as the home tab passes them.
        intent.putExtra("id", usdt.getPurseid());
        intent.putExtra("name", "USDT");
        PurseDetailActivity detail = Robolectric.buildActivity(PurseDetailActivity.class, intent).setup().get();
        // The title shows the balance to two places, 70.00, once the screen has loaded it.
        await(() -> "70.00".equals(detail.binding.titleText.getText().toString()) ? true : null);
        // The history adapter is set only after loading, so the test waits for it to be non-null.
        RecyclerView.Adapter<?> history = await(() -> detail.binding.recyclerView.getAdapter());
        assertEquals(1, history.getItemCount());
        // bindItem renders row 0 on its own, so its texts can be read without the list being laid
        // out.
        List<String> row = visibleTexts(bindItem(history, 0));
        // An outgoing transfer is labelled Transfer out and shown with a minus sign.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Transfer out", "-30 USDT")));
    }

    /** The home tab's history, scrolled to its end on the phone's screen, asks for its next page. */
    @Test
    public void homeHistoryAsksForTheNextPageAtItsEnd() throws Exception {
        String me = backend.addUser("pager@example.com", "Secret123");
        String friend = backend.addUser("paged@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "100");
        // 31 transfers are more than the first page holds here, since the test expects page 2 to
        // be asked for.
        for (int i = 0; i < 31; i++) {
            HomeHandlers.recordTransfer(backend, me, friend, "USDT", "1");
        }
        MainActivity main = logInToMain("pager@example.com", "Secret123");
        // The history entry on the home tab switches it to the transaction list.
        main.findViewById(R.id.tv_transaction_history).performClick();
        RecyclerView list = main.findViewById(R.id.rv_transaction_history);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? true : null);

        // Without a layout pass the list has no size and no rows on screen, so scrolling could not
        // reach its end.
        layOut(main.getWindow().getDecorView());
        // 100000 pixels is far past any content, so the list stops on its last row and asks for
        // more.
        list.scrollBy(0, 100_000);
        // pageindex 2 is the page after the first one the tab loaded.
        await(() -> "2".equals(backend.lastParams("/master2/api/Purse/GetPurseHis").get("pageindex")) ? true : null);
    }

    /** The USDT deposit history lists a deposit that arrived. */
    @Test
    public void usdtHistoryListsDeposits() throws Exception {
        String me = backend.addUser("depositor@example.com", "Secret123");
        // A 50 USDT deposit is recorded for this user, which the history must show as one row.
        HomeHandlers.addDeposit(backend, me, "USDT", "trc20", "50", "0xabc");
        logInToMain("depositor@example.com", "Secret123");

        USDTHistoryActivity history = Robolectric.buildActivity(USDTHistoryActivity.class).setup().get();
        RecyclerView.Adapter<?> list = await(() -> history.binding.historyList.getAdapter());
        assertEquals(1, list.getItemCount());
        List<String> row = visibleTexts(bindItem(list, 0));
        // An incoming deposit is shown with a plus sign.
        assertTrue(row.toString(), row.contains("+50 USDT"));
    }

    /**
     * The user list loads its first page as the screen opens; a pull to refresh asks again and
     * shows a user who registered since.
     */
    @Test
    public void userListLoadsOnOpenAndRefreshes() throws Exception {
        backend.addUser("lister@example.com", "Secret123");
        backend.addUser("listed@example.com", "Secret456");
        logInToMain("lister@example.com", "Secret123");

        // setup alone makes the screen load its first page; nothing is clicked.
        UserActivity users = Robolectric.buildActivity(UserActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        await(() -> endOfList(list).contains("listed@example.com") ? true : null); // the latest registered

        // A user registered after the first load, who only a new request can bring in.
        backend.addUser("newcomer@example.com", "Secret789");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = users.findViewById(R.id.swipeRefreshLayout);
        // Checks the list sits inside the refresh layout, so a pull on the screen refreshes this
        // list.
        assertTrue(pull.getChildCount() > 0 && pull.indexOfChild(list) >= 0); // the list is what is pulled
        // onRefresh is called directly, as the pull gesture would call it; the refresh is done
        // once the spinner is off and the newcomer shows at the end.
        users.onRefresh();
        await(() -> !pull.isRefreshing() && endOfList(list).contains("newcomer@example.com") ? true : null);
    }

    /**
     * Topping up from the home tab: after the warning, the coin and the network are picked, the
     * amount is entered, and the screen shows the user's UE deposit address as text and QR code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topUpFromHomeShowsTheDepositAddressAndItsQrCode() throws Exception {
        String me = backend.addUser("topper@example.com", "Secret123");
        MainActivity main = logInToMain("topper@example.com", "Secret123");
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("Top up") ? true : null);
        // Top up first shows a warning dialog; confirming it opens the coin sheet.
        clickText(main.getWindow().getDecorView(), "Top up");
        idle();
        // The confirm label is read from the app's resources, so the click matches whatever the
        // button text is.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.str_confirm));
        idle();
        View coins = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The coin sheet loads its coins asynchronously, so the test waits for USDT before
        // clicking it.
        await(() -> visibleTexts(coins).contains("USDT") ? true : null);
        clickText(coins, "USDT");
        idle();
        View networks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking a coin opens a second sheet with that coin's networks, again loaded before they
        // can be clicked.
        await(() -> visibleTexts(networks).contains("Ethereum") ? true : null);
        clickText(networks, "Ethereum");
        // Picking the network closes the sheets and starts the top-up screen with the coin and
        // network as extras.
        Intent next = awaitStartedActivity();
        assertEquals(UeTopUpActivity.class.getName(), next.getComponent().getClassName());

        UeTopUpActivity topUp = Robolectric.buildActivity(UeTopUpActivity.class, next).setup().get();
        // The amount dialog opens as the top-up screen starts; idle lets it show.
        idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.amount)).setText("25");
        // tv_right submits the amount, which asks the backend for the deposit address.
        amount.findViewById(R.id.tv_right).performClick();
        // The backend keeps the issued address under this user and the code 60; waiting for it
        // means the address request has run.
        String address = await(() -> HomeHandlers.ueDepositAddress(backend, me, "60"));
        await(() -> visibleTexts(topUp.getWindow().getDecorView()).contains(address) ? true : null);
        // The address request asks for the UE type, whatever coin was picked.
        assertEquals("UE", backend.lastParams("/udun/uDunController/getAddress").get("type"));
        // The screen repeats the amount with the coin, 25 USDT, and the network name.
        assertTrue(visibleTexts(topUp.getWindow().getDecorView()).containsAll(Arrays.asList("25 USDT", "Ethereum")));
        // NATIVE graphics mode gives the bitmap real pixels, so decodeQr can read the address back
        // from the QR code.
        android.widget.ImageView qr = topUp.binding.rivCover;
        assertEquals(address, decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    /** The amount dialog of the top-up holds the amount to the coin's limit before anything is asked. */
    @Test
    public void topUpAmountMustBePositiveAndWithinTheLimit() throws Exception {
        backend.addUser("limited@example.com", "Secret123");
        logInToMain("limited@example.com", "Secret123");
        // A coin whose single top-up is capped at 1000, with the remark the app shows when the cap
        // is passed.
        com.dalrevel.cn.mvp.model.entity.dtc.CoinDto usdt = new com.google.gson.Gson().fromJson(
                "{\"name\":\"USDT\",\"amount\":1000,\"remark\":\"At most 1000 USDT at a time\"}",
                com.dalrevel.cn.mvp.model.entity.dtc.CoinDto.class);
        com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto ethereum = new com.google.gson.Gson().fromJson(
                "{\"name\":\"Ethereum\",\"coinName\":\"Ethereum\",\"mainCoinType\":60}",
                com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto.class);
        // The top-up screen is started directly with the coin and network extras, skipping the
        // pickers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UeTopUpActivity.class)
                .putExtra("currentBean", usdt).putExtra("network", ethereum);
        UeTopUpActivity topUp = Robolectric.buildActivity(UeTopUpActivity.class, intent).setup().get();
        idle();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.amount)).setText("1000.5");
        amount.findViewById(R.id.tv_right).performClick();
        awaitToast("At most 1000 USDT at a time");
        // Waits past the debounce so the next click on tv_right is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        ((EditText) amount.findViewById(R.id.amount)).setText("0");
        amount.findViewById(R.id.tv_right).performClick();
        awaitToast(topUp.getString(R.string.str_please_input_num));
        // Both refusals keep the dialog open and send no address request, so the backend has no
        // getAddress parameters.
        assertTrue(amount.isShowing());
        assertEquals(null, backend.lastParams("/udun/uDunController/getAddress"));
    }

    /**
     * Picking a recipient: the transfer function of the home tab asks for the purse, the
     * recipient screen lists the users paid from it before, and picking one opens the transfer
     * to that user.
     */
    @Test
    public void pickedRecipientOpensTheTransferToThem() throws Exception {
        String me = backend.addUser("picker@example.com", "Secret123");
        String friend = backend.addUser("picked@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "100");
        // A past 10 USDT transfer makes the friend a recent recipient of this purse and leaves 100
        // - 10 = 90.00.
        HomeHandlers.recordTransfer(backend, me, friend, "USDT", "10");
        MainActivity main = logInToMain("picker@example.com", "Secret123");
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("Transfer") ? true : null);
        // The purse sheet lists the purses the home page has stored, so a user taps Transfer once they show.
        await(() -> storedPurse("USDT"));
        // Transfer on the home tab opens a sheet of the stored purses rather than a new screen.
        clickText(main.getWindow().getDecorView(), "Transfer");
        idle();
        View purses = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet shows each purse with its balance, here USDT with 90.00.
        assertTrue(visibleTexts(purses).containsAll(Arrays.asList("USDT", "90.00")));
        clickText(purses, "USDT");
        Intent next = awaitStartedActivity();
        assertEquals(TransferAccountsActivity.class.getName(), next.getComponent().getClassName());

        TransferAccountsActivity pick = Robolectric.buildActivity(TransferAccountsActivity.class, next).setup().get();
        RecyclerView recent = pick.findViewById(R.id.rv_users);
        // laidOutTexts lays the list out first, so the recent rows are bound before their texts
        // are read.
        await(() -> laidOutTexts(recent).contains("(" + friend + ")") ? true : null);
        // Tapping the recipient row skips typing the node code and starts the transfer to them.
        clickText(recent, "(" + friend + ")");
        Intent transfer = awaitStartedActivity();
        assertEquals(UeTransferActivity.class.getName(), transfer.getComponent().getClassName());
        UeTransferActivity pay = Robolectric.buildActivity(UeTransferActivity.class, transfer).setup().get();
        // The transfer screen shows the picked recipient the same way as one found by typing.
        assertEquals("(" + friend + ")", pay.binding.userId.getText().toString());
    }

    /**
     * The confirm screen the transfer opens refuses a wrong pay password with the backend's
     * message and moves nothing; the right one pays.
     */
    @Test
    public void confirmRefusesAWrongPayPassword() throws Exception {
        String me = backend.addUser("careful@example.com", "Secret123");
        String friend = backend.addUser("waiting@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "50");
        // The pay password set at the backend, which is the only one it accepts below.
        backend.setPayPassword(me, "246800");
        // The fee comes from this DOS purse, so the USDT checks below see only the 20 sent.
        HomeHandlers.setBalance(backend, me, "DOS", "1"); // the fee
        logInToMain("careful@example.com", "Secret123");
        PurseBean usdt = await(() -> storedPurse("USDT"));
        UeTransferActivity transfer = Robolectric.buildActivity(UeTransferActivity.class,
                pickRecipient(usdt.getPurseid(), friend)).setup().get();
        awaitCurrencyRates(transfer);
        transfer.binding.inputAccount.setText("20");
        transfer.binding.butNext.performClick();
        TransactionConfirmActivity confirm = Robolectric.buildActivity(TransactionConfirmActivity.class,
                awaitStartedActivity()).setup().get();

        confirm.findViewById(R.id.btn_commit).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText)).setText("111111");
        // The toast carries the backend's refusal text.
        awaitToast("The payment password is wrong");
        // The refused payment left the 50 USDT untouched, and the cancel button still shows
        // because the payment did not finish.
        assertEquals(0, new BigDecimal("50").compareTo(backend.purseBalance(me, "USDT")));
        assertEquals(View.VISIBLE, confirm.binding.btnCancel.getVisibility());

        // Waits past the debounce so the second commit tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        confirm.findViewById(R.id.btn_commit).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText)).setText("246800");
        await(() -> confirm.binding.btnCancel.getVisibility() == View.GONE ? true : null);
        // The right password pays: 50 - 20 leaves 30 and the friend gets 20.
        assertEquals(0, new BigDecimal("30").compareTo(backend.purseBalance(me, "USDT")));
        assertEquals(0, new BigDecimal("20").compareTo(backend.purseBalance(friend, "USDT")));
    }

    /**
     * The wallet manager the wallet tab opens lists the user's wallets; tapping one makes it the
     * active wallet and closes the manager.
     */
    @Test
    public void walletManagerSwitchesTheActiveWallet() throws Exception {
        String me = backend.addUser("keeper@example.com", "Secret123");
        backend.setPayPassword(me, "135790");
        logInToMain("keeper@example.com", "Secret123");
        // Each created wallet becomes the active one, so after two the second is active.
        String first = createWallet("135790");
        String second = createWallet("135790");
        assertEquals(second, UserInfoStore.getInstance().getWalletInfo().getAddress());

        // DtcWalletFragment needs a host; a bare FragmentActivity is enough, and commitNow
        // attaches the fragment at once so its views can be found.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        idle();
        // fl_wallet on the wallet tab starts the wallet manager.
        host.findViewById(R.id.fl_wallet).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(WalletManagerActivity.class.getName(), next.getComponent().getClassName());
        WalletManagerActivity manager = Robolectric.buildActivity(WalletManagerActivity.class, next).setup().get();
        idle();
        View root = manager.getWindow().getDecorView();
        // The manager lists each wallet's address with an account label numbered in creation
        // order.
        assertTrue(laidOutTexts(root).containsAll(Arrays.asList(first, "Account #1", second, "Account #2")));

        // Tapping the first wallet's address makes it active and finishes the manager.
        clickText(root, first);
        idle();
        assertEquals(first, UserInfoStore.getInstance().getWalletInfo().getAddress());
        assertTrue(manager.isFinishing());
    }

    /**
     * The manager deletes the only wallet, the active one, once its confirm countdown ends: the
     * user is then left without an active wallet.
     */
    @Test
    public void walletManagerDeletesTheOnlyWallet() throws Exception {
        String me = backend.addUser("leaver@example.com", "Secret123");
        backend.setPayPassword(me, "135790");
        logInToMain("leaver@example.com", "Secret123");
        createWallet("135790");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DtcWalletFragment()).commitNow();
        idle();
        host.findViewById(R.id.fl_wallet).performClick();
        WalletManagerActivity manager = Robolectric.buildActivity(WalletManagerActivity.class, awaitStartedActivity()).setup().get();
        idle();
        RecyclerView wallets = manager.binding.secondList;
        // The list is laid out so the holder at position 0 exists to be clicked.
        layOut(wallets);
        // The row's more button opens a dialog of options for that wallet.
        wallets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Waits past the debounce so the delete tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        options.findViewById(R.id.tv_delete).performClick();
        idle();
        // Delete opens a confirm dialog whose confirm is held back by a countdown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The looper runs 6 seconds ahead so the countdown has ended before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past the confirm countdown
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The only wallet was the active one, so no wallet info is left.
        assertNull(UserInfoStore.getInstance().getWalletInfo());
    }

    /**
     * After paying a merchant from the wallet, the transaction details screen the payment opens
     * shows the amount, the fee, the address paid and the transaction; its button goes home.
     */
    @Test
    public void transactionDetailsShowTheMerchantPayment() throws Exception {
        String me = backend.addUser("customer@example.com", "Secret123");
        backend.setPayPassword(me, "135790");
        MainActivity main = logInToMain("customer@example.com", "Secret123");
        String wallet = createWallet("135790");
        // On-chain balances are kept per wallet address: 10 USDT to pay from and 1 DTT for the
        // fee.
        WalletHandlers.setBalance(backend, wallet, "USDT", "10");
        WalletHandlers.setBalance(backend, wallet, "DTT", "1");
        String shop = "0x00000000000000000000000000000000000000cd";
        // The merchant bean needs only the company for this screen.
        CASDesktopBean merchant = new CASDesktopBean();
        merchant.setCompany("Corner Cafe");
        Intent payIntent = new Intent(RuntimeEnvironment.getApplication(), DtcPayToMerchantsActivity.class)
                .putExtra("PayBean", new DtcPayBean(shop, "USDT", "4", "Coffee"))
                .putExtra("CASDesktopBean", merchant);
        Activity pay = Robolectric.buildActivity(DtcPayToMerchantsActivity.class, payIntent).setup().get();
        TextView fee = pay.findViewById(R.id.handlingFee);
        // The fee is loaded after the screen opens; paying before it shows would act on an empty
        // fee.
        await(() -> fee.getText().length() > 0 ? true : null);
        // Confirm pay opens the pay-password dialog, and the six digits submit the payment.
        pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay).performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.mPinEditText)).setText("135790");
        // A finished payment starts the details screen with the transaction's data as extras.
        Intent next = awaitStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());

        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        List<String> texts = visibleTexts(details.getWindow().getDecorView());
        // The details show the amount paid, the fee to six places and the merchant's address.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4 USDT", "0.010000 DTT", shop)));
        String txhash = ((TextView) details.findViewById(R.id.transactionId)).getText().toString();
        // The transaction id is a hex string: more than the 0x prefix alone.
        assertTrue(txhash, txhash.startsWith("0x") && txhash.length() > 2);
        // 10 - 4 leaves 6 USDT in the wallet.
        assertEquals(0, new BigDecimal("6").compareTo(WalletHandlers.balance(backend, wallet, "USDT")));

        // The confirm button finishes the details screen while the main screen stays open.
        details.findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(details.isFinishing());
        assertFalse(main.isFinishing());
    }

    /**
     * The scan button asks for the camera and starts the scanner; what the scanner hands back
     * reaches the main screen: plain text is offered to copy, a wallet transfer link opens the
     * transfer to that address (or says there is no wallet).
     */
    @Test
    public void scannedResultIsHandedToTheMainScreen() throws Exception {
        String me = backend.addUser("scanner@example.com", "Secret123");
        backend.setPayPassword(me, "135790");
        MainActivity main = logInToMain("scanner@example.com", "Secret123");
        // Granting the permissions up front lets the scan button start the scanner without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("Scan") ? true : null);
        // The scan button starts the scanner; the test then feeds its result back instead of
        // scanning.
        main.findViewById(R.id.iv_scan).performClick();
        idle();

        // Plain text is offered in a dialog that shows it with a copy button.
        handScanResult(main, "hello there");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(dialog).contains("hello there"));
        clickText(dialog, main.getString(R.string.str_copy));
        idle();
        // Copy puts the scanned text on the clipboard.
        assertEquals("hello there", com.blankj.utilcode.util.ClipboardUtils.getText().toString());

        // A transfer link carrying an address and a coin symbol.
        String link = "ue://transferChain?address=0x00000000000000000000000000000000000000ab&symbol=USDT";
        handScanResult(main, link);
        // Without a wallet the link is refused with the no-wallet toast.
        awaitToast(main.getString(R.string.not_have_a_dtc_wallet));

        // After a wallet is created the same link is handled again, now opening the transfer.
        createWallet("135790");
        handScanResult(main, link);
        Intent transfer = awaitStartedActivity();
        assertEquals(DtcTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The address and symbol are taken from the link's query and passed on as extras.
        assertEquals("0x00000000000000000000000000000000000000ab", transfer.getStringExtra("address"));
        assertEquals("USDT", transfer.getStringExtra("symbol"));
    }

    /** On the DApp list, a scanned web address opens that page; other text is refused. */
    @Test
    public void scannedAddressOnTheDappListOpensItsPage() throws Exception {
        backend.addUser("dapps@example.com", "Secret123");
        logInToMain("dapps@example.com", "Secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity dapps = Robolectric.buildActivity(com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity.class).setup().get();
        // The top bar's right button on this screen starts the scanner.
        dapps.findViewById(R.id.topbar_right_about_button).performClick();
        idle();
        // The scanner's own start is cleared so awaitStartedActivity below returns the web page,
        // not the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        handScanResult(dapps, "hello there");
        // handScanResult idles, so the refusal toast is already there to read.
        assertEquals(dapps.getString(R.string.unsupported_scan_content), latestToastText());
        handScanResult(dapps, "https://dapp.example.com/swap");
        Intent page = awaitStartedActivity();
        assertEquals(com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The scanned address is passed to the web view screen unchanged.
        assertEquals("https://dapp.example.com/swap", page.getStringExtra("to_web_view_url"));
    }

    /** A UE deposit address is the caller's own: asked for another user's code, the backend refuses. */
    @Test
    public void ueDepositAddressIsTheCallersOwnAndStable() throws Exception {
        String me = backend.addUser("steady@example.com", "Secret123");
        String other = backend.addUser("stranger@example.com", "Secret456");
        logInToMain("steady@example.com", "Secret123");
        // The app's own Retrofit service, from its app component, so the requests go through the
        // same client setup the screens use.
        com.dalrevel.cn.mvp.model.api.service.ApiService api = com.jess.arms.utils.ArmsUtils
                .obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(com.dalrevel.cn.mvp.model.api.service.ApiService.class);
        java.util.Map<String, Object> ask = new java.util.HashMap<>();
        ask.put("userId", me);
        ask.put("mainCoinType", "60");
        ask.put("type", "UE");
        ask.put("amount", "5");
        // blockingFirst waits for the response, so the address is known before the next request.
        String address = api.getTopUpAddress(ask).blockingFirst().getData().getAddress();
        // Asking again with the same user and code returns the same address.
        assertEquals(address, api.getTopUpAddress(ask).blockingFirst().getData().getAddress());
        // A different code gives a different address for the same user.
        ask.put("mainCoinType", "195");
        assertFalse(address.equals(api.getTopUpAddress(ask).blockingFirst().getData().getAddress()));
        // Another user's id is refused, since the caller is logged in as me.
        ask.put("userId", other);
        assertFalse(api.getTopUpAddress(ask).blockingFirst().isSuccess());
        // The refused request issued no address for that user under code 195.
        assertEquals(null, HomeHandlers.ueDepositAddress(backend, other, "195"));
    }

    /** A transfer larger than the purse holds with its fee is refused and moves nothing. */
    @Test
    public void transferBeyondTheBalanceMovesNothing() throws Exception {
        String me = backend.addUser("short@example.com", "Secret123");
        String friend = backend.addUser("hopeful@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "DOS", "5");
        backend.setPayPassword(me, "135790");
        logInToMain("short@example.com", "Secret123");
        PurseBean dos = await(() -> storedPurse("DOS"));
        com.dalrevel.cn.mvp.model.api.service.ApiService api = com.jess.arms.utils.ArmsUtils
                .obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(com.dalrevel.cn.mvp.model.api.service.ApiService.class);
        java.util.Map<String, Object> pay = new java.util.HashMap<>();
        pay.put("isfaceorfingerprint", 0);
        // The pay password goes out encrypted with the server's public key, as the app sends it.
        pay.put("paypwd", CryptoUtils.encrypt("135790", UserInfoStore.getInstance().getServerPublicKey()));
        pay.put("frompurseid", dos.getPurseid());
        pay.put("tonodecode", friend);
        // 6 is more than the 5 DOS held, so the backend refuses it.
        pay.put("amount", "6");
        pay.put("remarks", "");
        pay.put("tansfertype", 0);
        // A refused transfer moves nothing: the sender keeps 5 and the friend has none.
        assertFalse(api.ueTansfer(pay).blockingFirst().isSuccess());
        assertEquals(0, new BigDecimal("5").compareTo(backend.purseBalance(me, "DOS")));
        assertEquals(0, backend.purseBalance(friend, "DOS").signum());
        pay.put("amount", "4.95"); // and its fee of 0.05
        // 4.95 plus its fee of 0.05 is exactly the 5 held, so it passes and leaves 0.
        assertTrue(api.ueTansfer(pay).blockingFirst().isSuccess());
        assertEquals(0, backend.purseBalance(me, "DOS").signum());
        assertEquals(0, new BigDecimal("4.95").compareTo(backend.purseBalance(friend, "DOS")));
    }

    // ---------------------------------------------------------------- helpers

    /** Waits until the transfer screen has the currency rates its fee is worked out with. */
    private static void awaitCurrencyRates(UeTransferActivity transfer) throws Exception {
        // The presenter is read from the activity by reflection; await retries until its
        // dosCurrency field is set.
        Object presenter = field(transfer, "mPresenter");
        await(() -> {
            try {
                return field(presenter, "dosCurrency");
            } catch (ReflectiveOperationException e) {
                // A missing field fails the test at once instead of being swallowed by the retry.
                throw new AssertionError(e);
            }
        });
    }

    /** The intent the recipient screen starts for this user, as its Next button does. */
    private static Intent pickRecipient(int purseId, String recipient) throws InterruptedException {
        // Opens the recipient screen for this purse, as the home tab's purse sheet does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferAccountsActivity.class);
        intent.putExtra("purseid", purseId);
        TransferAccountsActivity pick = Robolectric.buildActivity(TransferAccountsActivity.class, intent).setup().get();
        pick.binding.etKeyword.setText(recipient);
        pick.findViewById(R.id.butNext).performClick();
        // The started intent is the one for the amount screen, which callers build themselves.
        return awaitStartedActivity();
    }

    /** Creates an on-chain wallet as the wallet tab's create button does; its address (now the active wallet). */
    private static String createWallet(String payPassword) throws Exception {
        // The screen takes the pay password already encrypted with the server's public key.
        String pwd = CryptoUtils.encrypt(payPassword, UserInfoStore.getInstance().getServerPublicKey());
        CreateDtcWalletActivity create = Robolectric.buildActivity(CreateDtcWalletActivity.class,
                new Intent().putExtra("type", 0).putExtra("pwd", pwd)).setup().get();
        String created = create.getString(R.string.str_wallet_created_successfully);
        // The binding and its titleText are private, so both are read by reflection.
        TextView title = (TextView) field(field(create, "binding"), "titleText");
        // The title reads the success text once the wallet is created.
        await(() -> created.contentEquals(title.getText()) ? true : null);
        // Runs the looper 3 seconds on, so work the screen posts with a delay after success has
        // run before the wallet is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The newly created wallet is the active one, so its address is returned.
        return UserInfoStore.getInstance().getWalletInfo().getAddress();
    }

    /** What the scan screen returns by: the result for request 101, the code's text under SCAN_RESULT. */
    private static void handScanResult(Activity main, String text) {
        // Calls the activity's result handler directly with what the scanner would return, so no
        // camera is involved; idle then runs the dialogs, toasts or starts that the result leads
        // to.
        shadowOf(main).callOnActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
        idle();
    }

    /** The texts of the last rows of a list, scrolled to its end as a user would (which pages in more). */
    private static List<String> endOfList(RecyclerView list) {
        // The first call lays the list out so it has rows and an adapter count to scroll by.
        laidOutTexts(list);
        // An absent or empty adapter skips the scroll and returns what is shown.
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            // Scrolling to the last row is what asks a paging list for more.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Laid out again after the scroll, so the texts are those of the end.
        return laidOutTexts(list);
    }

    /** The view the adapter binds for the item at this position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bindItem(RecyclerView.Adapter adapter, int position) {
        // A throwaway parent gives the new row its layout params without adding it to any screen.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        // The holder is created for the item's own view type, so lists with several row kinds bind
        // correctly.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        // Binding fills the row with the item's data, after which its texts can be read.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks the nearest clickable view holding this text. */
    private static void clickText(View root, String text) {
        // The text usually sits on a plain TextView, while the click handler is on the row around
        // it.
        View view = findText(root, text);
        // Climbs the parents until one has a click listener, stopping at the top of the view tree.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // Fails with the text named when nothing matches or nothing above the match is clickable.
        assertTrue("nothing clickable shows " + text, view != null);
        view.performClick();
    }

    /**
     * Depth-first search, in child order, for a TextView whose whole text equals the given text;
     * returns the first found, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The purse the home tab stored, by name, once it has loaded. */
    private static PurseBean storedPurse(String name) {
        // Reads the purses the app saved to its local database; none exist until the home tab has
        // stored them.
        for (PurseBean purse : DaoManager.getInstance().getPurseDao().loadAll()) {
            if (name.equals(purse.getPursename())) {
                return purse;
            }
        }
        // null tells await to keep trying until the home tab has stored the purse.
        return null;
    }

    /** Logs in on the app's login screen (as StartTest does) and opens the main screen it starts. */
    private static MainActivity logInToMain(String account, String password) throws InterruptedException {
        // Fills and submits the app's login screen; a successful log-in starts the main screen.
        logIn(openLoginScreen(), account, password);
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Waits past the debounce so the first click on the main screen is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        // The main screen is built from the log-in's own intent and taken through setup, so its
        // home tab starts loading.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
