/*
 * Screen for turning password-free payment on and off and for listing the user's other payment
 * authorizations. initData hides the form, fills in the stored phone number, wires the switch and
 * asks the presenter for the authorization list, which comes back through showAuthorizes. Turning
 * the switch on shows the amount, phone and code form; confirming checks the input, encrypts the
 * code with the server public key and sends opt type 20. Turning it off opens a dialog whose
 * confirm button sends opt type 30 with amount "0" and an empty code. showAuthorizeMessage
 * branches on the same 20 and 30 codes, and showAuthorizeError shows failures as toasts.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.DaggerSecretPaymentComponent;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.me.LocationBean;
import com.dalrevel.cn.mvp.presenter.me.SecretPaymentPresenter;

import app.util2.ButtonCountdownTimer;
import app.user.UserInfoStore;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import ui.adapter.AvoidClosePayAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import crypto.CryptoUtils;
import com.jess.arms.di.component.AppComponent;
import contract.AuthorizeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.fastjson.JSON;

import com.dalrevel.cn.R;

/**
 * The presenter reports back through the AuthorizeView methods below, and mPresenter is filled by
 * the component built in setupActivityComponent.
 */
public class SecretPaymentActivity extends BaseActivity<SecretPaymentPresenter> implements AuthorizeView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_activity_secret_payment_secret_amount)
    EditText mEdtecretAmount;
    @BindView(R.id.edt_activity_secret_payment_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_activity_register_get_auth_code)
    TextView mTvGetAuthCode;
    @BindView(R.id.edt_activity_secret_payment_auth_code)
    EditText mEdtInputAuthCode;
    @BindView(R.id.tv_activity_secret_payment_confirm_open)
    TextView mTvConfirmOpen;
    @BindView(R.id.tv_activity_secret_payment_amount)
    TextView mTvSecretAmount;
    @BindView(R.id.avoid_close_to_pay_recycle_view)
    RecyclerView mAvoidCloseToPayRecycleView;
    @BindView(R.id.text_view_other_authorization_hint)
    TextView otherAuthorizationHint;
    @BindView(R.id.ll_activity_secret_payment_content)
    LinearLayout mLlContent;
    @BindView(R.id.switch_activity_secret_payment)
    Switch mSwitch;
    /**
     * Holds the timer of the most recent code request so that onDestroy can cancel it; it stays
     * null until the first code is sent.
     */
    private ButtonCountdownTimer countDownTimer;
    /**
     * Created on the first click in onViewClicked; its result decides whether that click is
     * dropped before dispatch.
     */
    private ClickProxyHandler clickFilter;
    /**
     * Both coordinates start as "0" and are changed only by getLocation when a LocationBean event
     * arrives.
     */
    private String longitude = "0";
    private String latitude = "0";


    /**
     * Checks the phone field, starts the button countdown and then asks the presenter to send the
     * SMS; the countdown starts before the request, whatever the request's outcome.
     */
    private void sendAuthCode() {
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        // Runs 60000 ms in 1000 ms steps, so the get-code button counts through 60 ticks.
        countDownTimer = new ButtonCountdownTimer(SecretPaymentActivity.this,mTvGetAuthCode,60000L,1000L);
        countDownTimer.start();
        // The map keys and values are passed to sendSms exactly as written here, with Content left
        // empty.
        Map<String, Object> params = new HashMap<>();
        params.put("Mobileno", phone);
        params.put("Typeid", "9");
        params.put("Content", "");
        params.put("resaon", GetCodeResaon.ChangeMobileNumberOldMobile);
        mPresenter.sendSms(params);
    }


    /**
     * Used both at start-up and after a successful open, so the list and hint are refreshed from
     * the server each time.
     */
    private void queryAuthorization() {
        mPresenter.loadAuthorizes();
    }


    /**
     * Only a click on the item's constraint layout opens the close screen. The position indexes
     * the same data list that was given to the adapter. "type" and "opentype" carry the same
     * value. "name" is sent as an empty string when ObjectUtils.isEmpty is true for it.
     */
    private void onAvoidCloseItemClick(BaseResponse response, BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.avoid_close_to_pay_constrain_layout) {
            Intent intent = new Intent(SecretPaymentActivity.this, AvoidCloseToPayCloseActivity.class);
            intent.putExtra("type", ((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getOpentype());
            intent.putExtra("logo", ((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getLogo().toString());
            intent.putExtra("nodecode", ((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getNodecode().toString());
            intent.putExtra("opentype", ((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getOpentype());
            intent.putExtra("name", (!ObjectUtils.isEmpty(((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getName())) ? ((AvoidCloseToPayBean) ((List) (response.getData())).get(position)).getName() : "");
            startActivity(intent);
        }

    }

    /**
     * Turning the switch off changes no views here; the form stays as it is until the dialog's
     * buttons decide what happens.
     */
    private void onSecretSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mTvSecretAmount.setVisibility(View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
            mTvConfirmOpen.setVisibility(View.VISIBLE);
        } else {
            showCloseConfirmDialog();
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and stops, so an empty
     * amount is reported before a bad phone. Opt type 20 marks the open request.
     */
    private void submitOpenSecretPayment() {
        String amount = mEdtecretAmount.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        String authCode = mEdtInputAuthCode.getText().toString().trim();

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShort(getResources().getString(R.string.str_secret_amount_not_empty));
            return;
        } else if (isAmountOverLimit(amount)) {
            ToastUtils.showShort(getResources().getString(R.string.str_secret_amount_less_than));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
            return;
        }

        requestSecretPayment(amount, authCode, 20);
    }

    /**
     * Returns true for anything that cannot be read as an int, so "12.5", "abc" or a number too
     * large for an int all count as over the limit; "500" passes and "501" does not.
     */
    private boolean isAmountOverLimit(String amount) {
        try {
            return Integer.parseInt(amount) > 500;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Shows the loading state, encrypts the auth code with the server public key held by
     * UserInfoStore and passes amount, ciphertext and opt type to modifyUserInfo with "6". Any
     * exception from encryption or the presenter call is rethrown unchecked.
     */
    private void requestSecretPayment(String amount, String authCode, int OPT_TYPE) {
        showLoading();
        String encrypt = null;
        String serverPublicKey = UserInfoStore.getInstance().getServerPublicKey();
        try {
            encrypt = CryptoUtils.encrypt(authCode, serverPublicKey);
            mPresenter.modifyUserInfo("6", amount, encrypt, OPT_TYPE);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The dialog cannot be cancelled by back or an outside touch, so the switch stays off until
     * one of its two buttons is pressed.
     */
    private void showCloseConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Multiplication happens before integer division. For example, if ScreenUtils.getScreenWidth() is 1080 and
        // SizeUtils.dp2px(15.0F) is 45, the width is 1080*3/4 - 45 = 765.
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(getResources().getString(R.string.dialog_close_avoid_close_to_pay_hint));
        content.setTextSize(14.0F);
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        tv_yes.setText(getResources().getString(R.string.str_update_think_again));
        // The "think again" button puts the switch back on.
        tv_yes.setOnClickListener(new View.OnClickListener() {

            // Each button keeps its own click filter, created on its first click.
            private ClickProxyHandler clickFilter;

            @Override
            public void onClick(View v) {
                if (clickFilter == null) {
                    clickFilter = new ClickProxyHandler();
                }
                if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SecretPaymentActivity$1", "onClick", new Object[]{v}))) {
                    return;
                }
                dialog.dismiss();
                // Checking the switch fires onSecretSwitchChanged with true, which shows the open
                // form again.
                mSwitch.setChecked(true);
            }
        });
        TextView tv_no = view.findViewById(R.id.tv_no);
        tv_no.setText(getResources().getString(R.string.determine_close));
        tv_no.setOnClickListener(new View.OnClickListener() {

            private ClickProxyHandler clickFilter;

            @Override
            public void onClick(View v) {
                if (clickFilter == null) {
                    clickFilter = new ClickProxyHandler();
                }
                if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SecretPaymentActivity$2", "onClick", new Object[]{v}))) {
                    return;
                }
                dialog.dismiss();
                // Closing sends amount "0" and an empty auth code with opt type 30; the empty code
                // still goes through the encryption in requestSecretPayment.
                sendSecretPayment(SecretPaymentActivity.this, "0", "", 30);
            }
        });

    }

    /**
     * Static helper that forwards to requestSecretPayment on the given activity.
     */
    static void sendSecretPayment(SecretPaymentActivity activity, String amount, String authCode, final int optType) {
        activity.requestSecretPayment(amount, authCode, optType);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the component as its AuthorizeView before injecting it.
        DaggerSecretPaymentComponent.builder().appComponent(appComponent).authorizeView(this).build().injectSecretPayment(this);
    }

    @Override
    public void showAuthorizeEmpty() {

    }


    /**
     * The message is JSON text carrying "message" and "result", and a result above zero counts as
     * success. Codes other than 20 and 30 are ignored.
     */
    @Override
    public void showAuthorizeMessage(String message, int OPT_TYPE_SET_ALIPAY_WECHAT) {
        String desc;
        switch (OPT_TYPE_SET_ALIPAY_WECHAT) {

            case 20: {//免密码支付授权
                // If "message" or "result" is missing, Gson's get returns null and the next call
                // throws.
                JsonObject obj = new JsonParser().parse(message).getAsJsonObject();
                desc = obj.get("message").getAsString();
                int result = obj.get("result").getAsInt();
                if (result > 0) {
                    // After a successful open the list is reloaded and the screen is closed.
                    queryAuthorization();
                    ToastUtils.showShort(desc);
                    finish();
                } else {
                    ToastUtils.showShort(desc);
                }
                break;
            }
            case 30: {//免密码支付关闭
                // The list and hint are hidden before the result is read, so they stay hidden even
                // when closing fails.
                mAvoidCloseToPayRecycleView.setVisibility(View.GONE);
                otherAuthorizationHint.setVisibility(View.GONE);
                JsonObject obj = new JsonParser().parse(message).getAsJsonObject();
                desc = obj.get("message").getAsString();
                int result = obj.get("result").getAsInt();
                if (result > 0) {
                    // On success all three form parts are hidden; on failure only the toast is
                    // shown and the views are left as they were.
                    mTvSecretAmount.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.GONE);
                    mTvConfirmOpen.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(desc);
                }
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.authorization_pay));
        // All three form parts start hidden whatever the switch state, and appear only when the
        // switch is turned on.
        mTvSecretAmount.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mTvConfirmOpen.setVisibility(View.GONE);
        String mobile = UserInfoStore.getInstance().getMobile();
        mEdtPhone.setText(mobile);
        // The listener is attached here, so any later change to the switch, including the one in
        // the dialog, goes through onSecretSwitchChanged.
        mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onSecretSwitchChanged(compoundButton, isChecked);
        });
        queryAuthorization();
    }

    @Override
    public void showAuthorizes(BaseResponse<List<AvoidCloseToPayBean>> data) {

        // With an empty or missing list only the hint is hidden, and the RecyclerView keeps
        // whatever adapter it had.
        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getData())) {
            // The hint shows only when the list has entries and the switch is on at the moment the
            // list arrives.
            otherAuthorizationHint.setVisibility(data.getData().size() > 0 && mSwitch.isChecked() ? View.VISIBLE : View.GONE);

            mAvoidCloseToPayRecycleView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built on every call, and the click lambda keeps this response, so
            // positions always index the list this adapter shows.
            BaseQuickAdapter adapter = new AvoidClosePayAdapter(R.layout.adapter_avoid_close_to_pay, data.getData());
            adapter.setOnItemClickListener((adapter1, view, position) -> onAvoidCloseItemClick(data, adapter1, view, position));
            mAvoidCloseToPayRecycleView.setAdapter(adapter);
        } else {
            otherAuthorizationHint.setVisibility(View.GONE);
        }

    }


    @Override
    public void showAuthorizeList() {

    }

    /**
     * Runs on the main thread for each LocationBean event and keeps the latest coordinates as
     * strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationBean locationBean) {
        longitude = locationBean.getLogitude();
        latitude = locationBean.getLatitude();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_secret_payment;
    }

    /**
     * Parses the error text with fastjson and shows its "message" field; an empty text is ignored.
     */
    @Override
    public void showAuthorizeError(String message) {
        if (!StringUtils.isEmpty(message)) {
            JSONObject jsonObj = JSON.parseObject(message);
            if (ObjectUtils.isNotEmpty(jsonObj)) {
                String err = jsonObj.getString("message");
                LogUtils.dTag("message", err);
                ToastUtils.showShort(err);
            }
        }
    }


    @Override
    public void hideAuthorizeLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles clicks on back, confirm and get-code, dispatched by view id after the click filter.
     */
    @OnClick({2131297053, 2131298035, 2131298038})
    public void onViewClicked(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        // the click handler may consume the event
        if (clickFilter.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/SecretPaymentActivity", "onViewClicked", new Object[]{view}))) {
            return;
        }
        // Ids other than the three listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_secret_payment_confirm_open:
                submitOpenSecretPayment();
                break;
            case R.id.tv_activity_register_get_auth_code:
                sendAuthCode();
                break;
        }
    }
}
