/*
 * Holds the single SearchView of a search layout, stored by the constructor after ViewDataBinding
 * receives the binding component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.view.searchview.SearchView;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final SearchView searchView;

  protected SearchBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }
}
