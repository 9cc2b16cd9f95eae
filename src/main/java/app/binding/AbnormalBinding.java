/*
 * Gives typed access to the views of a layout that shows an icon and a message inside a relative
 * layout. A subclass resolves the views once and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbnormalBinding extends ViewDataBinding {

  public final ImageView abnormalIcon;
  public final RelativeLayout rootLayout;
  public final TextView abnormalText;

  /**
   * Arguments are stored by position, so the subclass must pass the text view before the root
   * layout.
   */
  protected AbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView abnormalIcon, TextView abnormalText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalIcon = abnormalIcon;
    this.abnormalText = abnormalText;
    this.rootLayout = rootLayout;
  }
}
