/*
 * The root is a RelativeLayout. Its thirteen views are found by id and include a top bar, an
 * EditText, two QMUIRadiusImageView2 views, a QMUIRoundButton and four TextViews. mapBindings
 * fills a fourteen-slot array, and the private constructor casts the slots in the superclass's
 * parameter order. It then clears the root's tag, ties the binding to root and schedules a first
 * pass. The dirty flag is the only per-instance state. Every read and write of it happens inside
 * synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletor.silhouette.widget.layout.SleFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.dalrevel.cn.R;

/**
 * Maps this layout's views onto the fields of ProfileEditBinding. With no layout variables, a
 * binding pass changes no view.
 */
public class QrCodeBinding extends ProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Each entry gives a slot from 1 to 13. Slot 0 is the root, so any new id must take index
        // 14 and raise the count below.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.fl_recipient, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.symbol, 5);
        sViewsWithIds.put(R.id.netWorkName, 6);
        sViewsWithIds.put(R.id.qrCode, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.llAmount, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.dtcAddress, 11);
        sViewsWithIds.put(R.id.iv_copy, 12);
        sViewsWithIds.put(R.id.topUpAmount, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starting at -1L makes the binding pending from construction; invalidateAll then narrows this
     * to 0x1.
     */
    private long dirtyFlags = -1L;

    public QrCodeBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 14 is 13 id entries plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ProfileEditBinding, not slot order. Slot 11 is first as an
        // EditText, and slot 3 is last as a TextView.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (SleFrameLayout) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (QMUIRadiusImageView2) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (QMUIRadiusImageView2) bindings[7]
            , (TextView) bindings[5]
            , (QMUIRoundButton) bindings[13]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Runs after mapping has read the root's tag, so clearing it does not affect the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; one bit suffices.
                dirtyFlags = 0x1L;
        }
        // Issued outside the lock, after the flag is visible, so the scheduled pass finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This check under the lock is what callers use to decide whether a pass is still
            // outstanding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass is just resetting the flag to zero.
            this.dirtyFlags = 0;
        }
    }
}
