/*
 * Runs a token top-up screen: it picks a coin and network, asks for an amount, requests a deposit
 * address and shows it as text and as a QR code. When the launching intent carries both a coin and
 * a network, updateCoinInfo runs at once. Otherwise a "symbol" extra makes the presenter load
 * coins, and onCoinsLoaded opens the network selector, which leads back to updateCoinInfo.
 * updateCoinInfo always ends by opening the amount dialog, and confirming an amount sends the
 * address request. The reply then arrives in onTokenLoaded.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.binding.BaseQrReceiveBinding;

import app.debounce.TrackEvent;

import app.di2.DtcTopUpComponent2;

import app.dialog2.NetworkSelectDialog;
import app.dialog2.TopUpAmountDialog;

import app.guard.ClickProxyHandler;

import app.user.UserInfoStore;

import app.util2.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTopUpPresenter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.DtcTopUpModule;

import com.dalrevel.cn.R;

public class DtcTopUpActivity extends DataBindingBaseActivity<BaseQrReceiveBinding, DtcTopUpPresenter> implements DtcTopUpModule {

    /**
     * Read once in initData from UserInfoStore; its address is sent as the userId of every address
     * request.
     */
    private WalletInfoBean walletInfo;
    CoinDto coin;
    NetworksDto network;
    /**
     * Holds the most recent QR image, set in onTokenLoaded; updateCoinInfo only shows it again and
     * never builds a new one.
     */
    Bitmap qrBitmap;
    int qrSizePx = 0;
    private String symbol;
    /**
     * Created on first use and shared by the back and history buttons, which tell their clicks
     * apart by event name.
     */
    private ClickProxyHandler clickChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_topup;
    }

    @Override
    protected void initView() {
        // Only the copy icon and the amount view reach onViewClicked; the top bar buttons are
        // wired separately in initData.
        setClickListeners(R.id.iv_copy, R.id.topUpAmount);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int id) {
        if (id == R.id.iv_copy) {
            // Copies whatever the address field holds, trimmed, so before a token arrives this may
            // be empty.
            ClipboardUtils.copyText(binding.dtcAddressEt.getText().toString().trim());
            ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
        } else if (id == R.id.topUpAmount) {
            showTopUpDialog();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the module, so the injected presenter calls back into
        // onCoinsLoaded and onTokenLoaded.
        DtcTopUpComponent2.builder().appComponent(appComponent).dtcTopUpModule(this).build().inject(this);
    }

    @Override
    public void onCoinsLoaded(List<CoinDto> coinDtoList) {
        // A null or empty list ends the flow here, so no network selector is ever shown.
        if (!ObjectUtils.isNotEmpty(coinDtoList)) {
            return;
        }
        // The first coin whose dtcName equals symbol wins; with dtcNames [A, X, X] and symbol X,
        // index 1 is chosen. If none match, nothing happens.
        for (int i = 0; i < coinDtoList.size(); i++) {
            CoinDto coinDto = coinDtoList.get(i);
            if (coinDto.getDtcName().equals(symbol)) {
                this.coin = coinDto;
                showNetworkSelector(coinDto);
                break;
            }
        }
    }

    @Override
    public void onTokenLoaded(ChainTokenDto tokenBean) {
        if (!ObjectUtils.isNotEmpty(tokenBean)) {
            return;
        }
        binding.dtcAddressEt.setText(tokenBean.getAddress());
        qrSizePx = UIUtil.dip2px(context, 200.0);
        // A null result from createQrCode leaves whatever image the view already showed.
        qrBitmap = DtcTopUpActivity.createQrCode(tokenBean.getAddress());
        if (ObjectUtils.isNotEmpty(qrBitmap)) {
            binding.qrCodeIv.setImageBitmap(qrBitmap);
        }
        // Depends on network having been set by the intent or the selector before the address
        // request went out.
        ImageLoader.loadImage(context, binding.ivLogo,network.getLogo());
    }

    // Builds a QR code bitmap for the given text, or returns null on failure
    public static Bitmap createQrCode(String url) {
        Bitmap qrCode = null;
        try {
            // Builds a square code, 200dp converted to pixels for both width and height, black on
            // white with a margin of 1.
            int width = SizeUtils.dp2px(200.0F);
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    .setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.WHITE)
                    .create();
            // Any exception thrown while encoding is caught below, so callers get null instead.
            qrCode = ScanUtil.buildBitmap(url, HmsScanBase.QRCODE_SCAN_TYPE, width, width, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qrCode;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_topup_dtc_token));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.topBar.addRightImageButton(R.mipmap.icon_exchange_history, R.id.topbar_right_change_button).setOnClickListener(v -> {
            onHistoryClick(v);
        });
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        coin = getIntent().getParcelableExtra("currentBean");
        network = getIntent().getParcelableExtra("network");
        symbol = getIntent().getStringExtra("symbol");
        // Both extras are needed; a coin without a network falls through to the symbol path.
        if (ObjectUtils.isNotEmpty(coin) && ObjectUtils.isNotEmpty(network)) {
            updateCoinInfo();
        } else if (ObjectUtils.isNotEmpty(symbol)) {
            // Loads the coin list; the reply arrives in onCoinsLoaded.
            presenter.loadTopUpCoins();
        }
    }

    public void showTopUpDialog() {
        // Builds a new dialog on each call and routes the confirmed amount to onAmountSelected.
        new TopUpAmountDialog.Builder()
                .withCoin(coin)
                .withConfirmListener(this::onAmountSelected)
                .build(this)
                .show();
    }

    /**
     * Shows the chosen amount and then requests the address. Does nothing while coin or network is
     * still null, and submitTopUp likewise skips the request without walletInfo.
     */
    private void onAmountSelected(String amount) {
        if (coin == null || network == null) {
            return;
        }
        binding.amountLayout.setVisibility(View.VISIBLE);
        binding.amountTv.setText(amount + " " + coin.getName());
        submitTopUp(amount);
    }

    public void submitTopUp(String amount) {
        if (walletInfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", walletInfo.getAddress());
        // The network's numeric coin type is sent as a string, next to a fixed type of "DTC".
        params.put("mainCoinType", String.valueOf(network.getMainCoinType()));
        params.put("type", "DTC");
        params.put("amount", amount);
        // The address returned by this request is delivered to onTokenLoaded.
        presenter.loadTopUpAddress(params);
    }

    public void updateCoinInfo() {
        ImageLoader.loadImage(context, binding.ivIcon,coin.getLogo());
        binding.symbolTv.setText(coin.getName());
        binding.netWorkName.setText(network.getCoinName());
        // The tips string is filled with the network name, the coin name and the coin's dtcName,
        // in that order.
        binding.tipsTv.setText(getResources().getString(R.string.top_up_tips, network.getCoinName(), coin.getName(), coin.getDtcName()));
        if (ObjectUtils.isNotEmpty(walletInfo)) {
            qrSizePx = UIUtil.dip2px(DtcTopUpActivity.this, 200.0);
            if (ObjectUtils.isNotEmpty(qrBitmap)) {
                binding.qrCodeIv.setImageBitmap(qrBitmap);
            }
        }
        // Both start paths reach this call, so every successful coin and network choice ends at
        // the amount prompt.
        showTopUpDialog();
    }

    public void showNetworkSelector(CoinDto currentBean) {
        NetworkSelectDialog dialog = new NetworkSelectDialog(context, currentBean, new NetworkSelectDialog.NetworkSelectListener() {
            @Override
            public void onNetworkSelected(CoinDto currentBean, NetworksDto networksBeans) {
                // The chosen network replaces any earlier one, while coin keeps the value found in
                // onCoinsLoaded.
                network = networksBeans;
                updateCoinInfo();
            }
        });
        dialog.show();
    }

    private void onHistoryClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        // The click is dropped when the guard handles it
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTopUpActivity", "lambda$initData$1", new Object[]{v}))) {
            return;
        }
        presenter.openHistory();
    }

    private void onBackClick(View v) {
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        // Uses the same guard object as the history button, with a separate event name for the
        // back action.
        if (clickChecker.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTopUpActivity", "lambda$initData$0", new Object[]{v}))) {
            return;
        }
        finish();
    }
}
