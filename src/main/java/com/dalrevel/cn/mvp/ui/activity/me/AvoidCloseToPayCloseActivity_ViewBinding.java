/*
 * Binds the ten views of AvoidCloseToPayCloseActivity from the source view and wires the back,
 * help-center and OK views to onViewClicked through DebouncingOnClickListener. Those three
 * clickable views are also kept in their own fields, so unbind can remove their listeners. unbind
 * clears every target field and listener, and throws when called a second time.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.dalrevel.cn.R;

public class AvoidCloseToPayCloseActivity_ViewBinding implements Unbinder {
  private AvoidCloseToPayCloseActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the target is gone.
   */
  private View viewIvBack;

  private View viewHelpCenter;

  private View viewBtnOk;

  public AvoidCloseToPayCloseActivity_ViewBinding(final AvoidCloseToPayCloseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Repeated clicks are debounced by the listener before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data and get no listeners.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", QMUIRadiusImageView.class);
    target.otherAppName = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_name, "field 'otherAppName'", TextView.class);
    target.otherAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_other_app_account, "field 'otherAppAccount'", TextView.class);
    target.meAppName = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_name, "field 'meAppName'", TextView.class);
    target.meAppAccount = Utils.findRequiredViewAsType(source, R.id.text_view_me_app_account, "field 'meAppAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_center_relative_layout, "field 'helpCenter' and method 'onViewClicked'");
    target.helpCenter = Utils.castView(view, R.id.help_center_relative_layout, "field 'helpCenter'", RelativeLayout.class);
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.MaKuAgreement = Utils.findRequiredViewAsType(source, R.id.text_view_maku_agreement, "field 'MaKuAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'closeService' and method 'onViewClicked'");
    target.closeService = Utils.castView(view, R.id.btn_ok, "field 'closeService'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvoidCloseToPayCloseActivity target = this.target;
    // A second call finds target null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.appLogoImage = null;
    target.otherAppName = null;
    target.otherAppAccount = null;
    target.meAppName = null;
    target.meAppAccount = null;
    target.helpCenter = null;
    target.MaKuAgreement = null;
    target.closeService = null;

    // The listeners are removed so the views no longer hold a route back to the activity through
    // the anonymous classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
