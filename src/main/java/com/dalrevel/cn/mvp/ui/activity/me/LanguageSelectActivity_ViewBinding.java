/*
 * Connects LanguageSelectActivity to its layout: it finds the back icon, title and list views,
 * assigns them to the activity's fields, and forwards back-icon clicks through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener once, throwing if called
 * again.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class LanguageSelectActivity_ViewBinding implements Unbinder {
  private LanguageSelectActivity target;

  private View backView;

  public LanguageSelectActivity_ViewBinding(final LanguageSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept only so unbind can remove the click listener, which otherwise keeps referencing the
    // activity through target.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRyLanguageSelect = Utils.findRequiredViewAsType(source, R.id.ry_activity_language_select, "field 'mRyLanguageSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyLanguageSelect = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
