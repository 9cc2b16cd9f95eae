/*
 * Builds a ConfirmDialogBinding5 by resolving four dialog views by id into a five-slot array and
 * passing them to the base constructor in its own order. It keeps the root LinearLayout in a
 * private field. A single dirty bit is cleared by the first binding pass, since nothing is bound
 * by expression.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class ConfirmDialogBindingImpl2 extends ConfirmDialogBinding5 {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 1);
    // Slot numbers follow this put order, not the field order: title is 2, cancel 3 and confirm 4.
    viewIds.put(R.id.tv_title, 2);
    viewIds.put(R.id.tv_cancel, 3);
    viewIds.put(R.id.tv_confirm, 4);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The base constructor expects close, cancel, confirm, title, so the slots are read out of
    // sequence. For example, cancelText takes bindings[3] and titleText takes bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so every field is set before the first rebind is requested.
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
