/*
 * Holds typed references to the views of an action bar layout: two image buttons, a linear
 * container and four text views. A subclass passes the views to the constructor, which first hands
 * the binding component, root and local field count to ViewDataBinding and then stores each view
 * once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBaseBinding extends ViewDataBinding {
  public final ImageButton backButton;
  public final ImageButton closeButton;
  public final LinearLayout container;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView descriptionText;
  public final TextView footerText;

  protected ActionBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton closeButton, LinearLayout container, TextView titleText,
      TextView subtitleText, TextView descriptionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }
}
