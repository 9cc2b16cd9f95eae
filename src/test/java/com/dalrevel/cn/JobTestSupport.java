package com.dalrevel.cn;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.app.GlobalConfiguration;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jess.arms.utils.ArmsUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

/**
 * What the job tests share: the backend stand-in on a free port (before the Application is made,
 * since it reads the base domain in onCreate), the app's singletons reset between tests, and
 * waiting on the main looper while network calls answer on other threads.
 */
public abstract class JobTestSupport {

    private static final long WAIT_MS = 20_000;

    /** Singletons of the app that hold the previous test's Application or database. */
    private static final String[] SINGLETONS = {
            "db.DaoManager", "app.cache.store.DatabaseHelper", "app.user.UserInfoStore",
            "com.dalrevel.cn.utils.CountDownManager", "app.util2.DeviceIdManager"};

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        System.setProperty(GlobalConfiguration.BASE_DOMAIN_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(GlobalConfiguration.BASE_DOMAIN_PROPERTY);
    }

    @Before
    public void enableClicks() throws Exception {
        // ButterKnife's click debounce is one static flag: a test that ended mid-debounce would
        // leave every later click ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** The next test's Application starts from nothing (its onCreate opens the database). */
    @After
    public void forgetApp() throws Exception {
        enableClicks();
        // Calls still on the wire would answer into the next test's caches.
        Field field = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .getClass().getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(
                ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()));
        long end = System.currentTimeMillis() + WAIT_MS;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        // Timers and chains of the test's screens (polling tabs, countdowns) would go on calling;
        // the next test starts with fresh RxJava schedulers.
        Schedulers.shutdown();
        Schedulers.start();
        backend.clearAdvertisement();
        // The utility library keeps its preferences and caches in static maps.
        SPUtils.getInstance("ue_token_preference_other_info").clear();
        CacheDoubleUtils.getInstance().clear();
        for (String name : SINGLETONS) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Starts the app at its launcher and opens the login screen it goes to with no stored user. */
    protected static UELoginActivity openLoginScreen() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        return login;
    }

    /** Types the account and password on the login screen and taps its login button. */
    protected static void logIn(UELoginActivity login, String account, String password) {
        login.binding.inputSecond.setText(account);
        login.binding.inputFirst.setText(password);
        idle();
        login.findViewById(R.id.tv_next_and_login).performClick();
    }

    protected static Intent awaitStartedActivity() throws InterruptedException {
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Runs the main looper (and its clock, for the app's timers) until the supplier gives a value;
     * network calls answer on other threads.
     */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing came within " + WAIT_MS + " ms");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    protected static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> texts = visibleTexts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /**
     * Waits until a toast with the given text has been shown: another call's toast (a request of
     * the screen before) may come between.
     */
    protected static String awaitToast(String expected) throws InterruptedException {
        return await(() -> {
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (toast.getView() != null && visibleTexts(toast.getView()).contains(expected)) {
                    return expected;
                }
            }
            return ShadowToast.showedToast(expected) ? expected : null;
        });
    }

    /** Types the pay password into the password sheet (or verification dialog) the screen opened. */
    protected static void typePayPassword(String password) throws InterruptedException {
        Dialog sheet = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findFirst(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MNPasswordEditText.class) != null
                ? ShadowDialog.getLatestDialog() : null);
        ((EditText) findFirst(sheet.getWindow().getDecorView(), MNPasswordEditText.class)).setText(password);
        idle();
    }

    /**
     * A tap at a screen's open, before its data or input is there: as on a touch screen, only an
     * enabled button takes it (performClick alone calls a disabled one's listener too). It must
     * open nothing, neither a screen nor a dialog.
     */
    protected static void tapOpensNothing(View button) {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (button.isEnabled()) {
            button.performClick();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    /** A view of the screen's (or dialog's) binding, by the binding's field name. */
    @SuppressWarnings("unchecked")
    protected static <T> T bound(Object owner, String name) throws ReflectiveOperationException {
        Object binding = field(owner, "binding");
        return (T) field(binding, name);
    }

    /** A field's value, looked up in the owner's class and its superclasses. */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A layout pass at a phone's size, so lists make their rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of a view after a layout pass (a list lays its rows out only then). */
    protected static List<String> laidOutTexts(View view) {
        layOut(view);
        return visibleTexts(view);
    }

    /** The first view of this type in the tree (the view itself included). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A code drawn by the app, read as the pure code it is (its margin of one module fails a camera-style read now and then). */
    protected static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
