/*
 * Binds a layout of a top bar, a RecyclerView and a text to the view fields of TopBarListBinding,
 * with no data variables. mapBindings fills four slots, the root RelativeLayout at 0 and the ids
 * in sViewsWithIds at 1 to 3, and the private constructor passes them to the superclass in reverse
 * slot order. The dirty flag starts at -1, is set to 1 by invalidateAll and is cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

/**
 * 带标题栏的列表视图
 */
public class TopBarRecyclerBinding extends TopBarListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.bindProblemTv, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public TopBarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text first, so bindProblemTv (3) leads, followed by
        // recyclerView (2) and topbar (1).
        super(bindingComponent, root, 0 , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (QMUITopBar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // Returns true for every id and keeps nothing, so setting a variable never changes the
            // views.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
