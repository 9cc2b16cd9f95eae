/*
 * Lists DApps in a swipeable list, either recently used or collected, chosen by the "type" extra
 * that start puts in the intent. initData sets the title, passes the type to the presenter, wires
 * the adapter and swipe menu, and asks the presenter to load. The presenter pushes results back
 * through updateList, handles swipe-menu clicks with its own listener, and receives item taps by
 * position.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import contract.RecentlyViewedModule;
import com.jess.arms.di.component.AppComponent;
import app.dapp.DappListAdapter;
import app.debounce.TrackEvent;
import app.di2.DaggerRecentlyViewedComponent;
import app.guard.ClickProxyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.binding.SwipeListBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.presenter.dtc.RecentlyViewedPresenter;

import java.util.ArrayList;
import java.util.List;

import com.dalrevel.cn.R;

public class RecentlyViewedActivity extends DataBindingBaseActivity<SwipeListBinding, RecentlyViewedPresenter> implements RecentlyViewedModule {

    private DappListAdapter adapter;
    /**
     * Delegates to createSwipeMenu for every row, so each row gets the same delete item.
     */
    private final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) ->
            createSwipeMenu(leftMenu, rightMenu, viewType);

    /**
     * The type is stored under "type", and initData reads it with 0 as the default, so a missing
     * extra behaves like type 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RecentlyViewedActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.WHITE)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recently_viewed;
    }

    @Override
    protected void initView() {}

    @Override
    protected void onViewClicked(View v, int id) {}

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRecentlyViewedComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", 0);

        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);
        // Type 1 titles the page as recently used, 0 as collected; any other value leaves the
        // title unset but is still passed to the presenter.
        if (type == 1) {
            binding.topBar.setTitle(R.string.recently_used);
        } else if (type == 0) {
            binding.topBar.setTitle(R.string.dapp_list_collect);
        }
        presenter.setSortType(type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.swipeRecyclerView.setLayoutManager(layoutManager);

        // Starts with an empty list so that the empty view shows until updateList supplies data.
        adapter = new DappListAdapter(new ArrayList<>());
        adapter.setEmptyView(R.layout.empty_view);
        // Swipe-menu item clicks go straight to the presenter's listener, which identifies the
        // row.
        binding.swipeRecyclerView.setOnItemMenuClickListener(presenter.itemSwipeListener);
        binding.swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.swipeRecyclerView.setAdapter(adapter);
        // 1 is the vertical orientation, so dividers are drawn between rows.
        binding.swipeRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        adapter.setOnItemClickListener(this::onItemClicked);
        presenter.loadDappList(type);
    }

    /**
     * Created on the first back click and then reused across clicks.
     */
    private ClickProxyHandler clickGuard22;

    private void onBackClicked(View v) {
        if (clickGuard22 == null) {
            clickGuard22 = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/RecentlyViewedActivity",
                "lambda$initData$0", new Object[]{v});
        // A click the guard reports as handled does not finish the activity.
        if (clickGuard22.handleClick(event)) {
            return;
        }
        this.finish();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only the row position is passed; the presenter resolves which DApp it refers to.
        presenter.selectDapp(position);
    }

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        // Width is 70dp converted to pixels. Height MATCH_PARENT makes the item span the full
        // row height.
        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(R.drawable.selector_red)
                .setText(getResources().getString(R.string.str_delete))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the right menu gets an item, so rows reveal delete on one side and the left menu
        // stays empty.
        rightMenu.addMenuItem(deleteItem);
    }

    @Override
    public void updateList(List<DappBean> list) {
        // Replaces the adapter's data with the new list; the following notify redraws every row.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

}
