/*
 * Binds the bank card layout. It locates the title bar, back icon, title and add texts, the
 * empty-state block and the list by id, hands them to the superclass in its parameter order, and
 * marks itself dirty so a rebind gets scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.R;

public class BankCardBinding extends FragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each listed id to its slot in the bindings array; mapBindings places a view found
        // under one of these ids at that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_activity_bank_card_back, 2);
        sViewsWithIds.put(R.id.tv_activity_bank_card_title, 3);
        sViewsWithIds.put(R.id.tv_activity_bank_new_add, 4);
        sViewsWithIds.put(R.id.rl_activity_bank_new_no, 5);
        sViewsWithIds.put(R.id.abnormalIv, 6);
        sViewsWithIds.put(R.id.abnormalTv, 7);
        sViewsWithIds.put(R.id.ry_activity_bank, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: slot 0 for the root and 1 to 8 for the ids above, so adding an id
        // means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order, so each cast names its slot; the first
        // argument is slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
