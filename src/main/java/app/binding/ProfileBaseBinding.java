/*
 * Holds typed references to the views of a profile layout, among them a QMUI rounded image, a QMUI
 * top bar, a button, a check box, a scroll view, a constraint layout and six text views. A
 * subclass gives the views to the constructor, which first hands the binding component, root and
 * local field count to ViewDataBinding and then stores each one in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public final QMUIRadiusImageView avatarImage;
  public final LinearLayout container;
  public final Button confirmButton;
  public final CheckBox agreeCheckBox;
  public final ImageView bannerImage;
  public final ConstraintLayout contentLayout;
  public final ScrollView scrollView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView valueText;
  public final TextView noteText;
  public final TextView statusText;
  public final QMUITopBar topBar;

  /**
   * Takes fourteen views in the same order as the fields. Six of them are TextViews, so a swap
   * among titleText through statusText still compiles but binds the wrong view.
   */
  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatarImage, LinearLayout container, Button confirmButton,
      CheckBox agreeCheckBox, ImageView bannerImage, ConstraintLayout contentLayout,
      ScrollView scrollView, TextView titleText, TextView subtitleText, TextView detailText,
      TextView valueText, TextView noteText, TextView statusText, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.topBar = topBar;
  }
}
