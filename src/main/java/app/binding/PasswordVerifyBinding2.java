/*
 * Maps a layout onto the PasswordInputBinding constructor. The layout has two MNPasswordEditText
 * inputs, a QMUIRoundRelativeLayout, an ImageView, a LinearLayout and several TextViews. Unlike
 * the other bindings here, it keeps no root field of its own. The root in slot 0 is handed to the
 * superclass as one of its views. A lock-guarded dirty flag is set on invalidation and cleared by
 * a pass that changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import com.dalrevel.cn.R;

public class PasswordVerifyBinding2 extends PasswordInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Indices 1 to 9 fill the slots after the root. The ten-slot array below is these nine
        // plus slot 0.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(com.dalrevel.cn.R.id.title, 2);
        sViewsWithIds.put(R.id.payAccount, 3);
        sViewsWithIds.put(R.id.paySubTitle, 4);
        sViewsWithIds.put(R.id.mPinEditText, 5);
        sViewsWithIds.put(R.id.mPinEditText_code, 6);
        sViewsWithIds.put(R.id.fingerprintVerify, 7);
        sViewsWithIds.put(R.id.msgVerify, 8);
        sViewsWithIds.put(R.id.getAuthCode, 9);
    }

    /**
     * The value -1L is nonzero, so the binding counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public PasswordVerifyBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PasswordVerifyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the fourth argument, cast to LinearLayout, so the
        // layout's root must be a LinearLayout.
        super(bindingComponent, root, 0
            , (QMUIRoundRelativeLayout) bindings[7]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (MNPasswordEditText) bindings[5]
            , (MNPasswordEditText) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Tag clearing goes through the inherited llKeyboard field, because this class has no root
        // field to use.
        this.llKeyboard.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the pass it schedules belongs to a binding already tied to
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Resetting the flag is all the pass does.
            this.dirtyFlags = 0;
        }
    }
}
