/*
 * Binds a layout whose LinearLayout root holds a BridgeWebView. The one-entry id table puts the
 * web view in slot 1 of a two-slot array, slot 0 is the root, and the constructor passes the web
 * view to WebViewBaseBinding. invalidateAll sets the dirty flag and requests a rebind;
 * executeBindings only clears the flag, since no expressions are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smallbuer.jsbridge.core.BridgeWebView;

import com.dalrevel.cn.R;

public class WebViewBinding extends WebViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    static {
        viewsWithIds.put(R.id.webview, 1);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view with id webview is not a BridgeWebView.
        super(bindingComponent, root, 0
                , (BridgeWebView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set; until the requested rebind runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to refresh UI.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // Check whether any binding expressions are dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag changes here; no view, including the web view, is updated.
            this.dirtyFlags = 0;
        }
    }
}
