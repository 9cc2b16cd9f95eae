/*
 * Binds a list row's six views with ids, plus its LinearLayout root, to superclass fields; no
 * expressions are bound, so a rebind only clears the dirty flag. The array from mapBindings has
 * seven slots: the root in slot 0 and the ids in slots 1 to 6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class AddressItemBinding extends ItemAccountBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes read in the private constructor; for example,
     * tv_address is slot 4 and becomes the first TextView argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_link, 1);
        sViewsWithIds.put(R.id.block_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.iv_copy, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
    }
    private long dirtyFlags = -1L;

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the superclass like any other view. avatarView
        // is cast to its library view type.
        super(bindingComponent, root, 0
            , (com.nikhiljain.blockiesview.BlockiesIconView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the superclass field filled from slot 0. Its inflation tag
        // is cleared before setRootTag stores this binding on it.
        this.detailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
