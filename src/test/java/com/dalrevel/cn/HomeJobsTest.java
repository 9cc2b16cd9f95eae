package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.TransactionConfirmActivity;
import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import com.dalrevel.cn.mvp.ui.activity.UeTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;
import android.os.Looper;

import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import backend.HomeHandlers;
import db.DaoManager;

/**
 * The home and purses jobs, each started where the app starts it, against the backend stand-in:
 * the main screen's home tab, transfers between users, messages, functions and purses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobTestSupport {

    /**
     * After logging in, the main screen opens on the home tab, which lists the user's purses with
     * their balances and the home functions; the bottom tabs switch pages.
     */
    @Test
    public void homeTabShowsPursesAndBalances() throws Exception {
        String me = backend.addUser("home1@example.com", "Secret123");
        HomeHandlers.setBalance(backend, me, "USDT", "125.5");
        MainActivity main = logInToMain("home1@example.com", "Secret123");

        List<String> texts = await(() -> {
            List<String> shown = visibleTexts(main.getWindow().getDecorView());
            return shown.contains("125.50 USDT") && shown.contains("Scan") ? shown : null;
        });
        assertTrue(texts.toString(), texts.contains("0.00 DOS"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Transfer", "Top up", "Scan")));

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
        seedTransferCharges();
        logInToMain("payer@example.com", "Secret123");
        PurseBean usdt = await(() -> storedPurse("USDT"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferAccountsActivity.class);
        intent.putExtra("purseid", usdt.getPurseid());
        TransferAccountsActivity pick = Robolectric.buildActivity(TransferAccountsActivity.class, intent).setup().get();
        pick.binding.etKeyword.setText(friend);
        pick.findViewById(R.id.butNext).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(UeTransferActivity.class.getName(), next.getComponent().getClassName());

        UeTransferActivity transfer = Robolectric.buildActivity(UeTransferActivity.class, next).setup().get();
        await(() -> backend.handledPaths().contains("/master2/api/sys/getcurrencylist") ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the currency rates arrive
        assertEquals("(" + friend + ")", transfer.binding.userId.getText().toString());
        transfer.binding.inputAccount.setText("30");
        transfer.binding.butNext.performClick();
        Intent confirmIntent = awaitStartedActivity();
        assertEquals(TransactionConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());

        TransactionConfirmActivity confirm = Robolectric.buildActivity(TransactionConfirmActivity.class, confirmIntent).setup().get();
        confirm.findViewById(R.id.btn_commit).performClick();
        idle();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.mPinEditText);
        password.setText("135790");
        await(() -> HomeHandlers.balance(backend, friend, "USDT").signum() > 0 ? true : null);

        assertEquals(0, new BigDecimal("70").compareTo(HomeHandlers.balance(backend, me, "USDT")));
        assertEquals(0, new BigDecimal("30").compareTo(HomeHandlers.balance(backend, friend, "USDT")));
        await(() -> confirm.binding.btnCancel.getVisibility() == View.GONE ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    /**
     * The message center lists the user's messages; opening one marks it read at the backend,
     * deleting one removes it there.
     */
    @Test
    public void messagesAreListedReadAndDeleted() throws Exception {
        String me = backend.addUser("reader@example.com", "Secret123");
        HomeHandlers.addMessage(backend, me, "Welcome", "Hello and welcome");
        HomeHandlers.addMessage(backend, me, "Deposit arrived", "100 USDT arrived");
        logInToMain("reader@example.com", "Secret123");

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        await(() -> visibleTexts(center.getWindow().getDecorView()).contains("Welcome") ? true : null);
        assertTrue(visibleTexts(center.getWindow().getDecorView()).contains("Deposit arrived"));

        clickText(center.getWindow().getDecorView(), "Welcome");
        await(() -> backend.lastParams("/master2/api/Message/SetRead"));
        assertTrue(backend.lastParams("/master2/api/Message/SetRead").get("hisids").contains("1"));

        RecyclerView list = center.findViewById(R.id.rv_message);
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        await(() -> HomeHandlers.messageTitles(backend, me).size() == 1 ? true : null);
        assertEquals(Arrays.asList("Welcome"), HomeHandlers.messageTitles(backend, me));
        idle();
        assertFalse(visibleTexts(center.getWindow().getDecorView()).contains("Deposit arrived"));
    }

    /**
     * Arranging the home functions: in edit mode a function from a category joins the home ones,
     * leaving edit mode saves the new set at the backend, and the home tab shows it.
     */
    @Test
    public void addedHomeFunctionIsSavedAndShownOnHome() throws Exception {
        String me = backend.addUser("arranger@example.com", "Secret123");
        MainActivity main = logInToMain("arranger@example.com", "Secret123");

        AllFunctionsActivity all = Robolectric.buildActivity(AllFunctionsActivity.class).setup().get();
        await(() -> visibleTexts(all.getWindow().getDecorView()).contains("Barter") ? true : null);
        all.findViewById(R.id.tv_edit).performClick();
        idle();
        clickText(all.getWindow().getDecorView(), "Barter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        all.findViewById(R.id.tv_edit).performClick();
        await(() -> HomeHandlers.homeFunctionNames(backend, me).contains("Barter") ? true : null);
        assertEquals(Arrays.asList("Transfer", "Top up", "Scan", "Barter"), HomeHandlers.homeFunctionNames(backend, me));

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
        await(() -> visibleTexts(main.getWindow().getDecorView()).contains("0.00 USDT") ? true : null);
        main.findViewById(R.id.iv_edit_purse).performClick();
        ActivityController<PurseManagerActivity> controller =
                Robolectric.buildActivity(PurseManagerActivity.class, awaitStartedActivity()).setup();
        RecyclerView added = controller.get().findViewById(R.id.rv_add_purse);
        await(() -> added.getChildCount() == 3 ? true : null);

        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field(added.getItemDecorationAt(0), "mCallback");
        drag.onMove(added, added.findViewHolderForAdapterPosition(1), added.findViewHolderForAdapterPosition(0));
        await(() -> HomeHandlers.purseNames(backend, me).get(0).equals("USDT") ? true : null);
        assertEquals(Arrays.asList("USDT", "DOS", "UE"), HomeHandlers.purseNames(backend, me));

        controller.pause().stop().destroy();
        await(() -> {
            List<String> shown = visibleTexts(main.getWindow().getDecorView());
            return shown.indexOf("0.00 USDT") >= 0 && shown.indexOf("0.00 USDT") < shown.indexOf("0.00 DOS") ? true : null;
        });
    }

    /** One purse's screen shows its balance and its history, here a transfer out. */
    @Test
    public void purseDetailShowsBalanceAndHistory() throws Exception {
        String me = backend.addUser("saver@example.com", "Secret123");
        String friend = backend.addUser("friend@example.com", "Secret456");
        HomeHandlers.setBalance(backend, me, "USDT", "100");
        HomeHandlers.recordTransfer(backend, me, friend, "USDT", "30");
        logInToMain("saver@example.com", "Secret123");
        PurseBean usdt = await(() -> storedPurse("USDT"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurseDetailActivity.class);
        intent.putExtra("id", usdt.getPurseid());
        intent.putExtra("name", "USDT");
        PurseDetailActivity detail = Robolectric.buildActivity(PurseDetailActivity.class, intent).setup().get();
        await(() -> "70.00".equals(detail.binding.titleText.getText().toString()) ? true : null);
        RecyclerView.Adapter<?> history = await(() -> detail.binding.recyclerView.getAdapter());
        assertEquals(1, history.getItemCount());
        List<String> row = visibleTexts(bindItem(history, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Transfer out", "-30 USDT")));
    }

    /** The USDT deposit history lists a deposit that arrived. */
    @Test
    public void usdtHistoryListsDeposits() throws Exception {
        String me = backend.addUser("depositor@example.com", "Secret123");
        HomeHandlers.addDeposit(backend, me, "USDT", "trc20", "50", "0xabc");
        logInToMain("depositor@example.com", "Secret123");

        USDTHistoryActivity history = Robolectric.buildActivity(USDTHistoryActivity.class).setup().get();
        RecyclerView.Adapter<?> list = await(() -> history.binding.historyList.getAdapter());
        assertEquals(1, list.getItemCount());
        List<String> row = visibleTexts(bindItem(list, 0));
        assertTrue(row.toString(), row.contains("+50 USDT"));
    }

    // ---------------------------------------------------------------- helpers

    /** The view the adapter binds for the item at this position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bindItem(RecyclerView.Adapter adapter, int position) {
        android.widget.FrameLayout parent = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Clicks the nearest clickable view holding this text. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("nothing clickable shows " + text, view != null);
        view.performClick();
    }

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

    /** The fee rules the configuration carries (ConfigBean.transfer_charge, as AppConfigSaver stores it). */
    private static void seedTransferCharges() {
        String rules = "[{\"Id\":0,\"charge\":\"0\",\"remarks\":\"No fee\"},{\"Id\":2,\"charge\":\"0\",\"remarks\":\"No fee\"}]";
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_transfer_charge",
                EncodeUtils.base64Encode2String(rules.getBytes(StandardCharsets.UTF_8)));
    }

    /** The purse the home tab stored, by name, once it has loaded. */
    private static PurseBean storedPurse(String name) {
        for (PurseBean purse : DaoManager.getInstance().getPurseDao().loadAll()) {
            if (name.equals(purse.getPursename())) {
                return purse;
            }
        }
        return null;
    }

    /** Logs in on the app's login screen (as StartTest does) and opens the main screen it starts. */
    private static MainActivity logInToMain(String account, String password) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        login.binding.inputSecond.setText(account);
        login.binding.inputFirst.setText(password);
        idle();
        login.findViewById(R.id.tv_next_and_login).performClick();
        Intent main = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
