/*
 * Binds a LinearLayout-rooted layout to WalletListBase. mapBindings fills five slots with the root
 * first, and the private constructor casts slots 1 to 4 into the check box, list, top bar and text
 * view. The three overrides only manage a dirty bit, because no expression is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class WalletListBinding extends WalletListBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    private long dirtyFlags = -1L;

    public WalletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private WalletListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: topBar, the third argument, reads slot 1
        // (top_bar), while cbAll, the first, reads slot 2 (cb_all).
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (RecyclerView) bindings[3]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flag, including right after
            // construction, because invalidateAll leaves bit 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.cb_all, 2);
        viewsWithIds.put(R.id.rv_wallet, 3);
        viewsWithIds.put(R.id.tv_next, 4);
    }
}
