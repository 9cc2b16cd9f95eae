/*
 * Connects the feedback form's views to FeedBackActivity. The constructor looks up each required
 * view by id in source and stores it in the matching field, and it routes clicks on the commit,
 * back and history views through debouncing listeners to onViewClicked. unbind reverses this and
 * may run only once per binding.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private FeedBackActivity mTarget;

    /**
     * The three click targets are kept so unbind can detach their listeners after the activity
     * fields are set to null.
     */
    private View mCommitView;
    private View mBackView;
    private View mMyView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.mTarget = target;

        // Each required lookup throws if the id is missing from the layout, naming the field in
        // the message.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_activity_feed_back_content, "field 'mEdtContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_activity_feed_back_img, "field 'mRecyclerView'", RecyclerView.class);

        View tvCommit = Utils.findRequiredView(source, R.id.tv_activity_feed_back_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(tvCommit, R.id.tv_activity_feed_back_commit, "field 'mTvCommit'", TextView.class);
        mCommitView = tvCommit;
        // The debouncing listener drops repeat clicks until it re-enables itself on the main
        // thread, then forwards to the shared onViewClicked, which tells the views apart by id.
        tvCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View ivBack = Utils.findRequiredView(source, R.id.iv_activity_feed_back_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(ivBack, R.id.iv_activity_feed_back_back, "field 'mIvBack'", ImageView.class);
        mBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_feed_back_title, "field 'mTvTitle'", TextView.class);

        View tvMy = Utils.findRequiredView(source, R.id.tv_activity_feed_back_my, "field 'mTvMy' and method 'onViewClicked'");
        target.mTvMy = Utils.castView(tvMy, R.id.tv_activity_feed_back_my, "field 'mTvMy'", TextView.class);
        mMyView = tvMy;
        tvMy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_activity_feed_back_title, "field 'mEdtTitle'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = mTarget;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mEdtContent = null;
        target.mRecyclerView = null;
        target.mTvCommit = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvMy = null;
        target.mEdtTitle = null;

        // Listeners are removed so the views no longer reach the activity through them.
        mCommitView.setOnClickListener(null);
        mCommitView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mMyView.setOnClickListener(null);
        mMyView = null;
    }
}
