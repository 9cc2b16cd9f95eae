/*
 * Shows a result screen after a PIN change that closes when its confirm button is pressed; it
 * needs no injected presenter, so component and view setup are empty and start launches it without
 * extras.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class CardChangePinSuccessActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    private ClickProxyHandler clickGuard;

    /**
     * Nothing is injected, and the screen makes no presenter calls.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_change_pin_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initViews();
    }

    private void initViews() {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.but_confirm})
    public void onBindClick(View view) {
        // Same lazy click guard as the other card screens; a handled click is dropped, otherwise
        // confirm simply closes this screen and returns to whatever is below it.
        if(clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if(clickGuard.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardChangePinSuccessActivity", "onBindClick", new Object[]{view}))) {
            return;
        }
        if (view.getId() == R.id.but_confirm) {
            finish();
        }
    }


    /**
     * 修改PIN成功的界面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Called by CardChangePinActivity after a successful change; no extras are passed.
        Intent intent = new Intent(context, CardChangePinSuccessActivity.class);
        context.startActivity(intent);
    }
}
