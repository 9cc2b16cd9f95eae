/*
 * Exposes native actions to pages in X5WebViewActivity through JavaScript interface methods:
 * contact picking, clipboard reading, photo saving, titles, payment, scanning, opening exported
 * native pages and closing. A page that wants an answer passes a JS function name. That name is
 * saved in CacheDoubleStaticUtils as a format template such as javascript:onPay('%s'), under one
 * of three keys, and the general key is shared with CasScanTask. Clipboard and pay replies are
 * built here by formatting the template with an escaped value. Public getters let other code read
 * the stored templates.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoByNetEvent;
import com.dalrevel.cn.mvp.model.entity.pay.UePayBean;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.ClipboardHelper;
import app.util2.ImageSaver;
import app.util2.PermissionRequester;

import app.callback3.PermissionResultHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import launcher.ActivityLauncher;

import com.dalrevel.cn.R;

public class X5JsBridge {
    /**
     * Request code handed to the scan kit by jsToScan and CasScanTask; scan results come back
     * tagged with it.
     */
    public static int SCAN_REQUEST_CODE = 1008;
    public static String PAY_RESULT_KEY = "UE_PAYRESULT";
    WebView webView;
    X5WebViewActivity activity;

    public X5JsBridge(WebView webView, X5WebViewActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * The callback is saved only after contacts permission is granted. The contact picker then
     * opens with request code 21, so its result returns through the activity's onActivityResult.
     */
    @JavascriptInterface
    public void getAddressBook(String methodName) {
        if (activity != null) {
            PermissionRequester.requestContactsPermission(new PermissionResultHandler(activity) {
                @Override
                public void onPermissionsGranted() {
                    saveJsMethodName(methodName);
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    X5JsBridge.this.activity.startActivityForResult(intent, 21);
                }
            });
        }
    }

    @JavascriptInterface
    public void getPasteboardContent(String methodName) {
        // The template is saved before the clipboard is read, or cleared for a blank, "undefined"
        // or "null" name. Example: name onPaste and clipboard " it's " give
        // javascript:onPaste('it\'s'). An empty clipboard only toasts, and without a saved name
        // nothing is sent.
        boolean saved = saveJsMethodName(methodName);
        if (activity != null) {
            String pasteboardContent = ClipboardHelper.getInstance().getClipboardText(activity);
            if (TextUtils.isEmpty(pasteboardContent.trim())) {
                ToastUtils.showShort(activity.getResources().getString(R.string.str_paste_empty));
            } else if (saved) {
                String method = String.format(getJsMethodName(), escapeJsString(pasteboardContent.trim()));
                LogUtils.dTag(X5JsBridge.class.getSimpleName(), getJsMethodName(), method);
                ThreadUtils.runOnUiThread(() -> onPasteboardResult(method));
            }

        }
    }

    @JavascriptInterface
    public void refreshInformation() {
        UpdateUserInfoByNetEvent userInfoByNetEvent = new UpdateUserInfoByNetEvent();
        EventBus.getDefault().post(userInfoByNetEvent);
    }

    @JavascriptInterface
    public void savePhoto(String address) {
        // Anything not starting with "http" goes to saveBase64Image on the calling thread. Since
        // the check is a prefix, both http and https URLs are downloaded, on the UI thread. An
        // empty address or a null activity does nothing.
        if (!ObjectUtils.isEmpty(address) && ObjectUtils.isNotEmpty(activity) && !address.startsWith("http")) {
            LogUtils.dTag(X5JsBridge.class.getSimpleName(), address);
            ImageSaver.saveBase64Image(activity, address);
        } else if (!ObjectUtils.isEmpty(address) && ObjectUtils.isNotEmpty(activity) && address.startsWith("http")) {
            ThreadUtils.runOnUiThread(() -> saveImage(address));
        }
    }

    @JavascriptInterface
    public void setTitle(String title) {
        if (ObjectUtils.isNotEmpty(title) && ObjectUtils.isNotEmpty(activity)) {
            activity.setWebTitle(title);
        }
    }

    @JavascriptInterface
    public void jsToPay(String methodName, String message) {
        if (activity != null) {
            // Saved before parsing so handlePayResult can answer later. A missing orderno or
            // paycode toasts and launches nothing, and malformed JSON is only logged.
            saveJsMethodName(methodName);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(message);
                String orderno = "";
                if (jsonObject.has("orderno")) {
                    orderno = jsonObject.getString("orderno");
                }
                String paycode = "";
                if (jsonObject.has("paycode")) {
                    paycode = jsonObject.getString("paycode");
                }
                if (ObjectUtils.isEmpty(orderno) || ObjectUtils.isEmpty(paycode)) {
                    ToastUtils.showShort(activity.getResources().getString(R.string.parameter_exception));
                    return;
                }
                UePayBean uePayBean = new UePayBean(String.valueOf(3), orderno, paycode);
                Intent intent = new Intent(activity, PayToMerchantsV2Activity.class);
                intent.putExtra("UePayBean", uePayBean);
                ActivityLauncher.launch(activity, intent, this::handlePayResult);
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }
    }

    @JavascriptInterface
    public void jsToScan(String methodName) {
        if (activity != null) {
            PermissionRequester.requestCameraPermissions(new PermissionResultHandler(activity) {
                @Override
                public void onPermissionsGranted() {
                    // The callback is saved only once permission is granted, just before the scan
                    // starts.
                    saveJsMethodName(methodName);
                    ScanUtil.startScan(X5JsBridge.this.activity, SCAN_REQUEST_CODE, new HmsScanAnalyzerOptions.Creator().create());
                }
            });
        }
    }

    @JavascriptInterface
    public void jsToNativePage(String className, String methodName) {
        if (activity != null) {
            // This slot is replaced even when the class is unknown or not exported and nothing
            // opens. An unknown class name is only logged.
            saveMeaninglessJsMethodName(methodName);
            Class targetActivity = null;
            try {
                targetActivity = Class.forName(className);
                Intent intent = new Intent(activity, targetActivity);
                // 网页只能打开对外公开（exported）的页面
                ActivityInfo info = intent.resolveActivityInfo(activity.getPackageManager(), 0);
                if (info == null || !info.exported) {
                    return;
                }
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                LogUtils.e(e);
            }
        }
    }

    @JavascriptInterface
    public void nativeClickMoreAction(String methodName) {
        if (activity != null) {
            // Only stores the navigation template, which getNavigationJsMethodName exposes.
            saveNavigationJsMethodName(methodName);
        }
    }

    @JavascriptInterface
    public void intoPassCard() {
    }

    @JavascriptInterface
    public void closedPage(String message) {
        // The message argument is ignored.
        if (activity != null) {
            activity.finish();
        }
    }

    public String getJsMethodName() {
        return CacheDoubleStaticUtils.getString("js_method_name");
    }

    /**
     * Removing first means a blank, "undefined" or "null" name (case-insensitive) leaves no
     * template, so an earlier call's callback cannot be reused. Returns whether a template was
     * stored.
     */
    private boolean saveJsMethodName(String methodName) {
        CacheDoubleStaticUtils.remove("js_method_name");
        if (ObjectUtils.isNotEmpty(methodName) && !"undefined".equalsIgnoreCase(methodName) && !"null".equalsIgnoreCase(methodName)) {
            CacheDoubleStaticUtils.put("js_method_name", new StringBuffer()
                    .append("javascript:")
                    .append(methodName)
                    .append("('%s')")
                    .toString());
            return true;
        }
        return false;
    }

    /**
     * Clears only the meaningless slot; the other two slots are only replaced by their save
     * methods.
     */
    public void clearMeaninglessJsMethodName() {
        CacheDoubleStaticUtils.remove("js_method_name_meaningless");
    }

    private void saveMeaninglessJsMethodName(String methodName) {
        CacheDoubleStaticUtils.remove("js_method_name_meaningless");
        if (ObjectUtils.isNotEmpty(methodName) && !"undefined".equalsIgnoreCase(methodName) && !"null".equalsIgnoreCase(methodName)) {
            CacheDoubleStaticUtils.put("js_method_name_meaningless", new StringBuffer()
                    .append("javascript:")
                    .append(methodName)
                    .append("('%s')")
                    .toString());
        }
    }

    public String getMeaninglessJsMethodName() {
        return CacheDoubleStaticUtils.getString("js_method_name_meaningless");
    }

    public String getNavigationJsMethodName() {
        return CacheDoubleStaticUtils.getString("js_method_name_navigation");
    }

    private void saveNavigationJsMethodName(String methodName) {
        CacheDoubleStaticUtils.remove("js_method_name_navigation");
        if (ObjectUtils.isNotEmpty(methodName) && !"undefined".equalsIgnoreCase(methodName) && !"null".equalsIgnoreCase(methodName)) {
            CacheDoubleStaticUtils.put("js_method_name_navigation", new StringBuffer()
                    .append("javascript:")
                    .append(methodName)
                    .append("('%s')")
                    .toString());
        }
    }

    // 转义后放入JS单引号字符串，防止内容跳出字符串被当作脚本执行
    private static String escapeJsString(String value) {
        // Also escapes CR and LF, which would otherwise break the single-quoted literal.
        // Backslashes go first so escapes added later are not doubled.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * The clipboard reply runs through the activity's loadJavascript rather than
     * webView.evaluateJavascript.
     */
    private void onPasteboardResult(String method) {
        activity.loadJavascript(method);
    }

    private static void logJsResult(String value) {
        LogUtils.e("onReceiveValue: " + value);
    }

    private void handlePayResult(ActivityResult result) {
        // Requires both an OK result and a saved template. A missing result extra becomes the text
        // "null". The script is evaluated directly on webView, and its return value is logged.
        if (result.getResultCode() == Activity.RESULT_OK && getJsMethodName() != null) {
            String payResult = result.getData().getStringExtra(PAY_RESULT_KEY);
            String method = String.format(getJsMethodName(), escapeJsString(String.valueOf(payResult)));
            LogUtils.e(CasJsBridge.class.getSimpleName(), "onActivityResult: " + payResult, "refreshUrl", method);
            webView.evaluateJavascript(method, value -> logJsResult(value));
        }
    }

    private void saveImage(String address) {
        ImageSaver.downloadImage(activity, address);
    }

}
