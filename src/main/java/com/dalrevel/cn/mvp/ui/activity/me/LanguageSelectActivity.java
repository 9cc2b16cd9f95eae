/*
 * Shows a list of seven locales; tapping one makes it the app language and restarts the app from
 * SplashActivity with a cleared task, so screens are rebuilt under the new locale. initData fills
 * the locale list in a fixed order and shares it with LanguageAdapter, whose item click listener
 * applies the choice. The back icon only closes the screen, after passing through the click
 * interceptor.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import ui.adapter.LanguageAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;

import com.jess.arms.di.component.AppComponent;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocaleConstants;
import com.hjq.language.MultiLanguages;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalrevel.cn.R;

/**
 * 功   能：语言切换界面
 */
@SuppressLint("NonConstantResourceId")
public class LanguageSelectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ry_activity_language_select)
    RecyclerView mRyLanguageSelect;

    private ClickProxyHandler clickInterceptor;

    private final List<Locale> languageList = new ArrayList<>();

    private LanguageAdapter languageAdapter;

    /**
     * Empty: no presenter is injected for this screen, and nothing here uses mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        mTvTitle.setText(getString(R.string.str_language_select));
        mIvBack.setVisibility(View.VISIBLE);

        mRyLanguageSelect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This order is the order shown on screen, and item positions index into this list.
        languageList.add(LocaleConstants.simplifiedChinese());
        languageList.add(LocaleConstants.traditionalChinese());
        languageList.add(LocaleConstants.english());
        languageList.add(LocaleConstants.russian());
        languageList.add(LocaleConstants.japanese());
        languageList.add(LocaleConstants.vietnamese());
        languageList.add(LocaleConstants.korean());
        languageAdapter = new LanguageAdapter(R.layout.item_language_select, languageList);
        mRyLanguageSelect.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(this::onLanguageItemClicked);
    }

    private void onLanguageItemClicked(
            BaseQuickAdapter baseQuickAdapter,
            View view,
            int position
    ) {
        // The adapter returns the Locale at the tapped position in languageList, and
        // MultiLanguages applies it as the app language.
        Locale newLanguage = (Locale) baseQuickAdapter.getItem(position);
        MultiLanguages.setAppLanguage(this, newLanguage);
        // Refreshes the rows, though the restart below replaces this screen right after.
        languageAdapter.notifyDataSetChanged();

        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before SplashActivity
        // starts, so none keeps text in the previous language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_language_select;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/LanguageSelectActivity", "onViewClicked", new Object[0]);
        // True means the interceptor consumed the click and the screen stays open.
        if (clickInterceptor.handleButterKnifeClick(trackEvent)) {
            return;
        }
        finish();
    }


}
