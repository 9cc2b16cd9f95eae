/*
 * Shows exchange history as one tab per token symbol on a ViewPager whose pages come from
 * TradePagerAdapter. initData builds an ordered symbol-to-decimals map from the "tokens" intent
 * extra, falling back first to the DaoManager balance cache and then to five fixed symbols. It
 * then opens the page given by the "index" extra. The tab listener set in initView makes the
 * selected label larger and bold and resets every other label.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.adapter.TradePagerAdapter;
import app.base.DataBindingBaseActivity;
import com.jess.arms.di.component.AppComponent;
import app.view.BareView;
import db.DaoManager;
import app.binding.TabLayoutBindingBase;
import app.debounce.TrackEvent;
import app.di.DtcExchangeTransactionHistoryComponentImpl;
import app.guard.ClickProxyHandler;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionHistoryPresenter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dalrevel.cn.R;

public class DtcExchangeTransactionHistoryActivity extends DataBindingBaseActivity<TabLayoutBindingBase, DtcExchangeTransactionHistoryPresenter> implements BareView {

    /**
     * Created lazily by onBackClicked and reused, so one handler sees every back click.
     */
    private ClickProxyHandler clickGuard6;

    /**
     * Closes the screen unless the guard reports the click as handled.
     */
    private void onBackClicked(View view) {
        if (clickGuard6 == null) {
            clickGuard6 = new ClickProxyHandler();
        }
        // the guard swallows repeated clicks
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/DtcExchangeTransactionHistoryActivity", "lambda$initData$0",
                new Object[]{view});
        if (clickGuard6.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * Resets every label to 16sp normal before styling the selected one at 18sp bold, so the
     * previously selected tab loses its style without being tracked.
     */
    private void updateTabStyles(TabLayout.Tab selectedTab) {
        // child 1 of a tab view is its label
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TextView tabTextView = (TextView) binding.tabLayout.getTabAt(i).view.getChildAt(1);
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTextView.setTypeface(null, Typeface.NORMAL);
        }
        // Apply bold font and larger size for the active tab
        TextView selectedTabText = (TextView) selectedTab.view.getChildAt(1);
        selectedTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // Set larger size
        selectedTabText.setTypeface(null, Typeface.BOLD); // Apply bold typeface
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_exchange_transaction_history;
    }

    @Override
    protected void initView() {
        // Only selection restyles tabs; unselecting needs no work because updateTabStyles resets
        // all labels itself.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyles(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onViewClicked(View view, int id) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DtcExchangeTransactionHistoryComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_dtc_transaction_history_tip));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClicked(v));
        List<BalancesBean> balances = (List<BalancesBean>) getIntent().getSerializableExtra("tokens");
        // When ObjectUtils.isEmpty accepts the passed list, the balance cache from DaoManager is used instead.
        if (ObjectUtils.isEmpty(balances)) {
            balances = DaoManager.getInstance().getBalancesDao().loadAll();
        }
        // LinkedHashMap keeps list order, so tabs follow balance order; a repeated symbol keeps
        // its first position but takes the later decimals.
        Map<String, Integer> tokens = new LinkedHashMap<>();
        if (ObjectUtils.isNotEmpty(balances)) {
            if (ObjectUtils.isNotEmpty(balances)) {
                for (BalancesBean balance : balances) {
                    tokens.put(balance.getSymbol(), balance.getDecimals());
                }
            }
        }
        // When ObjectUtils.isEmpty accepts the map, five default symbols are used with their decimals, for
        // example dBTC with 8.
        if (ObjectUtils.isEmpty(tokens)) {
            tokens.put("DOS", 2);
            tokens.put("CNV", 2);
            tokens.put("dETH", 6);
            tokens.put("dBTC", 8);
            tokens.put("dUSDT", 6);
        }
        // The adapter receives each symbol together with its decimal count.
        binding.viewPager.setAdapter(new TradePagerAdapter(getSupportFragmentManager(), tokens));
        // Runs after setAdapter so the tabs are built from the pager's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Without an "index" extra the first tab is shown.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Runs after setupWithViewPager, since the tabs exist only from then on; child 1 is the
        // label, as in updateTabStyles.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TextView tab = (TextView) binding.tabLayout.getTabAt(i).view.getChildAt(1);
            tab.setSingleLine(); // No line breaks allowed
        }
    }
}
