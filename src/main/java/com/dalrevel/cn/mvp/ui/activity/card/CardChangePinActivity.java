/*
 * Changes the PIN of a card passed in through the intent. Two PIN boxes fill pin and pinConfirm
 * when each reports it is complete, and updateConfirmButton enables confirm only when both are set
 * and equal. Pressing confirm rechecks the pair and then shows a VerificationDialog. Its result
 * becomes a request map with device details and the payment password, to which submitChangePin
 * adds the card's applyid and the PIN encrypted with the server public key before calling the
 * presenter. onPinChangeResult then opens the success screen and closes this one.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.debounce.TrackEvent;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import app.ucard.contract.PinChangeView;
import app.user.UserInfoStore;
import app.util2.DeviceIdManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.presenter.card.CardPinPresenter;

import com.jess.arms.di.component.AppComponent;

import crypto.CryptoUtils;

import app.card.di.CardPinComponentImpl;

import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

public class CardChangePinActivity extends BaseActivity<CardPinPresenter> implements PinChangeView {
    @BindView(R.id.mPinEditText)
    MNPasswordEditText mPinEditText;
    @BindView(R.id.dtcTransfer)
    QMUIRoundButton butConfirm;
    @BindView(R.id.mPinConfirmEditText)
    MNPasswordEditText mPinConfirmEditText;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    /**
     * Each holds its box's entry only once that entry is complete, and an empty string after it is
     * cleared; both start null.
     */
    public String pin;
    public String pinConfirm;

    /**
     * Card taken from the cardbean extra; submitChangePin reads its applyid, so the screen needs
     * that extra, which start() sets.
     */
    private CardListInfoBean.CardInfo cardInfo;
    /**
     * Kept so onDestroy can dismiss the dialog.
     */
    private VerificationDialog verificationDialog;
    private ClickProxyHandler clickGuard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CardPinComponentImpl
                .builder()
                .appComponent(appComponent)
                .pinModule(this)
                .build()
                .injectChangePinActivity(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_change_pin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        setupPinListeners();

        cardInfo = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("cardbean");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.dtcTransfer})
    public void onBindClick(View view) {
        if(clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        if(clickGuard.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardChangePinActivity", "onBindClick", new Object[]{view}))) {
            return;
        }
        if (view.getId() == R.id.dtcTransfer) {
            // Rechecks on click what updateConfirmButton enforces, that both entries are present
            // and equal; a mismatch shows a toast and opens no dialog.
            if (ObjectUtils.isEmpty(pin) || ObjectUtils.isEmpty(pinConfirm)) {
                ToastUtils.showShort(getResources().getString(R.string.toast_password_can_not_empty));
                return;
            }

            if(pin.equals(pinConfirm)){
                // One map is shared by every result of this dialog; onResult clears it first so
                // each submit carries only the current values.
                final Map<String, Object> params = new HashMap<String, Object>();
                verificationDialog = new VerificationDialog(CardChangePinActivity.this, new VerificationDialog.VerificationListener() {
                    @Override
                    public void onResult(int authType, String pwd) {
                        params.clear();
                        params.put("devicemodel", DeviceUtils.getModel());
                        params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                        // The verification type is sent as its decimal string, together with the
                        // password the dialog returned.
                        params.put("isfaceorfingerprint", String.valueOf(authType));
                        params.put("paypwd", pwd);
                        submitChangePin(params);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Verification errors are only shown as a toast, and no request is made.
                        ToastUtils.showShort(errorMsg);
                    }
                });
                verificationDialog.show();
            }else {
                ToastUtils.showShort(getResources().getString(R.string.str_two_input_pwd_different));
            }
        }
    }

    private void initTopBar() {
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).
                setOnClickListener(v -> {
                    if (clickGuard == null) {
                        clickGuard = new ClickProxyHandler();
                    }
                    if (clickGuard.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardChangePinActivity", "lambda$initTopBar$0", new Object[]{v}))) {
                        return;
                    }
                    finish();
                });
    }


    /**
     * Each box reports its text together with a flag; the handlers below keep the text only when
     * the flag is true.
     */
    private void setupPinListeners() {
        mPinEditText.setOnTextChangeListener((text, enable) -> onPinTextChanged(text, enable));

        mPinConfirmEditText.setOnTextChangeListener((text, enable) -> onConfirmTextChanged(text, enable));
    }

    /**
     * When the first box completes, focus and cursor move to the confirm box; when it is no longer
     * complete, pin is reset and the confirm cursor is hidden. Either way the button is
     * recomputed.
     */
    private void onPinTextChanged(String text, boolean enable) {
        if (enable) {
            pin = text;
            //第一个密码输入完成后,将焦点移到确认密码框
            mPinConfirmEditText.setShowCursor(true);
            mPinConfirmEditText.requestFocus();
        } else {
            pin = "";
            mPinConfirmEditText.setShowCursor(false);
        }
        updateConfirmButton();
    }

    private void onConfirmTextChanged(String text, boolean enable) {
        // The confirm entry counts only when complete; otherwise it is cleared so the button turns
        // off.
        pinConfirm = enable ? text : "";
        updateConfirmButton();
    }

    /**
     * 更改密码界面
     *
     * @param context 上下文
     */
    public static void start(Context context, CardListInfoBean.CardInfo cardInfo) {
        Intent intent = new Intent(context, CardChangePinActivity.class);
        intent.putExtra("cardbean", cardInfo);
        context.startActivity(intent);
    }

    public void submitChangePin(final Map<String, Object> param) {
        try {
            // Adds the card's applyid as a string and replaces the plain PIN with its encryption
            // under the server public key; any exception from these steps is rethrown wrapped in a
            // RuntimeException.
            String publicKey = UserInfoStore.getInstance().getServerPublicKey();
            param.put("applyid", String.valueOf(cardInfo.getApplyid()));
            param.put("pin", CryptoUtils.encrypt(pin, publicKey));
            mPresenter.changePin(param);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Disabled while either entry is missing. When both are set but differ, the button stays
     * disabled and a toast appears on each such update, for example after every completed re-entry
     * of a mismatched PIN.
     */
    public void updateConfirmButton() {
        if (!ObjectUtils.isNotEmpty(pin) || !ObjectUtils.isNotEmpty(pinConfirm)) {
            butConfirm.setEnabled(false);
            return;
        }
        if (!pin.equals(pinConfirm)) {
            butConfirm.setEnabled(false);
            ToastUtils.showShort(getResources().getString(R.string.str_two_input_pwd_different));
            return;
        }
        butConfirm.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the base teardown so it is not left attached to a finishing
        // window.
        if(verificationDialog != null){
            verificationDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPinChangeResult(String data) {
        // On success the flow moves to the success screen and this screen is removed from the back
        // stack.
        CardChangePinSuccessActivity.start(this);
        finish();
    }
}
