/*
 * Holds final references to one ImageView and one TextView, set once in the constructor after
 * ViewDataBinding receives the component, root and observable-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvTitle;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }
}
