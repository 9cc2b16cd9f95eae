/*
 * Callbacks that X5ChromeClient makes into the screen hosting its WebView: progress, titles, URL
 * decisions, fullscreen video and file choosing. The client casts its host to AppCompatActivity,
 * so an implementation must be one.
 */
package app.webview;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

public interface BrowserView {
    void onProgressUpdated(int progress);
    void onFullScreenClosed();
    void onEnterFullScreen();
    void onExitFullScreen();
    void onPrepareFullScreen();
    void onPageStarted(WebView webView, String url);
    void setRequestedOrientation(int requestedOrientation);
    boolean shouldOverrideUrl(String url);
    FrameLayout getFullScreenContainer();
    void startFileChooserActivity(Intent intent, int requestCode);
    void onPageTitleReceived(WebView webView, String title);
    View getVideoLoadingProgressView();
    void fullViewAddView(View view);

}
