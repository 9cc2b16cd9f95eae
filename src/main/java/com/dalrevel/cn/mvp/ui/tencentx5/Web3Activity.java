/*
 * Opens and wires the DApp browser. startWithDapp packs the DappBean, its URL and a title into the
 * intent. The setupBridge hook of X5BrowserActivity then reads the bean back, builds one
 * DAppJavascriptInterface for the given WebView, and keeps it for getBridge.
 */
package com.dalrevel.cn.mvp.ui.tencentx5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.jsbridge.DAppJavascriptInterface;

/**
 * Opens a DApp (extra "dapp", a DappBean) with the wallet's provider bridge, DAppJavascriptInterface,
 * as the page's window.dappBridge: the page asks for accounts, signatures and transfers through it.
 */
public class Web3Activity extends X5BrowserActivity {

    public static final String EXTRA_DAPP = "dapp";
    public static final String BRIDGE_NAME = "dappBridge";

    private DAppJavascriptInterface bridge;

    public static void startWithDapp(Context context, DappBean dapp, String title) {
        Intent intent = new Intent(context, Web3Activity.class);
        intent.putExtra(EXTRA_DAPP, dapp);
        intent.putExtra(EXTRA_URL, dapp.getDappUrl());
        // A null or empty title falls back to the DApp's own name.
        intent.putExtra(EXTRA_TITLE, TextUtils.isEmpty(title) ? dapp.getDappName() : title);
        // Starting from a context that is not an activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setupBridge(WebView webView) {
        DappBean dapp = (DappBean) getIntent().getSerializableExtra(EXTRA_DAPP);
        // When opened without a dapp extra, a new DappBean holding only the inherited url is
        // built, so the bridge never gets null.
        if (dapp == null) {
            dapp = new DappBean();
            dapp.setDappUrl(url);
        }
        bridge = new DAppJavascriptInterface(this, dapp, webView);
        webView.addJavascriptInterface(bridge, BRIDGE_NAME);
    }

    public DAppJavascriptInterface getBridge() {
        // Null until setupBridge has run.
        return bridge;
    }
}
