/*
 * Shows the screen that follows a successful authorization and sends the user back to the calling
 * app through a deep link. initData builds callbackUrl from the "host" extra and the node code
 * held in UserInfoStore, and keeps the "storeName" extra for the dialog texts. The top bar back
 * button, the hardware back key and the dialog's confirm button all reach returnToMerchant, which
 * opens that URI in a new task and finishes. The OK button opens a leave dialog that cannot be
 * cancelled: its confirm button returns to the caller and its cancel button only closes it. Each
 * click first passes through a lazily created ClickProxyHandler, which can drop the event.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dalrevel.cn.R;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.jess.arms.di.component.AppComponent;

public class AvoidCloseToPaySuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    QMUITopBar title;
    /**
     * Scheme of the calling app, taken from the "host" extra and placed at the front of
     * callbackUrl.
     */
    String host;
    /**
     * Shown in the leave dialog's message and on its confirm button; a missing extra is
     * concatenated as the text "null".
     */
    String storeName;
    /**
     * Set once in initData, and returnToMerchant reads it, so no return action may run before
     * initData.
     */
    String callbackUrl;

    /**
     * Created on the first click and shared by onBackClicked and onViewClicked; the two dialog
     * listeners each keep their own instance.
     */
    private ClickProxyHandler clickGuard;

    /**
     * Handles the top bar back button: when handleClick returns true the event is dropped,
     * otherwise the user goes back through the callback URI.
     */
    private void onBackClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity", "lambda$initData$0", new Object[]{view});
        if (clickGuard.handleClick(event)) return;
        AvoidCloseToPaySuccessActivity.this.returnToMerchant();
    }

    @Override
    protected void initImmersionBar() {
        // -1 as an ARGB int is opaque white, so both bars are white; fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColorInt(-1).navigationBarColorInt(-1).autoDarkModeEnable(true).init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        host = getIntent().getStringExtra("host");
        storeName = getIntent().getStringExtra("storeName");
        // The node code is read once here and fixed into the callback URL; later changes in the
        // store are not picked up.
        String nodeCode = UserInfoStore.getInstance().getNodeCode();
        // Link back into the calling app's scheme
        callbackUrl = host + "://ue?actionType=1102&resultCode=200&msg=授权成功&nodeCode=" + nodeCode;
        title.setTitle(getResources().getString(com.dalrevel.cn.R.string.authorization_success));
        // The left image button's clicks go to onBackClicked.
        title.addLeftImageButton(com.dalrevel.cn.R.mipmap.ic_back, com.dalrevel.cn.R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.dalrevel.cn.R.layout.activity_avoid_close_to_pay_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers the return; false is returned for every key code and
        // super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMerchant();
        }
        return false;
    }

    private void returnToMerchant() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(callbackUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AvoidCloseToPaySuccessActivity.this.finish();
    }

    @OnClick(com.dalrevel.cn.R.id.btn_ok)
    public void onViewClicked(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity", "onViewClicked", new Object[]{v});
        // ButterKnife clicks use handleButterKnifeClick instead of handleClick; a true result
        // drops the event.
        if (clickGuard.handleButterKnifeClick(event)) return;
        // btn_ok opens the leave dialog and the iv_back branch returns to the caller directly.
        switch (v.getId()) {
            case com.dalrevel.cn.R.id.iv_back:
                returnToMerchant();
                break;
            case com.dalrevel.cn.R.id.btn_ok:
                showLeaveDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centered confirm dialog that ignores the back key and outside touches, so the user
     * has to choose one of its two buttons.
     */
    private void showLeaveDialog() {
        View view = LayoutInflater.from(this).inflate(com.dalrevel.cn.R.layout.dialog_remind, null, false);
        final Dialog dialog = new Dialog(this, com.dalrevel.cn.R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is three quarters of the screen minus 15 dp, e.g. a 1080 px screen at density 3
        // gives 810 - 45 = 765 px; the height wraps the content.
        attributes.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
        TextView tvContent = view.findViewById(com.dalrevel.cn.R.id.tv_content);
        // The message is the leave_ue string followed by the store name and a closing quote mark.
        tvContent.setText(getResources().getString(com.dalrevel.cn.R.string.leave_ue) + storeName + "”");
        TextView tvYes = view.findViewById(com.dalrevel.cn.R.id.tv_yes);
        tvYes.setText(getResources().getString(com.dalrevel.cn.R.string.str_back) + storeName);
        tvYes.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity$1", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                dialog.dismiss();
                AvoidCloseToPaySuccessActivity.this.returnToMerchant();
                AvoidCloseToPaySuccessActivity.this.finish();
            }
        });
        TextView tvNo = view.findViewById(com.dalrevel.cn.R.id.tv_no);
        tvNo.setText(getResources().getString(com.dalrevel.cn.R.string.str_cancel));
        tvNo.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity$2", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                // Cancel only closes the dialog and leaves the user on this screen.
                dialog.dismiss();
            }
        });
    }
}
