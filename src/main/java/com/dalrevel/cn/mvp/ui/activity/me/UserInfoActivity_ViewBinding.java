/*
 * Wires UserInfoActivity's layout views into its fields and sends clicks on four of them to the
 * activity's single onViewClicked(View) handler, which has to tell them apart by the view it
 * receives. The constructor looks up each view by id in source and fails at once if a view is
 * missing or has the wrong type. It keeps its own references to the four clickable views so
 * unbind() can detach their listeners later. unbind() may run only once: it clears target first,
 * then nulls every bound field and listener, so a second call throws instead of touching a
 * released activity.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.dalrevel.cn.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The four clickable views are held here as well as on the target, so unbind() can still reach
   * them to remove listeners after the target's fields are nulled.
   */
  private View backView;

  private View headPhotoView;

  private View nicknameView;

  private View nameView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent from source, and the description string becomes
    // part of that error message. castView on the next line throws in the same way if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled. All four clickable views forward the tapped view to the same onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvActivityUserInfoHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_head_photo, "field 'mIvActivityUserInfoHeadPhoto'", QMUIRadiusImageView.class);
    target.mIvActivityUserInfoArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_arrow_right, "field 'mIvActivityUserInfoArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_head_photo, "field 'mRlUserInfoHeadPhoto' and method 'onViewClicked'");
    target.mRlUserInfoHeadPhoto = Utils.castView(view, R.id.rl_activity_user_info_head_photo, "field 'mRlUserInfoHeadPhoto'", RelativeLayout.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActivityUserInfoNickname = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_nickname, "field 'mTvActivityUserInfoNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_nickname, "field 'mRlUserInfoNickname' and method 'onViewClicked'");
    target.mRlUserInfoNickname = Utils.castView(view, R.id.rl_activity_user_info_nickname, "field 'mRlUserInfoNickname'", RelativeLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvActivityUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_name, "field 'mTvActivityUserInfoName'", TextView.class);
    target.mIvActivityUserInfoHeadCertificationStatus = Utils.findRequiredViewAsType(source, R.id.iv_activity_user_info_head_certification_status, "field 'mIvActivityUserInfoHeadCertificationStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_user_info_name, "field 'mRlUserInfoName' and method 'onViewClicked'");
    target.mRlUserInfoName = Utils.castView(view, R.id.rl_activity_user_info_name, "field 'mRlUserInfoName'", RelativeLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A null target means unbind() has already run, so a repeated call fails loudly rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvActivityUserInfoHeadPhoto = null;
    target.mIvActivityUserInfoArrowRight = null;
    target.mRlUserInfoHeadPhoto = null;
    target.mTvActivityUserInfoNickname = null;
    target.mRlUserInfoNickname = null;
    target.mTvActivityUserInfoName = null;
    target.mIvActivityUserInfoHeadCertificationStatus = null;
    target.mRlUserInfoName = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // target, after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
