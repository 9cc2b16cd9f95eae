/*
 * Shows a user's certification details and lets them start certification through the presenter.
 * start puts a PkAuthPartDto into the intent. initData either fills the fields from that DTO and
 * hides the expiration row, or, when none was passed, hides the tips and button and asks the
 * presenter for an auth URL. The presenter answers through showPkAuthInfo and showPkAuthResult,
 * which both hide the tips and button; showPkAuthResult also posts an event. Both click paths
 * share one lazily created ClickProxyHandler.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.CertificationComponentImpl;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.belletor.silhouette.widget.button.SleTextButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoByNetEvent;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.presenter.me.CertificationPresenter;

import com.jess.arms.di.component.AppComponent;

import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;

import org.greenrobot.eventbus.EventBus;

import contract.PkAuthView;

import com.dalrevel.cn.R;

/**认证页面
 */
@SuppressLint("NonConstantResourceId")
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements PkAuthView {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.fileType)
    TextView fileType;
    @BindView(R.id.clothesNumber)
    TextView clothesNumber;
    @BindView(R.id.expirationTime)
    TextView expirationTime;
    @BindView(R.id.loginBtn)
    SleTextButton loginBtn;
    @BindView(R.id.tips)
    SleTextButton tips;
    @BindView(R.id.expirationTimeLayout)
    QMUILinearLayout expirationTimeLayout;
    @BindView(R.id.authenticationTitle)
    TextView authenticationTitle;

    /**
     * Created on the first click through either click path and reused after that; a true result
     * from it ends the click before finish or the presenter call runs.
     */
    private ClickProxyHandler clickProxyHandler;

    /**
     * Adds a back button, makes the bar background fully transparent and pushes the bar down by
     * the status bar height through its ConstraintLayout params, so the bar's parent must be a
     * ConstraintLayout or the cast throws.
     */
    private void initTopBar() {
        mTopBar.addLeftImageButton(R.mipmap.ic_white_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onTopBarBackClick);
        mTopBar.setBackgroundAlpha(0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTopBar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
    }

    private void onTopBarBackClick(View v) {
        if (clickProxyHandler == null) {
            clickProxyHandler = new ClickProxyHandler();
        }
        // The handler may swallow this click
        TrackEvent point = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/CertificationActivity",
                "lambda$initTopBar$0", new Object[]{v});
        if (clickProxyHandler.handleClick(point)) {
            return;
        }
        finish();
    }

    /**
     * Stores userData under the key "PkAuthPartDto", the same key initData reads; a null userData
     * sends initData into the branch that requests an auth URL.
     */
    public static void start(Context context, PkAuthPartDto userData) {
        Intent intent = new Intent(context, CertificationActivity.class);
        intent.putExtra("PkAuthPartDto", userData);
        context.startActivity(intent);
    }

    /**
     * Bound to loginBtn by the binding class; when the click is not swallowed, it asks the
     * presenter to run the certification request.
     */
    @OnClick(R.id.loginBtn)
    public void onClick() {
        if (clickProxyHandler == null) {
            clickProxyHandler = new ClickProxyHandler();
        }
        // The handler may swallow this click
        TrackEvent point = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/CertificationActivity",
                "onClick", new Object[0]);
        if (clickProxyHandler.handleButterKnifeClick(point)) {
            return;
        }
        mPresenter.requestPkAuth();
    }

    /**
     * Fills all four fields, including expiration, and hides tips and loginBtn so the request can
     * no longer be started from this screen.
     */
    @Override
    public void showPkAuthInfo(PkAuthPartDto authUserData) {
        realName.setText(authUserData.getRealname());
        fileType.setText(authUserData.getAuthtype());
        clothesNumber.setText(authUserData.getIdcard());
        expirationTime.setText(authUserData.getAuthtime());
        tips.setVisibility(View.GONE);
        loginBtn.setVisibility(View.GONE);
    }

    /**
     * Builds the component with the app component and this activity as module, then injects
     * mPresenter, which initData and the click handlers call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CertificationComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        Intent intent = getIntent();
        // Null when the activity was opened without this extra; ObjectUtils.isNotEmpty then picks
        // the else branch.
        PkAuthPartDto userData = (PkAuthPartDto) intent.getSerializableExtra("PkAuthPartDto");
        if(ObjectUtils.isNotEmpty(userData)){
            realName.setText(userData.getRealname());
            fileType.setText(userData.getAuthtype());
            clothesNumber.setText(userData.getIdcard());
            // The expiration row stays hidden on this path; only showPkAuthResult makes it visible
            // again.
            expirationTimeLayout.setVisibility(View.GONE);
            tips.setText(userData.getNote());
            authenticationTitle.setText(getResources().getString(R.string.str_bind_picker));
        }else {
            tips.setVisibility(View.GONE);
            loginBtn.setVisibility(View.GONE);
            // With no DTO passed, the screen waits on the presenter while the tips and button stay
            // hidden.
            mPresenter.requestUeAuthUrl();
        }

    }

    /**
     * Shows the expiration row with authTime and hides the tips and button, then posts a new
     * UpdateUserInfoByNetEvent on the default EventBus for any subscriber.
     */
    @Override
    public void showPkAuthResult(String authTime) {
        expirationTimeLayout.setVisibility(View.VISIBLE);
        expirationTime.setText(authTime);
        tips.setVisibility(View.GONE);
        loginBtn.setVisibility(View.GONE);
        UpdateUserInfoByNetEvent ev = new UpdateUserInfoByNetEvent() ;
        EventBus.getDefault().post(ev);
    }

    /**
     * Layout whose ids the binding class looks up; each bound id must exist in it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_authenticate;
    }
}
