/*
 * Connects BindYGActivity's bound fields to views found by id in the given root view. It also
 * sends clicks from the back icon, the bind button and the title-right view to the activity's
 * onViewClicked. The three clickable views are kept so that unbind can detach their listeners;
 * unbind also clears every bound field and the target reference.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class BindYGActivity_ViewBinding implements Unbinder {
  private BindYGActivity target;

  private View backClickView;
  private View bindClickView;
  private View rightClickView;

  public BindYGActivity_ViewBinding(BindYGActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is not found in source, so each
    // id bound here must exist in the layout.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another one, before
    // onViewClicked's own guard runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvUe = Utils.findRequiredViewAsType(source, R.id.iv_activity_bind_yg_ue, "field 'mIvUe'", ImageView.class);
    target.mIvYg = Utils.findRequiredViewAsType(source, R.id.iv_activity_bind_yg_yg, "field 'mIvYg'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.edt_activity_bind_yg_account, "field 'mTvAccount'", TextView.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_activity_bind_yg_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_bind_yg_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_activity_bind_yg_bind, "field 'mTvBind'", TextView.class);
    bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a click listener and is bound to no field, so rightClickView is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindYGActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvUe = null;
    target.mIvYg = null;
    target.mTvAccount = null;
    target.mEdtPwd = null;
    target.mTvBind = null;

    // Removing the listeners stops these views from holding references back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bindClickView.setOnClickListener(null);
    bindClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
