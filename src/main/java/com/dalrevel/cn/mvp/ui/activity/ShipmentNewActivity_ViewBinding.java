/*
 * Connects a ShipmentNewActivity to its layout. Each bound field is looked up by id in the source
 * view and cast to the declared type. A tap on the submit button is routed to onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches the click listener. A
 * binding can be cleared only once.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class ShipmentNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null as its already-cleared marker.
     */
    private ShipmentNewActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View verifyClickView;

    public ShipmentNewActivity_ViewBinding(ShipmentNewActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the view is missing or
        // has a different type.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRootFundInfoLayout = Utils.findRequiredViewAsType(source, R.id.rootFundInfoLayout, "field 'mRootFundInfoLayout'", FrameLayout.class);
        target.mRootShipmentLayout = Utils.findRequiredViewAsType(source, R.id.rootShipmentLayout, "field 'mRootShipmentLayout'", FrameLayout.class);
        View view;
        // One lookup serves both the field cast and the click wiring below.
        target.mVerifyBindBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.verifyBindBtn, "field 'mVerifyBindBtn' and method 'onViewClicked'"), R.id.verifyBindBtn, "field 'mVerifyBindBtn'", Button.class);
        verifyClickView = view;
        // The debouncing listener drops a tap that follows another too closely before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.ly_transfer = Utils.findRequiredView(source, R.id.ly_transfer, "field 'ly_transfer'");
        target.annotationTv = Utils.findRequiredViewAsType(source, R.id.annotationTv, "field 'annotationTv'", TextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
        target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
        target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipmentLayout, "field 'shipmentLayout'", RelativeLayout.class);
        target.notShipmentScrollView = Utils.findRequiredViewAsType(source, R.id.notShipmentScrollView, "field 'notShipmentScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        ShipmentNewActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mRootFundInfoLayout = null;
        target.mRootShipmentLayout = null;
        target.mVerifyBindBtn = null;
        target.ly_transfer = null;
        target.annotationTv = null;
        target.detailsTv = null;
        target.detailsLayout = null;
        target.shipmentLayout = null;
        target.notShipmentScrollView = null;

        // Detaching the listener stops a stray tap from calling onViewClicked on the unbound
        // activity.
        verifyClickView.setOnClickListener(null);
        verifyClickView = null;
    }
}
