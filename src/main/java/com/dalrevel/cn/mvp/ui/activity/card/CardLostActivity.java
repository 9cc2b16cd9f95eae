/*
 * Reports a card as lost. initData reads the card from the launch extra and asks the presenter for
 * the fees. The fees come back through onCardLostInfoLoaded, fill the fee rows and enable the
 * submit button. Tapping submit opens a verification dialog, and its result, device details and
 * the card's apply id go to the presenter's reportLost. On success, the lost-success screen
 * replaces this one; dialog errors only show a toast.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;
import com.dalrevel.cn.mvp.presenter.card.CardLostPresenter;

import com.jess.arms.di.component.AppComponent;

import app.ucard.contract.CardLostView;

import app.debounce.TrackEvent;

import app.card.di.CardLostComponentImpl;

import app.dialog2.VerificationDialog;

import app.guard.ClickProxyHandler;

import java.util.HashMap;
import java.util.Map;

import app.util2.DeviceIdManager;
import app.util2.SpanTextUtils;

import com.dalrevel.cn.R;

public class CardLostActivity extends BaseActivity<CardLostPresenter> implements CardLostView {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_lost)
    TextView tvCardLost;
    @BindView(R.id.dtcTransfer)
    QMUIRoundButton dtcTransfer;
    @BindView(R.id.tv_card_replace)
    TextView tvCardReplace;
    @BindView(R.id.tv_card_ship)
    TextView tvCardShip;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Card given by launch under "cardbean". submitApply reads its apply id, and showFeeInfo reads
     * its card number.
     */
    private CardListInfoBean.CardInfo cardInfo;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; each tap on submit replaces it
     * with a new one.
     */
    private VerificationDialog passwordDialog;
    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_card_lost_card));
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onTopBarBack);
    }
    private ClickProxyHandler clickInterceptor;
    private void onTopBarBack(View v) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        if (clickInterceptor.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardLostActivity", "lambda$initTopBar$0", new Object[]{v}))) {
            return;
        }
        finish();
    }
    public static void launch(Context context,CardListInfoBean.CardInfo cardInfo) {
        Intent starter = new Intent(context, CardLostActivity.class);
        starter.putExtra("cardbean", cardInfo);
        context.startActivity(starter);
    }
    /**
     * Adds the card's apply id, as a string, to the fields the dialog filled, then sends the
     * request. cardInfo must be set.
     */
    public void submitApply(Map<String, Object> params) {
        params.put("applyid",String.valueOf(cardInfo.getApplyid()));
        mPresenter.reportLost(params);
    }
    public void requestFeeInfo(){
        mPresenter.loadLostInfo();
    }

    /**
     * The status value is not read, so any call counts as success. It opens the success screen and
     * finishes this one, so back does not return here.
     */
    @Override
    public void onCardLostResult(String status) {
        CardLostSuccessActivity.start(this);
        this.finish();
    }
    /**
     * Each fee row shows the server value followed by the unit name; for example, a lock fee of 5
     * with unit "U" reads "5 U". The total also comes from the server rather than being summed
     * here. The submit button is enabled here, once the fees have arrived.
     */
    public void showFeeInfo(CardLostInfoBean bean){
        if (ObjectUtils.isNotEmpty(cardInfo)){
            // The card number is masked with formatTailMask before display; this is skipped when
            // no card was passed.
            tvCardNumber.setText(SpanTextUtils.formatTailMask(cardInfo.getCardnumber()));
        }
        tvCardLost.setText(String.valueOf(bean.getFee().getLockfee())+" "+bean.getUnitname());
        tvCardReplace.setText(String.valueOf(bean.getFee().getUcardfee())+" "+bean.getUnitname());
        tvCardShip.setText(String.valueOf(bean.getFee().getLogisticsfee())+" "+bean.getUnitname());
        tvTotal.setText(String.valueOf(bean.getFee().getTotal())+" "+bean.getUnitname());
        dtcTransfer.setEnabled(true);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CardLostComponentImpl
                .builder()
                .appComponent(appComponent)
                .lostModule(this)
                .build()
                .injectLostActivity(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        cardInfo = (CardListInfoBean.CardInfo) getIntent().getSerializableExtra("cardbean");
        requestFeeInfo();
    }

    @Override
    public void onCardLostInfoLoaded(CardLostInfoBean cardLostInfoBean) {
        showFeeInfo(cardLostInfoBean);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_lost;
    }
    @OnClick({R.id.dtcTransfer})
    @SuppressLint("NonConstantResourceId")
    public void onBindClick(View v) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        if (clickInterceptor.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardLostActivity", "onBindClick", new Object[]{v}))) {
            return;
        }
        if (v.getId()==R.id.dtcTransfer){
            // A new map is made per tap. onResult clears it before filling it, so a repeated
            // result from the same dialog sends only the current values.
            Map<String,Object> params = new HashMap<>();
            passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                @Override
                public void onResult(int type, String data) {
                    params.clear();
                    params.put("devicemodel", DeviceUtils.getModel());
                    params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                    // The verification type is sent as its decimal string; for example, 1 becomes
                    // "1".
                    params.put("isfaceorfingerprint",String.valueOf(type));
                    params.put("paypwd",data);
                    submitApply(params);
                }

                @Override
                public void onError(String errorData) {
                    ToastUtils.showShort(errorData);
                }
            });
            passwordDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity's
        // window.
        if (passwordDialog!=null){
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }
}
