/*
 * Exposes the eight views of an item layout as final fields that a subclass fixes at construction.
 * These are a blockies icon view, an image, a container, four text views and a separator view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nikhiljain.blockiesview.BlockiesIconView;

public abstract class BlockiesItemBinding extends ViewDataBinding {

  public final BlockiesIconView blockiesView;
  public final ImageView iconView;
  public final LinearLayout containerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView amountText;
  public final TextView statusText;
  public final View separatorView;

  /**
   * Arguments are stored by position. Four TextViews share a type, so passing any two in swapped
   * order compiles but binds the wrong view to the field.
   */
  protected BlockiesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlockiesIconView blockiesView, ImageView iconView, LinearLayout containerLayout,
      TextView titleText, TextView subtitleText, TextView amountText, TextView statusText,
      View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockiesView = blockiesView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.separatorView = separatorView;
  }
}
