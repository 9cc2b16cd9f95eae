/*
 * Shows the feedback already sent as a vertical list. initData attaches an adapter over mDataList
 * and asks the presenter to load; the answer arrives in showFeedBackList, which appends the items
 * or shows the empty placeholder. The form callbacks of FeedBackView, uploadImage and
 * showFeedBackResult, do nothing on this screen.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.FeedBackComponentImpl;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;
import com.dalrevel.cn.mvp.presenter.me.FeedBackPresenter;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.FeedBackAdapter;

import contract.FeedBackView;

import com.jess.arms.di.component.AppComponent;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import com.dalrevel.cn.R;

public class FeedBackListActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ry_activity_feed_back_list)
    RecyclerView mRyFeedBackList;
    @BindView(R.id.rl_activity_feed_back_list_no)
    RelativeLayout mRlNo;

    /**
     * Shared with the adapter, so rows appear by adding to this list and notifying the adapter.
     */
    private List<FeedBackListBean.DataBean> mDataList = new ArrayList<>();

    private FeedBackAdapter mAdapter;
    private ClickProxyHandler mClickChecker;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Same component as the form screen, but injectList targets this activity type.
        FeedBackComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectList(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

        mTvTitle.setText(getResources().getString(R.string.str_feed_back));

        mIvBack.setVisibility(View.VISIBLE);

        mRyFeedBackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new FeedBackAdapter(R.layout.item_feed_back_list, mDataList);
        mRyFeedBackList.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, so the reply has a list to fill.
        mPresenter.loadFeedBackList();
    }

    @Override
    public void uploadImage(UpLoadCredential credential, String type) {
    }

    @Override
    public void showFeedBackList(List<FeedBackListBean.DataBean> data) {
        // Items are appended, not replaced, so a second load adds rows after the first; a null or
        // empty reply shows the placeholder and keeps any existing rows.
        if (ObjectUtils.isNotEmpty(data) && data.size() > 0) {
            mRlNo.setVisibility(View.GONE);
            mDataList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            mRlNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFeedBackResult(String message) {

    }


    /**
     * The back click passes the same ClickProxyHandler check as the form screen before the
     * activity finishes.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {

        if (mClickChecker == null) {
            mClickChecker = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/FeedBackListActivity", "onViewClicked", new Object[0]);
        if (mClickChecker.handleClick(trackEvent)) return;
        finish();
    }
}
