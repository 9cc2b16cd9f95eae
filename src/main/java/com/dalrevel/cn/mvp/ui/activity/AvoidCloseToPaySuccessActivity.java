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
import butterknife.R;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;

import framework.BaseActivity;

import com.blankj.utilcode.util.j0_2;
import com.blankj.utilcode.util.k0_2;
import com.gyf.immersionbar.m_2;
import com.qmuiteam.qmui.widget.QMUITopBar;

import component.AppComponent;

public class AvoidCloseToPaySuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    QMUITopBar title;
    String host;
    String storeName;
    String callbackUrl;

    private ClickProxyHandler clickGuard;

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
        m_2.p0(this).l(true).h0(-1).O(-1).c(true).G();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        host = getIntent().getStringExtra("host");
        storeName = getIntent().getStringExtra("storeName");
        String nodeCode = UserInfoStore.getInstance().getNodeCode();
        // Link back into the calling app's scheme
        callbackUrl = host + "://ue?actionType=1102&resultCode=200&msg=授权成功&nodeCode=" + nodeCode;
        title.t(getResources().getString(xyz.qhkv.uqnarf.R.string.authorization_success));
        title.b(xyz.qhkv.uqnarf.R.mipmap.ic_back, xyz.qhkv.uqnarf.R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return xyz.qhkv.uqnarf.R.layout.activity_avoid_close_to_pay_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @OnClick(xyz.qhkv.uqnarf.R.id.btn_ok)
    public void onViewClicked(View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity", "onViewClicked", new Object[]{v});
        if (clickGuard.handleButterKnifeClick(event)) return;
        switch (v.getId()) {
            case xyz.qhkv.uqnarf.R.id.iv_back:
                returnToMerchant();
                break;
            case xyz.qhkv.uqnarf.R.id.btn_ok:
                showLeaveDialog();
                break;
            default:
                break;
        }
    }

    private void showLeaveDialog() {
        View view = LayoutInflater.from(this).inflate(xyz.qhkv.uqnarf.R.layout.dialog_remind, null, false);
        final Dialog dialog = new Dialog(this, xyz.qhkv.uqnarf.R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = j0_2.c() * 3 / 4 - k0_2.a(15.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
        TextView tvContent = view.findViewById(xyz.qhkv.uqnarf.R.id.tv_content);
        tvContent.setText(getResources().getString(xyz.qhkv.uqnarf.R.string.leave_ue) + storeName + "”");
        TextView tvYes = view.findViewById(xyz.qhkv.uqnarf.R.id.tv_yes);
        tvYes.setText(getResources().getString(xyz.qhkv.uqnarf.R.string.str_back) + storeName);
        tvYes.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity$1", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                dialog.dismiss();
                AvoidCloseToPaySuccessActivity.this.returnToMerchant();
                AvoidCloseToPaySuccessActivity.this.finish();
            }
        });
        TextView tvNo = view.findViewById(xyz.qhkv.uqnarf.R.id.tv_no);
        tvNo.setText(getResources().getString(xyz.qhkv.uqnarf.R.string.str_cancel));
        tvNo.setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/AvoidCloseToPaySuccessActivity$2", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) return;
                dialog.dismiss();
            }
        });
    }
}
