package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a shipping address screen as final fields. These are a title bar with back
 * button and title, an add-address text, a no-address layout with an icon and message, and a
 * RecyclerView listing addresses.
 */
public abstract class ShippingAddressBinding extends ViewDataBinding {

  public final ImageView abnormalIcon;
  public final ImageView backButton;
  public final RecyclerView addressList;
  public final RelativeLayout titleLayout;
  public final RelativeLayout noAddressLayout;
  public final TextView abnormalText;
  public final TextView addAddressText;
  public final TextView titleText;

  /**
   * Parameter order differs from field order: the icon and message come first, and the title text
   * comes last. Subclasses must follow the parameters. The two ImageViews, two RelativeLayouts and
   * three TextViews can be swapped without a compile error.
   */
  protected ShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView abnormalIcon, TextView abnormalText, ImageView backButton,
      RelativeLayout noAddressLayout, RelativeLayout titleLayout, RecyclerView addressList,
      TextView addAddressText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalIcon = abnormalIcon;
    this.abnormalText = abnormalText;
    this.backButton = backButton;
    this.noAddressLayout = noAddressLayout;
    this.titleLayout = titleLayout;
    this.addressList = addressList;
    this.addAddressText = addAddressText;
    this.titleText = titleText;
  }
}
