/*
 * Forwards a VerificationDialog result to the activity's sendConfirm, with the type as its decimal
 * string, and shows any error message as a short toast.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import com.blankj.utilcode.util.ToastUtils;

import app.dialog2.VerificationDialog;

class PayPasswordDialogCallback implements VerificationDialog.VerificationListener {
    final PayPasswordDialog dialog;

    PayPasswordDialogCallback(PayPasswordDialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public void onResult(int type, String value) {
        dialog.activity.sendConfirm(String.valueOf(type), value);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }
}
