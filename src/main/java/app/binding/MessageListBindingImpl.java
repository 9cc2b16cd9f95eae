/*
 * Builds a MessageListBinding by mapping twelve view ids to slots 1 to 12 of a thirteen-slot
 * array. It passes those views to the base constructor in its type-grouped order and keeps the
 * root LinearLayout from slot 0 in a private field. No expressions are bound, so the single dirty
 * bit set on construction is cleared by the first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class MessageListBindingImpl extends MessageListBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    // Slots are numbered in put order: iv_back is 1, tv_title is 2 and rv_message is 12. The
    // constructor below relies on these numbers.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_back, 1);
    viewIds.put(R.id.tv_title, 2);
    viewIds.put(R.id.tv_cancel_edit, 3);
    viewIds.put(R.id.iv_edit, 4);
    viewIds.put(R.id.fl_all_select, 5);
    viewIds.put(R.id.cb_all_select, 6);
    viewIds.put(R.id.tv_all_select, 7);
    viewIds.put(R.id.iv_delete, 8);
    viewIds.put(R.id.iv_read, 9);
    viewIds.put(R.id.ll_no_data, 10);
    viewIds.put(R.id.iv_no_data, 11);
    viewIds.put(R.id.rv_message, 12);
  }

  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public MessageListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Thirteen slots: the root in 0 plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
  }

  private MessageListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The base order groups views by type, so slots are taken out of sequence. For example, the
    // checkbox is bindings[6], the back icon bindings[1] and the title text bindings[2]. Each
    // index must match its put above.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (com.dalrevel.cn.view.SlideRecyclerView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
    );
    // Slot 0 is kept here because the base class has no root field. The cast requires the layout
    // root to be a LinearLayout.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  /**
   * Returns true from construction until executeBindings first runs, because invalidateAll leaves
   * bit 0 set.
   */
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
