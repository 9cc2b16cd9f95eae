/*
 * Builds a CommonListBinding from a two-slot array in which the refresh layout is the root and the
 * list is found by id. A single dirty bit is set on construction and cleared by the first binding
 * pass, because the layout binds no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class CommonListBindingImpl extends CommonListBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Only the list gets an id slot (commontList, slot 1). The refresh layout is found as the root
    // in slot 0.
    viewIds.put(R.id.commontList, 1);
  }

  private long dirtyFlags = -1;

  public CommonListBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
    // Two slots: the root refresh layout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private CommonListBindingImpl(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
    // Slot 0 is cast to SmartRefreshLayout, so the layout's root must be that type or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
    );
    // The root is reached through the inherited refreshLayout field, so no separate root field is
    // needed.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

}
