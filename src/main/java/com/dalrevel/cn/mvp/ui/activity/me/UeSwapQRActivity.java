/*
 * Shows a time-limited QR code for a swap request, with wallet details and swap notes. initData
 * hands the two beans from the launching intent to the presenter, fills the header and notes,
 * draws the QR bitmap from the request's apply id and starts a countdown. Each tick rewrites the
 * validity hint with the seconds in red and may ask the presenter to validate the code again; when
 * the countdown completes the page shows an expiry toast and closes. The presenter reports back
 * through showSwapHomeResult and showSwapOutcome, and the timer is stopped on each exit path and
 * in onDestroy.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.inject.UeSwapQRComponentImpl;

import app.binding.LoadingBinding3;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;
import com.dalrevel.cn.mvp.presenter.me.UeSwapQRPresenter;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.dalrevel.cn.utils.CountDownManager;

import contract.SwapResultView;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class UeSwapQRActivity extends DataBindingBaseActivity<LoadingBinding3, UeSwapQRPresenter> implements SwapResultView {

    private ClickProxyHandler fastClickGuard;
    /**
     * Created only in initData when the swap bean is non-empty, so it can stay null; every stop
     * site checks for null first.
     */
    private CountDownManager countDownManager;
    /**
     * Driven by countDownManager, which passes the remaining whole seconds to onTick and calls
     * onComplete once the countdown has run out.
     */
    private final CountDownManager.CountDownCallback countDownListener = new CountDownManager.CountDownCallback() {
        @Override
        public void onTick(Long secondUntilFinished) {

            String reset = String.valueOf(secondUntilFinished);
            LogUtils.eTag(UeSwapQRActivity.class.getSimpleName(),"CountDownManager.callback",secondUntilFinished);
            String sourceString = getResources().getString(R.string.validity_countdown, reset);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sourceString);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // The red span covers the first occurrence of the seconds text in the formatted hint,
            // e.g. with 45 seconds left reset is "45" and the two characters starting at its first
            // index turn red.
            spannableString.setSpan(span, sourceString.indexOf(reset), sourceString.indexOf(reset) + reset.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvHint.setText(spannableString);

            // 由 presenter 判断当前剩余秒数是否需要刷新二维码
            if (mPresenter.isEveryFifth(secondUntilFinished.intValue())) {
                // Runs only on ticks the presenter's check accepts, so validation is not requested
                // every second.
                requestRefresh();
            }
        }

        @Override
        public void onComplete() {
            LogUtils.eTag(UeSwapQRActivity.class.getSimpleName(),"CountDownManager.callback onComplete");
            // Reaching zero means the code has expired, so the user is told before the page
            // closes.
            ToastUtils.showShort(getResources().getString(R.string.qr_code_has_expired));
            finish();
        }
    };

    private void setTopBarTitle(String pursename) {
        binding.topBar.setTitle(pursename);
    }

    private void showExpiredView() {
        // Only asks the presenter to reload the wallet balance; the QR image was already hidden
        // and the loading animation shown by showSwapOutcome before this call.
        mPresenter.refreshPurseBalance();
    }

    private void showSwapNotes() {
        binding.tvAppName.setText(getResources().getString(R.string.swap_count, mPresenter.getSelectedNum()));

        // Both notes are read from the same preferences file; which one is shown depends on the
        // operation type of the home bean.
        String atmnotein = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_atmnotein");
        String atmnoteout = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_atmnoteout");
        // An operatetypes of "2" shows the out note; any other value, including null, shows the in
        // note.
        if ("2".equals(mPresenter.getSwapHome().getOperatetypes())) {
            binding.tvAccount.setText(atmnoteout);
        } else {
            binding.tvAccount.setText(atmnotein);
        }
    }

    /**
     * 返回事件
     */
    private void onBackClicked(View view) {
        // The guard is created on the first back press and reused for later ones.
        if (fastClickGuard == null) {
            fastClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/UeSwapQRActivity", "lambda$initData$0", new Object[]{view});
        // When the guard's handleClick returns true the back press is dropped and the page stays
        // open.
        if (fastClickGuard.handleClick(event)) {
            return;
        }

        finish();
    }

    /**
     * 启动二维码数据展示页
     */
    public static void start(Context context, UeSwapHomeBean swapHome, UeSwapBean swapBean) {
        Intent intent = new Intent(context, UeSwapQRActivity.class);
        // The extra keys must match the ones initData reads back with getSerializableExtra.
        intent.putExtra("UeSwapHomeBean", swapHome);
        intent.putExtra("UeSwapBean", swapBean);
        context.startActivity(intent);
    }

    /**
     * 二维码失效后自动刷新
     */
    private void requestRefresh() {
        // Called from onTick; the presenter performs the validation, and this page reacts only
        // through its view callbacks.
        mPresenter.validateQrCode2();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before buildQrBitmap further down, which renders the code after it.
        mPresenter.initQrSize();
        // Either extra may be missing, so the blocks below check each bean with isNotEmpty before
        // using it.
        mPresenter.setSwapData((UeSwapHomeBean) getIntent().getSerializableExtra("UeSwapHomeBean"),
                (UeSwapBean) getIntent().getSerializableExtra("UeSwapBean"));

        // 标题栏显示 左边图标+标题
        binding.topBar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClicked); // 返回按钮图标点击事件

        // The header, notes and wallet text are filled only when ObjectUtils.isNotEmpty accepts the home bean.
        if (ObjectUtils.isNotEmpty(mPresenter.getSwapHome())) {
            showSwapNotes();
            setTopBarTitle(mPresenter.getSwapHome().getTitle());
            showSwapHomeResult(mPresenter.getSwapHome());
        }

        // Without a swap bean no QR is drawn and no countdown is started, so countDownManager
        // stays null.
        if (ObjectUtils.isNotEmpty(mPresenter.getSwapBean())) {
            Bitmap qrcodeBmp = mPresenter.buildQrBitmap(mPresenter.getSwapBean().getApplyid());
            if (ObjectUtils.isNotEmpty(qrcodeBmp)) binding.ivLogo.setImageBitmap(qrcodeBmp);
            try {
                countDownManager = CountDownManager.newInstance();
                // Seconds come from the presenter's remaining milliseconds, e.g. 90000 ms gives
                // 90; an exception while creating or starting the timer is only printed, leaving
                // the page without a countdown.
                countDownManager.setTotalSeconds((int) mPresenter.getRemainingMillis() / 1000).startCountDown(countDownListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void onViewClicked(View view, int id) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Registers this activity as the SwapResultView, which is how presenter results reach
        // showSwapHomeResult and showSwapOutcome.
        UeSwapQRComponentImpl.builder().appComponent(appComponent).swapResultView(this).build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ue_swap_qr;
    }

    @Override
    protected void initImmersionBar() {
        // 沉浸式状态栏设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(getColor(R.color.color_4442FE))
                .navigationBarColorInt(getColor(R.color.color_4442FE))
                .autoDarkModeEnable(true)
                .init();
    }

    /**
     * 显示兑换流程 步骤
     */
    @Override
    public void showSwapHomeResult(UeSwapHomeBean data) {
        String sourceString = getResources().getString(R.string.wallet_details, data.getPursename(), data.getBalanceformat(), data.getFreezevalueformat());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sourceString);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The balance is coloured at its first occurrence in the formatted wallet text.
        spannableStringBuilder.setSpan(span, sourceString.indexOf(data.getBalanceformat()), sourceString.indexOf(data.getBalanceformat()) + data.getBalanceformat().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf takes the last match, so if the frozen text also occurs inside the balance
        // text, as "0.00" does in "10.00", and the frozen amount comes later in the string, the
        // later match is the one coloured.
        int startIndex = sourceString.lastIndexOf(data.getFreezevalueformat());
        int endIndex = startIndex + data.getFreezevalueformat().length();

        LogUtils.a(TAG, sourceString, sourceString.length(), startIndex, endIndex);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvBottomHint.setText(spannableStringBuilder);
    }

    @Override
    public void showSwapOutcome(Integer code, String result) {
        // 3 stops the timer, opens the transaction history and closes; -1 stops the timer, shows
        // the message and closes; 2 swaps the QR for the loading animation and refreshes the
        // balance; any other code is ignored.
        switch (code) {
            case 3:
                // The timer is stopped before leaving so its callbacks do not keep running against
                // this page.
                if (this.countDownManager != null) {
                    this.countDownManager.stop();
                    this.countDownManager.destroy();
                }
                com.blankj.utilcode.util.ActivityUtils.startActivity(DtcExchangeTransactionHistoryActivity.class);
                finish();
                break;
            case -1:
                if (this.countDownManager != null) {
                    this.countDownManager.stop();
                    this.countDownManager.destroy();
                }
                ToastUtils.showShort(result);
                finish();
                break;
            case 2:
                binding.ivLogo.setVisibility(View.GONE);
                binding.loadingAnimation.setVisibility(View.VISIBLE);
                showExpiredView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers closing by back press or expiry, where the timer is not stopped elsewhere.
        if (this.countDownManager != null) {
            this.countDownManager.stop();
            this.countDownManager.destroy();
        }
    }
}
