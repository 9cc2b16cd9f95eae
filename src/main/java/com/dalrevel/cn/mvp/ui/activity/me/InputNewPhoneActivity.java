/*
 * Lets the user replace the account's phone number (input type 2, the default) or email address
 * (input type 3) by entering the new value and a verification code. initData reads the mode, the
 * old phone and the old code from the launching Intent, then reshapes one shared input field for
 * that mode. The click handler routes to requestPhoneCode or submitPhoneChange. Both validate the
 * same way and prefix the area code through buildFullPhoneNumber before calling the presenter. The
 * presenter answers through the ProfileView callbacks: showUploadError and hideUploadDialog start
 * and cancel the code-button countdown, and showPhotoResult applies a successful change locally
 * and closes the screen.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.me.ModifyPhoneSuccessEvent;
import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.CountryPickerActivity;

import contract.ProfileView;

import com.jess.arms.di.component.AppComponent;

import crypto.CryptoUtils;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.inject.UserInfoComponentImpl;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import app.util2.ButtonCountdownTimer;

import app.user.UserInfoStore;

import com.dalrevel.cn.R;

/**
 * 功   能： 输入手机号
 */
@SuppressLint("NonConstantResourceId")
public class InputNewPhoneActivity extends BaseActivity<UserInfoPresenter> implements ProfileView {

    @BindView(R.id.edt_activity_input_new_phone)
    EditText mEdtActivityInputNewPhone;
    @BindView(R.id.tv_activity_input_new_phone_get_verification_code)
    TextView mTvGetVerificationCode;
    @BindView(R.id.edt_activity_input_new_phone_please_input_verification_code)
    EditText mEdtInputVerificationCode;
    @BindView(R.id.tv_activity_input_new_phone_confirm_modify)
    TextView mTveConfirmModify;
    @BindView(R.id.ll_register_select_country)
    LinearLayout mLlRegisterSelectCountry;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_register_area_code)
    TextView mTvRegisterAreaCode;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_register_country_name)
    TextView mTvRegisterCountryName;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * 传进来的的类型值
     */
    private int inputType;
    private String oldCode;
    private String oldPhone;  // oldCode和oldPhone是设置新邮箱和新手机需要的
    /**
     * 倒计时按钮
     */
    private ButtonCountdownTimer countDownTimer;

    /**
     * Created lazily on the first click and shared by the top-bar back button and onViewClicked;
     * when its handle methods return true the click is swallowed and nothing else runs.
     */
    private ClickProxyHandler clickInterceptor;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector with this activity as the ProfileView, so the presenter injected
        // into mPresenter reports its results back through the callbacks below.
        UserInfoComponentImpl
                .builder()
                .appComponent(appComponent)
                .profileView(this)
                .build()
                .injectInputNewPhone(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // White status bar with light mode on, so the status bar icons are drawn dark and stay
        // visible on the white background.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

        mTopbar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onTopBarBackClicked);

        Intent intent = getIntent();
        // The mode defaults to 2 (phone) when the extra is absent; 2 and 3 are the only values
        // given their own setup, so any other value leaves the views as inflated.
        inputType = intent.getIntExtra("input_new_phone", 2);
        oldPhone = intent.getStringExtra("phone");
        oldCode = intent.getStringExtra("code");
        // Phone mode shows the country selector and area code, whose text buildFullPhoneNumber
        // later reads, and caps input at 11 characters with a phone keyboard.
        if (2 == inputType) {
            mTopbar.setTitle(getResources().getString(R.string.str_input_new_phone));
            mLlRegisterSelectCountry.setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.VISIBLE);
            mTvRegisterAreaCode.setVisibility(View.VISIBLE);
            mIvPhone.setImageResource(R.mipmap.ic_phone_number);
            mEdtActivityInputNewPhone.setHint(R.string.str_please_new_phone);
            mEdtActivityInputNewPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            mEdtActivityInputNewPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else if (3 == inputType) {
            mTopbar.setTitle(getResources().getString(R.string.str_verification_new_email));
            mLlRegisterSelectCountry.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
            mTvRegisterAreaCode.setVisibility(View.GONE);
            mIvPhone.setImageResource(R.mipmap.register_email_icon);
            mEdtActivityInputNewPhone.setHint(R.string.str_input_new_email);
            mEdtActivityInputNewPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEdtActivityInputNewPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onTopBarBackClicked(View view) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/InputNewPhoneActivity", "lambda$initData$0", new Object[]{view});
        // A true result means the interceptor consumed this click, so the screen stays open.
        if (clickInterceptor.handleClick(trackEvent)) {
            return;
        }
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_input_new_phone;
    }

    /**
     * Empty: this screen does not react to this callback or to showUserNameResult below.
     */
    @Override
    public void uploadPhoto(UpLoadCredential credential, String type) {

    }

    @Override
    public void showUserNameResult(String realName) {

    }

    @Override
    public void showPhotoResult(String o) {
        // Reads an int "result" and a string "message" from the JSON body; the message is toasted
        // on success and failure alike, and only a result above zero counts as success.
        final JsonObject response = new JsonParser().parse(o).getAsJsonObject();
        int result = response.get("result").getAsInt();
        ToastUtils.showShort(response.get("message").getAsString());
        if (result > 0) {
            // Re-reads the field at response time rather than reusing the submitted value, and
            // stores it without the "+" area-code prefix that buildFullPhoneNumber added to the
            // request.
            String newPhoneOrEmail = mEdtActivityInputNewPhone.getText().toString().trim();

            // Any mode other than 2 is stored as the email.
            if (2 == inputType) { // 手机
                UserInfoStore.getInstance().setMobile(newPhoneOrEmail);
            } else {
                UserInfoStore.getInstance().setEmail(newPhoneOrEmail);
            }


            // The store is updated before the event is posted, so subscribers that read
            // UserInfoStore already see the new value; the "paySuccess" broadcast then reaches
            // receivers registered for that action.
            EventBus.getDefault().post(new ModifyPhoneSuccessEvent(newPhoneOrEmail));
            Intent intent = new Intent();
            intent.setAction("paySuccess");
            sendBroadcast(intent);
            // Finishing every ModifyUserInfoActivity instance removes it from the back stack, so
            // leaving this screen does not land on the earlier step.
            ActivityUtils.finishActivity(ModifyUserInfoActivity.class); // 手机号更新成功后结束ModifyUserInfoActivity
            finish();
        }
    }

    @Override
    public void showUploadError(String s) {
        // Starts a new 60-second countdown on the get-code button, ticking every second (60000 ms
        // / 1000 ms = 60 ticks); the field keeps only the latest timer, which hideUploadDialog and
        // onDestroy cancel.
        countDownTimer = new ButtonCountdownTimer(this, mTvGetVerificationCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void hideUploadDialog() {
        //countdown timer
        if (countDownTimer != null) {
            // Null until showUploadError has run at least once.
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read for any successful result, but only request code 111, used when opening
        // CountryPickerActivity, updates the country name and area code; that area code text then
        // decides validation and prefixing.
        if (resultCode == RESULT_OK) {
            String countryName = data.getStringExtra("intent_country_name");
            String countryCode = data.getStringExtra("intent_country_code");
            if (requestCode == 111) {
                mTvRegisterCountryName.setText(countryName);
                mTvRegisterAreaCode.setText(countryCode);
            }
        }
    }



    @OnClick({
            R.id.iv_back,
            R.id.tv_activity_input_new_phone_confirm_modify,
            R.id.tv_activity_input_new_phone_get_verification_code,
            R.id.ll_register_select_country})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/InputNewPhoneActivity", "onViewClicked", new Object[]{view});
        if (clickInterceptor.handleButterKnifeClick(trackEvent)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_input_new_phone_confirm_modify:  // 提交
                submitPhoneChange();
                break;
            case R.id.tv_activity_input_new_phone_get_verification_code:
                requestPhoneCode();
                break;
            case R.id.ll_register_select_country:
                Intent i2p = new Intent(this, CountryPickerActivity.class);
                // Request code 111 must match the check in onActivityResult, or the picked country
                // is ignored.
                startActivityForResult(i2p, 111);
                break;
            default:
                break;
        }
    }

    /**
     * 提交手机更改
     */
    private void submitPhoneChange() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String newPhoneOrEmail = mEdtActivityInputNewPhone.getText().toString().trim();
        String newCode = mEdtInputVerificationCode.getText().toString().trim();

        // Checks run in order (empty value, then format, then empty code); the first failure
        // toasts and returns before any request is made.
        if (TextUtils.isEmpty(newPhoneOrEmail)) {
            if (2 == inputType) {
                ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            } else if (3 == inputType) {
                ToastUtils.showShort(getResources().getString(R.string.str_email_not_be_empty));
            }
            return;
        } else {
            if (2 == inputType) {
                // A value failing RegexUtils.isMobileExact is rejected only when the area code text is exactly
                // "86". Every other area code skips this check.
                if (!RegexUtils.isMobileExact(newPhoneOrEmail)) {
                    if (mTvRegisterAreaCode.getText().toString().equals("86")) {
                        ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
                        return;
                    }
                }
            } else if (3 == inputType) {
                // Email mode has no area-code exception: any value RegexUtils.isEmail rejects
                // stops here.
                if (!RegexUtils.isEmail(newPhoneOrEmail)) {
                    ToastUtils.showShort(getResources().getString(R.string.str_email_not_specification));
                    return;
                }
            }
        }
        // The code is checked only after the address passes, so a missing code is reported only
        // for an otherwise valid value.
        if (!TextUtils.isEmpty(newCode)) {
            showLoading();
            // The old code from the Intent and the newly typed code are both encrypted with the
            // server public key held in UserInfoStore; the old phone is sent as received, the new
            // one with its area-code prefix, and any encryption exception is rethrown unchecked.
            String key = UserInfoStore.getInstance().getServerPublicKey();
            try {
                mPresenter.changePhoneNumber(
                        oldPhone,
                        buildFullPhoneNumber(newPhoneOrEmail),
                        CryptoUtils.encrypt(oldCode, key),
                        CryptoUtils.encrypt(newCode, key)
                );
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
        }
    }

    // 请求手机验证码
    private void requestPhoneCode() {
        // Applies the same empty, format and area-code rules as submitPhoneChange, but needs no
        // verification code.
        String number = mEdtActivityInputNewPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(number)) {
            if (2 == inputType) {
                if (!RegexUtils.isMobileExact(number)) {
                    if (mTvRegisterAreaCode.getText().toString().equals("86")) {
                        ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
                        return;
                    }
                }
            } else if (3 == inputType) {
                if (!RegexUtils.isEmail(number)) {
                    ToastUtils.showShort(getResources().getString(R.string.str_email_not_specification));
                    return;
                }
            }

            // Request parameters for sendSmsCode: "Mobileno" carries the prefixed phone number, or
            // the email unchanged in mode 3, and "resaon" carries
            // GetCodeResaon.ChangeMobileNumberNewMobile.
            Map<String, Object> map = new HashMap<>();
            map.put("Mobileno", buildFullPhoneNumber(number));
            map.put("Typeid", "9");
            map.put("Content", "");
            map.put("resaon", GetCodeResaon.ChangeMobileNumberNewMobile);
            mPresenter.sendSmsCode(map);
        } else {
            if (2 == inputType) {
                ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            } else if (3 == inputType) {
                ToastUtils.showShort(getResources().getString(R.string.str_email_not_be_empty));
            }
        }
    }

    /**
     * 获取待提交的电话号码（包括区号）
     *
     * @param number 用户输入的电话号码
     * @return 带区号的电话号码
     */
    private String buildFullPhoneNumber(String number) {
        // Worked cases: mode 3 returns the input as is; mode 2 with area code "86" returns
        // "13800000000" unchanged; mode 2 with area code "852" turns "91234567" into
        // "+85291234567"; any other mode returns an empty string.
        StringBuffer tempContent = new StringBuffer();
        if (3 == inputType) {
            tempContent.append(number);
        } else if (2 == inputType) {
            String areaCode = mTvRegisterAreaCode.getText().toString();
            // The comparison is on the exact TextView text, so any text other than exactly "86"
            // gets a leading "+".
            if (!areaCode.equals("86")) {
                tempContent.append("+" + areaCode);
            }
            tempContent.append(number);
        }

        return tempContent.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops updating the button once the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
