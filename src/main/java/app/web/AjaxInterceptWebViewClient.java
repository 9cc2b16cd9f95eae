/*
 * Intercepts WebView requests so that main-frame loads and non-GET calls to allowed domains are
 * re-sent through a Retrofit service instead of the WebView's own loader, and HTML replies pass
 * through InterceptBridge.inject. putPendingHeader stores JSON strings under a tag; a URL carrying
 * the AJAXINTERCEPT marker is matched to its entry by the text after the marker. An OPTIONS
 * request parks its entry in interceptedHeaders for the POST that follows. GETs first refresh a
 * token near expiry, and POSTs marked needpwd=1 block the request thread until a pay-password
 * dialog on the UI thread answers through PayPasswordCallback.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalrevel.cn.mvp.model.api.service.WebApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TokenBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import app.AppContext;
import crypto.CryptoUtils;
import app.dialog2.VerificationDialog;
import com.alibaba.fastjson.JSON;
import com.jess.arms.utils.ArmsUtils;
import app.session.TokenHolder;
import app.user.UserInfoStore;
import app.util2.DomainUtils;
import app.util2.JsonUtils;
import app.util2.JwtUtils;

import io.reactivex.Observable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import retrofit2.Response;

import com.dalrevel.cn.R;

public class AjaxInterceptWebViewClient extends WebViewClient {

    /**
     * Entries stored by putPendingHeader, keyed by request tag; each is read and removed once by
     * takePendingHeader.
     */
    private final Map<String, String> pendingHeaders = Collections.synchronizedMap(new HashMap<>());
    private final HashMap<String, String> interceptedHeaders = new HashMap<>(); // OPTIONS 请求带来的内容，按请求标记保存，供随后的 post 使用
    /**
     * Tagged URLs look like "<url>AJAXINTERCEPT<tag>": the part before the marker is the real URL
     * sent upstream, and the part after it is the key into pendingHeaders.
     */
    private final String ajaxTag = "AJAXINTERCEPT";
    private final WebApiService webApi;

    String logTag = AjaxInterceptWebViewClient.class.getSimpleName();

    public AjaxInterceptWebViewClient(WebView webView) {
        // Registering in the constructor exposes the bridge to page scripts under the global name
        // "interception" before this client handles any request.
        webView.addJavascriptInterface(new InterceptBridge(this), "interception");
        webApi = ArmsUtils.obtainAppComponentFromContext(webView.getContext()).repositoryManager().obtainRetrofitService(WebApiService.class);
    }

    /**
     * The JWT expiry is in seconds and is multiplied by 1000 to compare with the clock. With 9
     * minutes left, expireTime is 540000, which is no more than 600000 (ten minutes), so a refresh
     * runs. The refresh sends the stored refresh and access tokens, the unique id and any saved
     * longitude and latitude. Decrypt failures are rethrown unchecked and end up in
     * shouldInterceptRequest's catch.
     */
    private void refreshTokenIfExpiring() {
        String token = TokenHolder.getToken();
        if (ObjectUtils.isNotEmpty(token)) {
            Long expiryTime = JwtUtils.parseJwtExpiry(token);
            if (ObjectUtils.isNotEmpty(expiryTime)) {
                Long now = System.currentTimeMillis();
                long expireTime = expiryTime * 1000 - now;
                LogUtils.dTag(logTag, "有效时间", expireTime, "毫秒");
                if (ObjectUtils.isNotEmpty(now)) {
                    if (expireTime <= 10 * 60 * 1000) {
                        final UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
                        String lon = SPUtils.getInstance("ue_token_preference_other_info").getString("longitude", "");
                        String lat = SPUtils.getInstance("ue_token_preference_other_info").getString("latitude", "");
                        // blockingFirst holds the interception thread, so the GET that triggered
                        // this waits for the refresh, including retries.
                        BaseResponse<UserInfo> response = webApi
                                .refreshToken(userInfo.getRefreshtoken(), userInfo.getAccesstoken(), userInfo.getMUniqueID(), lon, lat)
                                .retryWhen(new RetryWithDelay(2, 2))
                                .blockingFirst();

                        if (ObjectUtils.isNotEmpty(response) && response.isSuccess()) {
                            UserInfo newUserInfo = response.getData();
                            if (newUserInfo != null) {
                                try {
                                    String newAesKey = newUserInfo.getAeskey();
                                    if (ObjectUtils.isNotEmpty(newAesKey)) {
                                        // The new key comes back encrypted and is decrypted with
                                        // the stored RSA private key; if the result is empty, the
                                        // user object keeps the key as received.
                                        String aesKey = CryptoUtils.decrypt(newAesKey, UserInfoStore.getInstance().getRsaPrivateKey());
                                        if (ObjectUtils.isNotEmpty(aesKey))
                                            newUserInfo.setAeskey(aesKey);
                                        LogUtils.dTag("更新aesKey");
                                    }
                                    // The current user and the saved access token are replaced
                                    // together, so later expiry checks read the new token.
                                    UserInfoStore.getInstance().replaceCurrentUser(newUserInfo);
                                    TokenHolder.saveToken(newUserInfo.getAccesstoken());
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private String takePendingHeader(String requestId) {
        // Read-then-remove makes each entry single use; an unknown tag yields null.
        String pendingHeader = pendingHeaders.get(requestId);
        pendingHeaders.remove(requestId);
        return pendingHeader;
    }

    private String getRequestTag(WebResourceRequest request) {
        String[] strArr = splitUrl(request, ajaxTag);
        // Index 1 is the text after the first marker, that is, the tag.
        return strArr[1];
    }

    private Uri getOriginalUri(WebResourceRequest request) {
        String uri = splitUrl(request, ajaxTag)[0];
        return Uri.parse(uri);
    }

    private String getPendingHeader(WebResourceRequest request) {
        return takePendingHeader(getRequestTag(request));
    }

    private String[] splitUrl(WebResourceRequest request, String separator) {
        return request.getUrl().toString().split(separator);
    }

    void putPendingHeader(String requestId, String header) {
        pendingHeaders.put(requestId, header);
    }

    /**
     * 包装OkHttp响应
     */
    public WebResourceResponse toWebResourceResponse(Response<ResponseBody> response) {
        // A null result here makes shouldInterceptRequest return a JSON failure for POST or fall
        // back to default loading otherwise.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            return null;
        }
        try {
            ResponseBody body = response.body();
            // With no Content-Type header, the body is treated as HTML and later goes through
            // injection.
            String contentType = response.headers().get("Content-Type") != null ? response.headers().get("Content-Type") : "text/html";
            // 处理编码
            String encoding = "UTF-8";
            // The charset is everything after "charset=", so "text/html; charset=utf-8" gives
            // "utf-8"; otherwise UTF-8 is assumed.
            if (contentType.contains("charset=")) {
                encoding = contentType.split("charset=")[1];
            }
            int code = response.code();
            String reason = response.message();
            InputStream inputStream = body.byteStream();
            Map<String, String> headers = HeaderUtils.toMap(response.headers().toMultimap());
            // The body stream is handed over unread; rewriteResponse consumes it fully.
            WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, encoding, code, reason, headers, inputStream);
            AtomicReference<WebResourceResponse> webResourceResponseAtomicReference = new AtomicReference<>(webResourceResponse);
            return webResourceResponseAtomicReference.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将响应流转为ByteArrayInputStream并修改
     */
    private WebResourceResponse rewriteResponse(WebResourceResponse response, Context c, WebView webView) {
        // getEncoding returns the charset, which readAndRewrite uses to re-encode the injected
        // HTML; a MIME type such as "text/html; charset=utf-8" is narrowed to "text/html".
        String contentType = response.getEncoding();
        String mimeType = response.getMimeType();

        if (mimeType.contains("text/html")) {
            mimeType = "text/html";
        }

        InputStream body = response.getData();
        InputStream inputStream = readAndRewrite(c, body, mimeType, contentType);
        return new WebResourceResponse(mimeType, contentType, response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), inputStream);
    }

    private InputStream readAndRewrite(Context c, InputStream body, String mimeType, String contentType) {
        try {
            // The whole body is buffered in memory; only HTML goes through inject and is encoded
            // with the response charset, and other types are returned byte for byte.
            byte[] original = StreamUtils.readAllBytes(body);
            byte[] modified = mimeType.contains("text/html")
                    ? InterceptBridge.inject(c, original).getBytes(contentType)
                    : original;
            return new ByteArrayInputStream(modified);
        } catch (Exception e) {
            // An unknown charset name or a read failure surfaces here as an unchecked exception,
            // which shouldInterceptRequest catches before falling back to default loading.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.dTag(logTag, "onPageFinished");
    }

    /**
     * 判断请求是否是AJAX请求
     */
    private boolean isAjaxRequest(WebResourceRequest request) {
        // A plain substring test, so the marker may sit anywhere in the URL.
        return request.getUrl().toString().contains(ajaxTag);
    }

    @Override
    final public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        try {
            Uri uri = webResourceRequest.getUrl();
            String method = webResourceRequest.getMethod();
            LogUtils.a(logTag, "原始uri", uri.toString());
            // The scheme is read from the URL as received, before the marker and tag are stripped.
            String scheme = webResourceRequest.getUrl().getScheme().trim();
            String header;
            if (isAjaxRequest(webResourceRequest)) {
                // The pending entry is consumed here for every tagged request, OPTIONS included;
                // after that, only the copy parked in interceptedHeaders is left for the POST.
                header = getPendingHeader(webResourceRequest);
                uri = getOriginalUri(webResourceRequest);
                // Only non-empty entries arriving with OPTIONS are parked, under the same tag the
                // POST will carry.
                if (ObjectUtils.isNotEmpty(header) && "OPTIONS".equalsIgnoreCase(webResourceRequest.getMethod()))
                    interceptedHeaders.put(getRequestTag(webResourceRequest), header);

            } else {
                header = null;
            }

            LogUtils.a(logTag, uri, method, header);

            // Allowed-domain requests are handled when they are not GET or are GET for the main
            // frame; other GETs and other domains load as usual.
            if (DomainUtils.isAllowedUrl(uri.toString()) && (!method.equalsIgnoreCase("get") || webResourceRequest.isForMainFrame())) {
                // Non-HTTP schemes are left to the WebView even on allowed domains.
                if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
                    return super.shouldInterceptRequest(view, webResourceRequest);
                }
                ModifiedWebResourceRequest modifiedWebResourceRequest;
                //处理get/post请求
                if (method.equalsIgnoreCase("get")) {
                    // 检查 token 是不是快过期
                    refreshTokenIfExpiring();
                    // A GET is re-sent to the stripped URI with no body.
                    modifiedWebResourceRequest = new ModifiedWebResourceRequest(webResourceRequest, null, uri);
                } else if (method.equalsIgnoreCase("post")) {
                    // map is filled by PayPasswordCallback, and object is the monitor that
                    // callback notifies.
                    Map<String, Object> map = new HashMap<>();
                    final Object object = new Object();
                    Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();

                    if (ObjectUtils.isEmpty(header)) {
                        // Used when the tag's pending entry was already taken by the OPTIONS
                        // request; the parked copy is removed so it serves one POST only.
                        header = interceptedHeaders.get(getRequestTag(webResourceRequest));
                        interceptedHeaders.remove(getRequestTag(webResourceRequest));
                    }

                    JSONObject jsonObject = new JSONObject();
                    // With no entry, the body sent is an empty JSON object.
                    if (ObjectUtils.isNotEmpty(header))
                        jsonObject = JSON.parseObject(header);

                    String needPwd = requestHeaders.get("needpwd");
                    // Any needpwd value other than "1", including a missing header, sends the body
                    // as it is.
                    if (!ObjectUtils.isNotEmpty(needPwd) || !needPwd.equals("1")) {
                        modifiedWebResourceRequest = new ModifiedWebResourceRequest(webResourceRequest, jsonObject.toJSONString(), uri);
                    } else {
                        // Without a pay password, the user is prompted on the UI thread and the
                        // page gets result -1 with a localized message, without the request being
                        // sent.
                        if (UserInfoStore.getInstance().isPayPwdNull()) {
                            final Context context = view.getContext();
                            ThreadUtils.runOnUiThread(() -> showSetPayPasswordDialog(view, context));
                            BaseResponse<String> response = new BaseResponse<>();
                            response.setResult(-1);
                            response.setMessage(context.getString(R.string.str_not_setting_pay_pwd));
                            return jsonResponse(response);
                        }
                        // 处理弹窗
                        ThreadUtils.runOnUiThread(() -> requestPayPassword(map, object));
                        // 阻塞等待支付密码弹窗回调
                        synchronized (object) {
                            try {
                                // wait releases the monitor and parks this interception thread
                                // until the pay-password callback notifies.
                                object.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // An empty map means the dialog was cancelled, or the wait was interrupted
                        // before a result; the page gets result -1 and nothing is sent.
                        if (!ObjectUtils.isNotEmpty(map)) {
                            TokenBean response = new TokenBean();
                            response.setResult(-1);
                            response.setMessage("取消支付");
                            return jsonResponse(response);
                        }
                        // The device and password entries are merged into the page's JSON,
                        // replacing any keys of the same name.
                        for (String key : map.keySet()) {
                            jsonObject.put(key, map.get(key));
                        }

                        map.clear();

                        modifiedWebResourceRequest = new ModifiedWebResourceRequest(webResourceRequest, jsonObject.toJSONString(), uri);
                    }

                } else {
                    // Other methods, OPTIONS included, load normally, so OPTIONS only parks its
                    // entry.
                    return super.shouldInterceptRequest(view, webResourceRequest);
                }
                // Blocks on the upstream call, retries included.
                WebResourceResponse response = fetchWebContent(modifiedWebResourceRequest);
                if (response == null) {
                    if (method.equalsIgnoreCase("post")) {
                        BaseResponse<String> failure = new BaseResponse<>();
                        failure.setResult(-1);
                        return jsonResponse(failure);
                    }
                    return super.shouldInterceptRequest(view, webResourceRequest);
                }
                return rewriteResponse(response, view.getContext(), view);
            } else {
                LogUtils.a(logTag, "资源URL or 外部URL", uri.toString());
                return super.shouldInterceptRequest(view, webResourceRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception in the steps above.
        return super.shouldInterceptRequest(view, webResourceRequest);
    }

    @SuppressLint("CheckResult")
    public WebResourceResponse fetchWebContent(ModifiedWebResourceRequest modifiedWebResourceRequest) {
        // This is the URL with the marker and tag already removed.
        String url = modifiedWebResourceRequest.getUrl().toString();

        Observable<Response<ResponseBody>> observable;
        if (modifiedWebResourceRequest.getMethod().equalsIgnoreCase("get")) {
            // A GET forwards the WebView's request headers to the upstream call.
            observable = webApi.getWebContent(url, modifiedWebResourceRequest.getRequestHeaders()).retryWhen(new RetryWithDelay(3, 2));
        } else if (modifiedWebResourceRequest.getMethod().equalsIgnoreCase("post")) {
            String jsonObject = modifiedWebResourceRequest.getPostBody();
            LogUtils.dTag("postWebContent");
            Map<String, Object> params = new HashMap<>();
            // The JSON body is turned into a parameter map; an empty body sends an empty map.
            if (ObjectUtils.isNotEmpty(jsonObject))
                params = JsonUtils.parseJsonToMap(jsonObject);
            observable = webApi.postWebContent(url, params).retryWhen(new RetryWithDelay(3, 2));

        } else if (modifiedWebResourceRequest.getMethod().equalsIgnoreCase("options")) {
            String jsonObject = modifiedWebResourceRequest.getPostBody();
            LogUtils.dTag("postWebContent", jsonObject);
            Map<String, Object> params = new HashMap<>();
            if (ObjectUtils.isNotEmpty(jsonObject))
                params = JsonUtils.parseJsonToMap(jsonObject);

            observable = webApi.options(url, params).retryWhen(new RetryWithDelay(3, 2));
        } else {
            // Any other method gets null, which the caller turns into a failure or default
            // loading.
            return null;
        }
        Response<ResponseBody> response = observable.blockingFirst();
        return toWebResourceResponse(response);
    }

    private static WebResourceResponse jsonResponse(Object body) {
        // Gson-serialized body returned as UTF-8 JSON, so page scripts receive a parseable result
        // instead of a failed load.
        return new WebResourceResponse("application/json; charset=utf-8", "UTF-8",
                ConvertUtils.bytes2InputStream(GsonUtils.toJson(body).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Offers two choices: later only dismisses, while set-now dismisses and opens the password
     * reset screen with extra pwd=pay.
     */
    private static void showSetPayPasswordDialog(WebView webView, Context context) {
        new QMUIDialog
                .MessageDialogBuilder(webView.getContext())
                .setTitle(context.getString(R.string.str_not_setting_pay_pwd))
                .setMessage(context.getString(R.string.str_you_not_setting_pay_pwd_not_user))
                .addAction(context.getResources().getString(R.string.str_later), (dialog, index) -> cancelPayDialog(dialog, index))
                .addAction(context.getResources().getString(R.string.str_right_now_setting), (dialog, index) -> openResetPassword(context, dialog, index))
                .show();
    }

    private static void cancelPayDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private static void openResetPassword(Context context, QMUIDialog dialog, int index) {
        dialog.dismiss();
        Intent intent = new Intent(context, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        context.startActivity(intent);
    }

    private void requestPayPassword(Map<String, Object> map, Object object) {
        // Runs on the UI thread against the current activity; the callback shares map and object
        // with the blocked interception thread, so answering the dialog wakes that thread.
        VerificationDialog dialog = new VerificationDialog(AppContext.getInstance().getCurrentActivity(), new PayPasswordCallback(this, map, object));
        dialog.show();
    }
}
