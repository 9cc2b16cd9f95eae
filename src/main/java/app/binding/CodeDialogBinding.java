/*
 * Holds the close icon and the two text views of a dialog layout as final fields, set once through
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CodeDialogBinding extends ViewDataBinding {

  public final ImageView closeIcon;
  public final TextView codeText;
  public final TextView faceText;

  /**
   * Both TextViews share a type, so their argument order must match codeText then faceText.
   */
  protected CodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView codeText, TextView faceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.codeText = codeText;
    this.faceText = faceText;
  }
}
