/*
 * Wraps a WebView request so it can be re-sent with a replacement URL and an optional JSON body.
 * The method, headers, gesture and main-frame flags all come from the wrapped request.
 * AjaxInterceptWebViewClient builds one for each intercepted GET or POST, and fetchWebContent
 * reads the method, URL, headers and body from it.
 */
package app.web;

import android.net.Uri;

import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

public class ModifiedWebResourceRequest implements WebResourceRequest {

    private final WebResourceRequest originalRequest;
    private final String postBody;
    private Map<String, String> extraHeaders;
    private final Uri url;

    ModifiedWebResourceRequest(WebResourceRequest originalRequest, String postBody, Uri url) {
        this.originalRequest = originalRequest;
        this.postBody = postBody;
        // A null URL falls back to the wrapped request's own URL.
        if (url != null) {
            this.url = url;
        } else {
            this.url = originalRequest.getUrl();
        }
    }

    public String getPostBody() {
        return postBody;
    }

    @Override
    public String getMethod() {
        return originalRequest.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // Any extra headers are merged into the map the wrapped request returns, and that same map
        // object is handed back.
        Map<String, String> existing = originalRequest.getRequestHeaders();
        if (ObjectUtils.isNotEmpty(extraHeaders)) {
            existing.putAll(extraHeaders);
        }
        return existing;
    }

    @Override
    public Uri getUrl() {
        return this.url;
    }

    @Override
    public boolean hasGesture() {
        return originalRequest.hasGesture();
    }

    @Override
    public boolean isForMainFrame() {
        return originalRequest.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        // Callers must not query redirect status, because it throws.
        throw new UnsupportedOperationException();
    }
}
