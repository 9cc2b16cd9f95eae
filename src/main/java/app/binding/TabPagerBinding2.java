/*
 * Binds a tabbed pager layout: a LinearLayout root with a QMUITopBar, a MagicIndicator and a
 * ViewPager. The public constructor maps four slots, the root plus three ids. The private one
 * passes the indicator, top bar and pager to TabsBase, keeps the root in mRootLayout, tags it and
 * asks for a first rebind. The dirty flag is the only state, and it is guarded by this object's
 * monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class TabPagerBinding2 extends TabsBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.magic_indicator4, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public TabPagerBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot holds a distinct view type, so a wrong slot here fails with a
        // ClassCastException when the binding is created, instead of binding the wrong view.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (QMUITopBar) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the later rebind only clears the flag.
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
