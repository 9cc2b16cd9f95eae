package com.dalrevel.cn.mvp.ui.activity.me;

import android.graphics.Outline;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.ActivitiesAdapter;
import ui.adapter.GoodsOptionAdapter;
import ui.adapter.PartGoodsAdapter;
import ui.adapter.ProductTypeAdapter;
import ui.adapter.RecommendGoodsAdapter;

import banner.AbstractBanner;

import app.base.DataBindingBaseActivity;

import app.binding.HomeBaseBinding;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.TestBean;
import com.dalrevel.cn.mvp.model.entity.UrlParamsSplicingBean;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;
import com.dalrevel.cn.mvp.presenter.me.ShoppingPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.dalrevel.cn.view.GridSpacingItemDecoration;
import com.dalrevel.cn.view.pagerlayoutmanager.PagerGridLayoutManager;
import com.dalrevel.cn.view.pagerlayoutmanager.PagerSnapHelper;

import contract.ShopHomeView;

import app.debounce.TrackEvent;

import decoration.SpaceItemDecoration;

import app.guard.ClickProxyHandler;

import app.inject.DaggerShoppingComponent;

import java.util.ArrayList;
import java.util.List;

import app.user.UserInfoStore;

import app.util2.ImageLoader;
import app.util2.ListFactory;
import app.util2.PermissionRequester;

import com.dalrevel.cn.R;

/**
 * Shopping home screen. Displays a banner, product categories, product lists and a
 * four-tab product pager. Also provides a scan button and, for logged-in users, a
 * product search.
 */
public class ShoppingActivity extends DataBindingBaseActivity<HomeBaseBinding, ShoppingPresenter> implements ShopHomeView {

    // --- Adapters and pager -------------------------------------------------
    private ProductTypeAdapter categoryAdapter;
    private GoodsOptionAdapter goodsOptionAdapter;
    private PartGoodsAdapter partGoodsAdapter;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    private PagerGridLayoutManager pagerLayoutManager;

    // Protect against rapid clicks
    private ClickProxyHandler clickChecker;

    // Indicates if all the product lists are empty
    private boolean allListsEmpty = false;

    /**
     * Sets the height of a recycler view to half the screen width plus 10 pixels.
     */
    private void setHalfScreenHeight(RecyclerView view) {
        // The new params give a height of widthPixels / 2 + 10, e.g. 1080 px wide gives 550 px.
        // Replacing the params drops any rules or margins the layout file set on this view.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dm.widthPixels / 2 + 10));
    }

    /**
     * Show a list of products either as a single image or as a paged list.
     */
    private void showProducts(java.util.List<ChildShopBean.ProductlistBean> productlistBeans) {
        // Lists of one product take the single-image path and fall through to the image load at
        // the end; longer lists fill the pager and return before it.
        String singleImageUrl = productlistBeans.isEmpty() ? null : productlistBeans.get(0).getPicurl();
        if (productlistBeans.size() == 1) {
            // Only one product: display as a single large image
            presenter.filterValue = "" + productlistBeans.get(0).getProductid();
            binding.partGoodsList.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
            binding.singleGoodsImage.setVisibility(View.VISIBLE);
        } else {
            if (productlistBeans.isEmpty()) {
                // Empty list: fall back to the first tab, unless that is the empty one
                List<TestBean> testBeans = goodsOptionAdapter.getData();
                if (presenter.tabType == testBeans.get(0).getId()) {
                    return;
                }
                presenter.tabType = testBeans.get(0).getId();
                goodsOptionAdapter.updateSelectedPosition(0);
                showProducts(presenter.getCurrentProducts());
                binding.indicator.setSelectedPage(0);
                return;
            }
            // Two or more products: the pager and its indicator replace the single image.
            binding.singleGoodsImage.setVisibility(View.GONE);
            binding.partGoodsList.setVisibility(View.VISIBLE);
            binding.indicator.setVisibility(View.VISIBLE);
            partGoodsAdapter.setList(productlistBeans);
            // Recomputes the indicator page count for the new list, two products per page.
            updateIndicator(productlistBeans);
            return;
        }
        // Load the single product's image
        ImageLoader.loadImageArgb(this, binding.singleGoodsImage, singleImageUrl, true);
    }

    /**
     * Update the page indicator based on the size of the product list. Returns the number
     * of pages.
     */
    private int updateIndicator(java.util.List<ChildShopBean.ProductlistBean> productlistBeans) {
        // Page count is the ceiling of size / 2, e.g. 5 products give (5 - 1) / 2 + 1 = 3 pages, 4
        // give 2.
        int pageCount;
        if (productlistBeans.size() == 0) {
            pageCount = 0;
        } else if (productlistBeans.size() % 2 > 0) {
            pageCount = (productlistBeans.size() - productlistBeans.size() % 2) / 2 + productlistBeans.size() % 2;
        } else {
            pageCount = productlistBeans.size() / 2;
        }
        binding.indicator.setPageCount(pageCount);
        return pageCount;
    }

    /**
     * Refresh data: reload banners, product types and home products. Called when the
     * pull‑to‑refresh header triggers or when the activity is first created.
     */
    private void refreshData() {
        // Set before the loads so the next showHomeProducts call knows it answers this refresh and
        // ends the refresh header.
        presenter.loading = true;
        presenter.loadHomeProducts();
        presenter.loadBanners();
        presenter.loadProductTypes();
    }

    /**
     * Configure the banner view. If the list of remote banners is null, use local
     * sample data and image resources.
     */
    private void setupBanner(List<? extends AbstractBanner> banners) {
        // initData passes null so local sample banners show until showBanners supplies the remote
        // list.
        if (banners == null) {
            // fallback to local images
            List<TestBean> localBeans = ListFactory.emptyTestList();
            binding.bannerView.setBannerData(localBeans);
            // The loader reads from the list captured here, so it must be the same list passed to
            // setBannerData.
            binding.bannerView.loadImage((banner, model, view, position) -> loadLocalBannerImage(localBeans, banner, model, view, position));
        } else {
            // remote images
            binding.bannerView.setBannerData(banners);
            binding.bannerView.loadImage((banner, model, view, position) -> loadRemoteBannerImage(banners, banner, model, view, position));
        }
        ShoppingActivity activity = this;
        // custom page transformer to reset scale (no scaling effect)
        binding.bannerView.setCustomPageTransformer((page, position) -> activity.applyBannerTransform(page, position));
        // Set item click listener
        binding.bannerView.setOnItemClickListener((banner, model, view, position) -> onBannerClick(banner, model, view, position));
        // Apply rounded outline to the banner view
        binding.bannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corners are rounded by 30 px; the outline only clips content because
                // clipToOutline is enabled below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        binding.bannerView.setClipToOutline(true);
    }

    /**
     * Setup recycler views for categories, activities, part goods, recommended goods and
     * the goods option pager. The type argument determines which list to configure.
     */
    private void setupRecycler(RvAdapterType type, int spanCount) {
        // spanCount only reaches this manager; the part goods pager and the goods option list
        // build their own managers and ignore it.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        com.chad.library.adapter.base.BaseQuickAdapter adapter;
        com.chad.library.adapter.base.listener.OnItemClickListener listener;
        if (type == RvAdapterType.CategoryAdapter) {
            categoryAdapter = new ProductTypeAdapter(R.layout.item_goods_category, presenter.productTypes);
            binding.categoryList.setLayoutManager(layoutManager);
            binding.categoryList.setAdapter(categoryAdapter);
            adapter = categoryAdapter;
            listener = (adapter1, view, position) -> onCategoryClick(adapter1, view, position);
        } else if (type == RvAdapterType.ActivitiesAdapter) {
            // Only show the activities list when it has entries
            if (!ListFactory.loadActivityConfig().isEmpty()) {
                binding.activitiesList.setVisibility(View.VISIBLE);
                ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(R.layout.item_goods_activites, ListFactory.loadActivityConfig());
                binding.activitiesList.setLayoutManager(layoutManager);
                binding.activitiesList.setAdapter(activitiesAdapter);
            } else {
                binding.activitiesList.setVisibility(View.GONE);
            }
            // The activities list gets no item click listener.
            return;
        } else if (type == RvAdapterType.PartGoodsAdapter) {
            pagerLayoutManager = new PagerGridLayoutManager(1, 2, 1);
            pagerLayoutManager.setPageListener(presenter);
            binding.partGoodsList.setLayoutManager(pagerLayoutManager);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            // Clears any fling listener already on the list so the snap helper attached next can
            // install its own.
            binding.partGoodsList.setOnFlingListener(null);
            pagerSnapHelper.attachToRecyclerView(binding.partGoodsList);
            // The pager starts with the first tab's products; showProducts later swaps in other
            // tabs.
            partGoodsAdapter = new PartGoodsAdapter(R.layout.item_part_goods, presenter.firstTabProducts);
            binding.partGoodsList.setAdapter(partGoodsAdapter);
            setHalfScreenHeight(binding.partGoodsList);
            adapter = partGoodsAdapter;
            listener = (adapter1, view, position) -> onPartGoodsClick(adapter1, view, position);
        } else if (type == RvAdapterType.RecommendGoodsAdapter) {
            recommendGoodsAdapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods, presenter.fifthTabProducts);
            binding.recommendGoodsList.setHasFixedSize(true);
            binding.recommendGoodsList.setNestedScrollingEnabled(false);
            binding.recommendGoodsList.setLayoutManager(layoutManager);
            binding.recommendGoodsList.addItemDecoration(new SpaceItemDecoration(10, 10, 10, 10));
            binding.recommendGoodsList.setAdapter(recommendGoodsAdapter);
            adapter = recommendGoodsAdapter;
            listener = (adapter1, view, position) -> onRecommendGoodsClick(adapter1, view, position);
        } else if (type == RvAdapterType.GoodsOptionAdapter) {
            // Always four columns regardless of spanCount; the tab list starts from the full
            // sample list and updateProductVisibility later narrows it.
            goodsOptionAdapter = new GoodsOptionAdapter(R.layout.item_goods_option, ListFactory.sampleTestBeans(), tabId -> onGoodsOptionSelected(tabId));
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            binding.goodsOptionList.setLayoutManager(manager);
            binding.goodsOptionList.addItemDecoration(new GridSpacingItemDecoration(4));
            binding.goodsOptionList.setAdapter(goodsOptionAdapter);
            return;
        } else {
            return;
        }
        // Only the category, part goods and recommended goods lists get a click listener; the
        // other branches return before this.
        adapter.setOnItemClickListener(listener);
    }

    // Sets the single product image height to 7/8 of half the screen width.
    private void setHeaderImageHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.singleGoodsImage.getLayoutParams();
        // Integer arithmetic runs left to right, e.g. 1080 px wide gives 540 * 7 / 8 = 472 px.
        params.height = dm.widthPixels / 2 * 7 / 8;
        binding.singleGoodsImage.setLayoutParams(params);
    }

    // Sets the refresh header and the pull-to-refresh listener.
    private void setupRefresh() {
        binding.refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Initialize the top bar. Sets up the back icon and title, and adds action buttons on
     * the right side (scan and search).
     */
    private void initTopBar() {
        binding.topBar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));
        binding.topBar.setTitle(R.string.tabbar_property_shopping_txt);
        binding.topBar.addRightImageButton(R.mipmap.icon_white_scan, R.id.topbar_right_about_button).setOnClickListener(v -> onScanClick(v));
        binding.topBar.addRightImageButton(R.mipmap.icon_white_search, R.id.topbar_right_change_button).setOnClickListener(v -> onSearchClick(v));
    }

    // Callback when a local banner image needs to be loaded. Uses the resource id stored
    // in the TestBean.
    private void loadLocalBannerImage(List banners, XBanner banner, Object model, View view, int position) {
        Glide.with(this).load(((TestBean) banners.get(position)).getImgRes()).into((ImageView) view);
    }

    // Callback when a remote banner image needs to be loaded. Uses the URL from the
    // banner entry and Glide.
    private void loadRemoteBannerImage(List banners, XBanner banner, Object model, View view, int position) {
        Glide.with(context).load(((AbstractBanner) banners.get(position)).getXBannerUrl()).into((ImageView) view);
    }

    // Page transformer that resets the vertical scale of a banner page.
    private static void applyBannerTransform(View page, float position) {
        // Every page keeps a vertical scale of 1 whatever its position, so no scaling effect
        // appears while swiping.
        page.setScaleY(1.0f);
    }

    // Handle banner click. Opens the specified URL in the X5 web view if provided.
    private void onBannerClick(XBanner banner, Object model, View view, int position) {
        view.setScaleY(1.0f);
        // While no remote banners are stored (local sample banners showing), the isEmpty check
        // keeps clicks from indexing presenter.banners.
        if (!presenter.banners.isEmpty() && presenter.banners.get(position).getJumpurl() != null) {
            X5WebViewActivity.start(context, presenter.banners.get(position).getJumpurl());
        }
    }

    // Handle product category click. Navigates to a product list page using the URL
    // stored in shared preferences and appends the product type parameters.
    private void onCategoryClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        String categoryUrl;
        int typeid = presenter.productTypes.get(position).getTypeid();
        // -1 marks the "more products" entry appended in showProductTypes; it opens the base
        // category URL without a query.
        if (typeid == -1) {
            // Both branches read the same preference key, defaulting to an empty string when it is
            // unset.
            categoryUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("productCategory", "");
        } else {
            String url = SPUtils.getInstance("ue_token_preference_other_info").getString("productCategory", "");
            String categorySuffix = ShoppingPresenter.buildUrlParams(new UrlParamsSplicingBean("productid", "" + typeid));
            categoryUrl = url + "?" + categorySuffix;
        }
        X5WebViewActivity.start(context, categoryUrl);
    }

    // Handle part goods item click. Depending on which tab is selected, look up the
    // product id and open the product detail page with query parameters.
    private void onPartGoodsClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list of the tab named by presenter.tabType, so tabType must match
        // the list the pager is showing.
        java.util.List<ChildShopBean.ProductlistBean> list = new ArrayList<>();
        if (presenter.tabType == 1) {
            list.addAll(presenter.firstTabProducts);
        } else if (presenter.tabType == 2) {
            list.addAll(presenter.secondTabProducts);
        } else if (presenter.tabType == 3) {
            list.addAll(presenter.thirdTabProducts);
        } else if (presenter.tabType == 4) {
            list.addAll(presenter.fourthTabProducts);
        }
        String params = ShoppingPresenter.buildUrlParams(new UrlParamsSplicingBean("productid", "" + list.get(position).getProductid()));
        X5WebViewActivity.start(context, SPUtils.getInstance("ue_token_preference_other_info").getString("productDetail", "") + "?" + params);
    }

    // Handle recommended good item click. Navigates to the product detail page with
    // appropriate query.
    private void onRecommendGoodsClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        String params = ShoppingPresenter.buildUrlParams(new UrlParamsSplicingBean("productid", "" + presenter.fifthTabProducts.get(position).getProductid()));
        X5WebViewActivity.start(context, SPUtils.getInstance("ue_token_preference_other_info").getString("productDetail", "") + "?" + params);
    }

    // Handle goods option selection (tab changes). Updates the visible list of products
    // based on the tab id and resets the pager to the first page.
    private void onGoodsOptionSelected(int tabId) {
        // Tab ids outside 1..4 show nothing but are still stored as tabType.
        if (tabId == 1) {
            showProducts(presenter.firstTabProducts);
        } else if (tabId == 2) {
            showProducts(presenter.secondTabProducts);
        } else if (tabId == 3) {
            showProducts(presenter.thirdTabProducts);
        } else if (tabId == 4) {
            showProducts(presenter.fourthTabProducts);
        }
        // Every tab switch returns the pager to its first page.
        pagerLayoutManager.scrollToPage(0);
        presenter.tabType = tabId;
    }

    // Called on pull-to-refresh. Reloads the data after half a second.
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Waits 500 ms before reloading.
        binding.refreshLayout.postDelayed(() -> refreshData(), 500);
    }

    // Scan button click. Launches the HMS scan kit through the permission helper.
    private void onScanClick(View v) {
        // One lazily created checker is shared by the scan, search and back buttons; each passes
        // its own method tag.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/ShoppingActivity", "lambda$initTopBar$10", new Object[]{v}))) {
            return;
        }
        // The scan starts only from QrScanTask once camera permission is granted.
        PermissionRequester.requestCameraPermissions(new QrScanTask(this, context));
    }

    // Search button click. Navigates to a search result page only when user is logged in.
    private void onSearchClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/ShoppingActivity", "lambda$initTopBar$11", new Object[]{v}))) {
            return;
        }
        // Logged-out users get no response from the search button.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            X5WebViewActivity.start(context, SPUtils.getInstance("ue_token_preference_other_info").getString("searchResult", ""));
        }
    }

    // Back button click. Finishes the activity after debouncing.
    private void onBackClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/ShoppingActivity", "lambda$initTopBar$9", new Object[]{v}))) {
            return;
        }
        finish();
    }

    /**
     * Update visibility of the goods option list and part goods list based on which
     * category lists contain data. If all lists are empty then hide all product views.
     */
    private void updateProductVisibility() {
        // Starts from a fresh sample tab list every time, so tabs removed on an earlier load
        // reappear when their products return.
        java.util.List<TestBean> testBeans = ListFactory.sampleTestBeans();
        int emptyCount = 0;
        if (presenter.firstTabProducts.size() == 0) {
            removeProductType(testBeans, 1);
            emptyCount++;
        }
        if (presenter.secondTabProducts.size() == 0) {
            removeProductType(testBeans, 2);
            emptyCount++;
        }
        if (presenter.thirdTabProducts.size() == 0) {
            removeProductType(testBeans, 3);
            emptyCount++;
        }
        if (presenter.fourthTabProducts.size() == 0) {
            removeProductType(testBeans, 4);
            emptyCount++;
        }
        // All four tabs empty hides the whole product section and showHomeProducts stops there.
        if (emptyCount == 4) {
            allListsEmpty = true;
            binding.partGoodsLayout.setVisibility(View.GONE);
            binding.goodsOptionList.setVisibility(View.GONE);
            binding.partGoodsList.setVisibility(View.GONE);
        } else {
            allListsEmpty = false;
            goodsOptionAdapter.setList(testBeans);
            binding.goodsOptionList.setVisibility(View.VISIBLE);
            binding.partGoodsLayout.setVisibility(View.VISIBLE);
            binding.partGoodsList.setVisibility(View.VISIBLE);
            // The first remaining tab becomes the default only when no tab has been chosen yet
            // (-1); an existing choice is kept even if its list is now empty.
            int defaultTab = testBeans.get(0).getId();
            if (presenter.tabType == -1) {
                presenter.tabType = defaultTab;
            }
        }
    }

    /**
     * Remove a product type from the given list by its id.
     */
    private void removeProductType(java.util.List<TestBean> list, int id) {
        // Removes only the first entry with this id; break stops the loop right after the removal
        // shifts later entries.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                list.remove(i);
                break;
            }
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_4442FE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onViewClicked(View v, int viewId) {
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerShoppingComponent.builder().appComponent(appComponent).shopHomeView(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Initialize default banners, recyclers and top bar. Then trigger a refresh
        setupBanner(null);
        // Order matters: the adapters and pagerLayoutManager created here must exist before
        // refreshData's results reach showProductTypes, showHomeProducts and
        // onGoodsOptionSelected.
        setupRecycler(ShoppingActivity.RvAdapterType.CategoryAdapter, 4);
        setupRecycler(ShoppingActivity.RvAdapterType.ActivitiesAdapter, 2);
        setupRecycler(ShoppingActivity.RvAdapterType.PartGoodsAdapter, 2);
        setupRecycler(ShoppingActivity.RvAdapterType.RecommendGoodsAdapter, 2);
        setupRecycler(ShoppingActivity.RvAdapterType.GoodsOptionAdapter, 4);
        setupRefresh();
        setHeaderImageHeight();
        initTopBar();
        refreshData();
    }

    @Override
    public void showProductTypes(List<ProductTypeBean> types) {
        presenter.productTypes = types;
        // Always append an entry representing "更多商品" (more products)
        ProductTypeBean more = new ProductTypeBean(-1, "更多商品");
        presenter.productTypes.add(more);
        categoryAdapter.setList(presenter.productTypes);
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        // Replace the existing banner list then push to the banner view
        presenter.banners.clear();
        presenter.banners.addAll(banners);
        setupBanner(presenter.banners);
    }

    @Override
    public void showShopTab(int tabId) {
        binding.indicator.setSelectedPage(tabId);
    }

    @Override
    public void showHomeProducts(List<ChildShopBean> children) {
        // Only the response to a refresh ends the refresh header; loading is cleared so later
        // results skip this.
        if (presenter.loading) {
            binding.refreshLayout.finishRefresh();
            presenter.loading = false;
        }
        // Reset all product lists
        presenter.firstTabProducts.clear();
        presenter.secondTabProducts.clear();
        presenter.thirdTabProducts.clear();
        presenter.fourthTabProducts.clear();
        for (int i = 0; i < children.size(); i++) {
            int homeFlag = children.get(i).getIshome();
            if (homeFlag == 1) {
                presenter.firstTabProducts = children.get(i).getProductlist();
            } else if (homeFlag == 2) {
                presenter.secondTabProducts = children.get(i).getProductlist();
            } else if (homeFlag == 3) {
                presenter.thirdTabProducts = children.get(i).getProductlist();
            } else if (homeFlag == 4) {
                presenter.fourthTabProducts = children.get(i).getProductlist();
            } else if (homeFlag == 5) {
                // Recommended goods list
                presenter.fifthTabProducts = children.get(i).getProductlist();
                recommendGoodsAdapter.setList(presenter.fifthTabProducts);
                if (presenter.fifthTabProducts.size() > 0) {
                    binding.recommendText.setVisibility(View.VISIBLE);
                } else {
                    binding.recommendText.setVisibility(View.GONE);
                }
            }
        }
        // Must run before the tab choice below because it may replace tabType -1 with the first
        // non-empty tab.
        updateProductVisibility();
        // Abort if all lists are empty
        if (allListsEmpty) {
            return;
        }
        // Determine which list to show based on current tab type
        java.util.List<ChildShopBean.ProductlistBean> productlistBeans = null;
        if (presenter.tabType == 1) {
            productlistBeans = presenter.firstTabProducts;
        } else if (presenter.tabType == 2) {
            productlistBeans = presenter.secondTabProducts;
        } else if (presenter.tabType == 3) {
            productlistBeans = presenter.thirdTabProducts;
        } else if (presenter.tabType == 4) {
            productlistBeans = presenter.fourthTabProducts;
        } else {
            // A tabType outside 1..4 leaves the pager untouched.
            return;
        }
        showProducts(productlistBeans);
        // Restores the indicator to the presenter's current page after the lists are replaced.
        binding.indicator.setSelectedPage(presenter.currentPage);
    }

    /**
     * Enum representing the different adapters used in the shopping screen.
     */
    enum RvAdapterType {
        CategoryAdapter,
        ActivitiesAdapter,
        PartGoodsAdapter,
        RecommendGoodsAdapter,
        GoodsOptionAdapter
    }
}
