package com.dalrevel.cn.mvp.ui.tencentx5;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.webview.BrowserView;

/**
 * Hands a page's start to the browser screen, and lets the screen take the links it opens itself
 * (other apps, schemes that are not http); the rest load in the page.
 */
public class DappWebViewClient extends WebViewClient {

    private final BrowserView host;

    public DappWebViewClient(BrowserView host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.onPageStarted(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        return host.shouldOverrideUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
