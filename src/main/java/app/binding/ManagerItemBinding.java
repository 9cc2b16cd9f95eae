/*
 * Binds a list item's frame, image and four texts, under a FrameLayout root, to superclass fields;
 * no values are bound. The public constructor maps the tree into seven slots; the private one
 * forwards slots 1 to 6 and keeps slot 0 as the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class ManagerItemBinding extends ItemHistoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * fl_item gets slot 1 and is the first superclass argument; the texts follow in the order of
     * slots 5, 3, 6 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_item, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
        sViewsWithIds.put(R.id.tv_item, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_manager, 6);
    }
    // views
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public ManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ManagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is cast from slot 0 to FrameLayout, so a layout whose root has another class
        // fails here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing happens under the lock, so a concurrent invalidateAll either runs
                // before and is cleared, or runs after and stays pending.
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit set; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
