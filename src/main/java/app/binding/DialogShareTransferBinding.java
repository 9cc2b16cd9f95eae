/*
 * Binds the dialog_share_transfer layout, which has no variables, to the view fields of
 * WalletHomeBinding. The public constructor has mapBindings fill a 25-slot array. The private one
 * casts slots 1 to 24 to their view types for the superclass and keeps slot 0 as its root layout.
 * Rebinding state is the single dirtyFlags field under the instance lock: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout dialog_share_transfer; no layout variables.
 */
public class DialogShareTransferBinding extends WalletHomeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Lists slots for views found by id rather than by binding tag. iv_close lands in slot 4
        // and is cast to ImageView; tv_more and tv_save land in slots 14 and 19 and are cast to
        // TextView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_close, 4);
        VIEWS_WITH_IDS.put(R.id.tv_more, 14);
        VIEWS_WITH_IDS.put(R.id.tv_save, 19);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogShareTransferBinding(DataBindingComponent bindingComponent, View root) {
        // 25 covers slots 0 through 24. A slot the layout leaves empty reaches the superclass as
        // null, which every cast accepts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogShareTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of WalletHomeBinding's constructor.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind queued, so hasPendingBindings returns true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // The layout declares no variables: a pass only clears the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
