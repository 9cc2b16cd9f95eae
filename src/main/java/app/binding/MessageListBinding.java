/*
 * Holds the twelve views of a message list screen as final fields. These are the back, title and
 * edit controls; a select-all row with a checkbox; delete and read icons; an empty-state layout
 * with its icon; and a SlideRecyclerView for the messages. A subclass resolves them once and
 * passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalrevel.cn.view.SlideRecyclerView;

public abstract class MessageListBinding extends ViewDataBinding {

  public final CheckBox selectAllCheckBox;
  public final FrameLayout selectAllLayout;
  public final ImageView backIcon;
  public final ImageView deleteIcon;
  public final ImageView editIcon;
  public final ImageView noDataIcon;
  public final ImageView readIcon;
  public final LinearLayout noDataLayout;
  public final SlideRecyclerView messageList;
  public final TextView selectAllText;
  public final TextView cancelEditText;
  public final TextView titleText;

  /**
   * Parameters are grouped by view type in the same order as the fields. The five ImageViews and
   * three TextViews share types, so a misplaced argument among them compiles but wires the wrong
   * view.
   */
  protected MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectAllCheckBox, FrameLayout selectAllLayout, ImageView backIcon,
      ImageView deleteIcon, ImageView editIcon, ImageView noDataIcon, ImageView readIcon,
      LinearLayout noDataLayout, SlideRecyclerView messageList, TextView selectAllText,
      TextView cancelEditText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.backIcon = backIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.noDataIcon = noDataIcon;
    this.readIcon = readIcon;
    this.noDataLayout = noDataLayout;
    this.messageList = messageList;
    this.selectAllText = selectAllText;
    this.cancelEditText = cancelEditText;
    this.titleText = titleText;
  }
}
