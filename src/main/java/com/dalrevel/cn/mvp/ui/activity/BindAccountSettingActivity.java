/*
 * Account-binding settings screen built on the data-binding base activity. It supplies its layout
 * and registers click handling for three view ids, and setupActivityComponent injects its
 * BindAccountPresenter through BindAccountSettingComponentImpl, passing this activity as the
 * module. onViewClicked receives those clicks but has an empty body, and initData loads nothing,
 * so the screen only shows its layout.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.binding.TopBarListBinding;
import app.di.BindAccountSettingComponentImpl;
import app.view.PlainView;

import com.dalrevel.cn.mvp.presenter.BindAccountPresenter;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class BindAccountSettingActivity extends DataBindingBaseActivity<TopBarListBinding, BindAccountPresenter>
        implements PlainView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account_setting;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_activity_pay_to_merchants_confirm_pay,
                R.id.rl_activity_pay_to_merchants_pay_style,
                R.id.tv_activity_pay_to_merchants_pay_wallet);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View view, int viewId) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        BindAccountSettingComponentImpl.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
