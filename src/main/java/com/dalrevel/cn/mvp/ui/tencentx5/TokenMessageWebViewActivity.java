/*
 * Hosts one X5 WebView page with a toolbar title, a custom progress bar and a back button.
 * onCreate reads the URL and title extras, binds the views, configures the WebView and its
 * clients, loads the extra URL, and then loads any data URI on the intent; onNewIntent loads data
 * URIs too. Both clients receive this activity, and the BrowserView methods are its callbacks for
 * title, progress, page start, URL overriding, file choosing and the fullscreen container. Back
 * handling leaves fullscreen first, then walks web history, then finishes, and onDestroy tears the
 * WebView down.
 */
package com.dalrevel.cn.mvp.ui.tencentx5;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.jsbridge.FullscreenContainer;
import app.util.ConnectionChecker;
import app.util.LinkUtils;
import app.util2.DrawableFactory;
import app.webview.BrowserView;
import app.webview.X5ChromeClient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dalrevel.cn.mvp.ui.tencentx5.config.WebProgress;
import com.umeng.analytics.MobclickAgent;

import com.dalrevel.cn.R;

public class TokenMessageWebViewActivity
  extends AppCompatActivity
  implements BrowserView
{
  /**
   * Stays null until fullViewAddView creates it, so the enter, exit and destroy paths depend on
   * that call having happened first.
   */
  private FrameLayout fullscreenContainer;
  /**
   * Created in setupWebView and kept so that back handling, exitFullscreen and onActivityResult
   * can reach the same client instance.
   */
  private X5ChromeClient chromeClient;
  private WebView webView;
  private WebProgress progressBar;
  private String url;
  private Toolbar toolbar;
  private TextView titleView;
  private String title;
  /**
   * Created lazily on the first back click and reused for later ones.
   */
  private ClickProxyHandler clickGuard;

  /**
   * Stores the URL under the same key that readIntentData reads. No title extra is set, so the
   * title starts out null.
   */
  public static void startWithUrl(Context context, String url) {
    Intent intent = new Intent(context, TokenMessageWebViewActivity.class);
    intent.putExtra("to_web_view_url", url);
    context.startActivity(intent);
  }

  @SuppressLint("LogNotTimber")
  private void loadIntentUrl(Intent intent) {
    Uri uri = intent.getData();
    if (uri != null) {
      try {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        Log.e("data", "Scheme: " + scheme + "\nhost: " + host + "\npath: " + path);
        String url = uri.toString();
        this.webView.loadUrl(url);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void readIntentData(Intent intent) {
    // A null title later reaches setTitleText, and TextView.setText treats null as empty text.
    this.url = intent.getStringExtra("to_web_view_url");
    this.title = intent.getStringExtra("ue_web_activity_title");
    LogUtils.dTag("getIntentData", this.url);
  }

  private boolean showImageMenu() {
    // Returns true to consume the long click only when the menu is shown, for hit-test types 5 and
    // 8. Any other type returns false, so the default long-press handling still runs.
    WebView.HitTestResult result = this.webView.getHitTestResult();
    if (result.getType() != 5 && result.getType() != 8) {
      return false;
    } else {
      new AlertDialog.Builder(this)
              .setItems(new String[]{"查看大图", "保存图片到相册"}, (dialog, which) ->
                      onImageActionClick(result, dialog, which))
              .show();
      return true;
    }
  }

  /**
   * Must run after setContentView and readIntentData, because setupToolbar shows the title read
   * from the intent.
   */
  private void initViews() {
    this.progressBar = (WebProgress)this.findViewById(R.id.pb_progress);
    this.progressBar.setColors(ContextCompat.getColor(this, R.color.color_4442FE),
            ContextCompat.getColor(this, R.color.color_4442FE));
    this.progressBar.reset();
    this.webView = (WebView)this.findViewById(R.id.webview_detail);
    this.toolbar = (Toolbar)this.findViewById(R.id.title_tool_bar);
    this.titleView = (TextView)this.findViewById(R.id.tv_gun_title);
    this.setupToolbar();
  }

  private void setupToolbar() {
    // The built-in title is hidden so that only the custom titleView shows text.
    this.setSupportActionBar(this.toolbar);
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
    }

    // Sets the title view to selected 1900 ms after setup. The text itself is set right away on
    // the next line.
    this.titleView.postDelayed(() -> {
      this.markTitleSelected();
    }, 1900L);
    this.setTitleText(this.title);
  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ObsoleteSdkInt"})
  private void setupWebView() {
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setSaveFormData(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setAppCacheEnabled(true);
    // Cache mode -1 is passed as a raw number instead of a named constant.
    webSettings.setCacheMode(-1);
    webSettings.setUseWideViewPort(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBlockNetworkImage(false);

    webSettings.setDomStorageEnabled(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setSupportMultipleWindows(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webSettings.setTextZoom(100);

    // The override only forwards to super. Progress reaches the bar through onProgressUpdated
    // instead.
    this.chromeClient = new X5ChromeClient(this) {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
      }
    };

    this.webView.setWebChromeClient(this.chromeClient);
    // The web client gets this activity, which is how the BrowserView callbacks such as
    // onPageStarted and shouldOverrideUrl can be reached.
    this.webView.setWebViewClient(new DappWebViewClient(this));
    this.webView.setOnLongClickListener((v) -> {
      return this.onWebLongClick(v);
    });
    String  originUA =this.webView.getSettings().getUserAgentString();
    // Pages receive the original agent string with " ueandroid" appended, so "Mozilla/5.0 …
    // Safari" becomes "Mozilla/5.0 … Safari ueandroid".
    String newUA = originUA + " ueandroid";
    this.webView.getSettings().setUserAgentString(newUA);
    // Logs whether the X5 extension is available: a null extension is logged as failure, together
    // with the SDK's crash message.
    String crashInfo= WebView.getCrashExtraMessage(this);
    LogUtils.dTag(TokenMessageWebViewActivity.class.getSimpleName(),"腾讯X5内核是否加载成功",
            webView.getX5WebViewExtension()==null?"失败":"成功","异常信息",crashInfo);
  }

  private static void onImageActionClick(WebView.HitTestResult result, DialogInterface dialog, int which) {
    LogUtils.e("picUrl",result.getExtra());
  }

  private void markTitleSelected() {
    this.titleView.setSelected(true);
  }

  private boolean onWebLongClick(View v) {
    return this.showImageMenu();
  }

  private void onBackClick(View v) {
    if(clickGuard==null){
      clickGuard=new ClickProxyHandler();
    }
    // When the guard reports the event as handled, the click is dropped and onBackPressed does not
    // run.
    TrackEvent event = TrackEvent.of("com/uetoken/cn/mvp/ui/tencentx5/TokenMessageWebViewActivity","lambda$onCreate$0",new Object[]{v});
    if(clickGuard.handleClick(event)){
      return;
    }
    this.onBackPressed();
  }

  private void callJsFunctions() {
    // Calls two page functions, the second with a fixed string argument. Any result is discarded
    // because evaluateJs passes no callback.
    this.evaluateJs("javascript:javacalljs()");
    this.evaluateJs("javascript:javacalljswithargs(\'android传入到网页里的数据，有参\')");
  }

  private void injectImageClickScript() {
    // Sets onclick on each img element present when the script runs, forwarding its src to
    // window.injectedObject.imageClick.
    this.evaluateJs("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()");
  }

  private void injectTextClickScript() {
    // Sets onclick on each li element present at run time, forwarding its type and item_pk
    // attributes to textClick.
    this.evaluateJs("javascript:(function(){var objs =document.getElementsByTagName(\"li\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));}}})()");
  }

  private void injectSourceScript() {
    // Passes the html element's innerHTML to window.injectedObject.showSource.
    this.evaluateJs("javascript:window.injectedObject.showSource(document.getElementsByTagName('html')[0].innerHTML);");
  }

  public void finishWithTransition() {
    this.supportFinishAfterTransition();
  }

  @Override
  public FrameLayout getFullScreenContainer() {
    return this.fullscreenContainer;
  }

  @SuppressLint("SourceLockedOrientationActivity")
  public void exitFullscreen() {
    // Hides the client's custom view first, then requests orientation value 1.
    this.chromeClient.onHideCustomView();
    this.setRequestedOrientation(1);
  }

  @Override
  public void onEnterFullScreen() {
    this.fullscreenContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean shouldOverrideUrl(String url) {
    // The decision is delegated entirely to LinkUtils.openLink, and its boolean is returned as is.
    return LinkUtils.openLink(this, url);
  }

  @SuppressLint("ObsoleteSdkInt")
  public void evaluateJs(String javascript) {
    this.webView.evaluateJavascript(javascript, null);
  }

  @Override
  public void onPageTitleReceived(WebView view, String rec) {
    this.setTitleText(rec);
  }

  @Override
  public void onProgressUpdated(int progress) {
    this.progressBar.setWebProgress(progress);
  }

  public void setTitleText(String text) {
    this.titleView.setText(text);
  }

  @Override
  public void startFileChooserActivity(Intent intent, int requestCode) {
    this.startActivityForResult(intent, requestCode);
  }

  @Override
  public void fullViewAddView(View view) {
    // Wraps the given view in a new FullscreenContainer added on top of the decor view. Each call
    // creates a fresh container and replaces the field.
    ViewGroup decor = (ViewGroup)this.getWindow().getDecorView();
    this.fullscreenContainer = new FullscreenContainer(this);
    this.fullscreenContainer.addView(view);
    decor.addView(this.fullscreenContainer);
  }

  @Override
  public View getVideoLoadingProgressView() {
    LayoutInflater inflater = LayoutInflater.from(this);
    // Inflated without a parent, so the layout's root parameters are not applied here.
    return inflater.inflate(R.layout.video_loading_progress, (ViewGroup)null);
  }

  @Override
  public void onExitFullScreen() {
    this.fullscreenContainer.setVisibility(View.GONE);
  }

  @Override
  public void onPrepareFullScreen() {
    this.webView.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are routed by request code to the client's two result handlers. Other codes are
    // ignored after super.
    if (requestCode == X5ChromeClient.FILE_CHOOSER_REQUEST_CODE) {
      this.chromeClient.onFileChooserResult(data, resultCode);
    } else if (requestCode == X5ChromeClient.IMAGE_CHOOSER_REQUEST_CODE) {
      this.chromeClient.onFileChooserResultLollipop(data, resultCode);
    }

  }

  @Override
  @SuppressLint({"MissingInflatedId"})
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_webview_token_message);
    // Order matters here: intent data first, then views, then WebView settings and clients, then
    // loading, so each load runs with the configured clients.
    this.readIntentData(this.getIntent());
    this.initViews();
    ImmersionBar.with(this)
            .statusBarColorInt(Color.parseColor("#88000000"))
            .navigationBarColorInt(Color.parseColor("#88000000"))
            .autoDarkModeEnable(true)
            .init();


    this.setupWebView();
    this.webView.loadUrl(this.url);
    // Runs after the extra URL load, so an intent that carries a data URI ends up showing that URI
    // instead.
    this.loadIntentUrl(this.getIntent());

    View view=this.findViewById(R.id.ll_bg);
    // Builds a white background from eight radius values, the first four 20 and the rest 0, with a
    // final 0f argument.
    Drawable sqaureDrawable = DrawableFactory.createRounded(
        Color.WHITE,
        new float[]{20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f},
        0f
    );
    view.setBackground(sqaureDrawable);
    this.findViewById(R.id.ib_back).setOnClickListener((v) -> {
      this.onBackClick(v);
    });
    this.webView.setBackgroundColor(Color.WHITE);
  }

  @Override
  protected void onDestroy() {
    // Empties the container only if fullscreen was ever entered.
    if (this.fullscreenContainer != null) {
      this.fullscreenContainer.removeAllViews();
    }

    if (this.webView != null) {
      // The WebView is detached from its parent before it is cleared and destroyed. Nulling the
      // clients stops further callbacks into this finishing activity.
      ViewGroup parent = (ViewGroup)this.webView.getParent();
      if (parent != null) {
        parent.removeView(this.webView);
      }

      this.webView.removeAllViews();
      this.webView.loadDataWithBaseURL((String)null, "", "text/html", "utf-8", (String)null);
      this.webView.stopLoading();
      this.webView.setWebChromeClient(null);
      this.webView.setWebViewClient(null);
      this.webView.destroy();
      this.webView = null;
    }

    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is checked in a fixed order: exit the custom view, else go back in web history, else
      // finish. Each of the first two consumes the key. Keys other than back return false.
      if (this.chromeClient.hasCustomView()) {
        this.exitFullscreen();
        return true;
      }

      if (this.webView.canGoBack()) {
        this.webView.goBack();
        return true;
      }

      this.finishWithTransition();
    }

    return false;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.loadIntentUrl(intent);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The WebView and the analytics session pause together with the activity, and onResume resumes
    // them in the same way.
    this.webView.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  @SuppressLint("SourceLockedOrientationActivity")
  protected void onResume() {
    super.onResume();
    this.webView.onResume();
    MobclickAgent.onResume(this);
    this.webView.resumeTimers();
    // Any requested orientation except 0 is reset to 1. For example, -1 becomes 1, while 0 is left
    // as it is.
    if (this.getRequestedOrientation() != 0) {
      this.setRequestedOrientation(1);
    }

  }

  @Override
  public void onPageStarted(WebView view, String url) {
    // Offline, the progress bar is hidden. The scripts below are injected whether or not there is
    // a connection.
    if (!ConnectionChecker.isConnected(this)) {
      this.progressBar.hide();
    }

    this.injectImageClickScript();
    this.injectTextClickScript();
    this.callJsFunctions();
    this.injectSourceScript();
  }

  @Override
  public void onFullScreenClosed() {
    // Makes the WebView visible again after onPrepareFullScreen made it invisible.
    this.webView.setVisibility(View.VISIBLE);
  }
}
