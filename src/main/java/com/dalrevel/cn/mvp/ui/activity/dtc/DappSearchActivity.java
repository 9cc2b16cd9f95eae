package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import di.AppComponent;
import app.di2.DaggerDappSearchComponent;
import view.DappSearchView;

import app.binding.SearchBaseBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenter;

import xyz.wallet.app.R;

/**
 * DApp search screen. All behaviour comes from callbacks on the search view in the binding.
 */
public class DappSearchActivity extends DataBindingBaseActivity<SearchBaseBinding, DappSearchPresenter>  implements DappSearchView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dapp_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClicked(View view, int viewId) {

    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        DaggerDappSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The back action closes this screen directly, without a click guard.
        binding.searchView.setOnClickBack(()->finish());

        // The entered title is only passed to a toast; no presenter call is made here.
        binding.searchView.setOnClickSearch((title)-> ToastUtils.t(title));
    }
}
