package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.ui.activity.LinkHardWareWalletActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web screen opened on a link, its JS bridge answering the
 * page, and the hardware-wallet link screen (no BLE device exists here).
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends JobTestSupport {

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
        assertEquals(page, systemWebView(web).getLastLoadedUrl());
        assertEquals(page, web.getUrl());
    }

    /** The page's calls to window.android: setTitle titles the screen, the clipboard is answered. */
    @Test
    public void jsBridgeAnswersThePage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra(X5WebViewActivity.EXTRA_URL, backend.baseUrl() + "h5/page.html");
        X5WebViewActivity web = Robolectric.buildActivity(X5WebViewActivity.class, open).setup().get();
        ShadowWebView shadow = systemWebView(web);
        assertTrue(shadow.getJavascriptInterface(X5WebViewActivity.BRIDGE_NAME) != null);

        web.getJsBridge().setTitle("Order 7");
        idle();
        assertEquals("Order 7", ((TextView) web.findViewById(R.id.tv_gun_title)).getText().toString());

        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("x", "it's copied"));
        web.getJsBridge().getPasteboardContent("onPaste");
        idle();
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:onPaste('it") && answer.contains("copied')"));
    }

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

    private static ShadowWebView systemWebView(X5WebViewActivity web) {
        WebView system = findWebView((ViewGroup) web.getWebView());
        if (system == null) {
            throw new AssertionError("no system WebView under the X5 view");
        }
        return shadowOf(system);
    }

    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView) {
                return (WebView) child;
            }
            if (child instanceof ViewGroup) {
                WebView found = findWebView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
