/*
 * Runs the wallet creation screen: a progress animation, a request to the presenter, then a
 * success state that closes by itself. For type 1 an SMS verification dialog supplies the type and
 * password; for any other type the "pwd" extra is used. saveWalletDelayed starts a self-reposting
 * 50 ms tick that advances the bar, and after 2000 ms completeWalletSetup stops the tick and asks
 * the presenter for a one-key or a regular wallet, depending on "isOneKey". The SelectionView
 * callback refreshSelection then shows success and schedules the finish, which, like the use
 * button, posts two wallet update events first.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.binding.WalletCreateBinding;
import app.di.DaggerCreateDtcWalletComponent;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.ThreadHandler;
import app.view.SelectionView;
import app.dialog2.VerificationDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletMessageEvent;
import com.dalrevel.cn.mvp.presenter.CreateDtcWalletPresenter;

import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

public class CreateDtcWalletActivity extends DataBindingBaseActivity<WalletCreateBinding, CreateDtcWalletPresenter>
        implements SelectionView {
    /**
     * The pending 50 ms tick, kept so that a new chain or the completion step can remove it.
     */
    private Runnable progressTask;
    /**
     * Created only for type 1.
     */
    private VerificationDialog smsCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dtc_wallet;
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_use, R.id.iv_back);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        if (viewId == R.id.tv_use) {
            // useText is selected only in refreshSelection, so a tap on tv_use before success does
            // nothing.
            if (binding.useText.isSelected()) {
                notifyWalletUpdatedAndFinish();
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCreateDtcWalletComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader.loadResourceImage(this, binding.walletIcon, R.mipmap.icon_hardware_wallet_icon);
        ImageLoader.loadResourceImage(this, binding.stepButton, R.mipmap.icon_hardware_wallet_set);
        binding.useText.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F));
        // Type 1 needs an SMS code first; any other value starts setup right away with the pwd
        // extra.
        final int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            showSmsCodeDialog();
        } else {
            saveWalletDelayed(type, getIntent().getStringExtra("pwd"));
        }
    }

    private void advanceProgress() {
        // Moves the bar forward by one and schedules the next tick; with 50 ms ticks and a 2000 ms
        // completion delay, about 40 steps run before the chain is stopped.
        onItemSelected(binding.createProgress.getProgress() + 1);
        startProgressAnimation();
    }

    private void finishIfNotFinishing() {
        // The 2000 ms auto-finish from refreshSelection may fire after the user has already tapped
        // use; this check keeps the events from being posted twice.
        if (!isFinishing()) {
            notifyWalletUpdatedAndFinish();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The label reads the state_completed text, a space and the step number, e.g. "... 40".
        binding.progressText.setText(getString(R.string.state_completed) + " " + position);
        binding.createProgress.setProgress(position);
    }

    @Override
    protected void onDestroy() {
        // Runs ahead of super.onDestroy; every delayed task in this class is posted through
        // ThreadHandler.postOnMain.
        ThreadHandler.cancelMainCallbacks();
        super.onDestroy();
    }

    private void saveWalletDelayed(final int type, final String pwd) {
        // Completion waits a fixed 2000 ms while the bar animates.
        ThreadHandler.postOnMain(2000L, () -> completeWalletSetup(type, pwd));
        startProgressAnimation();
    }

    // Re-posts itself every 50 ms to step the progress bar forward
    private void startProgressAnimation() {
        if (progressTask != null) {
            // Removing the old tick first means no more than one tick is ever pending, even when
            // this is called again.
            ThreadHandler.removeMainCallback(progressTask);
        }
        // The field gets a new method reference on each call, and that object is the one
        // removeMainCallback later matches.
        ThreadHandler.postOnMain(50L, progressTask = this::advanceProgress);
    }

    private void completeWalletSetup(int type, String pwd) {
        // Stops the tick chain, so the bar stays where it got to.
        if (progressTask != null) {
            ThreadHandler.removeMainCallback(progressTask);
        }
        // isOneKey chooses between creating from the device extras (name, address, deviceAddress,
        // path) and creating from the type and password.
        final boolean isOneKey = getIntent().getBooleanExtra("isOneKey", false);
        if (isOneKey) {
            binding.titleText.setText(getResources().getString(R.string.token_completed_wallet_setup));
            presenter.createOneKeyWallet2(
                    getIntent().getStringExtra("name"),
                    getIntent().getStringExtra("address"),
                    getIntent().getStringExtra("deviceAddress"),
                    getIntent().getStringExtra("path")
            );
        } else {
            saveWalletInfo(type, pwd);
        }
    }

    private void saveWalletInfo(int type, String pwd) {
        presenter.createDtcWallet2(type, pwd);
    }

    @Override
    public void refreshSelection() {
        // Selecting useText lets onViewClicked act on the use button.
        binding.useText.setSelected(true);
        if (getIntent().getBooleanExtra("isOneKey", false)) {
            binding.titleTipsText.setText(R.string.token_wallet_setup_completed);
        } else {
            binding.titleTipsText.setText(R.string.str_wallet_created_successfully_to_user);
        }
        // Sets the bar and label to 100 before hiding them.
        onItemSelected(100);
        ImageLoader.loadResourceImage(this, binding.stepButton, R.mipmap.icon_hardware_wallet_success);
        binding.titleText.setText(R.string.str_wallet_created_successfully);
        binding.useText.setVisibility(View.VISIBLE);
        binding.createProgress.setVisibility(View.INVISIBLE);
        binding.progressText.setVisibility(View.INVISIBLE);
        // Closes by itself after 2000 ms unless the activity is already finishing.
        ThreadHandler.postOnMain(2000L, this::finishIfNotFinishing);
    }

    private void showSmsCodeDialog() {
        // Clears any cached "smsCodeSave" entry before a new code is entered.
        com.blankj.utilcode.util.CacheDoubleStaticUtils.remove("smsCodeSave");
        smsCodeDialog = new VerificationDialog(CreateDtcWalletActivity.this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int smsCodeType, String pwd) {
                // The type returned by the dialog replaces the intent type for the rest of the
                // flow.
                saveWalletDelayed(smsCodeType, pwd);
            }

            @Override
            public void onCancel() {
                // Cancelling drops wallet creation and closes the screen.
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                // Errors only show a toast here.
                ToastUtils.showShort(errorMsg);
            }
        });
        smsCodeDialog.show();
    }

    private void notifyWalletUpdatedAndFinish() {
        // Both update events are posted before finish.
        postEvent(new UpdateMainDTCWalletEvent());
        postEvent(new UpdateMainDTCWalletMessageEvent());
        finish();
    }
}
