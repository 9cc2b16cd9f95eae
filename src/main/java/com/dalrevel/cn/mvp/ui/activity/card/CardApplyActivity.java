/*
 * Lets a user enter a phone number and an SMS code to begin a card application, then hands off to
 * CardKycActivity. Text watchers keep the phone and authCode fields in step with the two inputs,
 * and the confirm and send paths read those fields rather than the views. The area code shown in
 * tvAreaCode decides how the number is checked before sending and how formatMobile builds the
 * number given to the presenter and to the next screen. One countDownTimer drives the resend
 * label: initData may resume it from a cached send time, each send restarts it, and onDestroy
 * cancels it.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.util2.CodeCountDownTimer;
import app.util2.StringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;
import com.dalrevel.cn.view.ColorUnderlineSpan;

import com.jess.arms.di.component.AppComponent;

import app.ucard.contract.SmsValidationView;

import app.card.di.CardApplyComponentImpl;

import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

public class CardApplyActivity extends BaseActivity<CardApplyPresenter> implements SmsValidationView {

    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.but_confirm)
    QMUIRoundButton butConfirm;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_get_auth_code)
    TextView mTvGetAuthCode;
    @BindView(R.id.edt_input_auth_code)
    EditText mEdtrInputAuthCode;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;

    /**
     * Kept in sync by addInputWatcher; starting as an empty string lets the isEmpty checks and the
     * button state work before the first edit.
     */
    private String phone = "";
    private String authCode = "";
    /**
     * status and reapplyId come only from the launching intent and are passed on unchanged to
     * CardKycActivity.
     */
    private String status;
    private String reapplyId;
    /**
     * Shared by the cache restore in initData, sendAuthCode, onValidateSuccess and onDestroy; each
     * send replaces the reference with a new timer.
     */
    private CodeCountDownTimer countDownTimer;
    private ClickProxyHandler clickGuard;

    /**
     * Pages opened from the two links in the policy text, read from shared preferences in
     * initData.
     */
    private String regProtocol1;
    private String regProtocol2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CardApplyComponentImpl
                .builder()
                .appComponent(appComponent)
                .applyModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        addInputWatcher(mEdtPhone);
        addInputWatcher(mEdtrInputAuthCode);
        String content = getString(R.string.str_card_apply_term_policy);
        String subZh1 = getString(R.string.str_card_apply_term);
        String subZh2 = getString(R.string.str_card_apply_policy);
        // Extras written by start(); both are put as Strings, so these casts match what start()
        // stores.
        reapplyId = (String) getIntent().getSerializableExtra("reapplyid");
        status = (String) getIntent().getSerializableExtra("status");

        regProtocol1 =  SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol1", "");
        regProtocol2 = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol2", "");

        LogUtils.e(regProtocol1, regProtocol2);
        SpannableString spannableString = new SpannableString(content);

        // The term sub-string is located by its first occurrence in the full sentence, and the
        // bold, underline and clickable spans all cover exactly that range; the policy sub-string
        // below is handled the same way.
        int start = content.indexOf(subZh1);
        int end = start + subZh1.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the term range opens regProtocol1 in the web view screen.
        spannableString.setSpan(new ColorUnderlineSpan(Color.BLACK) {
            @Override
            public void onClick(View widget) {
                openWebPage(regProtocol1);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        start = content.indexOf(subZh2);
        end = start + subZh2.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the policy range opens regProtocol2.
        spannableString.setSpan(new ColorUnderlineSpan(Color.BLACK) {
            @Override
            public void onClick(View widget) {
                openWebPage(regProtocol2);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPolicy.setText(spannableString);
        // LinkMovementMethod routes taps on the text to its clickable spans; the transparent
        // highlight keeps a pressed link from being painted with a colour block.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setHighlightColor(Color.TRANSPARENT);

        // Resumes the resend countdown if a send time in milliseconds is cached under msg_config,
        // so reopening the screen keeps the 60-second wait. Example: a code sent 15,000 ms ago
        // gives 60,000 - 15,000 = 45,000 ms left, ticking every 1,000 ms. The null check avoids
        // starting a second timer over an existing one.
        String sendCodeTime = CacheDoubleUtils.getInstance().getString("msg_config");
        if (ObjectUtils.isNotEmpty(sendCodeTime) && countDownTimer == null){
            long sendTime = Long.parseLong(sendCodeTime);
            long second = 60 * 1000 - (System.currentTimeMillis() - sendTime);
            countDownTimer = new CodeCountDownTimer(mContext, mTvGetAuthCode, second, 1000);
            countDownTimer.start();
        }

    }

    /**
     * 点击事件
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.but_confirm, R.id.tv_get_auth_code, R.id.select_country})
    public void onBindClick(View view) {
        // The guard is created lazily and shared with the back button; when it reports the click
        // as handled, the click is dropped and nothing below runs.
        if(clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if(clickGuard.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardApplyActivity", "onBindClick", new Object[]{view}))) {
            return;
        }
        switch (view.getId()) {
            case R.id.but_confirm:
                confirmMobile();
                break;
            case R.id.tv_get_auth_code:
                sendAuthCode();
                break;
            case R.id.select_country:
                // Request code 111 is the one onActivityResult checks before applying the picked
                // area code.
                startActivityForResult(new Intent(CardApplyActivity.this, CountryPickerActivity.class), 111);
                break;
            default:
                break;
        }
    }

    private void confirmMobile() {
        // Both fields must be non-empty; each missing one shows its own toast and stops before any
        // request. The number is sent in the same format that the SMS request uses.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobileno", formatMobile(phone));
        params.put("smsCode", authCode);
        mPresenter.validateMobile(params);
    }

    /**
     * 发送短信
     */
    private void sendAuthCode() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        // For area code 86 the number must pass RegexUtils.isMobileExact; for any other area code
        // it only has to be numeric. A failed check shows a toast and sends nothing.
        String countryCode = tvAreaCode.getText().toString();
        if (countryCode.equals("86")) {
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
                return;
            }
        } else {
            if (!StringUtils.isNumeric(phone)) {
                ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
                return;
            }
        }
        // The 60-second countdown starts before the request is made, so the label is locked while
        // the request is pending, and onSmsError leaves it running.
        countDownTimer = new CodeCountDownTimer(this, mTvGetAuthCode, 60000, 1000);
        countDownTimer.start();
        Map<String, Object> param = new HashMap<>();
        param.put("mobileno", formatMobile(phone));
        param.put("Typeid", "9");
        param.put("Content", "");
        param.put("resaon", GetCodeResaon.unsafeCardEnvironment);
        mPresenter.sendSms(param);
    }

    /**
     * Prefixes + and the area code for every area other than 86 and leaves 86 numbers bare.
     * Example: area 44 with 7700900123 gives +447700900123; area 86 with 13800000000 gives
     * 13800000000. The area code is read at call time, so a later country change alters later
     * results.
     */
    private String formatMobile(String mobile) {
        StringBuffer stringBuffer = new StringBuffer();
        String countryCode = tvAreaCode.getText().toString();
        if (!countryCode.equals("86")) {
            stringBuffer.append("+" + countryCode);
        }
        stringBuffer.append(mobile);
        return stringBuffer.toString();
    }

    /**
     * 初始化标题
     */
    private void initTopBar() {
        //添加左边的返回图片
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).
                setOnClickListener(v -> {
                    // Back button: same lazy guard as onBindClick; a click the guard does not
                    // handle closes the screen.
                    if (clickGuard == null) {
                        clickGuard = new ClickProxyHandler();
                    }
                    if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardApplyActivity", "lambda$initTopBar$0", new Object[]{v}))) {
                        return;
                    }
                    finish();
                });
    }

    /**
     * 注册卡申请的界面
     *
     * @param context 上下文
     */
    public static void start(Context context, String reapplyId, String status) {
        // Both extras are read back in initData under the same keys.
        Intent intent = new Intent(context, CardApplyActivity.class);
        intent.putExtra("reapplyid", reapplyId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void addInputWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work: the watcher writes the field that matches the
                // view it was added to, then recomputes the button from both current values, so
                // editing either box can enable or disable confirm.
                switch (editText.getId()) {
                    case R.id.edt_phone:
                        phone = s.toString();
                        break;
                    case R.id.edt_input_auth_code:
                        authCode = s.toString();
                        break;
                }
                updateConfirmButton(phone, authCode);
            }
        });
    }

    private void updateConfirmButton(String phone, String authCode) {
        // Enabled only when both the phone and the code are non-empty; the number's format is
        // checked only when a code is sent.
        if (ObjectUtils.isNotEmpty(phone) && ObjectUtils.isNotEmpty(authCode)) {
            butConfirm.setEnabled(true);
        } else {
            butConfirm.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick changes anything, and the area code is applied only for request
        // 111, the code used for CountryPickerActivity.
        if (resultCode == RESULT_OK) {
            String countryName = data.getStringExtra("intent_country_name");
            String countryCode = data.getStringExtra("intent_country_code");
            if (requestCode == 111) {
                tvAreaCode.setText(countryCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the running countdown so it stops updating mTvGetAuthCode once the screen is
        // gone.
        if (ObjectUtils.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onValidateSuccess() {
        // Calls the timer's onFinish directly rather than waiting for the countdown to run out.
        countDownTimer.onFinish();
    }

    @Override
    public void onSmsCodeSent(String data) {
        // Clears the cached send time so a later visit does not resume the countdown, then opens
        // CardKycActivity with the formatted number and the two intent values and closes this
        // screen.
        CacheDoubleUtils.getInstance().remove("msg_config");
        CardKycActivity.start(this, formatMobile(phone), reapplyId, status);
        finish();
    }

    /**
     * Errors leave the screen as it is; the countdown started in sendAuthCode keeps running.
     */
    @Override
    public void onSmsError(String errorMsg) {

    }

    /**
     * Opens the given page in X5WebViewActivity.
     */
    private void openWebPage(String url) {
        X5WebViewActivity.start(this, url);
    }
}
