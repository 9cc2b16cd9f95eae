/*
 * Lists CAS desktop entries and passes item taps to the presenter. initData sets up the top bar
 * and asks the presenter to load the list, which comes back through showCasListUpdate. That method
 * builds the adapter on its first call and only refreshes it after that. The presenter's
 * selectedPosition is saved and restored across instance-state changes under the key
 * mClickPosition.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import app.binding.ViewListBaseBinding;

import app.inject.CasComponent2;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.presenter.me.CasPresenter;

import java.util.List;

import contract.CasListView;

import com.jess.arms.di.component.AppComponent;

import ui.adapter.CasDesktopAdapter;

import com.dalrevel.cn.R;

/**
 * @description :cas
 */

public class CasActivity extends DataBindingBaseActivity<ViewListBaseBinding, CasPresenter> implements CasListView {


  public static void start(Context context) {
    // The CAS screen's presenter starts it from the Application: a new task is needed there.
    if (!(context instanceof android.app.Activity)) {
      context.startActivity(new Intent(context, CasActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      return;
    }
    context.startActivity(new Intent(context, CasActivity.class));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_cas;
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void onViewClicked(View view, int i) {
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    CasComponent2
        .builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(CasActivity.this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    /**
     * 初始化标题
     */
    initTopBar();
    /**
     * 加载CAS列表
     */
    presenter.loadCasList();
  }

  @Override
  public void showCasListUpdate(List<CASDesktopBean> list) {


    // The layout manager and adapter are set only on the first update. Later updates call notifyDataSetChanged() on
    // the existing adapter.
    if (binding.listView.getAdapter() == null) {
      // The adapter keeps the list passed on this first call, and later calls only notify it.
      binding.listView.setLayoutManager(new LinearLayoutManager(CasActivity.this));
      CasDesktopAdapter desktopAdapter = new CasDesktopAdapter(list, (view, type, position) -> {
        onItemClick(view, type, position);
      });
      binding.listView.setAdapter(desktopAdapter);
    } else {
      binding.listView.getAdapter().notifyDataSetChanged();
    }
    // INVISIBLE keeps the divider's layout space. The divider shows only when the adapter's getItemCount()
    // returns 0.
    binding.dividerView.setVisibility(binding.listView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.INVISIBLE);
  }

  private void initTopBar() {
    // The back button goes through onBackClicked, which sets RESULT_OK before finishing.
    binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
    binding.topBar.setTitle(getString(R.string.str_tabs_cas_procedure));
  }

  /**
   * Created lazily on the first back tap.
   */
  private ClickProxyHandler clickGuard23;

  private void onBackClicked(View view) {
    if (clickGuard23 == null) {
      clickGuard23 = new ClickProxyHandler();
    }
    TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/CasActivity", "lambda$initTopBar$0",
        new Object[]{view});
    // When the guard reports the click as handled, the screen stays open and no result is set.
    if (clickGuard23.handleClick(trackEvent)) {
      return;
    }
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Passes the item's type value to the presenter as its id, together with the row position.
   */
  private void onItemClick(View view, int id, int position) {
    presenter.onCasItemClick(id, position);
  }


  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Falls back to 0 when the key is missing. The framework calls this method only when there is
    // saved state, so savedInstanceState is not null here.
    presenter.selectedPosition = savedInstanceState.getInt("mClickPosition", 0);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written after super, into the same bundle that onRestoreInstanceState reads back.
    outState.putInt("mClickPosition", presenter.selectedPosition);
  }
}
