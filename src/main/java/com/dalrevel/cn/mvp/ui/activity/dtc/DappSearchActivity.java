/*
 * Shows a search screen built from its layout. After the generated component injects this
 * activity, initData wires the search view's back action to finish the activity and its search
 * action to a toast.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import com.jess.arms.di.component.AppComponent;
import app.di2.DaggerDappSearchComponent;
import contract.DappSearchView;

import app.binding.SearchBaseBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenter;

import com.dalrevel.cn.R;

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
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDappSearchComponent.builder()
                .appComponent(appComponent)
                .dappSearchModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.searchView.setOnClickBack(()->finish());

        // The entered text is only echoed as a short toast; nothing reaches the presenter here.
        binding.searchView.setOnClickSearch((title)-> ToastUtils.showShort(title));
    }
}
