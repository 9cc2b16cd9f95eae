/*
 * Binds a home screen layout to HomeBaseBinding with no data variables. sViewsWithIds gives twelve
 * view ids the slots 1 to 12, mapBindings fills a thirteen-entry array with the root at slot 0,
 * and the private constructor casts each slot to the type the superclass expects. mDirtyFlags is
 * the one piece of state: invalidateAll sets it to 1 and requests a rebind, executeBindings sets
 * it to 0, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.view.CustomRoundAngleImageView;
import com.dalrevel.cn.view.pagerlayoutmanager.PageIndicatorView;

import com.dalrevel.cn.R;

public class HomeBinding3 extends HomeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.xbanner, 3);
        sViewsWithIds.put(R.id.rv_category, 4);
        sViewsWithIds.put(R.id.rv_activities, 5);
        sViewsWithIds.put(R.id.rv_goods_option, 6);
        sViewsWithIds.put(R.id.ly_part_goods, 7);
        sViewsWithIds.put(R.id.rv_part_goods, 8);
        sViewsWithIds.put(R.id.iv_single_goods, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.tv_recommend, 11);
        sViewsWithIds.put(R.id.rv_recommend_goods, 12);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public HomeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least the highest slot index plus one: 12 for rv_recommend_goods,
        // plus one gives 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass, not the slot order: the indicator (10) comes
        // first, then the single-goods image (9), and the banner (3) is passed last, after the
        // recommend text (11).
        super(bindingComponent, root, 0 , (PageIndicatorView) bindings[10]
            , (CustomRoundAngleImageView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[12]
            , (SmartRefreshLayout) bindings[2]
            , (QMUITopBar) bindings[1]
            , (TextView) bindings[11],(XBanner)bindings[3]
            );
        // The root layout in slot 0 is kept only here and is not handed to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
