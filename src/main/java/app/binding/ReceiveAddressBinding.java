/*
 * Binds a layout of two images, two linear layouts, a QMUI rounded image view and four texts, all
 * under a LinearLayout root, to superclass fields. With nothing to compute, the class maps the
 * views once and then only tracks, under a lock, whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrevel.cn.R;

public class ReceiveAddressBinding extends ItemAvatarBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids in slots 1 to 9, so mapBindings is asked for ten slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_code, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.symbol, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.qrCode, 5);
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
        sViewsWithIds.put(R.id.tv_more, 9);
    }
    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ReceiveAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReceiveAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image from slot 7 comes before the one from slot 2 because the superclass lists
        // parameters in its own order; the QMUIRadiusImageView2 from slot 5 sits between the
        // linear layouts and the texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is always the root that mapBindings found, here cast to LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is all a rebind does, since this layout binds no expressions.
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
            // Each call sets the flag to 0x1 whatever its prior value, so repeated calls differ
            // only in the extra requestRebind they make.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
