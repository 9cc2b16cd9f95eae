/*
 * Holds the two views of an icon row layout, an image and a linear container, which a subclass
 * passes to the constructor after ViewDataBinding receives the component, root and field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
  public final ImageView icon;
  public final LinearLayout container;

  protected IconRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }
}
