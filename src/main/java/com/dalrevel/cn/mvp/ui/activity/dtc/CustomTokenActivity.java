/*
 * Shows a custom-token screen. The layout comes from its resource, and the generated component
 * injects this activity. initData then sets the top-bar title, adds a back button and gives the
 * four frames and the title text rounded backgrounds. The back button goes through a lazily built
 * click guard before it finishes the activity.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import com.jess.arms.di.component.AppComponent;
import app.di2.DaggerCustomTokenComponent;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.util2.DrawableFactory;
import contract.CustomTokenView;

import app.binding.BaseFrameBinding;

import com.dalrevel.cn.mvp.presenter.dtc.CustomTokenPresenter;

import com.dalrevel.cn.R;

public class CustomTokenActivity extends DataBindingBaseActivity<BaseFrameBinding, CustomTokenPresenter> implements CustomTokenView {

    /**
     * 浅蓝色背景，圆角
     */
    private Drawable lightBlueBackground = DrawableFactory.createRounded(Color.parseColor("#DEE9FF"), null, 100);
    /**
     * 蓝色背景，圆角
     */
    private Drawable blueBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_token;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClicked(View view, int viewId) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated component from the app component and a module that takes this
        // activity as the view, then injects this activity's fields.
        DaggerCustomTokenComponent.builder()
                .appComponent(appComponent)
                .customTokenModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.topBar.setTitle(getResources().getString(R.string.str_custom_token));

        // The left button is created with the top bar's left-back id, and its click runs
        // onBackClicked instead of finishing directly.
        binding.topBar.addLeftImageButton(R.drawable.back_black,R.id.qmui_topbar_item_left_back).setOnClickListener((view)->onBackClicked(view));

        // All four frames get the same fill and the same radius argument, 10, and each frame gets
        // its own drawable instance.
        binding.frameThird.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,10));
        binding.frameFirst.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,10));
        binding.frameSecond.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,10));
        binding.frameFourth.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,10));

        binding.titleText.setBackground(lightBlueBackground);
    }

    private ClickProxyHandler clickGuard;
    private void onBackClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The guard is created on the first back tap and kept. When it reports the event as
        // handled, the tap is dropped and the activity stays open.
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/CustomTokenActivity", "lambda$initData$0", new Object[]{view}))) return;
        finish();
    }
}
