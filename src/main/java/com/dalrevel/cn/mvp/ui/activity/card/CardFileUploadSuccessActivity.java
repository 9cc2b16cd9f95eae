/*
 * Success screen shown after card files are uploaded. launch passes an apply status string, which
 * initData stores. If that status is "3", the confirm button broadcasts a card update on the
 * default EventBus and closes the screen; otherwise it moves on to the card payment screen. No
 * component is built, so no presenter is injected.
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.mvp.model.entity.event.UpdateCardEvent;

import com.jess.arms.di.component.AppComponent;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import org.greenrobot.eventbus.EventBus;

import com.dalrevel.cn.R;

public class CardFileUploadSuccessActivity extends BaseActivity {
    /**
     * Status string from the "status" extra; it is null when the screen is launched without it.
     */
    private String uploadStatus;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    private void initTopBar() {

    }
    public static void launch(Context context, String applyStatus) {
        Intent starter = new Intent(context, CardFileUploadSuccessActivity.class);
        starter.putExtra("status", applyStatus);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));
        initTopBar();
        uploadStatus = getIntent().getStringExtra("status");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_file_upload_success;
    }
    private ClickProxyHandler clickInterceptor;
    @OnClick({R.id.but_confirm})
    @SuppressLint("NonConstantResourceId")
    public void onBindClick(View v) {
        if (clickInterceptor == null) {
            clickInterceptor = new ClickProxyHandler();
        }
        // A true result means the handler took the click, and the confirm logic is skipped.
        if (clickInterceptor.handleButterKnifeClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardFileUploadSuccessActivity", "onBindClick", new Object[]{v}))) {
            return;
        }
        if (v.getId()==R.id.but_confirm){
            // Status "3" posts UpdateCardEvent so subscribers can refresh their cards, then closes
            // this screen. Any other value, including null or empty, opens the payment screen and
            // leaves this one in the back stack; for example, "2" goes to payment. isNotEmpty
            // keeps equals from running on null.
            if (ObjectUtils.isNotEmpty(uploadStatus)&&uploadStatus.equals("3")){
                EventBus.getDefault().post(new UpdateCardEvent());
                finish();
            }else {
                CardPaymentActivity.start(this);
            }
        }
    }
}
