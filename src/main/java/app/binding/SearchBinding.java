package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

/*
Binding for the search layout; holds the views of the layout that have an id.
 */
public class SearchBinding extends SearchBaseBinding {

  // The layout has no included layouts.
  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their index in the bindings array.
  private static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings is true until executeBindings first runs.
   */
  private long dirtyFlags = -1L;

  // Reference to this binding's root layout ConstraintLayout
  private final ConstraintLayout rootLayout;

  static {
    // Index 1 must stay below the array size of 2 passed to mapBindings, because index 0 is the
    // root.
    viewIds.put(R.id.search_view, 1);

  }

  public SearchBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        // 2 views in the layout, the root included
        mapBindings(bindingComponent, view, 2, includes, viewIds));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View view,
                              Object[] bindings) {
    // bindings[1] is the view registered under R.id.search_view above.
    super(bindingComponent, view, 0, (com.dalrevel.cn.view.searchview.SearchView) bindings[1]);
    // index 0 is the root view
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Schedules the first rebind, which only clears dirtyFlags because no variables are bound.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // dirtyFlags is only touched under the instance lock.
    synchronized (this) {
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Called outside the lock, so the rebind request never holds it.
    requestRebind();
  }
}
