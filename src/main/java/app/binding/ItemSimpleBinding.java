/*
 * Holds final references to an ImageView and a LinearLayout, assigned once in the constructor
 * after the base ViewDataBinding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final LinearLayout llContent;

  /**
   * Both views are passed by position after the component, root and observable-field count.
   */
  protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
  }
}
