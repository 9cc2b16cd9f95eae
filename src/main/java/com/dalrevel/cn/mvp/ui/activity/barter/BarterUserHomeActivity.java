/*
 * Shows the user's barter account screen: on start it asks the presenter to load account info, and
 * the presenter's result comes back through showMyYhtInfo, which switches the card between an
 * opened layout and a not-opened or expired layout and fills the balance and futures figures. Taps
 * either close the screen or open an account through a verification dialog whose input goes to the
 * presenter. They can also start the presenter's futures-selling flow or launch a spot-selling
 * screen for a result, and a RESULT_OK from that screen reloads the info.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.barter.contract.MyYhtView;
import app.barter.di.BarterUserHomeComponent;
import app.base.DataBindingBaseActivity;
import app.binding.ProfileBindingBase;
import app.debounce.TrackEvent;
import com.jess.arms.di.component.AppComponent;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import launcher.ActivityLauncher;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;
import com.dalrevel.cn.mvp.presenter.barter.BarterUserHomePresenter;

import com.dalrevel.cn.R;

public class BarterUserHomeActivity extends DataBindingBaseActivity<ProfileBindingBase, BarterUserHomePresenter> implements MyYhtView {

    /**
     * Holds the dialog built by the most recent openLayout tap so onDestroy can dismiss it; it
     * stays null until that button is first tapped.
     */
    private VerificationDialog openLayoutDialog;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#222433"))
                .navigationBarColorInt(Color.parseColor("#222433"))
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barter_user_home;
    }

    @Override
    protected void initView() {
        // The ids passed here are the ones handled by the switch in onViewClicked.
        setClickListeners(R.id.gotoMarket, R.id.sellSpot, R.id.sellFutures, R.id.openLayout);
    }

    @Override
    protected void onViewClicked(View view, int viewId) {
        switch (viewId) {
            case R.id.gotoMarket:
                // gotoMarket closes this screen rather than opening another one.
                finish();
                break;
            case R.id.openLayout:
                // A new dialog is built on every tap. Its listener converts the entered code from
                // int to String and forwards it with the password to the presenter. Errors
                // reported by the dialog are only toasted.
                openLayoutDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                    @Override
                    public void onResult(int yzm, String password) {
                        presenter.openYhtAccount(String.valueOf(yzm), password);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }
                });
                openLayoutDialog.show();
                break;
            case R.id.sellFutures:
                // Futures selling is handed to the presenter, unlike spot selling below, which
                // starts its screen directly from here.
                presenter.openSellBarterFutures();
                break;
            case R.id.sellSpot:
                Intent intent = new Intent(context, SellBarterTokenActivity.class);
                // The spot button opens the sell screen with hhlselltype set to 0, and the
                // launcher hands its ActivityResult to onSellResult so a finished sale refreshes
                // this page.
                intent.putExtra("hhlselltype", 0);
                ActivityLauncher.startForResult(this, intent, this::onSellResult);
                break;
            default:
                break;

        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app-wide component and a module bound to this
        // activity, then injects it, which fills the presenter field used by clicks and initData.
        BarterUserHomeComponent
                .builder()
                .appComponent(appComponent)
                .barterUserHomeModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back arrow is added in code with the standard left-back id and routed through
        // onBackClick's click filter instead of calling finish directly.
        binding.topBar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        binding.topBar.setTitle(getResources().getString(R.string.my_account));
        // The loaded info is delivered back through showMyYhtInfo, which is where every account
        // view gets bound.
        presenter.loadMyYhtInfo();
    }

    private void onBackClick(View v) {
        // The filter is created lazily on the first back tap and then reused, so its state spans
        // repeated clicks.
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        // Describes this click to the filter by a class path, a method label and the clicked view;
        // when handleClick returns true the tap is consumed and the screen stays open.
        TrackEvent ev = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterUserHomeActivity", "lambda$initData$1",
                new Object[]{v});
        if (clickFilter.handleClick(ev)) {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog from the last openLayout tap is dismissed before teardown so it does not
        // outlive the activity window.
        if (openLayoutDialog != null) {
            openLayoutDialog.dismiss();
        }
        super.onDestroy();
    }

    private ClickProxyHandler clickFilter;

    @Override
    public void showMyYhtInfo(BarterUserInfo barterUserInfo) {
        Log.i(BarterUserHomeActivity.class.getSimpleName(), "--------------updateUserInfo = " + ObjectUtils.isNotEmpty(barterUserInfo));
        // A null or empty info object leaves every view untouched, so the screen keeps its layout
        // defaults or the previously bound data.
        if (ObjectUtils.isNotEmpty(barterUserInfo)) {
            binding.thirdButton.setText(barterUserInfo.getYhtopenstr());
            String tip = "", title = "";
            Log.i(BarterUserHomeActivity.class.getSimpleName(), "--------------barterUserInfo.getYhtopenstatus() = " + barterUserInfo.getYhtopenstatus());
            // Status 1 uses the opened layout: the amount text, second button and first card show,
            // the first button hides, and the end time fills secondLabel.
            if (barterUserInfo.getYhtopenstatus() == 1) {
                binding.amountText.setVisibility(View.VISIBLE);
                binding.drawableText.setTextColor(ColorUtils.getColor(R.color.color_FBD21B));
                binding.drawableText.setLeftDrawable(ResourceUtils.getDrawable(R.mipmap.barter_vip_opened));
                binding.drawableText.setText(getResources().getString(R.string.barter_vip_opened));
                binding.firstButton.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.firstCard.setVisibility(View.VISIBLE);
                binding.secondLabel.setText(barterUserInfo.getEndtime());
            } else {
                // Status 0 and 2 choose different title and tip texts. Any other value keeps both
                // as empty strings but still gets the not-opened layout; for example, status 3
                // shows a blank title with no drawable.
                if (barterUserInfo.getYhtopenstatus() == 0) {
                    title = getResources().getString(R.string.permissions_not_yet_activated);
                    tip = getResources().getString(R.string.open_vip_tip);
                } else if (barterUserInfo.getYhtopenstatus() == 2) {
                    title = getResources().getString(R.string.vip_membership_has_expired);
                    tip = getResources().getString(R.string.renew_vip_and_open_the_market);
                }
                binding.seventhLabel.setText(tip);
                // Clearing the compound drawables removes the opened badge that status 1 sets,
                // because the same view is rebound on every reload.
                binding.drawableText.setCompoundDrawables(null, null, null, null);
                binding.drawableText.setText(title);
                binding.drawableText.setTextColor(ColorUtils.getColor(R.color.white));
                binding.amountText.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.GONE);
                binding.firstCard.setVisibility(View.GONE);
            }
            BarterUserInfo.CashsaleinfoDTO cashsaleinfo = barterUserInfo.getCashsaleinfo();
            // A missing cash sale block is replaced by an empty DTO so the two getters below do
            // not dereference null.
            if (ObjectUtils.isEmpty(cashsaleinfo)) {
                cashsaleinfo = new BarterUserInfo.CashsaleinfoDTO();
            }
            binding.titleView.setText(cashsaleinfo.getBalance());
            binding.thirdLabel.setText(cashsaleinfo.getFreezevalue());
            // Each futures field is null-checked on its own and falls back to an empty string. A
            // missing futures block therefore blanks three labels and fills the two formatted
            // strings with an empty argument.
            binding.sixthLabel.setText(ObjectUtils.isEmpty(barterUserInfo.getFuturesinfo()) ? "" : barterUserInfo.getFuturesinfo().getTotalnum());
            binding.firstLabel.setText(ObjectUtils.isEmpty(barterUserInfo.getFuturesinfo()) ? "" : barterUserInfo.getFuturesinfo().getLocalnum());
            binding.fifthLabel.setText(ObjectUtils.isEmpty(barterUserInfo.getFuturesinfo()) ? "" : barterUserInfo.getFuturesinfo().getSellnum());
            binding.fourthLabel.setText(getResources().getString(R.string.next_delivery_time, ObjectUtils.isEmpty(barterUserInfo.getFuturesinfo()) ? "" : barterUserInfo.getFuturesinfo().getNexttime()));
            binding.remainingTimesText.setText(getResources().getString(R.string.temaining_times, !ObjectUtils.isEmpty(barterUserInfo.getFuturesinfo()) ? barterUserInfo.getFuturesinfo().getTimes() : ""));
        }
    }

    private void onSellResult(ActivityResult r) {
        // Only RESULT_OK triggers a reload; a cancelled or any other result leaves the shown
        // figures as they were.
        if (r.getResultCode() == Activity.RESULT_OK) {
            presenter.loadMyYhtInfo();
        }
    }
}
