/*
 * Concrete binding for a menu layout with a name text, a close image, and rename, remove and
 * delete texts under a root LinearLayout. It maps the inflated tree into six slots, sends five to
 * the superclass and keeps the root. The pending-flag methods track only whether a rebind is due,
 * as nothing is bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class ItemMenuBinding extends ItemSummaryLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private long pendingFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.tv_name, 0x1);
        viewIdMap.put(R.id.iv_close, 0x2);
        viewIdMap.put(R.id.tv_rename, 0x3);
        viewIdMap.put(R.id.tv_remove, 0x4);
        viewIdMap.put(R.id.tv_delete, 0x5);
    }

    public ItemMenuBinding(DataBindingComponent strong, View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(strong, root, mapBindings(strong, root, 6, includes, viewIdMap));
    }

    private ItemMenuBinding(DataBindingComponent strong, View root, Object[] bindings) {
        // Arguments are in alphabetical id order, so iv_close (slot 2) comes first and tv_rename
        // (slot 3) comes last.
        super(strong, root, 0,
            (android.widget.ImageView)bindings[2],
            (android.widget.TextView)bindings[5],
            (android.widget.TextView)bindings[1],
            (android.widget.TextView)bindings[4],
            (android.widget.TextView)bindings[3]);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        // Clears the root's tag once its slot is filled; setRootTag then registers this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }
}
