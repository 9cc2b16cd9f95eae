package com.dalrevel.cn.mvp.ui.tencentx5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

/**
 * Shows an outside page (a block explorer, a transaction's details) with no bridge to the app.
 */
public class CommonWebActivity extends X5BrowserActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setupBridge(WebView webView) {
    }
}
