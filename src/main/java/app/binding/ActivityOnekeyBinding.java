package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout activity_onekey (OneKeyNewActivity sets it as content); its one view is the web view.
 */
public class ActivityOnekeyBinding extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.webview, 1);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityOnekeyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityOnekeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of WebViewBaseBinding's constructor.
        super(bindingComponent, root, 0
                , (com.smallbuer.jsbridge.core.BridgeWebView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
