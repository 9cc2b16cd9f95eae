/*
 * Connects the sixteen id-marked views of a LinearLayout-rooted layout to ImportWalletBinding2,
 * with no data expressions. The id table decides each view's slot, and mapBindings fills a
 * 17-entry array from the root. The private constructor casts each slot into the parent's field
 * order. A single dirty-flag long, guarded by the instance lock, is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class ImportWalletBindingImpl extends ImportWalletBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers run 1 to 16, and slot 0 is the root LinearLayout. Moving an id to a new slot
     * requires changing the matching cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.fl_files_and_pwd, 3);
        sViewsWithIds.put(R.id.tv_files, 4);
        sViewsWithIds.put(R.id.fl_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.iv_hide_or_show_pwd, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.fl_import, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_title_tips, 11);
        sViewsWithIds.put(R.id.iv_wallet, 12);
        sViewsWithIds.put(R.id.ib_step, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.pb_create, 15);
        sViewsWithIds.put(R.id.tv_use, 16);
    }

    /**
     * All bits stay set until the constructor's invalidateAll lowers the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    // views
    private final android.widget.LinearLayout mRootLayout;

    public ImportWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ImportWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of slot order to match the parent's parameters. For example,
        // et_password sits in slot 6 but is passed first as etPassword, while iv_back from slot 1
        // arrives sixth as ivBack.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // The root is kept only in this field, since the parent has no slot for it.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the binding layout uses to mark the root for mapping.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no expressions, a pass only zeroes the flags, and hasPendingBindings then returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 0x1L instead of combining bits is enough, because the flags only ever hold -1, 0
     * or 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
