/*
 * Opens the app's web screen and sets up its page bridge and result handling on top of
 * X5BrowserActivity. The static start helpers build an intent carrying the url and an optional
 * title, or a caller's bundle, adding a new-task flag when the caller is not an Activity.
 * setupBridge picks CasJsBridge when a CASDesktopBean extra is present and X5JsBridge otherwise,
 * both under the name "android", and installs PageClient. Scan and contact-pick results go back to
 * the page by filling the bridge's stored JavaScript method pattern with the value.
 */
package com.dalrevel.cn.mvp.ui.tencentx5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.ObjectUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import app.jsbridge.CasJsBridge;
import app.jsbridge.X5JsBridge;
import app.web.AjaxInterceptWebViewClient;

/**
 * The app's web screen for its own pages and links. A page opened for a CAS app (extra "casBean",
 * a CASDesktopBean) talks to CasJsBridge, any other page to X5JsBridge; both are the page's
 * window.android. Requests to the app's own domains go through AjaxInterceptWebViewClient, which
 * adds the user's session to them.
 */
public class X5WebViewActivity extends X5BrowserActivity {

    public static final String EXTRA_CAS_BEAN = "casBean";
    public static final String BRIDGE_NAME = "android";
    /**
     * Request code for the contact pick; onActivityResult matches it to read the chosen contact's
     * number.
     */
    private static final int CONTACT_REQUEST_CODE = 21;

    /**
     * Stays null when a CAS bean selected CasJsBridge.
     */
    private X5JsBridge jsBridge;

    public static void start(Context context, String url) {
        context.startActivity(newIntent(context, url, null));
    }

    public static void start(Context context, String url, String title) {
        context.startActivity(newIntent(context, url, title));
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * launch and startWithUrl open the url with no title, so page titles show in the title bar.
     */
    public static void launch(Context context, String url) {
        start(context, url);
    }

    public static void startWithUrl(Context context, String url) {
        start(context, url);
    }

    public static void startWithBundle(Context context, Bundle bundle) {
        start(context, bundle);
    }

    private static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Without a title the extra stays absent, which leaves the title free to follow the page.
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void setupBridge(WebView webView) {
        // Read here rather than in onCreate because the base onCreate calls setupBridge before
        // this class could read it.
        CASDesktopBean casBean = getIntent().getParcelableExtra(EXTRA_CAS_BEAN);
        if (casBean != null) {
            webView.addJavascriptInterface(new CasJsBridge(this, webView, casBean), BRIDGE_NAME);
        } else {
            jsBridge = new X5JsBridge(webView, this);
            webView.addJavascriptInterface(jsBridge, BRIDGE_NAME);
        }
        // Replaces the DappWebViewClient set by setupWebView; PageClient forwards page starts so
        // the progress bar resets.
        setWebViewClient(new PageClient(this, webView));
    }

    public X5JsBridge getJsBridge() {
        return jsBridge;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so file chooser results reach the chrome client even when this method
        // returns early.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results with no data are dropped without calling the page.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // On a CAS page there is no X5JsBridge, so the method pattern comes from the cache key
        // "js_method_name".
        String method = jsBridge != null ? jsBridge.getJsMethodName()
                : com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("js_method_name");
        if (ObjectUtils.isEmpty(method)) {
            return;
        }
        String value = null;
        // The scan result is the HmsScan in the "SCAN_RESULT" extra; its originalValue is the text
        // given to the page.
        if (requestCode == X5JsBridge.SCAN_REQUEST_CODE) {
            HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
            value = scan != null ? scan.originalValue : null;
        } else if (requestCode == CONTACT_REQUEST_CODE) {
            value = readContactNumber(data.getData());
        }
        if (value != null) {
            // Backslashes are escaped before quotes so the quote escapes are not doubled; e.g. a'b
            // becomes a\'b, keeping the value inside a single-quoted JS string, then String.format
            // puts it into the method pattern.
            loadJavascript(String.format(method, value.replace("\\", "\\\\").replace("'", "\\'")));
        }
    }

    private String readContactNumber(Uri contact) {
        if (contact == null) {
            return null;
        }
        // The picked contact's id is the last path segment of the returned uri; the first phone
        // row found for that id is used, and the cursor is closed by try-with-resources.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contact.getLastPathSegment()}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** AjaxInterceptWebViewClient that also tells the screen when a page starts. */
    static class PageClient extends AjaxInterceptWebViewClient {
        private final X5BrowserActivity host;

        PageClient(X5BrowserActivity host, WebView webView) {
            super(webView);
            this.host = host;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            host.onPageStarted(view, url);
        }
    }
}
