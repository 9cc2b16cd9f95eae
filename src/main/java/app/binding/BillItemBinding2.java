/*
 * Binds a list item layout with six mapped views to the fields of InfoBaseBinding. The id table
 * gives slots 1–6, mapBindings fills a seven-slot array with the root LinearLayout at slot 0, and
 * the constructor casts each slot into the superclass. dirtyFlags holds no per-variable bits; it
 * is 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class BillItemBinding2 extends InfoBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tv_top_time, 1);
        viewsWithIds.put(R.id.iv_icon, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_time, 4);
        viewsWithIds.put(R.id.tv_add, 5);
        viewsWithIds.put(R.id.tv_reduce, 6);
    }

    public BillItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus six mapped ids; adding an id to the table needs this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private BillItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 (tv_add, tv_reduce) are passed next to each other after the container; the
        // superclass constructor decides which field each becomes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tag of the root container, which the superclass stored from slot 0.
        this.containerLayout.setTag(null);
        setRootTag(root);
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
            this.dirtyFlags = 0;
        }
    }
}
