/*
 * Binds a tab screen whose LinearLayout root holds a top bar, a tab indicator, balance and times
 * texts, and a ViewPager. The public constructor fills a six-slot array from the view tree using
 * the id table. The private one hands those slots to the TopBarTabLayout fields, keeps the root in
 * mRootLayout and schedules a first rebind. executeBindings only resets mDirtyFlags because no
 * variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class BalanceTabBinding extends TopBarTabLayout {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices start at 1 because mapBindings always puts the root at slot 0.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.magic_indicator4, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.times, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public BalanceTabBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BalanceTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows TopBarTabLayout: balanceText takes slot 3 (R.id.balance), tabIndicator
        // slot 2, timesText slot 4, topBar slot 1 and viewPager slot 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (MagicIndicator) bindings[2]
            , (TextView) bindings[4]
            , (QMUITopBar) bindings[1]
            , (ViewPager) bindings[5]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough. With nothing to track, any nonzero value means a rebind is
                // owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
