/*
 * Maps a FrameLayout-rooted layout onto the SearchInputBinding constructor. The layout holds an
 * EditText, a RecyclerView, a QMUIRoundButton, a QMUITopBar, a RelativeLayout, a
 * QMUIRoundRelativeLayout, a SleFrameLayout, two ImageViews and a TextView. The public constructor
 * builds an eleven-slot array with mapBindings, and the private one casts each slot into the
 * superclass's parameter order. Construction ends by clearing the root's tag, tying the binding to
 * root and requesting a pass. A dirty flag under the instance lock tracks pending work, and
 * executeBindings only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import com.dalrevel.cn.R;

public class ReceiveCodeBinding extends SearchInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Ten ids occupy slots 1 to 10 after the root, so the array needs 11 slots.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.fl_recipient, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.iv_copy, 4);
        sViewsWithIds.put(R.id.errorTips, 5);
        sViewsWithIds.put(R.id.usersLayout, 6);
        sViewsWithIds.put(R.id.rv_users, 7);
        sViewsWithIds.put(R.id.emptyLayout, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.butNext, 10);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The value -1L sets every bit, so the binding is pending before invalidateAll writes 0x1.
     */
    private long dirtyFlags = -1L;

    public ReceiveCodeBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 11 must stay one above the highest index in sViewsWithIds; a lower count
        // would leave a mapped slot out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReceiveCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 10, the last id, and the last argument is slot 6. The order
        // is the superclass's, and each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (SleFrameLayout) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (QMUITopBar) bindings[1]
            , (QMUIRoundRelativeLayout) bindings[6]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to build the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock that hasPendingBindings also takes, so both
                // threads agree on its value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag completes the pass; no view changes.
            this.dirtyFlags = 0;
        }
    }
}
