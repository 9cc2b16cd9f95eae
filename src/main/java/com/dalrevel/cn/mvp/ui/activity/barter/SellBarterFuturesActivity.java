/*
 * Shows the token futures selling screen as a two-page pager of BarterFuturesFragment instances,
 * one per position, tied to a tab strip whose two titles switch pages when tapped. The total and
 * the remaining issuance count come from a FuturesinfoDTO passed in the starting intent and are
 * written to the header only when present. Page changes drive a FragmentContainerHelper that
 * animates the tab indicator. The pager adapter and the tab adapter both report a count of two and
 * have to stay in step.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.barter.contract.BarterAccountView;
import app.barter.di.SellBarterFuturesComponent;
import app.base.DataBindingBaseActivity;
import app.binding.TopBarTabLayout;
import app.debounce.TrackEvent;
import com.jess.arms.di.component.AppComponent;
import app.guard.ClickProxyHandler;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.ui.fragment.BarterFuturesFragment;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterFuturesPresenter;

import com.dalrevel.cn.R;

public class SellBarterFuturesActivity extends DataBindingBaseActivity<TopBarTabLayout, SellBarterFuturesPresenter>implements BarterAccountView{

    /**
     * Created on the first back tap and reused, so the filter sees every later back click.
     */
    private ClickProxyHandler clickFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_barter_futures;
    }

    @Override
    protected void initView() {

    }

    /**
     * Nothing is routed through the generic click handler here, because the back button and the
     * tab titles use their own listeners.
     */
    @Override
    protected void onViewClicked(View view, int viewId) {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SellBarterFuturesComponent.builder()
                .appComponent(appComponent)
                .sellBarterFuturesModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.addLeftImageButton(R.mipmap.icon_backup_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        binding.topBar.setTitle(getResources().getString(R.string.huali_token_futures));

        // getSerializableExtra returns null when the starter did not pass this key, which the
        // check further down handles.
        BarterUserInfo.FuturesinfoDTO futuresinfo = (BarterUserInfo.FuturesinfoDTO) getIntent().getSerializableExtra("FuturesinfoDTO");

        androidx.fragment.app.FragmentPagerAdapter pagerAdapter = new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // Two pages, matching the two tab titles built in createCommonNavigator.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // The page position goes to the fragment's constructor; it is the only difference
                // between the two pages created here.
                return new BarterFuturesFragment(position);
            }
        };
        // The page listener that moves the indicator is registered before the adapter is set on
        // the pager.
        initViewPager();
        binding.viewPager.setAdapter(pagerAdapter);

        // Without the extra, both header texts keep their layout defaults.
        if(ObjectUtils.isNotEmpty(futuresinfo)){
            binding.balanceText.setText(futuresinfo.getTotalnum());
            binding.timesText.setText(getResources().getString(R.string.number_remaining_issuances, futuresinfo.getTimes()));
        }
    }

    private void onBackClick(View v) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent ev = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/SellBarterFuturesActivity", "lambda$initData$0",
                new Object[]{v});
        if (clickFilter.handleClick(ev)) {
            return;
        }
        finish();
    }

    private void initViewPager() {
        CommonNavigator navigator = createCommonNavigator();
        binding.tabIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers are drawn only between titles, so two tabs get a single gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty ColorDrawable whose intrinsic width, 15dp converted with dip2px, sets
        // the size of the gap between the tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 15.0);
            }
        });

        // The helper moves the indicator only when it is told to, so the listener below feeds it
        // each selected position; a title tap changes the pager and reaches the helper the same
        // way.
        FragmentContainerHelper binder = new FragmentContainerHelper(binding.tabIndicator);
        // An overshoot tension of 2.0 makes the indicator slide past its target before settling,
        // over a 300 ms animation.
        binder.setInterpolator(new OvershootInterpolator(2.0f));
        binder.setDuration(300);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binder.handlePageSelected(position);
            }
        });
    }

    private CommonNavigator createCommonNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // One handler per adapter, created lazily on the first title tap and shared by both
            // title views.
            private ClickProxyHandler clickHandler;

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ColorUtils.getColor(R.color.color_2D2C2C));
                titleView.setSelectedColor(ColorUtils.getColor(R.color.color_0952C3));
                titleView.setPadding(UIUtil.dip2px(context, 50.0), 0, UIUtil.dip2px(context, 50.0), 0);
                // Index 0 is titled to_be_issued and any other index has_been_issued; with a count
                // of 2 this covers both pages.
                titleView.setText(getResources().getString((index == 0 ? R.string.to_be_issued : R.string.has_been_issued)));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                titleView.setOnClickListener(view -> {
                    if (clickHandler == null) {
                        clickHandler = new ClickProxyHandler();
                    }
                    TrackEvent ev = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/SellBarterFuturesActivity$4",
                            "lambda$getTitleView$0", new Object[]{view});
                    if (clickHandler.handleClick(ev)) {
                        return;
                    }
                    // Switching the pager fires onPageSelected, which animates the indicator
                    // through the helper.
                    binding.viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set next, rather than
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setColors(ColorUtils.getColor(R.color.color_0952C3));
                return indicator;
            }
        });
        return navigator;
    }
}
