/*
 * Shows one card's deposit records and transaction records as two swipeable pages under a
 * pill-style tab strip. A caller opens it through start, which puts the card into the intent.
 * initData then reads the card back, builds one fragment per page from it, and wires the
 * ViewPager, the MagicIndicator tabs and the top bar title together. The titles and fragments
 * lists share one order, so index 0 is deposits and index 1 is transactions in the pager, the tabs
 * and the title alike. Swiping or tapping a tab selects the same index everywhere through
 * ViewPagerHelper and the page listener.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.ui.fragment.card.CardDepositeRecordsFragment;
import com.dalrevel.cn.mvp.ui.fragment.card.CardTransactionRecordsFragment;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class CardTransactionRecordsActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab and top bar titles, where position i names fragments.get(i); it is filled in initData
     * before the pager listener and the tab adapter read it.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Page fragments in tab order, created once in setupViewPager; the pager adapter hands out
     * these same instances.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Card read from the launch intent; it is null when the activity starts without the CardInfo
     * extra, and it is passed on unchecked to both fragments.
     */
    private CardListInfoBean.CardInfo cardInfo;
    /**
     * Created on the first back tap and reused for later taps.
     */
    private ClickProxyHandler clickGuard;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_transation_records;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles must be added before setupViewPager and initMagicIndicator, because the page
        // listener and the tab adapter index into this list.
        titles.add(getResources().getString(R.string.str_card_deposite_records));
        titles.add(getResources().getString(R.string.str_card_transaction_record));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        // Must run before setupViewPager, which builds both fragments from cardInfo.
        loadCardInfo();
        setupViewPager();
        initMagicIndicator();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    private void loadCardInfo() {
        cardInfo = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("CardInfo");
    }

    private void setupViewPager() {
        fragments.add(new CardDepositeRecordsFragment(cardInfo));
        fragments.add(new CardTransactionRecordsFragment(cardInfo));

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        mViewPager.setAdapter(pagerAdapter);
        // Keeps the top bar title in step with the page; for example, selecting page 1 shows the
        // transaction record title.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTopbar.setTitle(titles.get(position));

            }
        });
    }

    /**
     * title
     */
    private void initTopBar() {
        // Starts on the deposit records title to match page 0, the page the pager shows first; the
        // page listener changes it after that.
        mTopbar.setTitle(getResources().getString(R.string.str_card_deposite_records));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onTopBarBackClicked);
    }

    /**
     * When handleClick returns true the tap is dropped; otherwise the activity finishes.
     */
    private void onTopBarBackClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTransactionRecordsActivity",
                "lambda$initTopBar$0", new Object[]{view});
        if (clickGuard.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * Entry point for callers. The card goes under the extra key CardInfo, the same key that
     * loadCardInfo reads back with getSerializableExtra.
     */
    public static void start(Context context, CardListInfoBean.CardInfo cardInfo) {
        Intent intent = new Intent(context, CardTransactionRecordsActivity.class);
        intent.putExtra("CardInfo", cardInfo);
        context.startActivity(intent);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            private ClickProxyHandler titleClickGuard;

            @Override
            public int getCount() {
                // One tab per title, so the tab count always matches the page count.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextColor(ColorUtils.getColor(R.color.black));
                clipPagerTitleView.setClipColor(Color.WHITE);
                int padding = UIUtil.dip2px(context, 20);
                clipPagerTitleView.setPadding(padding, 0, padding, 0);
                // Each tab keeps its own index, so a tap moves the pager to that page.
                clipPagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return clipPagerTitleView;
            }

            // Tab tap handler: when the guard returns true the tap is ignored; otherwise the pager
            // switches to index, and ViewPagerHelper moves the indicator to follow.
            private void selectPage(int index, View view) {
                if (titleClickGuard == null) {
                    titleClickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardTransactionRecordsActivity$3",
                        "lambda$getTitleView$0", new Object[]{view});
                if (titleClickGuard.handleClick(event)) {
                    return;
                }
                mViewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float borderWidth = context.getResources().getDimension(R.dimen.common_navigator_height);
                float lineHeight = UIUtil.dip2px(context, 1);
                // The pill fills the navigator height minus 1dp above and 1dp below. For example,
                // a 30px navigator with 1dp = 3px gives a 24px line, a 12px corner radius and a
                // 3px offset from the bottom.
                float roundRadius = borderWidth - 2 * lineHeight;
                indicator.setLineHeight(roundRadius);
                indicator.setRoundRadius(roundRadius / 2);
                indicator.setYOffset(lineHeight);
                indicator.setColors(ColorUtils.getColor(R.color.color_4442FE));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the tab strip, so the tabs follow swipes and the
        // pager follows tab taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
