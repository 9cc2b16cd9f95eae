/*
 * Holds typed references to an item layout's image and three text views; a subclass passes them to
 * the constructor, which forwards the component, root and field count to ViewDataBinding and
 * stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBaseBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;

  protected ItemTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
