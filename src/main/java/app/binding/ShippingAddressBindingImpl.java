/*
 * Builds a ShippingAddressBinding by mapping eight view ids to slots 1 to 8 of a nine-slot array.
 * It passes the views in the base constructor's order and keeps the root RelativeLayout in a
 * private field. One dirty bit is set on construction and cleared by the first binding pass,
 * because no expressions are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class ShippingAddressBindingImpl extends ShippingAddressBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.rl_title, 1);
    viewIds.put(R.id.iv_activity_shipping_Address_back, 2);
    viewIds.put(R.id.tv_activity_shipping_Address_title, 3);
    viewIds.put(R.id.tv_activity_shipping_Address_add, 4);
    viewIds.put(R.id.rl_activity_shipping_Address_no, 5);
    // The same two ids mapped in AbnormalBindingImpl, here at slots 6 and 7.
    viewIds.put(R.id.abnormalIv, 6);
    viewIds.put(R.id.abnormalTv, 7);
    viewIds.put(R.id.ry_activity_shipping_Address, 8);
  }

  // views
  private final RelativeLayout rootLayout;

  /**
   * Starts with all bits set; invalidateAll narrows it to bit 0 and executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public ShippingAddressBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: the root in 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private ShippingAddressBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots follow the base parameter order, not the put order. abnormalIcon takes bindings[6],
    // titleLayout bindings[1], and titleText bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    // Slot 0 is held here because the base class has no root field.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requested last so all fields are set before any rebind runs.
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
