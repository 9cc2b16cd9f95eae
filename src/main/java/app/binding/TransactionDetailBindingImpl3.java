/*
 * Builds a TransactionDetailBinding3 by mapping thirty-one view ids to slots 1 to 31 of a
 * thirty-two-slot array. It picks those slots in the base constructor's type-grouped order and
 * keeps the root ConstraintLayout from slot 0 in a private field. Nothing is bound by expression,
 * so the single dirty bit set on construction only marks the first binding pass as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.R;

public class TransactionDetailBindingImpl3 extends TransactionDetailBinding3 {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slots are numbered in put order from 1 to 31, and the constructor reads each view by these
    // numbers.
    viewIds.put(R.id.topbar, 1);
    viewIds.put(R.id.iv_transaction, 2);
    viewIds.put(R.id.tv_reduce, 3);
    viewIds.put(R.id.tv_reduce_name, 4);
    viewIds.put(R.id.tv_arrival, 5);
    viewIds.put(R.id.tv_arrival_name, 6);
    viewIds.put(R.id.ll_conversion, 7);
    viewIds.put(R.id.flStatus, 8);
    viewIds.put(R.id.tv_state, 9);
    viewIds.put(R.id.flTime, 10);
    viewIds.put(R.id.tv_time, 11);
    viewIds.put(R.id.tvSendAddress, 12);
    viewIds.put(R.id.tv_used_wallet, 13);
    viewIds.put(R.id.iv_copy, 14);
    viewIds.put(R.id.tvReceiveAddress, 15);
    viewIds.put(R.id.iv_receive_copy, 16);
    viewIds.put(R.id.tv_receiving_wallet, 17);
    // iv_icon_from is slot 18 and iv_icon is slot 20. The base expects iconView before
    // iconFromView, so bindings[20] is read before bindings[18].
    viewIds.put(R.id.iv_icon_from, 18);
    viewIds.put(R.id.tv_network_from, 19);
    viewIds.put(R.id.iv_icon, 20);
    viewIds.put(R.id.tv_network_to, 21);
    viewIds.put(R.id.tv_charge, 22);
    viewIds.put(R.id.llBottom, 23);
    viewIds.put(R.id.llFinish, 24);
    viewIds.put(R.id.tv_turn_again, 25);
    viewIds.put(R.id.tvFinish, 26);
    viewIds.put(R.id.llUnFinish, 27);
    viewIds.put(R.id.tv_cancel, 28);
    viewIds.put(R.id.ll_confirm, 29);
    viewIds.put(R.id.pb_confirm, 30);
    viewIds.put(R.id.tv_confirm, 31);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public TransactionDetailBindingImpl3(DataBindingComponent bindingComponent,
      View root) {
    // Thirty-two slots: the root in 0 plus the thirty-one ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewIds));
  }

  private TransactionDetailBindingImpl3(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Trace of the first arguments: statusLayout takes bindings[8] (flStatus), timeLayout
    // bindings[10] (flTime), copyAddressIcon bindings[14] (iv_copy). The last one, usedWalletText,
    // takes bindings[13] (tv_used_wallet). An index pointing at a different view type throws on
    // the cast. One pointing at a view of the same type silently wires the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.ProgressBar) bindings[30]
        , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[13]
    );
    // Slot 0 is kept here because the base class has no root field. The cast requires the layout
    // root to be a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every field and tag is set, so the requested rebind sees a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0, replacing the all-bits initial value, then schedules a pass through
      // requestRebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until executeBindings runs, and again after each
      // invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions to evaluate, so clearing the flag completes the pass.
      dirtyFlags = 0;
    }
  }

}
