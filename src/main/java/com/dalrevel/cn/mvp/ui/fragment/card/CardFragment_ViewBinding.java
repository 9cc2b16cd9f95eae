/*
 * Fills CardFragment's six annotated view fields from its inflated layout and clears them again on
 * unbind.
 */
package com.dalrevel.cn.mvp.ui.fragment.card;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalrevel.cn.R;

public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, naming the quoted
     * field in the message.
     */
    public CardFragment_ViewBinding(CardFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.cardStub = Utils.findRequiredViewAsType(source, R.id.view_stub_card, "field 'cardStub'", ViewStub.class);
        target.notCardStub = Utils.findRequiredViewAsType(source, R.id.view_stub_not_yet_card, "field 'notCardStub'", ViewStub.class);
        target.cardKyc = Utils.findRequiredViewAsType(source, R.id.view_stub_card_kyc, "field 'cardKyc'", ViewStub.class);
    }

    /**
     * A second call throws because target is nulled on the first; nulling the fields leaves the
     * fragment holding no views once its view is gone.
     */
    @Override
    public void unbind() {
        CardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mSwipeRefresh = null;
        target.statusBar = null;
        target.cardStub = null;
        target.notCardStub = null;
        target.cardKyc = null;
    }
}
