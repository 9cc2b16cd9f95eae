/*
 * Binds the fragment_dtc layout, which has no variables, to the view fields of
 * BottomActionBarBinding. The public constructor has mapBindings fill an 11-slot array. The
 * private one casts slots 1 to 10 for the superclass and keeps slot 0 as the root layout. A single
 * lock-guarded dirtyFlags field holds all rebinding state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/**
 * Binding for layout fragment_dtc; no layout variables.
 */
public class FragmentDtcBinding extends BottomActionBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Four FrameLayouts found by id fill slots 1 to 4 in this order, starting with fl_blue.
        // Slots 5 to 10 are not in this map, so they come from binding tags or stay null.
        VIEWS_WITH_IDS.put(R.id.fl_blue, 1);
        VIEWS_WITH_IDS.put(R.id.fl_add, 2);
        VIEWS_WITH_IDS.put(R.id.fl_restore, 3);
        VIEWS_WITH_IDS.put(R.id.fl_wallet, 4);
    }

    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentDtcBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, 0 through 10, and every cast below reads inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentDtcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot N of the layout (tag binding_N) is parameter N of BottomActionBarBinding's constructor.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's plain tag now that mapBindings has read it; setRootTag then
        // stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
