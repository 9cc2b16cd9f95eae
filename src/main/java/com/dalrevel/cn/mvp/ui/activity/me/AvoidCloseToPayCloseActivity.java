/*
 * Shows one payment authorization granted to another app and lets the user close it. initData
 * reads app name, account, logo URL, auth type and open type from the launching Intent. It then
 * asks the presenter for the authorization state, fills both account panels, and turns the
 * bracketed part of the agreement text into a link to a web page. The close button opens a confirm
 * dialog, and its yes button calls closeAuthorizes with the open type and "1". The presenter
 * reports success through showAuthorizeList, which toasts and finishes. Each click handler first
 * passes through a ClickProxyHandler guard, and the remaining AuthorizeView callbacks are empty.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.DaggerSecretPaymentComponent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.presenter.me.SecretPaymentPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.user.UserInfoStore;

import contract.AuthorizeView;

import com.dalrevel.cn.R;

public class AvoidCloseToPayCloseActivity  extends BaseActivity<SecretPaymentPresenter> implements AuthorizeView {

    /**
     * These views are filled by AvoidCloseToPayCloseActivity_ViewBinding; the three clickable ones
     * route to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.app_logo_image)
    QMUIRadiusImageView appLogoImage;
    @BindView(R.id.text_view_other_app_name)
    TextView otherAppName;
    @BindView(R.id.text_view_other_app_account)
    TextView otherAppAccount;
    @BindView(R.id.text_view_me_app_name)
    TextView meAppName;
    @BindView(R.id.text_view_me_app_account)
    TextView meAppAccount;
    @BindView(R.id.help_center_relative_layout)
    RelativeLayout helpCenter;
    @BindView(R.id.text_view_maku_agreement)
    TextView MaKuAgreement;
    @BindView(R.id.btn_ok)
    Button closeService;
    /**
     * Set from Intent extras in initData; openType is the int extra as a string.
     */
    String appName,noDecodeAccount,logoUrl,openType;

    /**
     * The "type" extra, 0 when absent, sent to the presenter as the authorization type to query.
     */
    int authType;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_avoid_close_to_pay_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSecretPaymentComponent.builder().appComponent(appComponent).authorizeView(this).build().injectAvoidCloseToPayClose(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // White status bar with light mode on, so its icons are drawn dark against it.
        BarUtils.setStatusBarColor(AvoidCloseToPayCloseActivity.this, ContextCompat.getColor(this,android.R.color.white), true);
        BarUtils.setStatusBarLightMode(AvoidCloseToPayCloseActivity.this, true);
        authType = getIntent().getIntExtra("type",0);

        appName = getIntent().getStringExtra("name");
        noDecodeAccount = getIntent().getStringExtra("nodecode");
        logoUrl = getIntent().getStringExtra("logo");
        // An extra of 2 becomes "2"; a missing extra becomes "0", and this string is later sent
        // with the close request.
        openType = String.valueOf(getIntent().getIntExtra("opentype",0));
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(appName + getResources().getString(R.string.authorization_pay));
        requestType(authType);
        // The placeholder shows until the logo loads; decoded resources are kept in Glide's disk
        // cache.
        Glide.with(AvoidCloseToPayCloseActivity.this)
                .load(logoUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.no_have_load))
                .into(appLogoImage);

        // The account text is replaced only when the extra is non-empty; otherwise the layout's
        // own text stays.
        if(!ObjectUtils.isEmpty(noDecodeAccount)){
            otherAppAccount.setText(noDecodeAccount);
        }
        if(!ObjectUtils.isEmpty(meAppName)){
            otherAppName.setText(appName + getResources().getString(R.string.port_account));
        }

        // The own-side panel shows this app's name with the account suffix and the node code from
        // UserInfoStore.
        meAppName.setText(getResources().getString(R.string.app_name)+ getResources().getString(R.string.port_account));
        meAppAccount.setText(UserInfoStore.getInstance().getNodeCode());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.look_maku_authorization_agreement));
        // The link reads a Base64-encoded URL from preferences, decodes it, and opens it in
        // X5WebViewActivity with the agreement title.
        ClickableSpan maKuService = new ClickableSpan() {
            @Override
            public void onClick(View view) {


                Intent agreementIntent = new Intent(AvoidCloseToPayCloseActivity.this, X5WebViewActivity.class);
                String mMakuAgreementString = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_authorization_agreement_url");
                agreementIntent.putExtra("to_web_view_url",
                        new String(EncodeUtils.base64Decode(mMakuAgreementString)));
                agreementIntent.putExtra("ue_web_activity_title",
                        getResources().getString(R.string.payment_authorization_agreement));
                startActivity(agreementIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_bg_color_blue));


        // The span runs from the opening bracket through the closing one; the +1 is needed because
        // the end is exclusive. If the opening bracket is at 2 and the closing at 9, the range is
        // 2 to 10. Both brackets must be in the string, since indexOf returns -1 when one is
        // missing and gives an invalid range.
        spannableStringBuilder.setSpan(maKuService,getResources().getString(R.string.look_maku_authorization_agreement).indexOf("\u300a"),
                getResources().getString(R.string.look_maku_authorization_agreement).indexOf("\u300b")+1,33);

        spannableStringBuilder.setSpan(foregroundColorSpan,getResources().getString(R.string.look_maku_authorization_agreement).indexOf("\u300a"),
                getResources().getString(R.string.look_maku_authorization_agreement).indexOf("\u300b")+1,33);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        MaKuAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        MaKuAgreement.setText(spannableStringBuilder);
    }

    private void requestType(int type) {
        // The int type is sent as its decimal string.
        mPresenter.queryAuthorizesState(String.valueOf(type));
    }

    @Override
    public void showAuthorizeList() {
        // Reaching this callback is treated as the service having been closed: a success toast,
        // then the screen ends.
        ToastUtils.showShort(getResources().getString(R.string.close_service_successful));
        finish();
    }

    /**
     * These AuthorizeView callbacks are left empty, so such results have no effect on this screen.
     */
    @Override
    public void showAuthorizeMessage(String message, int opt) {

    }

    @Override
    public void showAuthorizeEmpty() {

    }

    @Override
    public void showAuthorizes(BaseResponse<List<AvoidCloseToPayBean>> response) {

    }

    @Override
    public void hideAuthorizeLoading() {

    }

    @Override
    public void showAuthorizeError(String str) {

    }

    /**
     * Created on first use and shared by onViewClicked and onConfirmClose.
     */
    private ClickProxyHandler viewClickGuard;
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back,R.id.help_center_relative_layout,R.id.btn_ok})
    public void onViewClicked(View view) {

        if (viewClickGuard == null) {
            viewClickGuard = new ClickProxyHandler();
        }
        // The event names this class, the method and the clicked view; when the guard returns
        // true, the click is dropped before the switch runs.
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/AvoidCloseToPayCloseActivity", "onViewClicked",new Object[]{view});

        if (viewClickGuard.handleButterKnifeClick(event)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.help_center_relative_layout:
                // The stored help-center URL is Base64-encoded and is decoded before it goes to
                // the web view.
                String helpCenterUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_help_center_url");
                Intent intent = new Intent(this, X5WebViewActivity.class);
                intent.putExtra("to_web_view_url",
                        new String(EncodeUtils.base64Decode(helpCenterUrl)));
                startActivity(intent);
                break;

            // A new dialog is built on each tap; it cannot be cancelled or closed by tapping
            // outside, so only its yes and no buttons close it.
            case R.id.btn_ok:


                LayoutInflater inflater = LayoutInflater.from(AvoidCloseToPayCloseActivity.this);
                @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.dialog_remind, null,false);
                final Dialog dialog = new Dialog(AvoidCloseToPayCloseActivity.this, R.style.BaseDialog);
                dialog.setContentView(contentView);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // The multiplication happens before the division; written as ScreenUtils.getScreenWidth() * (3 / 4),
                // the integer division would give 0. For example, 1080 and 45 give 810 - 45 = 765.
                lp.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15f);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.show();

                // The texts are filled after show(); the views are looked up in contentView, which
                // the dialog already holds.
                TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
                tvContent.setText(getResources().getString(R.string.close_service_dialog_text));

                TextView tvYes = (TextView) contentView.findViewById(R.id.tv_yes);
                tvYes.setText(getResources().getString(R.string.close_service));
                tvYes.setOnClickListener(v -> onConfirmClose(dialog, v));

                TextView tvNo = (TextView) contentView.findViewById(R.id.tv_no);
                tvNo.setText(getResources().getString(R.string.str_cancel));
                tvNo.setOnClickListener(v -> onCancelClose(dialog, v));

        }
    }

    /**
     * Static, so one guard is shared by every instance of this activity, which lets the static
     * onCancelClose use it.
     */
    private static ClickProxyHandler cancelClickGuard;
    /**
     * Goes through the same instance guard as onViewClicked before dismissing and sending the
     * close request.
     */
    private void onConfirmClose(Dialog dialog, View v) {
        if (viewClickGuard == null) {
            viewClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/AvoidCloseToPayCloseActivity", "lambda$onViewClicked$0", new Object[]{v});
        if (viewClickGuard.handleClick(event)) {
            return;
        }
        dialog.dismiss();
        // The open type from the Intent and "1" are passed on to closeAuthorizes.
        requestAuthorization(openType,"1");
    }

    private void requestAuthorization(String openType, String type) {
        mPresenter.closeAuthorizes(openType,type);
    }
    /**
     * Static and guarded by cancelClickGuard; it only dismisses the dialog and sends no request.
     */
    private static void onCancelClose(Dialog dialog, View v) {
        if (cancelClickGuard == null) {
            cancelClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/AvoidCloseToPayCloseActivity", "lambda$onViewClicked$1", new Object[]{v});
        if (cancelClickGuard.handleClick(event)) {
            return;
        }
        dialog.dismiss();
    }

}
