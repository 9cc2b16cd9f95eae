/*
 * Binds the bank-list RecyclerView in the bank dialog's layout into an
 * AddBankCardActivity.ViewHolder, and on unbind clears that reference again.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AddBankCardActivity$ViewHolder_ViewBinding implements Unbinder {
  private AddBankCardActivity.ViewHolder target;

  public AddBankCardActivity$ViewHolder_ViewBinding(AddBankCardActivity.ViewHolder target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is not a
    // RecyclerView.
    target.mRyDialogItemBanks = Utils.findRequiredViewAsType(source, R.id.ry_dialog_item_banks, "field 'mRyDialogItemBanks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyDialogItemBanks = null;
  }
}
