package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.CardHandlers;

/**
 * The card part's jobs, each from the screen that opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest extends JobTestSupport {

    private String nodeCode;

    @Test
    public void cardTabOffersToApply() throws Exception {
        MainActivity main = logInToCardTab("8613800000001", "20");
        View root = main.getWindow().getDecorView();
        List<String> texts = await(() -> {
            List<String> t = visibleTexts(root);
            return t.contains("Apply now: 10 USDT") ? t : null;
        });
        System.out.println(texts);
    }

    // ---------------------------------------------------------------- helpers

    /** Registers and logs in a user with this much USDT, then opens the card tab. */
    private MainActivity logInToCardTab(String account, String usdt) throws Exception {
        nodeCode = backend.addUser(account, "Secret123");
        CardHandlers.setPurseBalance(backend, nodeCode, "USDT", usdt);
        CardHandlers.setPayPassword(backend, nodeCode, "135790");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        UELoginActivity login = Robolectric.buildActivity(UELoginActivity.class, next).setup().get();
        idle();
        login.binding.inputSecond.setText(account);
        login.binding.inputFirst.setText("Secret123");
        idle();
        login.findViewById(R.id.tv_next_and_login).performClick();
        Intent mainIntent = awaitStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        idle();
        main.showPosition(3);
        idle();
        return main;
    }

    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent intent = awaitStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
