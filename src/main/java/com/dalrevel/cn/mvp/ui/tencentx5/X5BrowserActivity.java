/*
 * Hosts a Tencent X5 WebView screen and implements the BrowserView callbacks that X5ChromeClient
 * drives. onCreate reads the url and title extras, prepares the progress bar and title bar, and
 * configures the web view with a default DappWebViewClient. It then lets the subclass's
 * setupBridge add its JS interfaces or another client, and only then loads the url. Progress, page
 * title and page start callbacks feed the progress bar and title; the title stays fixed once one
 * was supplied or set. Full-screen video moves between a container added to the window's decor
 * view and the hidden web view, and the back key leaves full screen, then goes back in page
 * history, before leaving the screen.
 */
package com.dalrevel.cn.mvp.ui.tencentx5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalrevel.cn.mvp.ui.tencentx5.config.WebProgress;

import app.jsbridge.FullscreenContainer;
import app.util.LinkUtils;
import app.webview.BrowserView;
import app.webview.X5ChromeClient;

import com.dalrevel.cn.R;

/**
 * What the app's web screens share (X5WebViewActivity, Web3Activity, CommonWebActivity): the page
 * in an X5 WebView under a title bar with a back button and a progress bar (the layout of
 * TokenMessageWebViewActivity), the chrome client, full-screen video and file choosing.
 * The url comes in the extra "to_web_view_url", an optional title in "ue_web_activity_title".
 */
public abstract class X5BrowserActivity extends AppCompatActivity implements BrowserView {

    /**
     * Intent extra keys read in onCreate; X5WebViewActivity's start helpers write them.
     */
    public static final String EXTRA_URL = "to_web_view_url";
    public static final String EXTRA_TITLE = "ue_web_activity_title";

    protected WebView webView;
    protected X5ChromeClient chromeClient;
    protected WebProgress progressBar;
    protected TextView titleView;
    protected String url;
    private FrameLayout fullscreenContainer;
    /**
     * True while the title bar shows a caller-given title, so onPageTitleReceived leaves it alone;
     * it starts as "title extra was non-empty" and becomes true on setWebTitle.
     */
    private boolean fixedTitle;

    /** Adds the screen's JS bridges and web view client; called before the page loads. */
    protected abstract void setupBridge(WebView webView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_token_message);
        url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        fixedTitle = !TextUtils.isEmpty(title);
        progressBar = findViewById(R.id.pb_progress);
        // Both ends of the gradient get the same colour, so the bar is drawn solid.
        progressBar.setColors(ContextCompat.getColor(this, R.color.color_4442FE), ContextCompat.getColor(this, R.color.color_4442FE));
        // Shows an empty, visible bar before anything loads.
        progressBar.reset();
        webView = findViewById(R.id.webview_detail);
        titleView = findViewById(R.id.tv_gun_title);
        // The toolbar becomes the action bar with its own title hidden, because titleView shows
        // the title.
        setSupportActionBar(findViewById(R.id.title_tool_bar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // A missing title extra is null, which leaves the title bar empty until a page title
        // arrives.
        titleView.setText(title);
        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
        // setupWebView must run first: it installs the default client that setupBridge may
        // replace, and both must be in place before loadUrl so the first page already sees the
        // bridge.
        setupWebView();
        setupBridge(webView);
        LogUtils.dTag(getClass().getSimpleName(), "load", url);
        // With a null or empty url nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Fixes text zoom at 100 percent.
        settings.setTextZoom(100);
        // Appends " ueandroid" to the platform user agent so pages can tell they run inside this
        // app.
        settings.setUserAgentString(settings.getUserAgentString() + " ueandroid");
        chromeClient = new X5ChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // Default client; subclasses replace it in setupBridge through setWebViewClient.
        webView.setWebViewClient(new DappWebViewClient(this));
        webView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Replaces whatever client is installed, including the default from setupWebView.
     */
    protected void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the title bar's text; a page's own title no longer replaces it. */
    public void setWebTitle(String title) {
        fixedTitle = true;
        titleView.setText(title);
    }

    public CharSequence getWebTitle() {
        return titleView.getText();
    }

    /** Runs a script ("javascript:f('x')") in the page. */
    public void loadJavascript(String script) {
        // The null callback discards whatever value the script returns.
        webView.evaluateJavascript(script, null);
    }

    @Override
    public void onProgressUpdated(int progress) {
        progressBar.setWebProgress(progress);
    }

    @Override
    public void onPageTitleReceived(WebView view, String title) {
        // Page titles reach the title bar only while no title is fixed.
        if (!fixedTitle) {
            titleView.setText(title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Reached through the web view client (PageClient calls it), so each new page starts from
        // an empty, visible bar.
        progressBar.reset();
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return LinkUtils.openLink(this, url);
    }

    @Override
    public FrameLayout getFullScreenContainer() {
        return fullscreenContainer;
    }

    @Override
    public void fullViewAddView(View view) {
        // The container is added to the decor view so the video covers the whole window, title bar
        // included; each call makes a new container and replaces the field.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view);
        decor.addView(fullscreenContainer);
    }

    @Override
    public void onPrepareFullScreen() {
        // Hides the page while the video is shown; onFullScreenClosed makes it visible again.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEnterFullScreen() {
        // Expects fullViewAddView to have created the container first.
        fullscreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExitFullScreen() {
        if (fullscreenContainer != null) {
            fullscreenContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFullScreenClosed() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflates a new view on each call, with no parent.
        return LayoutInflater.from(this).inflate(R.layout.video_loading_progress, (ViewGroup) null);
    }

    @Override
    public void startFileChooserActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two chooser request codes are handled here; other codes are left to subclasses,
        // which call this first.
        if (requestCode == X5ChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            chromeClient.onFileChooserResult(data, resultCode);
        } else if (requestCode == X5ChromeClient.IMAGE_CHOOSER_REQUEST_CODE) {
            chromeClient.onFileChooserResultLollipop(data, resultCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a full-screen video, then steps back in page history, and only
            // with neither left falls through to the default, which leaves the screen.
            if (chromeClient.hasCustomView()) {
                chromeClient.onHideCustomView();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the web view so it can pause and resume its
        // page work.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: detach the web view from its parent, stop loading, clear both clients so
        // no callbacks reach this activity, then destroy it and null the field before
        // super.onDestroy.
        if (fullscreenContainer != null) {
            fullscreenContainer.removeAllViews();
        }
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
