/*
 * Maps a FrameLayout-rooted layout onto the ListPageBinding constructor. Its fifteen views are
 * found by id: three FrameLayouts, two ImageButtons, four ImageViews, a LinearLayout, a
 * RecyclerView and four TextViews. mapBindings builds a sixteen-slot array, and the private
 * constructor casts the slots in the superclass's order. It then clears the root's tag, ties the
 * binding to root and calls invalidateAll. One lock-guarded dirty flag records pending work, and
 * the binding pass only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.R;

public class UserCenterBinding extends ListPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is taken by the root, so these fifteen ids use 1 to 15 and the array needs 16
        // slots.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ib_set, 2);
        sViewsWithIds.put(R.id.fl_user, 3);
        sViewsWithIds.put(R.id.iv_user, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.ib_copy, 7);
        sViewsWithIds.put(R.id.rv_function, 8);
        sViewsWithIds.put(R.id.ll_function, 9);
        sViewsWithIds.put(R.id.fl_vip, 10);
        sViewsWithIds.put(R.id.tv_vip, 11);
        sViewsWithIds.put(R.id.iv_vip, 12);
        sViewsWithIds.put(R.id.fl_authentication, 13);
        sViewsWithIds.put(R.id.tv_authentication, 14);
        sViewsWithIds.put(R.id.iv_authentication, 15);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The value -1L keeps the binding pending from creation until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public UserCenterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 16 is 15 id entries plus the root; every index above must be below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ListPageBinding's parameters. For example, slot 13 comes first as a
        // FrameLayout, and slot 11 comes last as a TextView. Each cast must match the layout's
        // view type.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[10]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after setRootTag so the scheduled pass belongs to a binding already tied to root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with 0x1; any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass ends once the flag is zero.
            this.dirtyFlags = 0;
        }
    }
}
