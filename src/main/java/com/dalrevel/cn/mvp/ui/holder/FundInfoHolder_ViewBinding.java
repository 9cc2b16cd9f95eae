/*
 * Looks up each of FundInfoHolder's four views in the given root by id, checks its type and writes
 * it into the holder's public fields. unbind later nulls those fields and drops the holder, and it
 * may run only once.
 */
package com.dalrevel.cn.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FundInfoHolder_ViewBinding implements Unbinder {
  private FundInfoHolder target;

  public FundInfoHolder_ViewBinding(FundInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another class; the
    // quoted string names the field in that error.
    target.mWalletNameTv = Utils.findRequiredViewAsType(source, R.id.walletNameTv, "field 'mWalletNameTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'mAmountTv'", TextView.class);
    target.mFreezeLimitTv = Utils.findRequiredViewAsType(source, R.id.freezeLimitTv, "field 'mFreezeLimitTv'", TextView.class);
    target.mTopCapitalLayout = Utils.findRequiredViewAsType(source, R.id.topCapitalLayout, "field 'mTopCapitalLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FundInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletNameTv = null;
    target.mAmountTv = null;
    target.mFreezeLimitTv = null;
    target.mTopCapitalLayout = null;
  }
}
