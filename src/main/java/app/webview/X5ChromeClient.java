/*
 * Forwards the X5 WebView's chrome events to a BrowserView host. Fullscreen video is tracked
 * through customView and its callback, set in onShowCustomView and cleared in onHideCustomView.
 * For uploads, the page's callback is stored and an image chooser is launched through the host.
 * The host then passes the activity result to onFileChooserResult or onFileChooserResultLollipop,
 * which answer the page and clear the callback.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.dalrevel.cn.R;

public class X5ChromeClient extends WebChromeClient {
    private final BrowserView host;
    private View videoLoadingProgressView;
    /**
     * Sent with the single-Uri chooser from openFileChooser; code 2 goes with the Uri-array
     * chooser from onShowFileChooser.
     */
    public static int FILE_CHOOSER_REQUEST_CODE = 1;
    public static int IMAGE_CHOOSER_REQUEST_CODE = 2;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private final AppCompatActivity activity;
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;

    // web发生上传文件时,使用该方法
    private void openImageChooser(ValueCallback<Uri> uploadMsg) {
        // Kept until the host hands the result to onFileChooserResult; only images are offered,
        // whatever the page asked for.
        filePathCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        host.startFileChooserActivity(Intent.createChooser(i, "文件选择"), FILE_CHOOSER_REQUEST_CODE);

    }

    // 通过 onShowFileChooser 上传文件
    private void openImageChooserLollipop(ValueCallback<Uri[]> uploadMsg) {
        // Held until onFileChooserResultLollipop answers it with an array instead of a single Uri.
        filePathCallbacks = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent intentChooser = new Intent("android.intent.action.CHOOSER");
        intentChooser.putExtra(Intent.EXTRA_INTENT, i);
        intentChooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        host.startFileChooserActivity(intentChooser, IMAGE_CHOOSER_REQUEST_CODE);
    }

    public X5ChromeClient(BrowserView host) {
        this.host = host;
        // The cast throws ClassCastException unless the host is an AppCompatActivity; the activity
        // is used only for resources.
        this.activity = (AppCompatActivity) host;
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    public void onFileChooserResult(Intent intent, int resultCode) {
        // A result with no pending callback, including a repeat after it was answered, is ignored.
        if (filePathCallback == null) {
            return;
        }
        Uri result = null;
        // A cancel or a missing intent still answers the page, with
        // null.
        if (intent != null && resultCode == Activity.RESULT_OK) result = intent.getData();
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    public void onFileChooserResultLollipop(Intent intent, int resultCode) {
        if (filePathCallbacks == null) {
            return;
        }
        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) result = intent.getData();
        // A cancelled or empty pick answers with an empty array rather than null; for example,
        // RESULT_CANCELED gives new Uri[0].
        if (result != null) {
            Uri[] _result = {result};
            filePathCallbacks.onReceiveValue(_result);
        } else {
            filePathCallbacks.onReceiveValue(new Uri[0]);
        }
        filePathCallbacks = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.by_icon_video); //设置默认封面显示的图片
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Asked of the host once and cached, so later calls return that same view.
        if (videoLoadingProgressView == null) {
            videoLoadingProgressView = host.getVideoLoadingProgressView();
        }
        return videoLoadingProgressView;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onHideCustomView() {
        // Makes a second hide event a no-op once the view is gone.
        if (customView == null)
            return;

        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);        // Hide the custom view.

        // Removal only looks in getFullScreenContainer; if it returns null, the view is just
        // hidden.
        if (host.getFullScreenContainer() != null)
            host.getFullScreenContainer().removeView(customView);
        // Cleared before the host callbacks run, so hasCustomView already reports false inside
        // onExitFullScreen and onFullScreenClosed.
        customView = null;

        host.onExitFullScreen();

        customViewCallback.onCustomViewHidden();

        host.onFullScreenClosed();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.onProgressUpdated(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        host.onPageTitleReceived(webView, s);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Landscape and onPrepareFullScreen happen even when the request is refused just below.
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        host.onPrepareFullScreen();

        // Only one fullscreen view is kept: a second request is dismissed at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        host.fullViewAddView(view);   // Add the custom view to its container.

        customView = view;
        customViewCallback = callback;

        host.onEnterFullScreen();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        X5ChromeClient.this.openImageChooserLollipop(filePathCallback);
        // Returning true tells the WebView that this client will answer filePathCallback, which
        // happens when the host delivers the chooser result.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // acceptType and capture are ignored.
        X5ChromeClient.this.openImageChooser(uploadMsg);
    }

}
