/*
 * Maps a ConstraintLayout-rooted layout onto the ConversionResultBinding constructor. Its
 * thirty-one views are found by id: two FrameLayouts, five ImageViews, five LinearLayouts, a
 * ProgressBar, a QMUITopBar and seventeen TextViews. The public constructor has mapBindings fill a
 * thirty-two-slot array. The private one casts each slot in the superclass's parameter order,
 * keeps slot 0 as the root and schedules a first pass. Pending work is tracked by one dirty flag,
 * read and written only under the instance lock. executeBindings clears that flag without touching
 * any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class TransactionDetailBinding2 extends ConversionResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Indices run from 1 to 31 in layout order. Slot 0 is the root, which is why the array
        // size below is 32.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.iv_transaction, 2);
        sViewsWithIds.put(R.id.tv_reduce, 3);
        sViewsWithIds.put(R.id.tv_reduce_name, 4);
        sViewsWithIds.put(R.id.tv_arrival, 5);
        sViewsWithIds.put(R.id.tv_arrival_name, 6);
        sViewsWithIds.put(R.id.ll_conversion, 7);
        sViewsWithIds.put(R.id.flStatus, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.flTime, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tvSendAddress, 12);
        sViewsWithIds.put(R.id.tv_used_wallet, 13);
        sViewsWithIds.put(R.id.iv_copy, 14);
        sViewsWithIds.put(R.id.tvReceiveAddress, 15);
        sViewsWithIds.put(R.id.iv_receive_copy, 16);
        sViewsWithIds.put(R.id.tv_receiving_wallet, 17);
        sViewsWithIds.put(R.id.iv_icon_from, 18);
        sViewsWithIds.put(R.id.tv_network_from, 19);
        sViewsWithIds.put(R.id.iv_icon, 20);
        sViewsWithIds.put(R.id.tv_network_to, 21);
        sViewsWithIds.put(R.id.tv_charge, 22);
        sViewsWithIds.put(R.id.llBottom, 23);
        sViewsWithIds.put(R.id.llFinish, 24);
        sViewsWithIds.put(R.id.tv_turn_again, 25);
        sViewsWithIds.put(R.id.tvFinish, 26);
        sViewsWithIds.put(R.id.llUnFinish, 27);
        sViewsWithIds.put(R.id.tv_cancel, 28);
        sViewsWithIds.put(R.id.ll_confirm, 29);
        sViewsWithIds.put(R.id.pb_confirm, 30);
        sViewsWithIds.put(R.id.tv_confirm, 31);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Initialised to -1L so hasPendingBindings is true from construction; invalidateAll in the
     * constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    public TransactionDetailBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 32 is 31 id entries plus the root. Adding an id means taking index 32 and
        // raising this count to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private TransactionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order, not ascending. For example, slots 8 and 10
        // come first as FrameLayouts, and slot 13 comes last as a TextView. Changing a view's type
        // in the layout makes its cast throw here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[20]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[27]
            , (ProgressBar) bindings[30]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[31]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag only after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the pass it requests sees a binding with every field set and tied to root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass; hasPendingBindings tests only for nonzero.
                dirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the flag is already set when the rebind is
        // requested.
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
            // The pass consists only of clearing the flag, since this binding has no variables to
            // apply.
            this.dirtyFlags = 0;
        }
    }
}
