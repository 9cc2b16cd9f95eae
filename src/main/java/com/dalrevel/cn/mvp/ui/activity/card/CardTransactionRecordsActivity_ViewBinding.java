/*
 * Connects CardTransactionRecordsActivity's three bound view fields to views found by id under the
 * source view, and sets them back to null in unbind.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dalrevel.cn.R;

public class CardTransactionRecordsActivity_ViewBinding implements Unbinder {
    private CardTransactionRecordsActivity target;

    public CardTransactionRecordsActivity_ViewBinding(CardTransactionRecordsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all three views.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardTransactionRecordsActivity target = this.target;
        // unbind can succeed only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
