package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenter;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.PurchaseHistoryActivity;
import com.dalrevel.cn.mvp.ui.activity.PurchaseOrderActivity;
import com.dalrevel.cn.mvp.ui.activity.ShipmentNewActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterDetailsActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterProductDetailsActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterUserHomeActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterFuturesActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterTokenActivity;
import com.dalrevel.cn.mvp.ui.activity.me.NewShippingAddressActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShippingAddressActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.dalrevel.cn.view.FilterBarterFuturesView;
import com.dalrevel.cn.view.FilterBarterSpotView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.VerificationDialog;
import app.user.UserInfoStore;
import backend.BarterHandlers;
import backend.HomeHandlers;

/**
 * The barter and shop jobs run as their user runs them, from a logged-in start, against the
 * backend stand-in: the pools, selling with the pay password and the records, shipping
 * addresses, and stock-in orders with their history.
 */
@RunWith(RobolectricTestRunner.class)
public class BarterJobsTest extends JobTestSupport {

    private static final String PAY_PASSWORD = "123456";

    // ---------------------------------------------------------------- jobs

    /** The barter home's spot tab lists what is for sale in the spot pool, with the user's balance. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp") // a tall screen, so the rows under the balance header show
    public void barterHomeListsThePoolsFromTheBackend() throws Exception {
        String seller = backend.addUser("seller@example.com", "Secret123");
        BarterHandlers.addListing(backend, seller, "seller", 0, "10", "2", "1");
        BarterHandlers.addListing(backend, seller, "seller", 1, "7", "3", "2");
        String me = logIn("bob@example.com");
        BarterHandlers.setTokenBalance(backend, me, 0, "55");

        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().get();
        assertTrue(awaitTexts(home, "10 HTL").contains("2 USDT"));
        awaitTexts(home, "55"); // the spot balance, from the trading info asked for beside the list
    }

    /**
     * Selling spot tokens from the user's barter account, confirmed with the pay password, lists
     * them: the balance drops by the amount and fee, and the sell records show the listing.
     */
    @Test
    public void sellingTokensWithThePayPasswordShowsInTheSellRecords() throws Exception {
        String me = logInWithPayPassword("carol@example.com");
        BarterHandlers.setTokenBalance(backend, me, 0, "100");

        SellBarterTokenActivity sell = openSellScreen();
        tapOpensNothing(sell.findViewById(R.id.sell)); // nothing typed yet
        sell(sell, "40", "3");
        typePayPassword(PAY_PASSWORD);
        await(() -> sell.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(sell).getResultCode());
        assertEquals("59.6", BarterHandlers.tokenBalance(backend, me, 0));

        Intent records = new Intent(RuntimeEnvironment.getApplication(), BarterDetailsActivity.class);
        records.putExtra("barterType", 0);
        BarterDetailsActivity details = Robolectric.buildActivity(BarterDetailsActivity.class, records).setup().get();
        details.binding.viewPager.setCurrentItem(1);
        List<String> texts = awaitTexts(details, "For sale");
        assertTrue(texts.contains("-40"));
        assertTrue(texts.contains("+3USDT"));
    }

    /** The fee preview rounds half up as the backend charges: 10.5 at 1% is 0.105, shown as 0.11. */
    @Test
    public void sellFeePreviewRoundsHalfUp() throws Exception {
        BarterHandlers.setTokenBalance(backend, logInWithPayPassword("cora@example.com"), 0, "100");
        SellBarterTokenActivity sell = openSellScreen();
        sell.binding.firstEditText.setText("10.5");
        assertEquals(sell.getString(R.string.estimated_handling_fee, "0.11", "HTL"), sell.binding.firstDrawableText.getText().toString());
    }

    /** A new shipping address, with its area picked, shows in the address list. */
    @Test
    public void addedShippingAddressIsListed() throws Exception {
        logIn("dave@example.com");
        ActivityController<ShippingAddressActivity> list = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        await(() -> backend.handledPaths().contains(BarterHandlers.PATH_ADDRESSES) ? true : null);
        idle();
        list.get().findViewById(R.id.tv_activity_shipping_Address_add).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        NewShippingAddressActivity editor = Robolectric.buildActivity(NewShippingAddressActivity.class, next).setup().get();

        pickFirstArea(editor);
        editor.binding.addressInput.setText("1 Main Street");
        editor.binding.nameInput.setText("Dave");
        editor.binding.phoneInput.setText("13800138000");
        editor.findViewById(R.id.tv_activity_new_shipping_address_delete_save_address).performClick();
        await(() -> editor.isFinishing() ? true : null);
        assertEquals("The address has been added", latestToastText());

        shadowOf(list.get()).receiveResult(next, Activity.RESULT_OK, null);
        List<String> texts = awaitTexts(list.get(), "13800138000");
        assertTrue(String.join("|", texts), String.join("|", texts).contains("1 Main Street"));
    }

    /** Buying a stock-in option with the pay password pays its USDT and shows in the purchase history. */
    @Test
    public void placedOrderShowsInPurchaseHistory() throws Exception {
        String me = logInWithPayPassword("erin@example.com");
        BarterHandlers.setPurseBalance(backend, me, "1", "600");

        PurchaseOrderActivity order = Robolectric.buildActivity(PurchaseOrderActivity.class).setup().get();
        awaitTexts(order, "Pay 100 USDT");
        order.findViewById(R.id.purchase).performClick();
        typePayPassword(PAY_PASSWORD);
        Intent next = awaitStartedActivity();
        assertEquals(PurchaseHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("500", BarterHandlers.purseBalance(backend, me, "1"));

        Activity history = Robolectric.buildActivity(PurchaseHistoryActivity.class, next).setup().get();
        List<String> texts = awaitTexts(history, "-100 USDT");
        assertTrue(texts.contains("Paid"));
    }

    /** From the user's account, a futures issue sells more of its tokens with the pay password. */
    @Test
    public void sellingFuturesFromTheirIssueListsThem() throws Exception {
        String me = logInWithPayPassword("nina@example.com");
        String seller = backend.addUser("mona@example.com", "Secret123");
        BarterHandlers.setTokenBalance(backend, me, 1, "70");
        BarterHandlers.handOver(backend, BarterHandlers.addFuturesListing(backend, seller, "mona", "30", "2", "1", 1), me);
        BarterHandlers.addFuturesListing(backend, me, "nina", "5", "2", "1", 1); // an earlier sale of the issue
        BarterUserHomeActivity account = Robolectric.buildActivity(BarterUserHomeActivity.class).setup().get();
        await(() -> backend.handledPaths().contains(BarterHandlers.PATH_MY_INFO) ? true : null);
        idle();
        account.findViewById(R.id.sellFutures).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(SellBarterFuturesActivity.class.getName(), next.getComponent().getClassName());
        SellBarterFuturesActivity futures = Robolectric.buildActivity(SellBarterFuturesActivity.class, next).setup().get();
        View page = pagerPage(futures, 0);
        View swap = await(() -> page.<View>findViewById(R.id.barterSwap));
        assertTrue(swap.isEnabled()); // 30 bought of the issue, 5 of it sold
        swap.performClick();
        SellBarterTokenActivity sell = Robolectric.buildActivity(SellBarterTokenActivity.class, awaitStartedActivity()).setup().get();
        await(((SellBarterTokenPresenter) field(sell, "presenter"))::getSelectedKeyType); // the sell info has come, its first key type picked
        sell(sell, "20", "3");
        typePayPassword(PAY_PASSWORD);
        await(() -> sell.isFinishing() ? true : null);
        assertEquals("79.8", BarterHandlers.tokenBalance(backend, me, 1));
    }

    /** An issue whose delivery day has come shows under "Has been issued" with what was bought of it. */
    @Test
    public void deliveredFuturesShowAsIssued() throws Exception {
        String me = logIn("quinn@example.com");
        String seller = backend.addUser("rob@example.com", "Secret123");
        BarterHandlers.handOver(backend, BarterHandlers.addFuturesListing(backend, seller, "rob", "10", "2", "1", -1), me);
        SellBarterFuturesActivity futures = Robolectric.buildActivity(SellBarterFuturesActivity.class).setup().get();
        View issued = pagerPage(futures, 1);
        await(() -> visibleTexts(issued).contains("10.0") ? true : null);
        assertFalse(visibleTexts(pagerPage(futures, 0)).contains("10.0"));
    }

    /**
     * A filter after "load more" (a touch swipe up the pool list, past its end) starts again at the
     * first page: its rows show.
     */
    @Test
    public void filterAfterLoadMoreShowsTheFirstPage() throws Exception {
        String seller = backend.addUser("kim@example.com", "Secret123");
        for (int num = 11; num <= 16; num++) {
            BarterHandlers.addListing(backend, seller, "kim", 0, String.valueOf(num), "1", "1");
        }
        logIn("lea@example.com");
        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        awaitTexts(home, "16 HTL");
        // The first page is longer than the screen: a swipe up scrolls the list, and swipes on to
        // its end pull up past it, which loads the next page.
        RecyclerView list = findFirst(findFirst(root, SmartRefreshLayout.class), RecyclerView.class);
        swipeUp(home, list);
        assertTrue(list.canScrollVertically(-1));
        for (int swipes = 1; swipes < 5 && !visibleTexts(root).contains("11 HTL"); swipes++) {
            swipeUp(home, list);
        }
        awaitTexts(home, "11 HTL"); // the second page
        list.scrollToPosition(0); // back up to the filter, at the top of the list
        idle();

        findFirst(root, FilterBarterSpotView.class).findViewById(R.id.filterSorting).performClick();
        View confirm = await(() -> root.findViewById(R.id.filterSelect));
        ((EditText) root.findViewById(R.id.minNub)).setText("12");
        confirm.performClick();
        await(() -> visibleTexts(root).contains("11 HTL") ? null : true);
        assertTrue(visibleTexts(root).contains("16 HTL"));
    }

    /** A listing still for sale is cancelled from the sell records: its tokens come back. */
    @Test
    public void cancelledListingReturnsItsTokens() throws Exception {
        String me = logIn("olga@example.com");
        BarterHandlers.addListing(backend, me, "olga", 0, "10", "2", "1");
        Intent records = new Intent(RuntimeEnvironment.getApplication(), BarterDetailsActivity.class);
        records.putExtra("barterType", 0);
        BarterDetailsActivity details = Robolectric.buildActivity(BarterDetailsActivity.class, records).setup().get();
        details.binding.viewPager.setCurrentItem(1);
        awaitTexts(details, "For sale");
        details.findViewById(R.id.cancelSell).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.str_confirm));
        await(() -> "Cancelled".equals(latestToastText()) ? true : null);
        assertEquals("10", BarterHandlers.tokenBalance(backend, me, 0));
    }

    /** Recreated by the system (as on a rotation), the futures sell records still list the user's futures listing under the futures balance. */
    @Test
    public void recreatedRecordsKeepTheirTypeAndDirection() throws Exception {
        String me = logIn("omar@example.com");
        BarterHandlers.addFuturesListing(backend, me, "omar", "7", "3", "1", 1);
        Intent records = new Intent(RuntimeEnvironment.getApplication(), BarterDetailsActivity.class);
        records.putExtra("barterType", 1).putExtra("UserTradingInfo", new com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo());
        BarterDetailsActivity details = Robolectric.buildActivity(BarterDetailsActivity.class, records).setup().recreate().get();
        details.binding.viewPager.setCurrentItem(1);
        View page = pagerPage(details, 1);
        await(() -> laidOutTexts(page).contains("For sale") ? true : null);
        assertTrue(visibleTexts(page).contains("-7"));
        assertTrue(visibleTexts(page).contains(details.getString(R.string.barter_account_futures_balance)));
    }

    /** The user's barter account opens with the pay password and then shows as opened. */
    @Test
    public void barterAccountOpensWithThePayPassword() throws Exception {
        logInWithPayPassword("paul@example.com");
        BarterUserHomeActivity account = Robolectric.buildActivity(BarterUserHomeActivity.class).setup().get();
        awaitTexts(account, account.getString(R.string.permissions_not_yet_activated));
        account.findViewById(R.id.openLayout).performClick();
        typePayPassword(PAY_PASSWORD);
        awaitTexts(account, account.getString(R.string.barter_vip_opened));
    }

    /** Shipping out of a purse asks for the target first; the checked target's details show. */
    @Test
    public void shipmentChecksTheTargetFirst() throws Exception {
        String me = logIn("rita@example.com");
        String target = backend.addUser("sam@example.com", "Secret123");
        Activity shipment = Robolectric.buildActivity(ShipmentNewActivity.class, shipmentIntent(me, "50")).setup().get();
        shipment.findViewById(R.id.verifyBindBtn).performClick();
        assertEquals(shipment.getString(R.string.str_please_check_account), latestToastText());
        idle(); // past the click debounce
        ((EditText) shipment.findViewById(R.id.accountEt)).setText(target);
        shipment.findViewById(R.id.verifyBtn).performClick();
        TextView name = shipment.findViewById(R.id.userNameTv);
        await(() -> target.equals(name.getText().toString()) ? true : null);
        assertEquals(View.VISIBLE, shipment.findViewById(R.id.accountInfoLayout).getVisibility());
    }

    /** An account edited after its check must be checked again before anything is shipped to it. */
    @Test
    public void shipmentAsksForANewCheckAfterTheAccountIsEdited() throws Exception {
        String me = logIn("rosa@example.com");
        String target = backend.addUser("saul@example.com", "Secret123");
        Activity shipment = Robolectric.buildActivity(ShipmentNewActivity.class, shipmentIntent(me, "50")).setup().get();
        EditText account = shipment.findViewById(R.id.accountEt);
        account.setText(target);
        shipment.findViewById(R.id.verifyBtn).performClick();
        TextView name = shipment.findViewById(R.id.userNameTv);
        await(() -> target.equals(name.getText().toString()) ? true : null);
        account.setText("someone.else@example.com");
        ((EditText) shipment.findViewById(R.id.amountEnteredEt)).setText("20");
        idle(); // past the click debounce
        shipment.findViewById(R.id.verifyBindBtn).performClick();
        assertEquals(shipment.getString(R.string.str_please_check_account), latestToastText());
    }

    /** The spot pool's filter dialog narrows the list to what it asks for (here, a least amount). */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void spotFilterNarrowsThePool() throws Exception {
        String seller = backend.addUser("uma@example.com", "Secret123");
        BarterHandlers.addListing(backend, seller, "uma", 0, "10", "2", "1");
        BarterHandlers.addListing(backend, seller, "uma", 0, "30", "5", "1");
        logIn("vera@example.com");
        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        assertTrue(awaitTexts(home, "30 HTL").contains("10 HTL"));

        findFirst(root, FilterBarterSpotView.class).findViewById(R.id.filterSorting).performClick();
        View confirm = await(() -> root.findViewById(R.id.filterSelect));
        ((EditText) root.findViewById(R.id.minNub)).setText("20");
        confirm.performClick();
        await(() -> visibleTexts(root).contains("10 HTL") ? null : true);
        assertTrue(visibleTexts(root).contains("30 HTL"));
    }

    /** The futures pool's filter dialog narrows the list by payment type and delivery time. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void futuresFilterNarrowsThePoolByPaymentAndDelivery() throws Exception {
        String seller = backend.addUser("wendy@example.com", "Secret123");
        BarterHandlers.addFuturesListing(backend, seller, "wendy", "7", "3", "1", 1);
        BarterHandlers.addFuturesListing(backend, seller, "wendy", "8", "4", "1", 5);
        BarterHandlers.addFuturesListing(backend, seller, "wendy", "9", "2", "2", 1);
        logIn("xena@example.com");
        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        home.binding.vp.setCurrentItem(1);
        List<String> texts = awaitTexts(home, "9 HTL");
        assertTrue(texts.contains("7 HTL") && texts.contains("8 HTL"));
        // the filter offers what the trading info names once it has come (both pools show their sales)
        String sold = home.getString(R.string.str_sold, "0");
        await(() -> java.util.Collections.frequency(visibleTexts(root), sold) == 2 ? true : null);

        findFirst(root, FilterBarterFuturesView.class).findViewById(R.id.filterSorting).performClick();
        View confirm = await(() -> root.findViewById(R.id.filterSelect));
        clickRow(root.findViewById(R.id.paymentList), "USDT");
        clickRow(root.findViewById(R.id.arrivalTimeList), home.getString(R.string.within_days, "3"));
        confirm.performClick();
        await(() -> visibleTexts(root).contains("8 HTL") || visibleTexts(root).contains("9 HTL") ? null : true);
        assertTrue(visibleTexts(root).contains("7 HTL"));
    }

    /** Recreated by the system (as on a rotation), the futures tab still lists the futures pool. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void recreatedBarterHomeKeepsItsFuturesPool() throws Exception {
        String seller = backend.addUser("yves@example.com", "Secret123");
        BarterHandlers.addListing(backend, seller, "yves", 0, "10", "2", "1");
        BarterHandlers.addFuturesListing(backend, seller, "yves", "7", "3", "1", 1);
        logIn("ines@example.com");
        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().recreate().get();
        home.binding.vp.setCurrentItem(1);
        View page = pagerPage(home, 1);
        await(() -> laidOutTexts(page).contains("7 HTL") ? true : null);
        assertFalse(visibleTexts(page).contains("10 HTL"));
        assertTrue(visibleTexts(page).contains(home.getString(R.string.barter_account_futures_balance)));
    }

    /**
     * The shop shows the backend's banner, categories and product lists: the tabs that have
     * products, the pager of the chosen tab, the recommended products by name; a category, a
     * product and the search open their pages.
     */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void shopShowsItsProductListsAndOpensTheirPages() throws Exception {
        logIn("yara@example.com");
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        awaitTexts(shop, "Tea");
        assertTrue(visibleTexts(shop.getWindow().getDecorView()).contains("Chair"));
        await(() -> shop.binding.categoryList.getAdapter().getItemCount() == 4 ? true : null); // and "more"
        assertEquals(2, shop.binding.goodsOptionList.getAdapter().getItemCount()); // tabs 1 and 3 have products
        assertEquals(2, shop.binding.partGoodsList.getAdapter().getItemCount()); // tab 1: Phone, Headphones
        await(() -> backend.handledPaths().contains(BarterHandlers.PATH_SHOP_BANNERS) ? true : null);

        // the second tab holds one product: it shows as a single image
        shop.binding.goodsOptionList.getChildAt(1).findViewById(R.id.ly_goods_option).performClick();
        idle();
        assertEquals(View.VISIBLE, shop.binding.singleGoodsImage.getVisibility());
        assertEquals(View.GONE, shop.binding.partGoodsList.getVisibility());

        shop.binding.categoryList.getChildAt(1).performClick(); // "Home"
        Intent category = awaitStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), category.getComponent().getClassName());
        assertTrue(category.getStringExtra(X5WebViewActivity.EXTRA_URL).endsWith("productid=2"));
        shop.binding.recommendGoodsList.getChildAt(0).performClick(); // "Tea"
        assertTrue(awaitStartedActivity().getStringExtra(X5WebViewActivity.EXTRA_URL).endsWith("productid=4"));
        idle(); // past the click debounce
        shop.findViewById(R.id.topbar_right_change_button).performClick(); // search
        assertEquals(X5WebViewActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    /**
     * Shipping out of a purse to a checked account with the pay password: the purse's balance
     * falls, the target's rises, and the shipping history shows it.
     */
    @Test
    public void shippingMovesTheBalanceToTheCheckedTarget() throws Exception {
        String me = logInWithPayPassword("zoe@example.com");
        String target = backend.addUser("adam@example.com", "Secret123");
        backend.setPurseBalance(me, "DOS", new BigDecimal("50"));
        Activity shipment = shipTwentyDos(me, "adam@example.com", target);
        typePayPassword(PAY_PASSWORD);
        await(() -> shipment.isFinishing() ? true : null);
        assertEquals("Shipped", latestToastText());
        assertEquals(0, new BigDecimal("30").compareTo(backend.purseBalance(me, "DOS")));
        assertEquals(0, new BigDecimal("20").compareTo(backend.purseBalance(target, "DOS")));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), PurchaseHistoryActivity.class)
                .putExtra("purseId", "1").putExtra("historyType", 2);
        awaitTexts(Robolectric.buildActivity(PurchaseHistoryActivity.class, history).setup().get(), "-20 DOS");
    }

    /** An address picked from the list opens in the editor; a new area and street are saved to it. */
    @Test
    public void editedShippingAddressIsSaved() throws Exception {
        String me = logIn("bea@example.com");
        BarterHandlers.addAddress(backend, me, 110102, "1 Main Street", "Bea", "13800138000");
        ActivityController<ShippingAddressActivity> list = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        awaitTexts(list.get(), "13800138000");
        NewShippingAddressActivity editor = openAddress(list.get());
        assertEquals("Bea", editor.binding.nameInput.getText().toString());

        pickArea(editor, 1); // Guangdong, Guangzhou, Yuexiu
        assertEquals("GuangdongGuangzhouYuexiu", editor.binding.selectAreaText.getText().toString());
        editor.binding.addressInput.setText("2 River Road");
        editor.findViewById(R.id.tv_activity_new_shipping_address_delete_save_address).performClick();
        await(() -> editor.isFinishing() ? true : null);
        assertEquals("The address has been saved", latestToastText());

        shadowOf(list.get()).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
        await(() -> String.join("|", visibleTexts(list.get().getWindow().getDecorView())).contains("2 River Road") ? true : null);
        assertEquals(1, list.get().binding.addressList.getAdapter().getItemCount());
    }

    /** An address deleted from the editor leaves the list. */
    @Test
    public void deletedShippingAddressLeavesTheList() throws Exception {
        String me = logIn("cleo@example.com");
        BarterHandlers.addAddress(backend, me, 440305, "3 Bay Street", "Cleo", "13900139000");
        ActivityController<ShippingAddressActivity> list = Robolectric.buildActivity(ShippingAddressActivity.class).setup();
        awaitTexts(list.get(), "13900139000");
        NewShippingAddressActivity editor = openAddress(list.get());
        editor.findViewById(R.id.tv_activity_new_shipping_address_delete_address).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.str_confirm));
        await(() -> editor.isFinishing() ? true : null);
        assertEquals("The address has been deleted", latestToastText());

        shadowOf(list.get()).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
        await(() -> list.get().binding.noAddressLayout.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(0, list.get().binding.addressList.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- rules

    /** Without a pay password the sale is not sent: the user is offered to set one. */
    @Test
    public void sellingWithoutAPayPasswordAsksToSetOne() throws Exception {
        String me = logIn("frank@example.com");
        BarterHandlers.setTokenBalance(backend, me, 0, "100");
        SellBarterTokenActivity sell = openSellScreen();
        sell(sell, "10", "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof VerificationDialog);
        assertTrue(String.join("|", visibleTexts(dialog.getWindow().getDecorView()))
                .contains(sell.getString(R.string.str_you_not_setting_pay_pwd_not_user)));
        assertEquals("100", BarterHandlers.tokenBalance(backend, me, 0));
    }

    /**
     * A wrong pay password and more than the balance are refused with the backend's message, and
     * nothing is listed.
     */
    @Test
    public void wrongPayPasswordAndTooSmallABalanceAreRefused() throws Exception {
        String me = logInWithPayPassword("grace@example.com");
        BarterHandlers.setTokenBalance(backend, me, 0, "10");
        SellBarterTokenActivity sell = openSellScreen();

        sell(sell, "5", "1");
        typePayPassword("654321");
        awaitToast("The pay password is wrong");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        sell(sell, "10", "1");
        typePayPassword(PAY_PASSWORD);
        await(() -> "Insufficient balance".equals(latestToastText()) ? true : null);
        assertFalse(sell.isFinishing());
        assertEquals("10", BarterHandlers.tokenBalance(backend, me, 0));
    }

    /** The pool lists only what is still for sale: a bought listing leaves it and moves the balances. */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void boughtListingLeavesThePoolAndMovesTheBalances() throws Exception {
        String seller = backend.addUser("henry@example.com", "Secret123");
        BarterHandlers.setTokenBalance(backend, seller, 0, "100");
        String me = logInWithPayPassword("ivy@example.com");
        BarterHandlers.setPurseBalance(backend, me, "1", "50");
        BarterHandlers.openAccount(backend, me);
        String infoid = BarterHandlers.addListing(backend, seller, "henry", 0, "10", "2.5", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarterProductDetailsActivity.class);
        intent.putExtra("infoid", infoid);
        Activity product = Robolectric.buildActivity(BarterProductDetailsActivity.class, intent).setup().get();
        awaitTexts(product, "henry");
        product.findViewById(R.id.barterSwap).performClick();
        typePayPassword(PAY_PASSWORD);
        await(() -> product.isFinishing() ? true : null);
        assertEquals("25", BarterHandlers.purseBalance(backend, me, "1"));
        assertEquals("25", BarterHandlers.purseBalance(backend, seller, "1"));
        assertEquals("10", BarterHandlers.tokenBalance(backend, me, 0));

        BarterHomeActivity home = Robolectric.buildActivity(BarterHomeActivity.class).setup().get();
        awaitTexts(home, "10");
        assertFalse(visibleTexts(home.getWindow().getDecorView()).contains("2.5 USDT"));
    }

    /** Shipping with a wrong pay password is refused with the backend's message, and nothing moves. */
    @Test
    public void shippingWithAWrongPayPasswordMovesNothing() throws Exception {
        String me = logInWithPayPassword("dora@example.com");
        String target = backend.addUser("eli@example.com", "Secret123");
        backend.setPurseBalance(me, "DOS", new BigDecimal("50"));
        Activity shipment = shipTwentyDos(me, target, target);
        typePayPassword("654321");
        awaitToast("The pay password is wrong");
        assertFalse(shipment.isFinishing());
        assertEquals(0, new BigDecimal("50").compareTo(backend.purseBalance(me, "DOS")));
        assertEquals(0, BigDecimal.ZERO.compareTo(backend.purseBalance(target, "DOS")));
    }

    /** A stock-in option dearer than the USDT balance cannot be bought. */
    @Test
    public void orderAboveTheBalanceCannotBePlaced() throws Exception {
        String me = logIn("tom@example.com");
        BarterHandlers.setPurseBalance(backend, me, "1", "50");
        Activity order = Robolectric.buildActivity(PurchaseOrderActivity.class).setup().get();
        awaitTexts(order, "Pay 100 USDT");
        assertFalse(order.findViewById(R.id.purchase).isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    /** A user whose account has a pay password (set before logging in, so the login reports it). */
    private String logInWithPayPassword(String account) throws InterruptedException {
        return logIn(account, true);
    }

    private String logIn(String account) throws InterruptedException {
        return logIn(account, false);
    }

    /** Logs in on the login screen, as StartTest does; returns the user's node code. */
    private String logIn(String account, boolean withPayPassword) throws InterruptedException {
        String nodecode = backend.addUser(account, "Secret123");
        if (withPayPassword) {
            backend.setPayPassword(nodecode, PAY_PASSWORD);
        }
        logIn(openLoginScreen(), account, "Secret123");
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals(nodecode, UserInfoStore.getInstance().getCurrentUser().getNodecode());
        return nodecode;
    }

    /** From the user's barter account, the spot sell button opens the sell screen. */
    private SellBarterTokenActivity openSellScreen() throws InterruptedException {
        BarterUserHomeActivity account = Robolectric.buildActivity(BarterUserHomeActivity.class).setup().get();
        idle();
        account.findViewById(R.id.sellSpot).performClick();
        Intent next = awaitStartedActivity();
        SellBarterTokenActivity sell = Robolectric.buildActivity(SellBarterTokenActivity.class, next).setup().get();
        // the sell info has come: the available amount shows the balance
        await(() -> sell.binding.confirmButton.getText().toString().contains("10") ? true : null);
        return sell;
    }

    /** The shipping screen as the purse screens open it for the DOS purse (the one that ships). */
    private static Intent shipmentIntent(String me, String balance) {
        return new Intent(RuntimeEnvironment.getApplication(), ShipmentNewActivity.class)
                .putExtra("purseId", HomeHandlers.purseId(backend, me, "DOS")).putExtra("purseName", "DOS").putExtra("balance", balance)
                .putExtra("freeze", "0").putExtra("pagestockout", "Ship out");
    }

    /**
     * Opens the shipping screen on the 50 DOS purse, checks the target by the account typed, enters
     * 20 and confirms: the pay password is asked next.
     */
    private static Activity shipTwentyDos(String me, String account, String target) throws InterruptedException {
        Activity shipment = Robolectric.buildActivity(ShipmentNewActivity.class, shipmentIntent(me, "50")).setup().get();
        ((EditText) shipment.findViewById(R.id.accountEt)).setText(account);
        shipment.findViewById(R.id.verifyBtn).performClick();
        TextView name = shipment.findViewById(R.id.userNameTv);
        await(() -> target.equals(name.getText().toString()) ? true : null);
        ((EditText) shipment.findViewById(R.id.amountEnteredEt)).setText("20");
        idle(); // past the click debounce
        shipment.findViewById(R.id.verifyBindBtn).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        return shipment;
    }

    /** The screen's view-pager page (on the futures screen 0 to be issued, 1 issued), once made. */
    private static View pagerPage(androidx.fragment.app.FragmentActivity screen, int page) throws InterruptedException {
        return await(() -> {
            androidx.fragment.app.Fragment f = screen.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
            return f == null ? null : f.getView();
        });
    }

    /** Taps the list's first address: the editor opens with it. */
    private static NewShippingAddressActivity openAddress(ShippingAddressActivity list) throws InterruptedException {
        list.binding.addressList.getChildAt(0).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(NewShippingAddressActivity.class.getName(), next.getComponent().getClassName());
        NewShippingAddressActivity editor = Robolectric.buildActivity(NewShippingAddressActivity.class, next).setup().get();
        await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true); // the areas have loaded
        return editor;
    }

    private static void sell(SellBarterTokenActivity sell, String amount, String price) {
        sell.binding.firstEditText.setText(amount);
        sell.binding.secondEditText.setText(price);
        idle();
        assertTrue(sell.findViewById(R.id.sell).isEnabled()); // a touch reaches it only now
        sell.findViewById(R.id.sell).performClick();
        idle();
    }

    private static void pickFirstArea(NewShippingAddressActivity editor) throws InterruptedException {
        // the area list has loaded when the loading dialog closes
        await(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
        pickArea(editor, 0);
        assertEquals("BeijingBeijingXicheng", editor.binding.selectAreaText.getText().toString());
    }

    /** Picks the province at this place in the area picker, with its first city and district. */
    private static void pickArea(NewShippingAddressActivity editor, int province) {
        editor.findViewById(R.id.rl_activity_new_shipping_address_select_area).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        findFirst(picker.getWindow().getDecorView(), NumberPicker.class).setValue(province);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the row of the list that shows this text. */
    private static void clickRow(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
        idle();
    }

    /** Swipes up on the view by touch, from near its bottom to near its top, as a finger does. */
    private static void swipeUp(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() * 0.9f;
        float to = at[1] + view.getHeight() * 0.1f;
        long down = SystemClock.uptimeMillis();
        touch(activity, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(activity, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        touch(activity, down, MotionEvent.ACTION_UP, x, to);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(Activity activity, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<String> awaitTexts(Activity activity, String wanted) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        try {
            return await(() -> {
                List<String> texts = visibleTexts(root);
                return texts.contains(wanted) ? texts : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + wanted + " in " + visibleTexts(root), e);
        }
    }
}
