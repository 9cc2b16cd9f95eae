package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardChangePinActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardChangePinSuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardCheckStatusActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardFileUploadSuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardKycActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostStatusActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostSuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardPaymentActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardPaymentReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardTopupActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardTopupSuccessActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardTransactionRecordsActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CountrySelectActivity;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.VerificationDialog;
import backend.CardHandlers;
import backend.MeHandlers;
import backend.ObjectStore;

/**
 * The card part's jobs, each from the screen that opens it (the card tab of the main screen, or
 * the screen before), through the app's own classes and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest extends JobTestSupport {

    private static final String PAY_PASSWORD = "135790";
    /** A new phone number each test, so an earlier test's SMS code is never read. */
    private final String phone = "138" + String.format("%08d", System.nanoTime() % 100_000_000L);

    private String nodeCode;
    private MainActivity main;

    // ---------------------------------------------------------------- jobs

    /** No card yet: apply, verify the phone with the SMS code, and the KYC form opens. */
    @Test
    public void applyVerifiesThePhoneAndOpensKyc() throws Exception {
        logInToCardTab("20");
        awaitText(main, "Apply now: 10 USDT");
        main.findViewById(R.id.cardApply).performClick();
        CardApplyActivity apply = open(CardApplyActivity.class);

        CardKycActivity kyc = passPhoneStep(apply);
        assertEquals(phone, kyc.getIntent().getStringExtra("phone"));
        assertEquals(View.VISIBLE, kyc.findViewById(R.id.selectType).getVisibility());
    }

    /**
     * A refused application is renewed: the KYC form comes back filled from the stored one, the
     * three steps are confirmed, the PIN typed twice and the payment password given; the fees
     * leave the purse and the card tab shows the application as pending.
     */
    @Test
    public void renewedApplicationPassesKycAndShowsPending() throws Exception {
        logInToCardTab("20", 3);
        int applyId = cardId;
        awaitText(main, "The document picture is not readable");
        main.findViewById(R.id.cardApplyRenew).performClick();
        CardKycActivity kyc = passPhoneStep(open(CardApplyActivity.class));

        awaitText(kyc, "Hong Kong");
        clickConfirm(kyc);                      // step one: details
        clickConfirm(kyc);                      // step two: documents
        CardFileUploadSuccessActivity done = confirmPinAndPay(kyc);
        assertEquals("1", CardHandlers.card(backend, nodeCode, applyId).get("status"));
        assertEquals("246810", CardHandlers.card(backend, nodeCode, applyId).get("pin"));
        assertEquals(new BigDecimal("5"), CardHandlers.purseBalance(backend, nodeCode, "USDT"));

        done.findViewById(R.id.but_confirm).performClick();
        awaitText(main, main.getString(R.string.str_card_dealwith));
    }

    /** Renewing: a name changed on step two stays when the user goes back to step one and on again. */
    @Test
    public void renewedApplicationKeepsStepTwoEditsOnReturn() throws Exception {
        logInToCardTab("20", 3);
        awaitText(main, "The document picture is not readable");
        main.findViewById(R.id.cardApplyRenew).performClick();
        CardKycActivity kyc = passPhoneStep(open(CardApplyActivity.class));

        awaitText(kyc, "Hong Kong");
        clickConfirm(kyc);                      // step one: details
        typeInto(kyc.findViewById(R.id.edt_name), "Lin");
        tap(kyc.findViewById(R.id.qmui_topbar_item_left_back)); // back to step one
        clickConfirm(kyc);                      // step two again
        assertEquals("Lin", text(kyc, R.id.edt_name));
    }

    /** A refused application cancelled from the card tab is gone: the tab offers a new application. */
    @Test
    public void cancelledApplicationLeavesTheCardTab() throws Exception {
        logInToCardTab("20", 3);
        awaitText(main, "The document picture is not readable");
        main.findViewById(R.id.cardApplyCancel).performClick();
        await(() -> CardHandlers.applyIds(backend, nodeCode).isEmpty() ? true : null);
        awaitText(main, "Apply now: 10 USDT");
    }

    /**
     * A second card: from the card tab's add page, a new application picks its passport picture
     * from the gallery, which goes to the object store stand-in; the application names it, the
     * fees leave the purse, and the pending application's page opens its progress.
     */
    @Test
    public void newApplicationUploadsPassportAndShowsProgress() throws Exception {
        applyWithPassport();
        int applyId = CardHandlers.applyIds(backend, nodeCode).get(1);
        Map<String, String> card = CardHandlers.card(backend, nodeCode, applyId);
        assertEquals("1", card.get("status"));
        assertTrue(ObjectStore.get().object(card.get("passimagename")).length > 0);
        assertEquals(new BigDecimal("85"), CardHandlers.purseBalance(backend, nodeCode, "USDT"));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        awaitText(main, main.getString(R.string.str_card_progress_check));
        main.findViewById(R.id.addCardApply).performClick();
        CardCheckStatusActivity progress = open(CardCheckStatusActivity.class);
        awaitText(progress, progress.getString(R.string.str_card_dealwith));
        awaitText(progress, progress.getString(R.string.str_card_pay_complete));
    }

    /**
     * After a new application the fees paid from the purse show (application fee in the amount,
     * annual fee in its line); paying leads to the receipt, whose back arrow closes the flow and
     * the card tab shows the application pending.
     */
    @Test
    public void paymentScreensShowFeesAndReturnToCardTab() throws Exception {
        CardFileUploadSuccessActivity done = applyWithPassport();
        done.findViewById(R.id.but_confirm).performClick();
        CardPaymentActivity payment = open(CardPaymentActivity.class);
        assertEquals("10 USDT", text(payment, R.id.tv_card_fee));
        assertEquals("10", text(payment, R.id.etAmount));
        assertEquals(payment.getString(R.string.str_card_kyc_annual_fee, "5 USDT"), text(payment, R.id.tv_annual_fee));

        tap(payment.findViewById(R.id.payButton));
        CardPaymentReceiveActivity receipt = open(CardPaymentReceiveActivity.class);
        tap(receipt.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(receipt.isFinishing());
        assertTrue(payment.isFinishing());
        assertTrue(done.isFinishing());
        awaitText(main, main.getString(R.string.str_card_progress_check));
        // The fees were paid once, with the application.
        assertEquals(new BigDecimal("85"), CardHandlers.purseBalance(backend, nodeCode, "USDT"));
    }

    /** Top up: the purse pays amount and fee, the card receives the amount at the purse's rate. */
    @Test
    public void topUpMovesPurseBalanceToCard() throws Exception {
        CardTopupActivity topUp = openTopUp("100");
        typeInto(topUp.findViewById(R.id.etAmount), "20");
        assertEquals("155.00 HKD", text(topUp, R.id.tv_total));
        assertEquals("0.30USDT", text(topUp, R.id.tv_card_fee));
        assertTrue(topUp.findViewById(R.id.dtcTransfer).isEnabled());

        topUp.findViewById(R.id.dtcTransfer).performClick();
        typePayPassword(PAY_PASSWORD);

        CardTopupSuccessActivity success = open(CardTopupSuccessActivity.class);
        assertTrue(visibleTexts(success.getWindow().getDecorView()).toString().contains("155"));
        assertEquals(new BigDecimal("79.70"), CardHandlers.purseBalance(backend, nodeCode, "USDT"));
        Map<String, String> card = CardHandlers.card(backend, nodeCode, cardId);
        assertEquals("155.00", card.get("balance"));
    }

    /** The records screen of a card lists its deposits. */
    @Test
    public void recordsListTheCardsDeposits() throws Exception {
        CardTopupActivity topUp = openTopUp("100");
        typeInto(topUp.findViewById(R.id.etAmount), "20");
        topUp.findViewById(R.id.dtcTransfer).performClick();
        typePayPassword(PAY_PASSWORD);
        open(CardTopupSuccessActivity.class);

        main.findViewById(R.id.tvAll).performClick();
        CardTransactionRecordsActivity records = open(CardTransactionRecordsActivity.class);
        awaitText(records, "155.00 HKD");
    }

    /** A merchant's charge on the card shows in the card tab's preview and the records' transactions tab. */
    @Test
    public void chargesListInCardTabAndRecords() throws Exception {
        logInToCardTab("100", 2);
        CardHandlers.charge(backend, nodeCode, cardId, "12.50", "Harbour Cafe");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        awaitText(main, "Harbour Cafe");

        main.findViewById(R.id.tvAll).performClick();
        CardTransactionRecordsActivity records = open(CardTransactionRecordsActivity.class);
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        awaitText(records, "12.50 HKD");
    }

    /** Change the PIN: typed twice, confirmed with the payment password. */
    @Test
    public void changePinWithMatchingEntries() throws Exception {
        openCardTabWithCard("100");
        main.findViewById(R.id.butChangePin).performClick();
        CardChangePinActivity pin = open(CardChangePinActivity.class);

        typeInto(pin.findViewById(R.id.mPinEditText), "123456");
        typeInto(pin.findViewById(R.id.mPinConfirmEditText), "123456");
        assertTrue(pin.findViewById(R.id.dtcTransfer).isEnabled());
        pin.findViewById(R.id.dtcTransfer).performClick();

        typePayPassword(PAY_PASSWORD);

        open(CardChangePinSuccessActivity.class);
        assertEquals("123456", CardHandlers.card(backend, nodeCode, cardId).get("pin"));
    }

    /**
     * Report lost: the fees show, the payment password confirms, the fees leave the purse and the
     * card tab shows the card frozen, whose status screen shows the fees.
     */
    @Test
    public void reportLostPaysFeesAndFreezesCard() throws Exception {
        openCardTabWithCard("100");
        main.findViewById(R.id.butReport).performClick();
        CardLostActivity lost = open(CardLostActivity.class);
        awaitText(lost, "18 USDT");
        assertEquals("5 USDT", text(lost, R.id.tv_card_lost));

        lost.findViewById(R.id.dtcTransfer).performClick();
        typePayPassword(PAY_PASSWORD);
        open(CardLostSuccessActivity.class);
        assertEquals("6", CardHandlers.card(backend, nodeCode, cardId).get("status"));
        assertEquals(new BigDecimal("82"), CardHandlers.purseBalance(backend, nodeCode, "USDT"));

        // The card tab opened afresh shows the card frozen, with its status button.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        await(() -> main.findViewById(R.id.butStatus) != null && main.findViewById(R.id.butStatus).isShown() ? true : null);
        main.findViewById(R.id.butStatus).performClick();
        CardLostStatusActivity lostStatus = open(CardLostStatusActivity.class);
        awaitText(lostStatus, "10 USDT");
    }

    // ---------------------------------------------------------------- rules

    /** Too small a balance disables the transfer; too small an amount is refused before paying. */
    @Test
    public void topUpChecksBalanceAndMinimum() throws Exception {
        CardTopupActivity topUp = openTopUp("20.20");
        typeInto(topUp.findViewById(R.id.etAmount), "20");
        assertFalse(topUp.findViewById(R.id.dtcTransfer).isEnabled());
        assertEquals(topUp.getString(R.string.str_insufficient_balance), latestToastText());

        typeInto(topUp.findViewById(R.id.etAmount), "10");
        assertTrue(topUp.findViewById(R.id.dtcTransfer).isEnabled());
        topUp.findViewById(R.id.dtcTransfer).performClick();
        assertEquals(topUp.getString(R.string.str_card_topup_limit, new BigDecimal("100")), latestToastText());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof VerificationDialog);
        }
    }

    /** PINs that differ keep the button off; a wrong payment password is refused by the backend. */
    @Test
    public void pinMustMatchAndPayPasswordMustBeRight() throws Exception {
        openCardTabWithCard("100");
        main.findViewById(R.id.butChangePin).performClick();
        CardChangePinActivity pin = open(CardChangePinActivity.class);
        typeInto(pin.findViewById(R.id.mPinEditText), "123456");
        typeInto(pin.findViewById(R.id.mPinConfirmEditText), "123457");
        assertFalse(pin.findViewById(R.id.dtcTransfer).isEnabled());
        assertEquals(pin.getString(R.string.str_two_input_pwd_different), latestToastText());

        typeInto(pin.findViewById(R.id.mPinConfirmEditText), "123456");
        pin.findViewById(R.id.dtcTransfer).performClick();
        typePayPassword("999999");
        await(() -> "The payment password is wrong".equals(latestToastText()) ? true : null);
        assertEquals("000000", CardHandlers.card(backend, nodeCode, cardId).get("pin"));
    }

    /** The KYC details step refuses a malformed e-mail; the country comes from the country list. */
    @Test
    public void kycChecksEmailAndTakesCountryFromList() throws Exception {
        CardKycActivity kyc = openNewKyc();
        pickCountry(kyc);
        assertEquals("Hong Kong", text(kyc, R.id.edt_country));

        typeInto(kyc.findViewById(R.id.edt_postal), "not-an-email");
        clickConfirm(kyc);
        assertEquals(kyc.getString(R.string.str_card_kyc_file_type), latestToastText());
    }

    /** Step one's other fields filled first and the country picked last: the confirm button opens. */
    @Test
    public void kycConfirmOpensWhenCountryIsPickedLast() throws Exception {
        CardKycActivity kyc = openNewKyc();
        pickFromMenu(kyc, R.id.selectType, kyc.getString(R.string.str_card_kyc_passport));
        typeInto(kyc.findViewById(R.id.edt_postal), "mei@example.com");
        pickFromMenu(kyc, R.id.selectProfession, "Employee");
        typeInto(kyc.findViewById(R.id.edt_money), "300000");
        pickCountry(kyc);
        assertTrue(kyc.findViewById(R.id.but_confirm).isEnabled());
    }

    /** An ID card front still uploading when the back's picker opens fills the front slot. */
    @Test
    public void icFrontUploadKeepsItsSlotWhenBackPickerOpens() throws Exception {
        CardKycActivity kyc = openNewKyc();
        passStepOne(kyc, kyc.getString(R.string.str_card_kyc_ic));

        tap(kyc.findViewById(R.id.image_ic_front));
        Intent gallery = nextStartedForResult(kyc);
        int credentials = count(MeHandlers.PATH_UPLOAD_CREDENTIALS);
        shadowOf(kyc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        await(() -> count(MeHandlers.PATH_UPLOAD_CREDENTIALS) > credentials ? true : null); // the upload began
        kyc.findViewById(R.id.image_ic_back).performClick();
        View front = kyc.findViewById(R.id.linear_layout_ic_front);
        View back = kyc.findViewById(R.id.linear_layout_ic_back);
        await(() -> front.getVisibility() == View.GONE || back.getVisibility() == View.GONE ? true : null);
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    /** Card info offering no certificate type: confirming the empty type menu chooses nothing. */
    @Test
    public void emptyCertificateTypeMenuChoosesNothing() throws Exception {
        logInToCardTab("20");
        awaitText(main, "Apply now: 10 USDT");
        CardFragment.cardListData.getValue().setUcardapplycerttype("");
        main.findViewById(R.id.cardApply).performClick();
        CardKycActivity kyc = passPhoneStep(open(CardApplyActivity.class));
        pickFromMenu(kyc, R.id.selectType, "");
        assertEquals("", text(kyc, R.id.selectType));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * With an issued card and 100 USDT: the add page's apply button, the phone step, then the KYC
     * form of a new application with a passport picked from the gallery, up to the success screen.
     */
    private CardFileUploadSuccessActivity applyWithPassport() throws Exception {
        openCardTabWithCard("100");
        main.findViewById(R.id.addCardApply).performClick();
        CardKycActivity kyc = passPhoneStep(open(CardApplyActivity.class));

        passStepOne(kyc, kyc.getString(R.string.str_card_kyc_passport));

        typeInto(kyc.findViewById(R.id.edt_name), "Mei");
        typeInto(kyc.findViewById(R.id.edt_surname), "Chan");
        typeInto(kyc.findViewById(R.id.edt_ic), "K1234567");
        typeInto(kyc.findViewById(R.id.edt_address), "1 Queen's Road, Hong Kong");
        pickDate(kyc, R.id.selectBirth, 1990, 5, 20);
        pickDate(kyc, R.id.selectDocument, 2030, 1, 31);
        assertFalse(kyc.findViewById(R.id.but_confirm).isEnabled()); // no passport picture yet
        tap(kyc.findViewById(R.id.image_passport));
        Intent gallery = nextStartedForResult(kyc);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(kyc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        await(() -> kyc.findViewById(R.id.but_confirm).isEnabled() ? true : null); // uploaded
        assertEquals(View.GONE, kyc.findViewById(R.id.linear_layout_passport).getVisibility());
        clickConfirm(kyc);                      // step two: documents

        CardFileUploadSuccessActivity done = confirmPinAndPay(kyc);
        assertTrue(kyc.isFinishing());
        return done;
    }

    /** KYC step three: the PIN typed twice and confirmed, then the payment password; the success screen. */
    private static CardFileUploadSuccessActivity confirmPinAndPay(CardKycActivity kyc) throws InterruptedException {
        typeInto(kyc.findViewById(R.id.mPinEditText), "246810");
        typeInto(kyc.findViewById(R.id.mPinConfirmEditText), "246810");
        clickConfirm(kyc);                      // step three: PIN
        typePayPassword(PAY_PASSWORD);
        return open(CardFileUploadSuccessActivity.class);
    }

    /** A small PNG as a gallery would hand it over. */
    private static File picture() throws Exception {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, (x * 4) << 16 | (y * 6) << 8 | 0x80);
            }
        }
        File file = Files.createTempFile("passport", ".png").toFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The screens opened by {@link #open}, to move them through their lifecycle. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @After
    public void forgetScreens() throws Exception {
        controllers.clear();
        // The receipt's click guard is static: its times would outlast this test's clock.
        Field guard = CardPaymentReceiveActivity.class.getDeclaredField("clickGuard");
        guard.setAccessible(true);
        guard.set(null, null);
    }

    /** The country list's Hong Kong row, handed back to the KYC form. */
    private static void pickCountry(CardKycActivity kyc) throws Exception {
        tap(kyc.findViewById(R.id.edt_country));
        Intent pick = nextStartedForResult(kyc);
        controllers.get(kyc).pause();
        ActivityController<CountrySelectActivity> list = Robolectric.buildActivity(CountrySelectActivity.class, pick).setup();
        CountrySelectActivity countries = list.get();
        idle();
        RecyclerView rows = countries.findViewById(R.id.ry_country);
        // Position 0 is the header of frequent countries; then the list from country.json.
        await(() -> {
            layOut(countries);
            return rows.findViewHolderForAdapterPosition(2);
        }).itemView.performClick();
        assertTrue(countries.isFinishing());
        shadowOf(kyc).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        // The list closes and the form comes to the front again.
        list.pause().stop().destroy();
        controllers.get(kyc).resume();
        idle();
    }

    /** The screen the activity started for a result, taken off the list of started screens too. */
    private static Intent nextStartedForResult(Activity activity) throws InterruptedException {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(intent.filterEquals(awaitStartedActivity()));
        return intent;
    }

    /** Opens the bottom menu behind this view, picks a row, then the menu's confirm button. */
    private static void pickFromMenu(Activity activity, int view, String row) {
        tap(activity.findViewById(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu slides in
        ListView list = lastOf(activity.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (visibleTexts(item).contains(row)) {
                // A finger on the row: the menu takes a tap only while its sheet is not dragged.
                float x = item.getLeft() + item.getWidth() / 2f;
                float y = item.getTop() + item.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
        String confirm = activity.getString(R.string.confirm_txt);
        View menu = list;
        while (!visibleTexts(menu).contains(confirm)) {
            menu = (View) menu.getParent();
        }
        lastTextView(menu, confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu's closing animation
    }

    /** Opens the date picker behind this view and sets the date (month 1-based). */
    private static void pickDate(Activity activity, int view, int year, int month, int day) {
        tap(activity.findViewById(view));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T lastOf(View view, Class<T> type) {
        T found = type.isInstance(view) && view.isShown() ? (T) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inner = lastOf(((ViewGroup) view).getChildAt(i), type);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static TextView lastTextView(View view, String text) {
        TextView found = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())
                ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inner = lastTextView(((ViewGroup) view).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private int cardId;

    /** Logs a user with this much USDT in, then opens the card tab. */
    private void logInToCardTab(String usdt) throws Exception {
        logInToCardTab(usdt, 0);
    }

    /** As above, with an application in this status (0: none) made before the tab opens. */
    private void logInToCardTab(String usdt, int cardStatus) throws Exception {
        String account = "card" + System.nanoTime() + "@example.com";
        nodeCode = backend.addUser(account, "Secret123");
        CardHandlers.setPurseBalance(backend, nodeCode, "USDT", usdt);
        CardHandlers.setPayPassword(backend, nodeCode, PAY_PASSWORD);
        if (cardStatus != 0) {
            cardId = CardHandlers.addCard(backend, nodeCode, cardStatus);
        }
        logIn(openLoginScreen(), account, "Secret123");
        Intent mainIntent = awaitStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        idle();
        // The card tab's page (the bottom bar's card item selects it).
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(3);
        idle();
    }

    private void openCardTabWithCard(String usdt) throws Exception {
        logInToCardTab(usdt, 2);
        await(() -> {
            View topUp = main.findViewById(R.id.but_topup);
            return topUp != null && topUp.isShown() ? true : null;
        });
    }

    private CardTopupActivity openTopUp(String usdt) throws Exception {
        openCardTabWithCard(usdt);
        int rateCalls = count("/api/Ucard/GetUCardRate");
        int purseCalls = count("/api/Ucard/GetPurseTypeList");
        main.findViewById(R.id.but_topup).performClick();
        CardTopupActivity topUp = open(CardTopupActivity.class);
        // Purses and rates come in two calls; the amount is typed once both have answered.
        await(() -> count("/api/Ucard/GetUCardRate") > rateCalls && count("/api/Ucard/GetPurseTypeList") > purseCalls ? true : null);
        awaitText(topUp, "USDT");
        Thread.sleep(300);
        idle();
        return topUp;
    }

    private static int count(String path) {
        int n = 0;
        for (String p : backend.handledPaths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** No card yet: apply, pass the phone step, and the KYC form of a new application. */
    private CardKycActivity openNewKyc() throws Exception {
        logInToCardTab("20");
        awaitText(main, "Apply now: 10 USDT");
        main.findViewById(R.id.cardApply).performClick();
        return passPhoneStep(open(CardApplyActivity.class));
    }

    /** Step one of the KYC form, details, filled with the given certificate type and confirmed. */
    private void passStepOne(CardKycActivity kyc, String certType) throws Exception {
        pickCountry(kyc);
        pickFromMenu(kyc, R.id.selectType, certType);
        typeInto(kyc.findViewById(R.id.edt_postal), "mei@example.com");
        pickFromMenu(kyc, R.id.selectProfession, "Employee");
        pickFromMenu(kyc, R.id.selectPosition, "Manager");
        typeInto(kyc.findViewById(R.id.edt_money), "300000");
        clickConfirm(kyc);                      // step one: details
    }

    private CardKycActivity passPhoneStep(CardApplyActivity apply) throws Exception {
        typeInto(apply.findViewById(R.id.edt_phone), phone);
        apply.findViewById(R.id.tv_get_auth_code).performClick();
        String code = await(() -> backend.lastSmsCode(phone));
        typeInto(apply.findViewById(R.id.edt_input_auth_code), code);
        apply.findViewById(R.id.but_confirm).performClick();
        return open(CardKycActivity.class);
    }

    private static void clickConfirm(Activity activity) {
        tap(activity.findViewById(R.id.but_confirm));
    }

    /** A click past the screens' one-second click debounce. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    private static void typeInto(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitText(Activity activity, String wanted) throws InterruptedException {
        await(() -> {
            layOut(activity);
            List<String> texts = visibleTexts(activity.getWindow().getDecorView());
            for (String t : texts) {
                if (t.contains(wanted)) {
                    return true;
                }
            }
            return null;
        });
    }

    /** A layout pass at a phone's size, so lists make their rows. */
    private static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = awaitStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        T activity = controller.get();
        controllers.put(activity, controller);
        idle();
        assertNotNull(activity);
        return activity;
    }

    /** No card yet: Card features opens the card's description, a page of the backend stand-in. */
    @Test
    public void cardFeaturesOpensTheDescriptionPage() throws Exception {
        logInToCardTab("20");
        awaitText(main, "Apply now: 10 USDT");
        main.findViewById(R.id.cardFeature).performClick();
        Intent page = awaitStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "page/ucard/features.html", page.getStringExtra(X5WebViewActivity.EXTRA_URL));
    }
}
