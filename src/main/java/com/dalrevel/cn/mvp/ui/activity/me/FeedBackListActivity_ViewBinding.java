/*
 * Connects FeedBackListActivity's back button, title, list and empty placeholder by id. Back
 * clicks go through a debouncing listener to onViewClicked, which takes no view argument. unbind
 * sets those fields to null, detaches the listener and throws if it runs twice.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FeedBackListActivity_ViewBinding implements Unbinder {
    private FeedBackListActivity mTarget;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View mBackView;

    public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
        this.mTarget = target;

        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(ivBack, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        mBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRyFeedBackList = Utils.findRequiredViewAsType(source, R.id.ry_activity_feed_back_list, "field 'mRyFeedBackList'", RecyclerView.class);
        target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_activity_feed_back_list_no, "field 'mRlNo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeedBackListActivity target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRyFeedBackList = null;
        target.mRlNo = null;

        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
