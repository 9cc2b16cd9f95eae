/*
 * Shows a pull-to-refresh list filled by UserPresenter. A swipe calls requestUsers(true), and
 * reaching the end of the list calls requestUsers(false) through Paginate. UserActivityFieldSetter
 * assigns the layout manager, adapter and RxPermissions from outside, so they must be set before
 * initData uses them. Permission callbacks toggle isLoadingMore, which Paginate reads to decide
 * whether a load is already running.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalrevel.cn.mvp.presenter.UserPresenter;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import app.view.PermissionView;
import app.di.UserComponentImpl;
import timber.log.Timber;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.base.BaseActivity;
import com.paginate.Paginate;

import com.dalrevel.cn.R;

@SuppressLint("NonConstantResourceId")
public class UserActivity extends BaseActivity<UserPresenter> implements PermissionView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so UserActivityFieldSetter can assign it; cleared in onDestroy.
     */
    RxPermissions rxPermissions;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Assigned through UserActivityFieldSetter and applied to the recycler view in initRefresh.
     */
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    private Paginate pageLoader;
    /**
     * True after showPermissionRationale and false after onPermissionsChecked; while it is true,
     * Paginate treats a load as in progress and does not call onLoadMore.
     */
    private boolean isLoadingMore;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UserComponentImpl.builder().setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager is configured before the adapter is attached, and Paginate is
        // attached last, once the adapter is in place.
        initRefresh();
        mRecyclerView.setAdapter(adapter);
        initLoadMore();
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).d("showLoading");
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onPermissionsChecked() {
        this.isLoadingMore = false;
    }

    @Override
    public void showPermissionRationale() {
        this.isLoadingMore = true;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public RxPermissions getPermissions() {
        return this.rxPermissions;
    }

    @Override
    public void onRefresh() {
        mPresenter.requestUsers(true);

    }

    private void initLoadMore() {
        // Prevents attaching a second Paginate to the same recycler view.
        if (pageLoader != null) {
            return;
        }
        Paginate.Callbacks callback = new Paginate.Callbacks() {
            @Override
            public boolean isLoading() {
                return UserActivity.this.isLoadingMore;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Never reports the end of the data, so stopping load-more depends on isLoading
                // and setHasMoreDataToLoad.
                return false;
            }

            @Override
            public void onLoadMore() {
                mPresenter.requestUsers(false);
            }
        };
        // A threshold of 0 calls onLoadMore only once the last item is reached.
        pageLoader = Paginate.with(mRecyclerView, callback)
                .setLoadingTriggerThreshold(0)
                .build();
        pageLoader.setHasMoreDataToLoad(false);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView( mRecyclerView, layoutManager);
    }

    @Override
    protected void onDestroy() {
        // Holders are released while the recycler view is still attached, before super tears the
        // activity down.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        this.rxPermissions = null;
        this.pageLoader = null;
    }


}
