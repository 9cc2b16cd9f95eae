/*
 * Holds a title text, a RecyclerView and a top bar of a list screen as final fields, set once
 * through the constructor so callers get typed access.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class TopBarListBinding extends ViewDataBinding {

  public final TextView titleText;
  public final RecyclerView listView;
  public final QMUITopBar topBar;

  /**
   * Stores each view unchanged in the order given.
   */
  protected TopBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView listView, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listView = listView;
    this.topBar = topBar;
  }
}
