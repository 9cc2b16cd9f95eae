/*
 * Holds the BridgeWebView of one layout as a public final field, stored once by a subclass through
 * the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.smallbuer.jsbridge.core.BridgeWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    // views
    public final BridgeWebView webview;
    protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, BridgeWebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.webview = webview;
    }
}
