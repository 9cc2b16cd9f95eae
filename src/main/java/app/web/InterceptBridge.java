package app.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.nio.charset.StandardCharsets;

/**
 * The page side of {@link AjaxInterceptWebViewClient}: a script put into every HTML page it serves
 * tags each XMLHttpRequest's URL with "AJAXINTERCEPT" and a request id, and hands the request body
 * to this object (window.interception) before sending, since shouldInterceptRequest sees no body.
 */
public class InterceptBridge {

    private static final String SCRIPT = "<script type=\"text/javascript\">(function(){"
            + "if(window.__ajaxIntercept){return;}window.__ajaxIntercept=true;var seq=0;"
            + "var open=XMLHttpRequest.prototype.open,send=XMLHttpRequest.prototype.send;"
            + "XMLHttpRequest.prototype.open=function(method,url){this._tag=Date.now()+'_'+(seq++);"
            + "arguments[1]=url+'AJAXINTERCEPT'+this._tag;return open.apply(this,arguments);};"
            + "XMLHttpRequest.prototype.send=function(body){if(window.interception&&body!=null){"
            + "window.interception.customAjax(this._tag,typeof body==='string'?body:JSON.stringify(body));}"
            + "return send.apply(this,arguments);};})();</script>";

    private final AjaxInterceptWebViewClient client;

    public InterceptBridge(AjaxInterceptWebViewClient client) {
        this.client = client;
    }

    /**
     * Called by the page script with the request id its URL carries and the request body.
     */
    @JavascriptInterface
    public void customAjax(String requestId, String body) {
        client.putPendingHeader(requestId, body);
    }

    /**
     * Returns the page with the script put first into its head (or before everything when it has none).
     */
    public static String inject(Context context, byte[] page) {
        String html = new String(page, StandardCharsets.UTF_8);
        int head = html.toLowerCase().indexOf("<head");
        if (head >= 0) {
            int end = html.indexOf('>', head);
            if (end > 0) {
                return html.substring(0, end + 1) + SCRIPT + html.substring(end + 1);
            }
        }
        return SCRIPT + html;
    }
}
