// Stand-in for the smallbuer JsBridge (not served by Maven Central): only the members this app calls.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import device.OneKeySdkPage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way message bridge. The page gets window.WebViewJavascriptBridge with
 * callHandler(name, data, callback) to reach handlers added by addHandlerLocal, and
 * registerHandler(name, fn) for handlers that callHandler reaches from the app. Messages go
 * page -> app through a JavaScript interface and app -> page through evaluateJavascript. The hardware
 * SDK's page (device.OneKeySdkPage.URL) is played by its stand-in device.OneKeySdkPage, which gets the
 * app's messages instead.
 */
public class BridgeWebView extends WebView {
    private static final String NATIVE = "__nativeBridge";
    private static final String BRIDGE_JS =
            "(function(){if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._native)return;"
            + "var seq=0,cbs={},hs={};"
            + "window.WebViewJavascriptBridge={_native:true,"
            + "registerHandler:function(n,f){hs[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(typeof d==='function'){cb=d;d=null;}"
            + "if(cb){id='js_'+(++seq);cbs[id]=cb;}"
            + "window." + NATIVE + ".send(n,d==null?'':(typeof d==='string'?d:JSON.stringify(d)),id);},"
            + "_fromNative:function(m){if(m.responseId){var c=cbs[m.responseId];delete cbs[m.responseId];if(c)c(m.data);return;}"
            + "var h=hs[m.handlerName];var r=function(v){if(m.callbackId)window." + NATIVE + ".respond(m.callbackId,v==null?'':(typeof v==='string'?v:JSON.stringify(v)));};"
            + "if(h){h(m.data,r);}else{r('');}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long seq;
    private OneKeySdkPage page;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // For the hardware SDK's URL, this stub sends the app's messages to device.OneKeySdkPage
        // instead of the loaded page, whereas the real JsBridge delivers every message to the
        // page.
        page = OneKeySdkPage.URL.equals(url) ? new OneKeySdkPage(new NativeSide()) : null;
        super.loadUrl(url);
    }

    /** Handler the page reaches with WebViewJavascriptBridge.callHandler(name, ...). */
    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callBack != null) {
                String id = "native_" + (++seq);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message);
    }

    private void dispatch(JSONObject message) {
        final String js = "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._fromNative("
                + message.toString() + ");";
        Runnable deliver = () -> {
            if (page == null) {
                evaluateJavascript(js, null);
                return;
            }
            try {
                page.fromApp(message);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            main.post(deliver);
        }
    }

    private final class NativeSide implements OneKeySdkPage.App {
        @Override
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(() -> {
                BridgeHandler h = handlers.get(handlerName);
                CallBackFunction reply = value -> {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    JSONObject m = new JSONObject();
                    try {
                        m.put("responseId", callbackId);
                        m.put("data", value == null ? "" : value);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    dispatch(m);
                };
                if (h != null) {
                    h.handler(getContext(), data, reply);
                } else {
                    reply.onCallBack("");
                }
            });
        }

        @Override
        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(() -> {
                CallBackFunction cb = callbacks.remove(callbackId);
                if (cb != null) {
                    cb.onCallBack(data);
                }
            });
        }
    }
}
