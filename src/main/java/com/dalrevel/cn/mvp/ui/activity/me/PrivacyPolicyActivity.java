/*
 * Shows the opt-in page for fingerprint payment or fingerprint login, chosen by the integer "type"
 * extra, with a checkbox and two agreement links. Each link is a clickable, colored span over the
 * bracketed title in a string resource, and it opens X5WebViewActivity with a value read from the
 * preference file. Clicks on back and on the open button first pass through a click guard. The
 * open button returns RESULT_OK with "isAgree" set to true only when the checkbox is ticked.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    int pageType = 0;  //0,指纹支付  1,指纹登录

    /**
     * Created on the first click and reused for later ones.
     */
    private ClickProxyHandler clickGuard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle bundle) {
        // The status bar is set to white with light mode on, so its icons draw dark and stay
        // visible.
        BarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        ivBack.setVisibility(View.VISIBLE);
        // A missing extra keeps 0 and shows the payment texts; any value other than 0 shows the
        // login texts.
        pageType = getIntent().getIntExtra("type", 0);
        if (pageType == 0) {
            tvTitle.setText(getResources().getString(R.string.str_fingerprint_payment));
            tvContext.setText(getResources().getString(R.string.open_fingerprint_pay_hint));
        } else {
            tvTitle.setText(getResources().getString(R.string.fingerprint_login));
            tvContext.setText(getResources().getString(R.string.open_fingerprint_login_hint));
        }


        String tvPolicy = getResources().getString(R.string.fingerprint_privacy_policy);
        String tvPolicy2 = getResources().getString(R.string.fingerprint_privacy_policy2);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(tvPolicy);
        // The span runs from the first opening title mark through the first closing one inclusive:
        // for "read 《A》" that is 5 to 8, covering "《A》". Both marks must be present in the
        // resource, since their positions are the span bounds.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final String title = SPUtils.getInstance("ue_token_preference_other_info").getString("touchidprotocol");
                X5WebViewActivity.launch(PrivacyPolicyActivity.this, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link color and
                // underline. This turns the underline off and leaves the color to the
                // ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        }, tvPolicy.indexOf("《"), tvPolicy.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3167FF")),  tvPolicy.indexOf("《"), tvPolicy.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder();
        stringBuilder2.append(tvPolicy2);
        stringBuilder2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Works like the first link, but reads the "sp_config_regprotocol2" preference.
                final String title = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol2");
                X5WebViewActivity.launch(PrivacyPolicyActivity.this, title);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, tvPolicy2.indexOf("《"), tvPolicy2.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#3167FF")),  tvPolicy2.indexOf("《"), tvPolicy2.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would show
        // but not react.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        final SpannableStringBuilder combinedSpannable = new SpannableStringBuilder();
        combinedSpannable.append(stringBuilder);
        // Appending copies each builder's spans, with the second one's offsets shifted by the
        // length of the first text, so both links stay on their titles.
        combinedSpannable.append(stringBuilder2);
        tvPrivacyPolicy.setText(combinedSpannable);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_privacy_policy;
    }

    @OnClick({R.id.iv_back, R.id.qumi_btn_open})
    public void onViewClicked(View view) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        // The click guard may consume this click
        if (clickGuard.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/PrivacyPolicyActivity", "onViewClicked", new Object[]{view}))) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qumi_btn_open:
                // Without the tick the screen stays open with a toast and no result is set.
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort(getResources().getString(R.string.please_check_agree_policy));
                    return;
                }
                Intent intent = new Intent();
                // Only this path sets a result; the back button finishes without one.
                intent.putExtra("isAgree", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
