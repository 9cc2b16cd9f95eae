/*
 * Hosts the barter home screen: a QMUI top bar with back and account buttons above a two-page
 * ViewPager of BarterPoolFragment instances, under a MagicIndicator tab strip labelled spot and
 * futures. initData calls initToolbar and then initViewPager, which builds the tab navigator
 * before attaching the pager adapter. Tab taps move the pager, and a page-change listener forwards
 * each selected index to a FragmentContainerHelper that animates the indicator. The back button
 * finishes the activity, and the account button opens BarterUserHomeActivity.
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
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.DataBindingBaseActivity;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.barter.contract.BarterHomeView;
import app.binding.TabsBase;
import app.ui.fragment.BarterPoolFragment;

import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import app.barter.di.DaggerBarterHomeComponent;
import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class BarterHomeActivity extends DataBindingBaseActivity<TabsBase, BarterHomePresenter> implements BarterHomeView {

    // shared by the back and account buttons
    private ClickProxyHandler toolbarClickGuard;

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
        return R.layout.activity_barter_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onViewClicked(View view, int id) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBarterHomeComponent.builder()
                .appComponent(appComponent)
                .barterHomeModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar is set up first, then the pager. The two steps touch separate views (topBar
        // versus vp and indicator), so neither depends on the other.
        initToolbar();
        initViewPager();
    }

    /**
     * Builds two titles, spot at index 0 and futures at index 1, over a line indicator. The count
     * must match the pager adapter's count of 2, because a tapped index goes straight to
     * setCurrentItem on vp.
     */
    private CommonNavigator createTabNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // Lazily created on the first title tap and shared by both titles.
            private ClickProxyHandler titleClickGuard;

            // Moves the pager to the tapped tab unless handleClick returns true. The indicator
            // follows through the page-change listener set in initMagicIndicator.
            private void onTitleClicked(int index, View view) {
                if (titleClickGuard == null) {
                    titleClickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterHomeActivity$4",
                        "lambda$getTitleView$0", new Object[]{view});
                // the guard may swallow the click
                if (titleClickGuard.handleClick(event)) {
                    return;
                }
                binding.vp.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at 20 dp regardless of title text width; that is
                // about 60 px on a 3x density screen.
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
                // Each title gets 50 dp of side padding, and together with the 15 dp divider this
                // spaces the two tabs apart.
                titleView.setPadding(UIUtil.dip2px(context, 50), 0, UIUtil.dip2px(context, 50), 0);
                titleView.setText(getResources().getString(index == 0 ? R.string.spot_goods : R.string.str_futures));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(v -> onTitleClicked(index, v));
                return titleView;
            }
        });
        return navigator;
    }

    /**
     * Adds the back and account buttons and sets the screen title. The account button's text is
     * drawn at 14 sp in the same dark color used for unselected tabs.
     */
    private void initToolbar() {
        binding.topBar.addLeftImageButton(R.mipmap.icon_backup_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);

        // The account button's taps go to onAccountClicked directly, not through onViewClicked.
        Button button = binding.topBar.addRightTextButton(R.string.user_barter_account, R.id.topbar_right_about_button);
        button.setTextColor(ColorUtils.getColor(R.color.color_2D2C2C));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setOnClickListener(this::onAccountClicked);

        binding.topBar.setTitle(getResources().getString(R.string.str_barter));
    }

    /**
     * Finishes the activity unless the shared guard's handleClick returns true.
     */
    private void onBackClicked(View view) {
        if (toolbarClickGuard == null) {
            toolbarClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterHomeActivity",
                "lambda$initToolbar$0", new Object[]{view});
        if (toolbarClickGuard.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * Opens BarterUserHomeActivity with no extras. It goes through the same guard instance as the
     * back button, so both buttons pass through one handleClick state.
     */
    private void onAccountClicked(View view) {
        if (toolbarClickGuard == null) {
            toolbarClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterHomeActivity",
                "lambda$initToolbar$1", new Object[]{view});
        if (toolbarClickGuard.handleClick(event)) {
            return;
        }
        startActivity(new Intent(context, BarterUserHomeActivity.class));
    }

    /**
     * Each page position is passed to BarterPoolFragment unchanged, so the fragment under the spot
     * tab receives 0 and the one under futures receives 1.
     */
    private void initViewPager() {
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // a fragment for that position, so each position's fragment is created once while the
        // manager keeps it.
        androidx.fragment.app.FragmentPagerAdapter mAdapter = new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return new BarterPoolFragment(position);
            }

        };

        // The navigator's count is fixed rather than read from the adapter, so it can be built
        // before setAdapter.
        initMagicIndicator();
        binding.vp.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = createTabNavigator();
        binding.indicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This drawable has no color and serves only as a 15 dp gap. SHOW_DIVIDER_MIDDLE draws it
        // between titles, not before the first title or after the last.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 15);
            }
        });

        // Animates the indicator to the selected index over 300 ms with an overshoot tension of
        // 2.0. Only page selections are forwarded, not scroll offsets, so the indicator moves on
        // selection rather than tracking a swipe.
        final FragmentContainerHelper binder = new FragmentContainerHelper(binding.indicator);
        binder.setInterpolator(new OvershootInterpolator(2.0f));
        binder.setDuration(300);
        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binder.handlePageSelected(position);
            }
        });
    }

}
