/*
 * Holds final references to eight views: two ImageViews, three TextViews, two RelativeLayouts and
 * a RecyclerView. Each is set once in the constructor after ViewDataBinding receives the
 * component, root and observable-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final ImageView ivArrow;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlFooter;

  public final RecyclerView rvList;

  public final TextView tvEmpty;

  public final TextView tvCount;

  /**
   * Several parameters share a type, so a subclass that swaps two TextView or RelativeLayout
   * arguments still compiles but wires the wrong views.
   */
  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, ImageView ivArrow, RelativeLayout rlHeader,
      RelativeLayout rlFooter, RecyclerView rvList, TextView tvEmpty, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.rlHeader = rlHeader;
    this.rlFooter = rlFooter;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvCount = tvCount;
  }
}
