/*
 * Binds a layout whose FrameLayout root holds an icon, a name, a balance and three more images.
 * The public constructor maps the view tree into a seven-slot array, and the private one casts
 * those slots into the ImageTextBase constructor and then asks for a rebind. No variables are
 * bound, so executeBindings only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads, all under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class AssetItemBinding extends ImageTextBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets its own slot in the bindings array; slot 0 is left for the root, so the ids
        // start at 1.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.iv_move, 4);
        sViewsWithIds.put(R.id.iv_add, 5);
        sViewsWithIds.put(R.id.iv_reduce, 6);
    }
    /**
     * All bits are set at first, so hasPendingBindings is already true before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootLayout;

    public AssetItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above. The count must exceed the largest index,
        // or that view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
