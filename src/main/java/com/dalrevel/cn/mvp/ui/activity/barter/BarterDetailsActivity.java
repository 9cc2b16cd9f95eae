/*
 * Shows a two-tab screen of transaction records for one trading entry. The launching intent
 * supplies a type flag and a UserTradingInfo, and the flag picks the top-bar title. A ViewPager
 * holds two BarterRecordFragment pages, each built from the flag, its page position and the same
 * trading info. A MagicIndicator tab strip sits above the pager: tapping a tab moves the pager,
 * and a page-change listener drives the indicator back through a FragmentContainerHelper. initData
 * does all of this wiring, and the back button finishes the activity.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.DataBindingBaseActivity;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.barter.contract.BarterOrderView;
import app.binding.TabPagerBinding;
import app.ui.fragment.BarterRecordFragment;

import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;
import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import app.barter.di.DaggerBarterDetailsComponent;
import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class BarterDetailsActivity extends DataBindingBaseActivity<TabPagerBinding, BarterDetailsPresenter> implements BarterOrderView {

    //0:现货 1:期货

    private int barterType;

    /**
     * Deserialized from the "UserTradingInfo" extra. It stays null if the activity was launched
     * without that extra, and the same reference is passed to both pages.
     */
    private UserTradingInfo tradingInfo;

    /**
     * Null until the first back tap, then reused, so whatever state handleClick keeps carries over
     * between taps.
     */
    private ClickProxyHandler backClickGuard;

    /**
     * Builds the tab strip navigator with two titles, buy record at index 0 and sell record at
     * index 1, over a fixed-width line indicator. Its count of 2 must stay equal to the pager
     * adapter's count, because a tapped title index is passed straight to setCurrentItem.
     */
    private CommonNavigator createTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // One guard shared by both titles, created lazily on the first title tap.
            private ClickProxyHandler titleClickGuard;

            // Moves the pager to the tapped index unless handleClick reports true. The page-change
            // listener set in initMagicIndicator then moves the indicator.
            private void onTitleClicked(int index, View view) {
                if (titleClickGuard == null) {
                    titleClickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterDetailsActivity$4",
                        "lambda$getTitleView$0", new Object[]{view});
                // the guard may swallow the click
                if (titleClickGuard.handleClick(event)) {
                    return;
                }
                binding.viewPager.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the width set below instead of matching the title
                // text. For example, 20 dp becomes about 60 px on a 3x density screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20d));
                indicator.setColors(ColorUtils.getColor(R.color.color_0952C3));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color_2D2C2C));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color_0952C3));
                // Each title gets 50 dp of left and right padding. Together with the 15 dp divider
                // added in initMagicIndicator, this sets the spacing between the two tabs.
                titleView.setPadding(UIUtil.dip2px(context,50),0,UIUtil.dip2px(context,50),0);
                titleView.setText(getResources().getString(index == 0 ? R.string.str_buy_record : R.string.str_sell_record));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // index is final so the lambda can capture each title's own position.
                titleView.setOnClickListener(v -> onTitleClicked(index, v));
                return titleView;
            }
        });
        return navigator;
    }

    /**
     * Launch helper whose extra keys must match the ones initData reads. The trading info is read
     * back with getSerializableExtra, so it has to travel as a Serializable extra.
     */
    public static void start(Context context, int barterType, UserTradingInfo tradingInfo) {
        Intent intent = new Intent(context, BarterDetailsActivity.class);
        intent.putExtra("barterType", barterType);
        intent.putExtra("UserTradingInfo",tradingInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#f5f5f5"))
                .navigationBarColorInt(Color.parseColor("#f5f5f5"))
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barter_details;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewClicked(View view, int id) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBarterDetailsComponent.builder()
                .appComponent(appComponent)
                .barterDetailsModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The left button reuses the QMUI back item id, and its taps go through onBackClicked's
        // guard before the activity finishes.
        binding.topBar.addLeftImageButton(R.mipmap.icon_backup_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);

        barterType = getIntent().getIntExtra("barterType", 0);
        tradingInfo = (UserTradingInfo) getIntent().getSerializableExtra("UserTradingInfo");

        // A flag of 0 gives the spot title, and any other value gives the futures title; for
        // example, 1 shows the futures title.
        binding.topBar.setTitle(getResources().getString(barterType == 0 ? R.string.spot_transaction_details : R.string.futures_transaction_details));

        // The position passed to each BarterRecordFragment follows the tab order, so the fragment
        // under the sell-record tab receives 1. FragmentPagerAdapter calls getItem only when the
        // fragment manager does not already hold a fragment for that position.
        androidx.fragment.app.FragmentPagerAdapter mAdapter = new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return new BarterRecordFragment(barterType, position, tradingInfo);
            }
        };

        // The navigator does not read the adapter, so it can be built before setAdapter. Both
        // sides report the same fixed count of 2.
        initMagicIndicator();

        binding.viewPager.setAdapter(mAdapter);

    }

    /**
     * Finishes the activity unless handleClick returns true for this tap's event.
     */
    private void onBackClicked(View view) {
        if (backClickGuard == null) {
            backClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterDetailsActivity",
                "lambda$initData$0", new Object[]{view});
        if (backClickGuard.handleClick(event)) {
            return;
        }
        finish();
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = createTabNavigator();
        binding.magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This ColorDrawable has no color set and is used only for its intrinsic width. With
        // SHOW_DIVIDER_MIDDLE, that gives one 15 dp gap between the two titles and none at the
        // ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 15);
            }
        });

        // The helper animates the indicator to a selected index over 300 ms with an overshoot
        // tension of 2.0. Only onPageSelected is forwarded, so the indicator moves on selection
        // rather than following swipe offsets.
        final FragmentContainerHelper binder = new FragmentContainerHelper(binding.magicIndicator);
        binder.setInterpolator(new OvershootInterpolator(2.0f));
        binder.setDuration(300);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binder.handlePageSelected(position);
            }
        });
    }

}
