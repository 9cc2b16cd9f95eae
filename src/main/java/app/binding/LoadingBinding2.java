/*
 * Binds a loading panel with no variables. A LinearLayout root holds a close icon, a title, a
 * container named ll_purses and a FrameLayout around a ProgressBar, all passed to LoadingBinding.
 * The dirty flag is -1 when the binding is built, 1 after invalidateAll and 0 once executeBindings
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class LoadingBinding2 extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_close, 1);
        // This is the same R class as the import, written with its full name.
        VIEWS_WITH_IDS.put(com.dalrevel.cn.R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.ll_purses, 3);
        VIEWS_WITH_IDS.put(R.id.flProgress, 4);
        VIEWS_WITH_IDS.put(R.id.progressBar, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: FrameLayout (slot 4), close icon (1), container
        // (3), ProgressBar (5), title (2).
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
