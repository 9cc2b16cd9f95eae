/*
 * Holds a RecyclerView and the SmartRefreshLayout around it as final fields, so list screens can
 * reach both without lookups.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonListBinding extends ViewDataBinding {

  public final RecyclerView commonList;
  public final SmartRefreshLayout refreshLayout;

  /**
   * The list comes before the refresh layout, and both are stored unchanged.
   */
  protected CommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView commonList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonList = commonList;
    this.refreshLayout = refreshLayout;
  }
}
