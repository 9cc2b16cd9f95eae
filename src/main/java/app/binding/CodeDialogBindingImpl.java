/*
 * Builds a CodeDialogBinding by resolving the dialog's close icon and two text views by id into a
 * four-slot array. It keeps the root LinearLayout in a private field. Nothing is bound by
 * expression, so the one dirty bit only marks the first binding pass as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class CodeDialogBindingImpl extends CodeDialogBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_close, 1);
    viewIds.put(R.id.tv_code, 2);
    viewIds.put(R.id.tv_face, 3);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public CodeDialogBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root in 0, then iv_close, tv_code and tv_face in 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private CodeDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried for view lookup. setRootTag then stores this binding on the
    // root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0. requestRebind schedules a pass that will call executeBindings.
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
      // No expressions to evaluate, so clearing the flag is the whole binding pass.
      dirtyFlags = 0;
    }
  }

}
