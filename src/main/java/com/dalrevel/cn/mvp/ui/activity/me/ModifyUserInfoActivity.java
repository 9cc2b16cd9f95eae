/*
 * Lets the user edit one profile item, chosen by the integer extra "modify_user_info": 1 edits the
 * nickname, 2 verifies the current phone number and 3 verifies the current email. initData sets up
 * the shared layout for that mode and installs nickname input filtering. Clicks arrive in
 * onViewClicked, which either submits the nickname through the presenter or checks the contact
 * value and code and passes them to InputNewPhoneActivity. The presenter reports back through the
 * ProfileView callbacks: showUserNameResult saves and publishes the new nickname, while
 * showUploadError and hideUploadDialog show errors and stop the code countdown.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.UserInfoComponentImpl;

import com.jess.arms.di.component.AppComponent;

import app.util2.ButtonCountdownTimer;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.user.UserInfoStore;

import com.alibaba.fastjson.JSON;

import contract.ProfileView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.GetCodeResaon;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUserInfoEvent;
import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

import com.dalrevel.cn.R;

/**
 * 功能：修改用户信息
 */
@SuppressLint("NonConstantResourceId")
public class ModifyUserInfoActivity extends BaseActivity<UserInfoPresenter> implements ProfileView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_activity_modify_user_info_nickname)
    EditText mEdtModifyNickname;
    @BindView(R.id.iv_activity_modify_user_info_confirm_modify)
    ImageView mIvConfirmModify;
    @BindView(R.id.ll_activity_modify_user_info_modify_nickname)
    LinearLayout mLlModifyNickname;
    @BindView(R.id.edt_activity_modify_user_info_phone_number)
    EditText mEdtModifyPhoneNumber;
    @BindView(R.id.tv_activity_modify_user_info_get_verification_code)
    TextView mTvActGetVerificationCode;
    @BindView(R.id.edt_activity_modify_user_info_please_input_verification_code)
    EditText mEdtInputVerificationCode;
    @BindView(R.id.ll_activity_modify_user_info_modify_phone)
    LinearLayout mLlModifyPhone;
    @BindView(R.id.tv_activity_modify_user_info_confirm_modify)
    TextView mTvUserInfoConfirmModify;
    @BindView(R.id.iv_activity_modify_user_info_confirm_modify_bnt)
    Button mBtnConfirmModify;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_original_phone_stop)
    TextView mTvOriginalPhoneStop;
    /**
     * Read once in initData from the "modify_user_info" extra. It is 0 when the extra is absent;
     * then no layout branch runs and the confirm-text click does nothing.
     */
    private int modifyType;
    /**
     * Countdown on the get-code text view. A new one is created on each sendVerificationCode call
     * that passes validation, and it is cancelled by hideUploadDialog and onDestroy, both of which
     * tolerate it never having been created.
     */
    private ButtonCountdownTimer countDownTimer;
    /**
     * Created lazily on the first click and then reused, so any state it keeps across clicks lasts
     * for the whole activity.
     */
    private ClickProxyHandler clickChecker;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        UserInfoComponentImpl
                .builder()
                .appComponent(appComponent)
                .profileView(this)
                .build()
                .injectModifyUserInfo(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

        mIvBack.setVisibility(View.VISIBLE);
        // Input is cleaned in two layers. First the filters reject a whole inserted chunk that
        // contains punctuation, surrogates or symbols, and they cap the field at 12 chars. Then
        // the watcher removes anything still outside letters, digits and the CJK range.
        addInputFilters(mEdtModifyNickname);
        mEdtModifyNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than just the change. Calling setText below
                // re-enters this callback, but on that pass str equals checked, so the loop stops
                // after one round.
                String str = mEdtModifyNickname.getText().toString();
                String checked = stripInvalidChars(str);
                if (!str.equals(checked)) {
                    mEdtModifyNickname.setText(checked);
                    // setText resets the cursor, so it is moved to the end. For example, typing "a
                    // b" passes the filters, and the watcher turns it into "ab" with the cursor
                    // after b.
                    mEdtModifyNickname.setSelection(checked.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        modifyType = getIntent().getIntExtra("modify_user_info", 0);
        if (1 == modifyType) {//修改昵称

            mTvTitle.setText(getResources().getString(R.string.str_modify_nickname));
            mTvUserInfoConfirmModify.setVisibility(View.GONE);//隐藏修改文本
            mLlModifyPhone.setVisibility(View.GONE);//隐藏修改手机号布局
            String strNickname = getIntent().getStringExtra("nickname");
            mEdtModifyNickname.setText(strNickname);
            // The "nickname" extra is the current value. setText runs it through the filters and
            // the watcher installed above, so the text shown may be shorter than the extra.
            mEdtModifyNickname.setSelection(mEdtModifyNickname.getText().toString().length());
        } else if (2 == modifyType) {//修改原手机号

            // Modes 2 and 3 reuse the same field and layout. Only the title, icon, hint, keyboard
            // type and length limit differ, and the field is prefilled with the current value from
            // UserInfoStore.
            String phone = UserInfoStore.getInstance().getMobile();
            mTvTitle.setText(getResources().getString(R.string.str_auth_original_phone));
            mEdtModifyPhoneNumber.setText(phone);
            mLlModifyNickname.setVisibility(View.GONE);//隐藏修改昵称布局
            mTvUserInfoConfirmModify.setText(getResources().getString(R.string.str_next));
            mIvPhone.setImageResource(R.mipmap.ic_phone_number);//修改手机图标
            mEdtModifyPhoneNumber.setHint(R.string.str_please_old_phone);
            mEdtModifyPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);//输入法键盘样式
            // setFilters replaces any earlier filters, so this field holds only this length cap:
            // 11 characters for a phone number here, 20 in the email mode.
            mEdtModifyPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//手机号长度
            mTvOriginalPhoneStop.setText(R.string.str_original_phone_stop_contact_customer_service);
        } else if (3 == modifyType) {//修改原邮箱

            String email = UserInfoStore.getInstance().getEmail();
            mTvTitle.setText(getResources().getString(R.string.str_auth_original_email));
            mEdtModifyPhoneNumber.setText(email);
            mLlModifyNickname.setVisibility(View.GONE);//隐藏修改昵称布局
            mTvUserInfoConfirmModify.setText(getResources().getString(R.string.str_next));
            mIvPhone.setImageResource(R.mipmap.register_email_icon);//修改手机图标
            mEdtModifyPhoneNumber.setHint(R.string.str_please_old_email);
            mEdtModifyPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEdtModifyPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});//邮箱长度
            mTvOriginalPhoneStop.setText(R.string.str_original_email_stop_contact_customer_service);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public void uploadPhoto(UpLoadCredential credential, String imgPath) {

    }

    /**
     * Presenter callback after the nickname edit succeeds. The nickname that gets stored is read
     * from the field again, not from str, which is only the message shown in the toast.
     */
    @Override
    public void showUserNameResult(String str) {
        String nickname = mEdtModifyNickname.getText().toString();
        UserInfoStore.getInstance().setNodeName(nickname);//更新昵称
        //修改昵称成功，需要修改昵称广播更新页面
        Intent intent = new Intent();
        // Receivers registered for the action string "paySuccess" are notified; renaming the
        // string breaks that link.
        intent.setAction("paySuccess");
        sendBroadcast(intent);
        ToastUtils.showShort(str);
        Intent modifyNickname = new Intent();
        modifyNickname.putExtra("nickname", nickname);
        // setResult comes before finish so a caller that started this screen for a result gets
        // RESULT_OK with the "nickname" extra.
        setResult(Activity.RESULT_OK, modifyNickname);
        EventBus.getDefault().post(new UpdateUserInfoEvent());//更新用户信息
        finish();

    }

    @Override
    public void showPhotoResult(String str) {

    }

    @Override
    public void showUploadError(String str) {
        // str is parsed as JSON object text; its "message" field is saved in shared preferences
        // under the key "message" and then shown. An empty str does nothing, and text that is not
        // JSON makes JSON.parseObject throw.
        if (!StringUtils.isEmpty(str)) {
            JSONObject object = JSON.parseObject(str);
            if (ObjectUtils.isNotEmpty(object)) {
                String message = object.getString("message");
                SPStaticUtils.put("message", message);
                ToastUtils.showShort(message);
            }
        }
    }

    @Override
    public void hideUploadDialog() {
        // Stops the countdown started in sendVerificationCode. The null check covers a call made
        // before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from updating mTvActGetVerificationCode after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_activity_modify_user_info_confirm_modify_bnt, R.id.tv_activity_modify_user_info_get_verification_code, R.id.tv_activity_modify_user_info_confirm_modify})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (this.clickChecker == null) {
            this.clickChecker = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent
                .of("com/dalrevel/cn/mvp/ui/activity/me/ModifyUserInfoActivity", "onViewClicked",
                        new Object[]{view});
        // Each click is first offered to clickChecker as a TrackEvent naming this class path, the
        // method and the view. When it returns true the click is consumed and nothing below runs.
        if (this.clickChecker.handleButterKnifeClick(trackEvent)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_modify_user_info_get_verification_code:
                sendVerificationCode();
                break;
            case R.id.tv_activity_modify_user_info_confirm_modify:
                // The same field holds a phone number in mode 2 and an email address in mode 3.
                // Checks run in this order: field not empty, email format (mode 3 only), code not
                // empty. The first failure shows its toast and stops; mode 1 returns silently.
                String phoneNumber = mEdtModifyPhoneNumber.getText().toString().trim();
                String inputCode = mEdtInputVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    if (2 == modifyType) {
                        ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
                        return;
                    } else if (3 == modifyType) {
                        ToastUtils.showShort(getResources().getString(R.string.str_email_not_be_empty));
                        return;
                    } else {
                        return;
                    }
                }
                if (3 == modifyType) {
                    if (!RegexUtils.isEmail(phoneNumber)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_email_not_specification));
                        return;
                    }
                }
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
                    return;
                }
                Intent intent;
                // Both modes open InputNewPhoneActivity with "input_new_phone" set to the mode,
                // plus the entered "phone" and "code". This activity is not finished, so it stays
                // underneath.
                if (2 == modifyType) {
                    intent = new Intent(ModifyUserInfoActivity.this, InputNewPhoneActivity.class);
                    intent.putExtra("input_new_phone", 2);//2:手机号
                } else if (3 == modifyType) {
                    intent = new Intent(ModifyUserInfoActivity.this, InputNewPhoneActivity.class);
                    intent.putExtra("input_new_phone", 3);//3:邮箱
                } else {
                    return;
                }
                intent.putExtra("phone", phoneNumber);
                intent.putExtra("code", inputCode);
                startActivity(intent);
                break;
            case R.id.iv_activity_modify_user_info_confirm_modify_bnt:
                submitNickname();
                break;
        }
    }

    /**
     * Checks the contact value the same way as the confirm branch, without the code check. It then
     * starts the countdown on the get-code view before the request is sent.
     */
    private void sendVerificationCode() {
        String phoneNumber = mEdtModifyPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            if (2 == modifyType) {
                ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            } else if (3 == modifyType) {
                ToastUtils.showShort(getResources().getString(R.string.str_email_not_be_empty));
                return;
            }
            return;
        }
        if (3 == modifyType) {
            if (!RegexUtils.isEmail(phoneNumber)) {
                ToastUtils.showShort(getResources().getString(R.string.str_email_not_specification));
                return;
            }
        }
        // 60000 ms in total with 1000 ms ticks, i.e. 60 ticks. Each call that passes validation
        // puts a new timer in the field.
        countDownTimer = new ButtonCountdownTimer(ModifyUserInfoActivity.this, mTvActGetVerificationCode, 60000L, 1000L);
        countDownTimer.start();
        Map<String, Object> map = new HashMap<>();
        // The key "Mobileno" carries the field value in both modes, so in mode 3 it holds the
        // email address.
        map.put("Mobileno", phoneNumber);
        map.put("Typeid", "9");//验证码类型
        map.put("Content", "");
        map.put("resaon", GetCodeResaon.ChangeMobileNumberOldMobile);//修改手机号用旧手机号
        mPresenter.sendSmsCode(map);
    }

    private void submitNickname() {
        // Trims first, so " a " counts as length 1 and fails the 2-character minimum. The input
        // filters already cap the field at 12, so accepted nicknames have 2 to 12 characters.
        String nickname = mEdtModifyNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("昵称不可为空");
            return;
        }
        if (nickname.length() < 2) {
            ToastUtils.showShort(getResources().getString(R.string.str_nickname_not_specification));
            return;
        }
        mPresenter.editUserName2(nickname);
    }

    /**
     * 限制昵称输入
     *
     * @param editText
     */
    private void addInputFilters(EditText editText) {
        // The punctuation pattern is compiled on every call. If any character of the inserted
        // source is in it, returning "" drops the entire insertion (for a paste, all of it);
        // returning null keeps the input unchanged.
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern patternEmoji = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher matcherEmoji = patternEmoji.matcher(source.toString());
                if (matcherEmoji.find()) {
                    return "";
                }
                return null;
            }
        };

        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range from start to end is checked. A single match drops the
                // whole inserted chunk, not just that character.
                for (int i = start; i < end; i++) {
                    if (Character.getType(source.charAt(i)) == 19 || Character.getType(source.charAt(i)) == 28) {
                        // 代理对字符和其他符号（如表情）不显示
                        return "";
                    }
                }
                return null;
            }
        };

        // Filters run in array order, and LengthFilter(12) trims whatever is left, so the field
        // never holds more than 12 chars.
        editText.setFilters(new InputFilter[]{emojiFilter, spaceFilter, new InputFilter.LengthFilter(12)});
    }

    public String stripInvalidChars(String str) throws PatternSyntaxException {
        // Removes every character that is not an ASCII letter, an ASCII digit or in the CJK range
        // U+4E00 to U+9FA5, then trims. For example, "Tom_李 1" becomes "Tom李1".
        Pattern p = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
