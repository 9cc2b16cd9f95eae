/*
 * Shows the logged-in account that a calling app wants authorized, and sends the outcome back to
 * that app through a deep link built from the uriHost extra. initData copies the intent extras and
 * the current user into fields that the click handlers, the presenter callback and returnToApp all
 * read. On confirmation, actionType 6000 or 7000 asks the presenter to create an account and waits
 * for handleUserOpenResult; any other type returns at once. Back navigation returns without
 * confirming. Switching account clears the stored user and hands the same extras to the login
 * screen.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.user.UserInfoStore;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MsgBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.AuthorizationPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import com.jess.arms.di.component.AppComponent;

import app.view.UserOpenView;

import app.core.PlatformCodeMapper;

import app.binding.TopBarBinding;

import app.debounce.TrackEvent;

import app.di.AuthorizationComponent;

import app.dialog.MessageDialogs;

import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

public class APPAuthorizationActivity extends DataBindingBaseActivity<TopBarBinding, AuthorizationPresenter> implements UserOpenView {
    /**
     * Node code sent by the requesting app and passed to the presenter; accountNodeCode instead
     * comes from the logged-in user and goes into the return link.
     */
    private String nodeCode;
    private String uriHost;
    private String accountNodeCode = "";
    /**
     * Holds 0 until initData parses the string extra; 6000 and 7000 trigger account creation on
     * confirm, and 6000 also picks the logo and the back-link form.
     */
    private int actionType = 0;
    private String appName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_authorization;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.switchAccountTv, R.id.appAuthorizationBtn);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int position) {
        switch (v.getId()) {
            case R.id.appAuthorizationBtn:
                showAuthorizationDialog();
                break;
            case R.id.switchAccountTv:
                // 切换授权账号登录
                UserInfoStore.getInstance().setCurrentFlag(false);
                UserInfoStore.getInstance().setCurrentUser(null);
                Intent loginIntent = new Intent(APPAuthorizationActivity.this, UELoginActivity.class);
                loginIntent.putExtra("isAuthorization", true);
                loginIntent.putExtra("uriHost", uriHost);
                loginIntent.putExtra("flag", "authorization");
                loginIntent.putExtra("nodeCode", accountNodeCode);
                loginIntent.putExtra("actionType", "" + actionType);
                startActivity(loginIntent);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AuthorizationComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadUserInfoAndViews();
        initTopBar();
    }

    private void loadUserInfoAndViews() {
        UserInfo user = UserInfoStore.getInstance().getCurrentUser();
        uriHost = getIntent().getStringExtra("uriHost");
        appName = getIntent().getStringExtra("appname");
        nodeCode = getIntent().getStringExtra("nodeCode");
        // Integer.parseInt throws NumberFormatException if the actionType extra is missing or not
        // numeric, and user above must be non-null, so the caller has to supply both.
        actionType = Integer.parseInt(getIntent().getStringExtra("actionType"));
        String nodename = user.getNodename();
        String mobileno = user.getMobileno();
        accountNodeCode = user.getNodecode();
        // Uses the mobile number when it equals the node name, otherwise the node name, then
        // appends the node code in brackets if present; e.g. nodename "Ann", mobileno "123", code
        // "A1" gives "Ann(A1)", and an empty code gives just "Ann".
        String accountText = (nodename.equals(mobileno) ? mobileno : nodename) + (TextUtils.isEmpty(accountNodeCode) ? "" : ("(" + accountNodeCode + ")"));
        binding.leftText.setText(accountText);

        Drawable drawable = null;

        if (actionType == 6000) {
            drawable = ResourceUtils.getDrawable(R.mipmap.yougu_logo_icon);
        }

        // 这一步必须要做,否则不会显示.
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, which are empty for a
            // freshly loaded drawable, so they are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.centerText.setCompoundDrawables(null, drawable, null, null);
        }

        if (appName != null) {
            binding.centerText.setText(appName);
        }
    }

    private void initTopBar() {
        binding.topBar.setTitle(R.string.str_authorization_title);
        binding.topBar.addLeftImageButton(R.mipmap.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() { // 添加左边的返回
            // One guard per listener instance, created on the first click and reused after that.
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                // the guard may swallow the click
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/APPAuthorizationActivity$1", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                returnToApp(true);
            }
        });

    }

    private void showAuthorizationDialog() {
        MessageDialogs.showMessageDialog(this, getResources().getString(R.string.str_warm_prompt)
                , getResources().getString(R.string.str_authorization_dialog)
                , getResources().getString(R.string.str_cancel), getResources().getString(R.string.str_confirm)
                , (dialog, index) -> dismissDialog(dialog, index)
                , (dialog, index) -> onAuthorizationDialogConfirmed(dialog, index));
    }


    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void onAuthorizationDialogConfirmed(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        // The presenter's reply arrives in handleUserOpenResult, which returns to the app only on
        // success; every other action type returns immediately with the account node code.
        if (actionType == 6000 || actionType == 7000) {
            showLoading();
            mPresenter.createUserAccount(PlatformCodeMapper.getInstance().platformCode(appName), nodeCode);
        } else {
            returnToApp(false);
        }
    }

    @SuppressLint("IntentWithNullActionLaunch")
    private void returnToApp(boolean talkToBack) {
        // Clears the pending authorization request before leaving; onDestroy clears it again for
        // exits that never reach this method.
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization", "");
        String backNodeCode = "&nodeCode=";
        if (actionType == 6000) {
            // going back from the 6000 flow sends the parameter without a node code
            if (!talkToBack) {
                backNodeCode = "&nodeCode=" + accountNodeCode;
            }
        } else {
            backNodeCode = "&nodeCode=" + accountNodeCode;
        }
        String finalUrl = uriHost + "://ue?actionType=" + actionType + backNodeCode;
        LogUtils.dTag("toBackAPP==", "toBackAPP== url = " + finalUrl);
        // The intent carries only the data URI, so Android picks the target from its scheme;
        // finish() then removes this screen from the stack.
        Intent intent_toBackApp = new Intent();
        intent_toBackApp.setData(Uri.parse(finalUrl));
        startActivity(intent_toBackApp);
        finish();
    }


    @Override
    public void handleUserOpenResult(BaseResponse<MsgBean> data) {
        // The message toast is shown on success and failure alike; on failure the screen stays
        // open for another try.
        if (data.isSuccess()) {
            returnToApp(false);
        }
        ToastUtils.showShort(data.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always takes the returnToApp(true) path, which finishes the activity before super
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToApp(true);
        }
        return super.onKeyDown(keyCode, event);
    }


}
