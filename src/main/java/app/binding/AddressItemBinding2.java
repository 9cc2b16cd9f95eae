/*
 * Concrete binding for an item layout with a blockies icon, a title, an address text and a select
 * image under a root FrameLayout. The static id map fixes each view's slot. The constructor maps
 * the inflated tree into an array and hands the slots to the superclass. The flag methods only
 * track whether a rebind is pending, since no values are bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nikhiljain.blockiesview.BlockiesIconView;

import com.dalrevel.cn.R;

public class AddressItemBinding2 extends AddressAvatarLayout {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    private long pendingFlags = -1L;
    private final android.widget.FrameLayout rootLayout;

    static {
        viewIdMap.put(R.id.block_icon, 0x1);
        viewIdMap.put(R.id.tv_title, 0x2);
        viewIdMap.put(R.id.tv_address, 0x3);
        viewIdMap.put(R.id.iv_select, 0x4);
    }

    public AddressItemBinding2(DataBindingComponent strong, View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(strong, root, mapBindings(strong, root, 5, includes, viewIdMap));
    }

    private AddressItemBinding2(DataBindingComponent strong, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, so slot 1 (block_icon) comes
        // first and slot 2 (tv_title) comes last.
        super(strong, root, 0,
            (BlockiesIconView)bindings[1],
            (android.widget.ImageView)bindings[4],
            (android.widget.TextView)bindings[3],
            (android.widget.TextView)bindings[2]);
        this.rootLayout = (android.widget.FrameLayout)bindings[0];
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
