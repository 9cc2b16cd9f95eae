/*
 * Finds each view of MessageCenterActivity by id in the given root view, stores it in the
 * activity's fields, and sends clicks from the back, edit, delete and read views to onViewClicked.
 * The constructor must run before the activity touches any of these fields. unbind reverses the
 * work and may run once only: it clears target and throws if it finds target already cleared.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private MessageCenterActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewEdit;

  private View viewHaveRead;

  private View viewDelete;

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_activity_message_center_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_activity_message_center_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled;
    // each accepted click goes to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title, list, blank page, footer checkbox and footer layout get no listener; they are only
    // looked up and cast.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_message_center_title, "field 'mTvTitle'", TextView.class);
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_activity_message_content, "field 'mRyContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_message_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_activity_message_edit, "field 'mTvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_activity_message_no, "field 'mRlNoContent'", RelativeLayout.class);
    target.footCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_item_message_center_foot_all_select, "field 'footCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_item_message_center_foot_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_item_message_center_foot_delete, "field 'mTvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_message_center_foot_have_read, "field 'mTvHaveRead' and method 'onViewClicked'");
    target.mTvHaveRead = Utils.castView(view, R.id.tv_item_message_center_foot_have_read, "field 'mTvHaveRead'", TextView.class);
    viewHaveRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAllSelect = Utils.findRequiredViewAsType(source, R.id.ll_all_select, "field 'mLlAllSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyContent = null;
    target.mTvEdit = null;
    target.mRlNoContent = null;
    target.footCheckBox = null;
    target.mTvDelete = null;
    target.mTvHaveRead = null;
    target.mLlAllSelect = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewHaveRead.setOnClickListener(null);
    viewHaveRead = null;
  }
}
