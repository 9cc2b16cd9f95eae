/*
 * Static helpers for copying text and opening URLs through ACTION_VIEW intents. openLink routes by
 * scheme. For http URLs, it launches only those containing ".apk" and returns false for the rest
 * so the caller handles them. Other schemes are launched, skipped or launched only when a package
 * is installed, depending on their content. Every launch from openLink goes through openIntentUrl,
 * which swallows any failure.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dalrevel.cn.base.SophixStubApplication;

/**
 * 链接工具类
 */
public class LinkUtils {
    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(String content) {

        // Null or empty text leaves the clipboard untouched.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        ClipboardManager cm = (ClipboardManager) SophixStubApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used both as the clip label and as its content.
        ClipData mClipData = ClipData.newPlainText(content, content);
        cm.setPrimaryClip(mClipData);

    }

    /**
     * 打开url
     *
     * @param activity activity
     * @param url      链接
     */
    public static boolean openLink(Activity activity, String url) {
        if (url.startsWith("http")) {
            if (url.contains(".apk")) {
                openIntentUrl(activity, url);
                return true;
            }
            return false;
        } else {
            boolean openInBrowser;
            // For these two payment schemes, the URL is launched only when the matching package is
            // installed. Otherwise nothing happens, yet openLink still returns true.
            if (url.contains("alipays")) {
                // 支付宝
                openInBrowser = isAppInstalled(activity, "com.eg.android.AlipayGphone");
            } else if (url.contains("weixin://wap/pay")) {
                // 微信
                openInBrowser = isAppInstalled(activity, "com.tencent.mm");
            } else if (url.contains("tbopen:")
                    || url.contains("openapp.jdmobile:") || url.contains("jdmobile:")
                    || url.contains("zhihu:")
                    || url.contains("vipshop:")
                    || url.contains("youku:")
                    || url.contains("uclink:") || url.contains("ucbrowser:")

                    || url.contains("newsapp:") || url.contains("sinaweibo:") || url.contains("suning:")
                    || url.contains("pinduoduo:") || url.contains("qtt:")
                    || url.contains("baiduboxapp:") ||  url.contains("baiduboxlite:") || url.contains("baiduhaokan:")) {

                // These app schemes are never launched. The method still reports them as handled.
                openInBrowser = false;
            } else {
                openInBrowser = true;
            }

            if (openInBrowser) {
                openIntentUrl(activity, url);
            }
        }

        // Every non-http URL ends here with true, whether it was launched or not.
        return true;
    }

    /**
     * app是否安装
     *
     * @param context     context
     * @param packageName 包名
     * @return 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A lookup that finds no package throws NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开web url
     *
     * @param context context
     * @param url     url
     */
    public static void openWebUrl(Context context, String url) {
        // Only non-empty URLs starting with "http" are opened; anything else does nothing.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 打开网页意图
     *
     * @param activity activity
     * @param url      url
     */
    private static void openIntentUrl(Activity activity, String url) {
        try {
            if(url.startsWith("will://")){
                Uri uri = Uri.parse(url);
                Log.e("---------scheme", uri.getScheme() + "；host: " + uri.getHost() + "；Id: " + (uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0)));
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception here, such as no app handling the URI, is swallowed, so the caller
            // cannot tell whether the launch happened.
            activity.startActivity(intent);
        } catch (Exception ignored) {

        }
    }
}
