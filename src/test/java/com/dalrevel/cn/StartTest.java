package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import app.user.UserInfoStore;
import backend.BackendServer;

/**
 * The program's start as its user runs it: the backend stand-in on a free port, the manifest's
 * launcher (SplashActivity) under the manifest's Application, then the screens it opens.
 *
 * <p>{@link #start()} is also the start command: it follows the app to the screen it settles on,
 * prints that screen (activity and visible texts) and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends JobTestSupport {

    /** With no stored user the launcher fetches the configuration and opens the login screen. */
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        assertEquals(UELoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(backend.handledPaths().contains(BackendServer.PATH_AUTH_CONFIG));

        Activity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        List<String> texts = visibleTexts(login.getWindow().getDecorView());
        System.out.println("Screen: " + login.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains(login.getString(R.string.current_language)));
        savePng(login, new File("target/start.png"));
    }

    /**
     * An advertisement set on the backend comes with the configuration; the next start shows it
     * with its skip countdown, and skipping goes on to the login screen.
     */
    @Test
    public void advertisementCountdownCanBeSkipped() throws Exception {
        backend.setAdvertisement(backend.baseUrl() + "ad.png", 5);
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitStartedActivity();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        TextView countdown = splash.findViewById(R.id.tv_activity_splash_second);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertTrue(countdown.getText().toString().startsWith(splash.getString(R.string.str_jump)));

        countdown.performClick();
        Intent next = awaitStartedActivity();
        assertEquals(UELoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A newer version offered with the configuration stops the start at the update dialog. */
    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        backend.setLatestRelease("9.9.9", backend.baseUrl() + "app.apk", "New features");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog update = await(ShadowDialog::getLatestDialog);
            assertTrue(update.isShowing());
            List<String> texts = visibleTexts(update.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("New features"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            backend.setLatestRelease(null, null, null);
        }
    }

    /**
     * Logging in on the login screen: a wrong password is refused with the backend's message, the
     * right one makes the registered user current and opens the main screen.
     */
    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        String nodeCode = backend.addUser("alice@example.com", "Secret123");
        UELoginActivity login = openLoginScreen();

        logIn(login, "alice@example.com", "Wrong999");
        awaitToast("The account or password is wrong");
        assertNull(UserInfoStore.getInstance().getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the click debounce
        logIn(login, "alice@example.com", "Secret123");
        Intent next = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserInfo current = UserInfoStore.getInstance().getCurrentUser();
        assertNotNull(current);
        assertEquals(nodeCode, current.getNodecode());
    }

    private static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
