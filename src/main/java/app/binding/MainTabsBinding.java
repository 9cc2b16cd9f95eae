/*
 * Maps a LinearLayout-rooted layout holding a QMUITopBar, a MagicIndicator and a ViewPager onto
 * the TabPagerBinding constructor. mapBindings builds a four-slot array. The constructor casts
 * slots 1 to 3 in the superclass's order and keeps slot 0 as the root. A lock-guarded dirty flag
 * is set on invalidation and cleared by a binding pass that writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class MainTabsBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        // These three entries plus root slot 0 give the array size of 4 used below.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.magic_indicator4, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1L means pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public MainTabsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator, top bar and pager are slots 2, 1 and 3. Each cast fails at construction
        // if the layout changes that view's type.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (QMUITopBar) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has consumed it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // The pass only resets the flag, so hasPendingBindings turns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
