/*
 * Binds CountrySelectActivity's six view fields to views found by id, and routes clicks on the
 * back icon and the title to onViewClicked. The two clickable views are kept in fields so that
 * unbind can remove their listeners after it clears the target's fields. Calling unbind a second
 * time throws.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import com.dalrevel.cn.R;

public class CountrySelectActivity_ViewBinding implements Unbinder {
    private CountrySelectActivity target;

    private View viewIvBack;
    private View viewTvTitle;

    public CountrySelectActivity_ViewBinding(final CountrySelectActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up first and cast separately, so the same view can get both the field
        // and the click listener; either step throws if the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener to onViewClicked, and then
        // through the activity's own click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four views are field bindings only, with no listeners.
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRyCountry = Utils.findRequiredViewAsType(source, R.id.ry_country, "field 'mRyCountry'", RecyclerView.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    public void unbind() {
        CountrySelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mRyCountry = null;
        target.mTvSideBarHint = null;
        target.mIndexBar = null;

        // Removing the listeners drops the reference that each anonymous listener holds to the
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
