/*
 * Holds final references to an ImageView and two TextViews, set once in the constructor for a
 * subclass to supply.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  /**
   * tvTitle and tvSubtitle share a type, so passing them swapped compiles but binds each to the
   * other's view.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
