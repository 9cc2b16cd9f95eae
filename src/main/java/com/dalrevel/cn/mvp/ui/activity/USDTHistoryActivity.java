/*
 * Shows a paged history of deposit transactions. `initView` passes the list's refresh and
 * load-more events to the presenter, and `initData` sets up the toolbar and empty-state image
 * before starting `loadHistory`. The presenter answers through `showHistoryList` or
 * `showEmptyHistory`. The adapter is built once around the first list it receives. Later calls
 * only notify it, so it keeps showing that first list object. Tapping a row that has a transaction
 * URL opens it in `X5WebViewActivity`.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import app.adapter.TopUpHistoryAdapter;

import app.binding.HistoryListLayout;

import app.debounce.TrackEvent;

import app.di.UsdtHistoryComponent;

import app.guard.ClickProxyHandler;

import app.util2.ImageLoader;

import app.view.DepositView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;
import com.dalrevel.cn.mvp.presenter.UsdtHistoryPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class USDTHistoryActivity extends DataBindingBaseActivity<HistoryListLayout, UsdtHistoryPresenter> implements DepositView {
  private ClickProxyHandler clickProxyHandler;

  /**
   * Starts the screen with no extras; everything shown is loaded through the presenter.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, USDTHistoryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_usdt_history;
  }

  @Override
  protected void initView() {
    // The presenter receives the list's pull-to-refresh and load-more callbacks.
    binding.historyList.setLoadingListener(presenter);
  }

  @Override
  protected void onViewClicked(View view, int viewId) {


  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the injector that supplies the presenter and binds this activity as its view.
    UsdtHistoryComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    binding.topBar.setTitle(getResources().getString(R.string.str_dtc_history_usdt));
    binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
      if (clickProxyHandler == null) {
        clickProxyHandler = new ClickProxyHandler();
      }
      // The click is dropped when the handler intercepts it
      TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/USDTHistoryActivity", "lambda$initData$0", new Object[]{v});
      if (clickProxyHandler.handleClick(event)) {
        return;
      }
      finish();
    });
    ImageLoader.loadResourceImage(context, binding.noDataImage, R.drawable.ic_no_data);
    binding.historyList.setRefreshProgressStyle(23);
    binding.historyList.setLoadingMoreProgressStyle(23);

    // Starts the first page load; results arrive in `showHistoryList` or `showEmptyHistory`.
    presenter.loadHistory();
  }

  @Override
  public void showEmptyHistory() {
    // Only shows the empty layout; `showHistoryList` hides it again once the adapter has items.
    binding.noDataLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showHistoryList(List<DtcTransactionHistoryBean> list) {

    // Both indicators are stopped because the same callback answers both a refresh and a
    // load-more.
    binding.historyList.refreshComplete();
    binding.historyList.loadMoreComplete();

    if (binding.historyList.getAdapter() == null) {
      binding.historyList.setLayoutManager(new LinearLayoutManager(this));
      // The row listener indexes into the `list` captured on this first call.
      binding.historyList.setAdapter(new TopUpHistoryAdapter(list, (view, id, position) -> {

        // Rows that are empty or have no transaction URL are ignored on tap.
        if (ObjectUtils.isNotEmpty(list.get(position))) {
          if(ObjectUtils.isNotEmpty(list.get(position).getTransactionUrl())) {
            X5WebViewActivity.start(context, list.get(position).getTransactionUrl());
          }
        }
      }));
    } else {
      binding.historyList.getAdapter().notifyDataSetChanged();
    }
    // With zero items the empty layout keeps its current visibility; `INVISIBLE` keeps its space
    // in the layout.
    if(binding.historyList.getAdapter().getItemCount()>0){
      binding.noDataLayout.setVisibility(View.INVISIBLE);
    }
  }


  @Override
  public void onDestroy() {
    // Stops any running refresh or load-more indicator before the activity is torn down.
    binding.historyList.refreshComplete();
    binding.historyList.loadMoreComplete();
    super.onDestroy();
  }


}
