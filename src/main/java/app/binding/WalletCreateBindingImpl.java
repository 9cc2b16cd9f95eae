/*
 * Builds a WalletCreateBinding from an inflated layout. mapBindings fills a 9-slot array from the
 * id-to-slot table, and the private constructor casts each slot into the parent's fields, keeping
 * slot 0 as the root FrameLayout. A dirtyFlags long guarded by the object's monitor tracks pending
 * work: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class WalletCreateBindingImpl extends WalletCreateBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are assigned here, and the constructor reads them back out of order. For
     * example, R.id.ib_step maps to 5, and bindings[5] becomes stepButton, the first view
     * argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_tips, 3);
        sViewsWithIds.put(R.id.iv_wallet, 4);
        sViewsWithIds.put(R.id.ib_step, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.pb_create, 7);
        sViewsWithIds.put(R.id.tv_use, 8);
    }
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 1.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    
    public WalletCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slot 0 for the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4],
                (ProgressBar) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        // Writes here and the read in hasPendingBindings() lock the same monitor, so they cannot interleave.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll() and the next executeBindings().
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        // Sets only bit 0 and discards any other bits before calling requestRebind().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() runs only after the lock is released.
        this.requestRebind();
    }
}
