/*
 * Binds the four layout views of CountryPickerActivity into its fields when constructed and clears
 * them again on unbind.
 */
package com.dalrevel.cn.mvp.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CountryPickerActivity_ViewBinding implements Unbinder {
    private CountryPickerActivity target;

    public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or of another type, and the quoted text names
        // the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mRyCountry = Utils.findRequiredViewAsType(source, R.id.ry_country, "field 'mRyCountry'", RecyclerView.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    public void unbind() {
        CountryPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing fields makes a second unbind call throw instead of
        // silently repeating.
        this.target = null;

        target.mTopBar = null;
        target.mRyCountry = null;
        target.mTvSideBarHint = null;
        target.mIndexBar = null;
    }
}
