/*
 * Holds a list layout's RecyclerView and text view, stored once by the constructor after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView listView;
  public final TextView emptyText;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
