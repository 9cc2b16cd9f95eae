/*
 * Binds a confirm dialog layout with no variables. Its root LinearLayout holds a title, a close
 * icon, a content text and a confirm text, and these four views are passed to ThreeTextBinding.
 * dirtyFlags starts at -1, and invalidateAll sets it to 1, so hasPendingBindings reports true
 * until executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class ConfirmDialogBinding3 extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.iv_close, 2);
        VIEWS_WITH_IDS.put(R.id.tv_content, 3);
        VIEWS_WITH_IDS.put(R.id.tv_confirm, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public ConfirmDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills 5 slots: slot 0 for the root and slots 1 to 4 as
        // listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConfirmDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the slot holds the view type declared in the layout. A mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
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
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
