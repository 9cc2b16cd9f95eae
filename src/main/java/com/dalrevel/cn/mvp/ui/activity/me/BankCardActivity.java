/*
 * Shows the user's bound bank cards in a vertical list and lets them add or delete cards. initData
 * asks the presenter for the cards, and the answer comes back through updateBankCard, which builds
 * the adapter on its first call and sets the empty header. Tapping a card opens a confirmation
 * dialog; its confirm action asks the presenter to delete that position and also removes the row
 * locally. Adding a card runs AddBankCardActivity with request code 20, and an OK result reloads
 * the list.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import app.binding.FragmentBinding;

import app.inject.DaggerBankCardComponent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;
import com.dalrevel.cn.mvp.presenter.me.BankCardPresenter;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.BankCardView;

import com.jess.arms.di.component.AppComponent;

import ui.adapter.BindBankAdapter;

import com.dalrevel.cn.R;

/**
 * 银行卡页面
 */
public class BankCardActivity extends DataBindingBaseActivity<FragmentBinding, BankCardPresenter> implements BankCardView {


  /**
   * Cancel action: it only closes the dialog and leaves the list and the presenter untouched.
   */
  private static void dismissDialog(QMUIDialog dialog, int index) {
    dialog.dismiss();
  }

  /**
   * Order matters here: the dialog is closed first, then the presenter is asked to delete the card
   * at this position, and only then is the adapter updated. The empty header is shown once the
   * adapter's getItemCount() returns 0.
   */
  private void deleteBankCard(int position, BindBankAdapter adapter, QMUIDialog dialog, int index) {
    dialog.dismiss();
    presenter.deleteBank2(position);
    adapter.removeAt(position);
    // 更新空状态显示
    if (binding.rvList.getAdapter().getItemCount() == 0) {
      binding.rlHeader.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds a two-action dialog for the tapped card. The position captured here is the one passed
   * to deleteBankCard when confirm is pressed, so that row must still be at this index when the
   * user confirms.
   */
  private void showDeleteConfirm(BindBankAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
    new QMUIDialog.MessageDialogBuilder(this)
        .setTitle(getResources().getString(R.string.str_delete_bank_card))
        .setMessage(getResources().getString(R.string.str_will_unable_to_recover))
        .addAction(getResources().getString(R.string.str_cancel), (dialog, index) -> {
          dismissDialog(dialog, index);
        })
        .addAction(getResources().getString(R.string.str_confirm), (dialog, index) -> {
          deleteBankCard(position, adapter, dialog, index);
        })
        .show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bank_card;
  }


  /**
   * 初始化View，View的一些参数设置
   */
  @Override
  protected void initView() {
    // Sends taps on the back icon and the add button to onViewClicked below.
    setClickListeners(R.id.iv_activity_bank_card_back, R.id.tv_activity_bank_new_add);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  protected void onViewClicked(View view, int i) {
    switch (view.getId()) {
      //返回
      case R.id.iv_activity_bank_card_back:
        finish();
        break;
      //新增界面
      case R.id.tv_activity_bank_new_add:
        // Request code 20 must match the check in onActivityResult, or a newly added card would
        // not trigger a reload.
        startActivityForResult(new Intent(this, AddBankCardActivity.class), 20);
        break;
    }
  }


  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerBankCardComponent.builder().appComponent(appComponent)
        .module(this)
        .build()
        .inject(BankCardActivity.this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    BarUtils.setStatusBarColor(this, ColorUtils.getColor (R.color.white));

    binding.tvEmpty.setText(getResources().getString(R.string.tv_bank_card));
    binding.rvList.setLayoutManager(new LinearLayoutManager(BankCardActivity.this,
        LinearLayoutManager.VERTICAL, false));

    // The cards arrive later through updateBankCard, and no adapter is set on rvList until then.
    presenter.loadUserBanks();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both conditions are needed: if the add screen ends with any result other than RESULT_OK, the
    // current list stays as it is.
    if (requestCode == 20 && resultCode == RESULT_OK) {
      presenter.loadUserBanks();
    }
  }


  @Override
  public void updateBankCard(List<BankListBean> bankListBeans) {

    // The adapter and its click handler are attached once, on the first update. Later calls reuse
    // that adapter and only call notifyDataSetChanged() on it; the new list is not handed to it here.
    if (binding.rvList.getAdapter() == null) {
      BindBankAdapter adapter = new BindBankAdapter(R.layout.item_bind_bank_list, bankListBeans);
      binding.rvList.setAdapter(adapter);
      adapter.setOnItemClickListener((baseAdapter, view, position) -> {
        showDeleteConfirm(adapter, baseAdapter, view, position);
      });
    } else {
      binding.rvList.getAdapter().notifyDataSetChanged();
    }
    // Example: an empty list gives size 0, so rlHeader becomes VISIBLE; one or more cards hide it
    // with GONE.
    binding.rlHeader.setVisibility(bankListBeans.size() > 0 ? View.GONE : View.VISIBLE);
  }


}
