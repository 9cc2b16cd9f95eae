/*
 * Exposes the three views of an item layout, a rounded image and two text views, as final fields.
 * A subclass constructor sets them once, giving callers typed access without lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class AvatarItemBinding extends ViewDataBinding {

  public final QMUIRadiusImageView2 avatarImage;
  public final TextView nameText;
  public final TextView detailText;

  /**
   * The two TextViews share a type, so passing them in swapped order compiles but wires the wrong
   * view.
   */
  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 avatarImage, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.detailText = detailText;
  }
}
