/*
 * Shows one barter listing, identified by the "infoid" extra, and offers two actions: buy it, or
 * run the openYhtAccount flow. initData asks the presenter to load the listing, and showYhtDetails
 * fills the page from the resulting bean. Both actions first require a pay password; if none is
 * set, a QMUI prompt offers to open the pay-password setup screen. Buying collects the password
 * through a VerificationDialog and calls buyWithYht, while the open flow goes through
 * PayPasswordDialog, whose callback reaches sendConfirm. onTradeSuccess dismisses the last
 * verification dialog and finishes with RESULT_OK.
 */
package com.dalrevel.cn.mvp.ui.activity.barter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.guard.ClickProxyHandler;
import app.debounce.TrackEvent;
import app.barter.contract.YhtView;
import app.binding.SettingsPageLayout;
import app.dialog2.VerificationDialog;
import app.user.UserInfoStore;
import app.util2.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;
import com.dalrevel.cn.mvp.presenter.barter.BarterProductDetailsPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;

import app.barter.di.DaggerBarterProductDetailsComponent;
import com.jess.arms.di.component.AppComponent;

import com.dalrevel.cn.R;

import java.math.BigDecimal;

public class BarterProductDetailsActivity extends DataBindingBaseActivity<SettingsPageLayout, BarterProductDetailsPresenter> implements YhtView {

    /**
     * Set from the "infoid" extra in initData and used both to load the listing and as the target
     * of buyWithYht. If the extra is missing, it is null and is passed to the presenter as is.
     */
    private String infoId;

    /**
     * Package-private so PayPasswordDialog can store the verification dialog it opens. It holds
     * whichever verification dialog either flow showed last, so onTradeSuccess can dismiss it.
     */
    VerificationDialog passwordDialog;

    private ClickProxyHandler backClickGuard;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#f5f5f5"))
                .navigationBarColorInt(Color.parseColor("#f5f5f5"))
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barter_product_details;
    }

    @Override
    protected void initView() {
        // Clicks on these two ids arrive at onViewClicked with the id, which dispatches them to
        // their handlers.
        setClickListeners(R.id.openVip, R.id.barterSwap);
    }

    @Override
    protected void onViewClicked(View view, int id) {
        if (id == R.id.openVip) {
            onOpenVipClicked(view);
        } else if (id == R.id.barterSwap) {
            onSwapClicked();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBarterProductDetailsComponent.builder()
                .appComponent(appComponent)
                .barterProductDetailsModule(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.addLeftImageButton(R.mipmap.icon_backup_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClicked);

        infoId = getIntent().getStringExtra("infoid");
        // Page fields are set only in showYhtDetails, so they keep their layout defaults until
        // that callback runs.
        presenter.loadProductDetails(infoId);

    }

    /**
     * Finishes the activity unless handleClick returns true for this tap.
     */
    private void onBackClicked(View view) {
        if (backClickGuard == null) {
            backClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/barter/BarterProductDetailsActivity",
                "lambda$initData$4", new Object[]{view});
        if (backClickGuard.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * 未开通显示提示
     */
    @Override
    public void showYhtDetails(ProductDetailsBean bean) {
        // A null or empty bean leaves every field on the page unchanged.
        if (ObjectUtils.isNotEmpty(bean)) {
            // A status of 1 hides contentLayout and enables leftButton; any other value shows the
            // content and disables the button.
            if (bean.getYhtopenstatus() == 1) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.leftButton.setEnabled(true);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.leftButton.setEnabled(false);
            }

            ImageLoader.loadImageArgb(this, binding.avatarImage, bean.getPhotourl(), true);

            binding.nameText.setText(bean.getMobileno());
            binding.infoText.setText(getResources().getString(R.string.str_release_time, bean.getCreatetime()));

            // Title and subtitle are plain concatenations of bean fields with no separators
            // between them.
            binding.titleText.setText(bean.getYhttypeidstr() + bean.getNum() + bean.getTztypeidstr());
            binding.subtitleText.setText(bean.getPrice() + bean.getPursetypestr());
            // The fee rate becomes a percentage without float noise: for example, 0.015 becomes
            // 1.500, stripTrailingZeros gives 1.5, and the text shows 1.5%. toPlainString matters
            // for whole values: a rate of 1 gives 100, which strips to 1E+2 and prints back as
            // 100.
            binding.hintText.setText(getResources().getString(R.string.str_tip_buy, BigDecimal.valueOf(bean.getYhtsellfeerate()).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%", bean.getYhtsellfee() + bean.getPursetypestr()));
            binding.actionText.setText(getResources().getString(R.string.total_price, bean.getTotalfee(), bean.getPursetypestr()));
            ImageLoader.loadImageArgb(this, binding.iconImage, bean.getPic(), true);
        }
    }

    /**
     * Without a pay password the user gets the setup prompt and the method returns. Otherwise a
     * DialogX CustomDialog is shown with the PayPasswordDialog layout binder and the black30 mask
     * color.
     */
    private void onOpenVipClicked(View v) {
        if (UserInfoStore.getInstance().isPayPwdNull()) {
            new QMUIDialog.MessageDialogBuilder(this).setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), BarterProductDetailsActivity::dismissSetPayPwdPrompt)
                    .addAction(getResources().getString(R.string.str_right_now_setting), this::openPayPwdSetting).show();
            return;
        }
        CustomDialog.show(new PayPasswordDialog(this, R.layout.layout_custom_dialog))
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * 支付密码设置提示
     */
    private static void dismissSetPayPwdPrompt(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The "set now" action closes the prompt and opens ForgetOrResetPasswordActivity with pwd set
     * to "pay".
     */
    private void openPayPwdSetting(QMUIDialog d, int which) {
        d.dismiss();
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    /**
     * 买入
     */
    private void onSwapClicked() {
        // Same pay-password check as onOpenVipClicked: the purchase cannot start until a pay
        // password is set.
        if (UserInfoStore.getInstance().isPayPwdNull()) {
            new QMUIDialog.MessageDialogBuilder(this).setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), BarterProductDetailsActivity::dismissSetPayPwdPromptFromDialog)
                    .addAction(getResources().getString(R.string.str_right_now_setting), this::openPayPwdSettingFromDialog).show();
            return;
        }
        // The entered type and value go to sendTransfer, and any error message from the dialog is
        // shown as a short toast.
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int type, String value) {
                sendTransfer(String.valueOf(type), value);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });

        passwordDialog.show();
    }

    /**
     * Behaves the same as dismissSetPayPwdPrompt, kept as a separate action for the buy prompt.
     */
    private static void dismissSetPayPwdPromptFromDialog(QMUIDialog dialog, int which) {
        dialog.dismiss();
    }

    private void openPayPwdSettingFromDialog(QMUIDialog dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this, ForgetOrResetPasswordActivity.class);
        intent.putExtra("pwd", "pay");
        startActivity(intent);
    }

    @Override
    public void onTradeSuccess() {
        // The null check covers reaching this callback when no verification dialog was ever shown.
        if (passwordDialog != null)
            passwordDialog.dismiss();

        // RESULT_OK is returned to a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Buy path: the verification type arrives in string form (for example, type 2 as "2") and is
     * sent together with the password and this listing's id.
     */
    private void sendTransfer(String type, String pwd) {
        presenter.buyWithYht(type, pwd, infoId);
    }

    /**
     * Package-private so PayPasswordDialogCallback can call it; unlike sendTransfer, it does not
     * pass infoId.
     */
    void sendConfirm(String type, String pwd) {
        presenter.openYhtAccount(type, pwd);
    }

}
