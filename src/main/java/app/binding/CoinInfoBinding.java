/*
 * Maps a layout rooted in a LinearLayout onto the InfoBinding constructor, which receives thirteen
 * views picked out by id. The public constructor lets ViewDataBinding.mapBindings walk the view
 * tree into an Object array. The private constructor then casts each slot and passes it on in the
 * superclass's parameter order. A single dirty flag, guarded by the instance lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class CoinInfoBinding extends InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is reserved for the root, so ids start at 1. Each index must be unique and below
        // the array size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.ll_tag, 4);
        sViewsWithIds.put(R.id.tv_brief_introduction, 5);
        sViewsWithIds.put(R.id.fl_address, 6);
        sViewsWithIds.put(R.id.iv_address_icon, 7);
        sViewsWithIds.put(R.id.tv_address_name, 8);
        sViewsWithIds.put(R.id.iv_address_copy, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.tv_official_website, 11);
        sViewsWithIds.put(R.id.tv_blockchain_browser, 12);
        sViewsWithIds.put(R.id.tv_github, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1L, with all 64 bits set, so the binding already counts as pending before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public CoinInfoBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 14 slots: the root in slot 0 plus the 13 ids above, 13 + 1 = 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CoinInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapping read on the root, once the array has been filled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with one bit rather than OR-ing into it; any nonzero value
                // means a pass is pending.
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // scheduled.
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
            // Only resets the flag; with no variables, there is nothing to write to the views.
            this.dirtyFlags = 0;
        }
    }
}
