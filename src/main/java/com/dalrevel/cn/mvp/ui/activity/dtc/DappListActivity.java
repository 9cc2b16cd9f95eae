/*
 * Hosts a discover screen with a collapsing header and banner, a list of dapp entries, and a
 * two-page pager whose fragments the presenter supplies. initData wires the top bar, the list
 * adapter, the pager with its tab indicator, the load-more footer and the banner click, and only
 * then asks the presenter to load. The presenter answers through showDappList, showBanners,
 * setRefreshEnabled and finishRefresh. The scan button requests camera permission through
 * ScanTask, which starts a scan whose result comes back to onActivityResult under request code
 * 101.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;
import app.debounce.TrackEvent;
import com.jess.arms.di.component.AppComponent;
import app.di2.DaggerDappListComponent;
import app.guard.ClickProxyHandler;
import app.dapp.DappInfoAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.pledge.DappListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import app.user.VersionSyncLiveData;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import app.util2.UrlUtils;
import contract.DappListView;

import app.binding.BannerRefreshBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ml.scan.HmsScan;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.dalrevel.cn.mvp.presenter.dtc.DappListPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import com.dalrevel.cn.R;

public class DappListActivity extends DataBindingBaseActivity<BannerRefreshBinding, DappListPresenter>  implements DappListView {

    /**
     * Static, so every instance of this screen shares it. initData observes it with this activity
     * as the lifecycle owner and treats each value as a pager position.
     */
    public static VersionSyncLiveData<Integer> offsetObservable = new VersionSyncLiveData<>();
    /**
     * Created in initData, and showDappList only ever appends to it.
     */
    private DappInfoAdapter dappAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dapp_list;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.quick);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        if (viewId == R.id.quick) {
            // Passes the pager's current position, which is 0 or 1 given the two-page adapter.
            RecentlyViewedActivity.start(context, binding.includedToolbar.viewPager.getCurrentItem());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDappListComponent.builder()
                .appComponent(appComponent)
                .dappListModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initTopBar();

        //准备适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty. It must exist before loadDappList at the end of this method, because
        // showDappList appends to this adapter.
        dappAdapter = new DappInfoAdapter(new ArrayList<>());

        binding.collapsingTopBar.setScrimUpdateListener((animator)->onScrimChanged(animator));

        dappAdapter.setOnItemClickListener((adapter,view,position)->onItemClick(adapter,view,position));

        binding.recyclerView.setAdapter(dappAdapter);
        //设置空布局
        dappAdapter.setEmptyView(R.layout.empty_view);

        //添加分割线
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        //适配tab
        setupViewPager();
        // Built after the pager has its adapter, because ViewPagerHelper.bind at the end of
        // initMagicIndicator links the two.
        initMagicIndicator();
        offsetObservable.observe(this,(v)->onTabChanged(v));

        setupRefresh();
        binding.banner.setOnItemClickListener((banner,item,v,position)->onBannerItemShown(banner,item,v, position));

        // Called last, so every view that the presenter's callbacks touch is already configured.
        presenter.loadDappList();
    }

    private void setupRefresh() {
        // Refresh and load-more both start off. The presenter turns load-more on through
        // setRefreshEnabled and, as the load-more listener, is told when the user pulls for more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnLoadMoreListener(presenter);
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImageButton().setOnClickListener((view)->onBackClicked(view));

        binding.topBar.addRightImageButton(R.mipmap.icon_white_scan, R.id.topbar_right_about_button)
                .setOnClickListener((view)->onScanClicked(view));

        binding.topBar.addRightImageButton(R.mipmap.icon_white_search, R.id.topbar_right_change_button)
                .setOnClickListener((view)->onSearchClicked(view));
    }

    private void setupViewPager() {
        // Must run before the adapter is attached, because getItem asks the presenter for each
        // position's fragment.
        presenter.initFragments();
        androidx.fragment.app.FragmentPagerAdapter adapter = new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // Two pages, matching the indicator's count and the two indexes that onResume
                // checks.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return presenter.getDappFragment(position);
            }
        };

        binding.includedToolbar.viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments retained when switching between
        // them.
        binding.includedToolbar.viewPager.setOffscreenPageLimit(2);
    }

    private void onScrimChanged(ValueAnimator animator) {
        Log.i(TAG,"scrim: "+animator.getAnimatedValue());
        // Shows the discover title only once the scrim value passes 240: a value of 255 sets the
        // title, while 200 clears it to an empty string. The cast means the animator must deliver
        // Integer values.
        binding.collapsingTopBar.setTitle(((Integer)animator.getAnimatedValue())>240 ? getResources().getString(R.string.str_discover) : "");
    }

    /**
     * 初始化magic indicator
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionTitleView.setNormalColor(Color.parseColor("#888b9a"));
                colorTransitionTitleView.setSelectedColor(Color.parseColor("#11293b"));
                // Index 0 gets the collect title and any other index gets the recent title, which
                // with two tabs means index 1.
                colorTransitionTitleView.setText(getResources().getString(index == 0 ? R.string.dapp_list_collect : R.string.dapp_list_recent));
                colorTransitionTitleView.setOnClickListener((v)->onTabClick(index,v));
                return colorTransitionTitleView;
            }

            private ClickProxyHandler clickGuard;
            private void onTabClick(int index, View view) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                // This guard belongs to the navigator adapter and is separate from the activity's
                // own guard. A handled click leaves the pager on its current page.
                if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DappListActivity$1", "lambda$getTitleView$0", new Object[]{view}))) return;
                binding.includedToolbar.viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#43454f"));
                return indicator;
            }
        });
        binding.includedToolbar.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swipes move the selected title and the line, and
        // tab clicks move the pager.
        ViewPagerHelper.bind(binding.includedToolbar.magicIndicator,binding.includedToolbar.viewPager);
    }

    private void onTabChanged(Integer position) {
        // Hides the quick text for position 0 and shows it for any other value.
        binding.includedToolbar.quickText.setVisibility(position==0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Only load-more is toggled here; pull-to-refresh stays disabled as set in setupRefresh.
        binding.refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void finishRefresh() {
        // Ends the footer's load-more state started by the listener call.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showBanners(List<TdappInfoDto> banners) {
       binding.banner.setBannerData(banners);
       // Each image is loaded from the list passed here, indexed by position, not from the model
       // that the banner hands back.
       binding.banner.loadImage((banner,model,view,position)->loadBannerImage(banners,banner,model,view,position));
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Casts the tapped item to TdappInfoDto and passes it to the presenter together with the
        // clicked view's id and the position.
        presenter.openDapp((TdappInfoDto) adapter.getItem(position), view.getId(), position);
    }

    private void onBannerItemShown(XBanner banner, Object model, View view, int position) {
        // Resets the clicked page's vertical scale to 1 before the presenter handles the click by
        // position.
        view.setScaleY(1.0f);
        presenter.onBannerClick(position);
    }

    /**
     * Created on the first tap and shared by the back, scan and search handlers, so all three
     * report to one guard instance.
     */
    private ClickProxyHandler clickGuard;
    private void onBackClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DappListActivity", "lambda$initTopBar$4", new Object[]{view}))) return;
        finish();
    }

    private void onScanClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DappListActivity", "lambda$initTopBar$5", new Object[]{view}))) return;
        // The scan starts only from ScanTask, once camera permission is granted.
        PermissionRequester.requestCameraPermissions(new ScanTask(this,context));
    }

    private void onSearchClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DappListActivity", "lambda$initTopBar$6", new Object[]{view}))) return;
        startActivity(new Intent(context,DappSearchActivity.class));
    }

    private void loadBannerImage(List<TdappInfoDto> banners,XBanner banner, Object model, View view, int position) {
        // The cast to ImageView relies on the banner's item views being image views.
        Glide.with(context)
                .load(banners.get(position).getXBannerUrl())
                .apply(ImageLoader.defaultOptions())
                .into((ImageView) view);
    }

    /**
     * 处理扫码结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, or that carry no data, are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Matches the request code that ScanTask passes to startScan.
        if (requestCode == 101) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null){
                String result = obj.originalValue;
                // 校验URL是否为有效地址
                if (!ObjectUtils.isNotEmpty(result) || ! UrlUtils.isValidUrl(result)) {
                    ToastUtils.showShort(getResources().getString(R.string.unsupported_scan_content));
                } else {
                    X5WebViewActivity.startWithUrl(context, result);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate: content extends under a transparent status bar with a stable
        // layout and dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!ObjectUtils.isNotEmpty(binding.includedToolbar.viewPager)) {
            return;
        }

        int index = binding.includedToolbar.viewPager.getCurrentItem();
        DappListFragment fragment = null;
        // Only positions 0 and 1 pick a fragment. Any other position, or a missing fragment,
        // leaves it null, and the method returns before loading.
        if (index == 0 && ObjectUtils.isNotEmpty(presenter.getDappFragment(0))){
            fragment = presenter.getDappFragment(0);
        } else if (index == 1 && ObjectUtils.isNotEmpty(presenter.getDappFragment(1))){
            fragment = presenter.getDappFragment(1);
        }

        if (!ObjectUtils.isNotEmpty(fragment)) {
            return;
        }

        // Only the fragment on the current page is asked to load.
        fragment.loadDataIfVisible();
    }

    @Override
    public void showDappList(List<TdappInfoDto> dapps) {
        // Appends instead of replacing, so repeated calls accumulate entries below the existing
        // ones.
        dappAdapter.addData(dapps);
    }
}
