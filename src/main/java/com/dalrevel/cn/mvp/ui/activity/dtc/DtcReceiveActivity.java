/*
 * Shows the stored wallet's receive address for the token passed as "currentBean", with a QR code
 * encoding both, a copy button and a share dialog. initData reads the token before it checks the
 * wallet, so that extra must be present. When no wallet is stored, neither the address nor the QR
 * code is shown, and the copy button does nothing.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.presenter.dtc.DtcReceivePresenter;

import app.binding.ShareQrBaseBinding;
import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.dialog2.ShareReceiveDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import app.guard.ClickProxyHandler;
import app.user.UserInfoStore;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class DtcReceiveActivity extends DataBindingBaseActivity<ShareQrBaseBinding, DtcReceivePresenter> {

    private WalletInfoBean walletInfo;
    /**
     * Null when encoding fails; in that case the QR image view is left unset.
     */
    Bitmap qrBitmap;
    BalancesBean currentBalance;
    private ClickProxyHandler clickChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_receive;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_receive_tokens));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> handleBackClick(v));

        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        currentBalance = (BalancesBean) getIntent().getSerializableExtra("currentBean");
        // currentBalance is dereferenced without a null check, so a missing "currentBean" extra
        // fails here.
        if (ObjectUtils.isNotEmpty(currentBalance.getIconImage())) {
            ImageLoader.loadImage(context, binding.iconView, currentBalance.getIconImage());
        }
        binding.symbolText.setText(currentBalance.getSymbol());
        // Without a stored wallet, initData stops after the icon and symbol.
        if (ObjectUtils.isNotEmpty(walletInfo)) {
            qrSize = UIUtil.dip2px(this, 200.0);
            binding.addressInput.setText(walletInfo.getAddress());
            String qrContent = "ue://transferChain?address=" + walletInfo.getAddress() + "&symbol=" + currentBalance.getSymbol();
            qrBitmap = buildQrBitmap(qrContent);
            if (ObjectUtils.isNotEmpty(qrBitmap)) {
                binding.qrCodeImage.setImageBitmap(qrBitmap);
            }
        }
    }

    int qrSize = 0;

    @Override
    protected void initView() {
        setClickListeners(R.id.iv_copy, R.id.dtcShare);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View v, int id) {
        switch (id) {
            case R.id.iv_copy:
                // Copying uses the same wallet check as initData, so with no wallet the tap does
                // nothing and no toast appears.
                if (ObjectUtils.isNotEmpty(walletInfo)) {
                    ClipboardUtils.copyText(walletInfo.getAddress());
                    ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
                }
                break;
            case R.id.dtcShare:
                showShareDialog();
                break;
        }
    }


    /**
     * Builds a square QR bitmap in black on white with a margin of 1, using SizeUtils.dp2px(200.0F) for
     * both sides. It returns null on any exception, and the caller checks the result before
     * showing it.
     */
    private Bitmap buildQrBitmap(String qrContent) {
        // Generate the QR code bitmap
        try {
            int QR_CODE_WITH = SizeUtils.dp2px(200.0F);
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create();
            Bitmap bitmap =
                    ScanUtil.buildBitmap(qrContent, HmsScanBase.QRCODE_SCAN_TYPE, QR_CODE_WITH, QR_CODE_WITH,
                            options);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * click return
     */
    private void handleBackClick(View view) {
        // Created on the first back tap and reused; when handleClick returns true, the tap is
        // dropped and the screen stays open.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcReceiveActivity",
                "lambda$initData$0", new Object[]{view});
        if (clickChecker.handleClick(event)) {
            return;
        }
        finish();
    }

    /**
     * Show share dialog
     */
    public void showShareDialog() {
        // The dialog receives the token bean, not the generated QR bitmap.
        new ShareReceiveDialog(this.context, currentBalance).show();
    }
}
