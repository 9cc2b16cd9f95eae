/*
 * Binds the custom dialog shown by BarterProductDetailsActivity's open action. The close button
 * dismisses it. The openVip button dismisses it and opens a VerificationDialog whose result
 * reaches the activity's sendConfirm through PayPasswordDialogCallback. The new dialog is stored
 * in the activity's passwordDialog field so onTradeSuccess can dismiss it.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.view.View;

import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.dialog2.VerificationDialog;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import com.dalrevel.cn.R;

class PayPasswordDialog extends OnBindView<CustomDialog> {
    final BarterProductDetailsActivity activity;

    PayPasswordDialog(BarterProductDetailsActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        v.findViewById(R.id.closed).setOnClickListener(x -> onCloseClicked(dialog, x));
        v.findViewById(R.id.openVip).setOnClickListener(x -> onVipClicked(dialog,x));
    }

    /**
     * Static, so one guard is shared by close taps on every PayPasswordDialog instance.
     */
    private static ClickProxyHandler closeClickGuard;

    private static void onCloseClicked(com.kongzue.dialogx.dialogs.CustomDialog dialog, View view){
        if(closeClickGuard==null){
            closeClickGuard = new ClickProxyHandler();
        }
        TrackEvent evt = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterProductDetailsActivity$2", "lambda$onBind$0", new Object[]{view});
        if(closeClickGuard.handleClick(evt)){
            return;
        }
        dialog.dismiss();
    }

    /**
     * A per-instance guard, created on the first openVip tap.
     */
    private ClickProxyHandler vipClickGuard;

    private void onVipClicked(com.kongzue.dialogx.dialogs.CustomDialog dialog, View view){
        if(vipClickGuard==null){
            vipClickGuard = new ClickProxyHandler();
        }
        TrackEvent evt = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterProductDetailsActivity$2", "lambda$onBind$1", new Object[]{view});
        if(vipClickGuard.handleClick(evt)){
            return;
        }
        // The custom dialog is closed before the verification dialog opens, so the two are not
        // shown together.
        dialog.dismiss();

        activity.passwordDialog = new VerificationDialog(activity, new PayPasswordDialogCallback(this));
        activity.passwordDialog.show();
    }
}
