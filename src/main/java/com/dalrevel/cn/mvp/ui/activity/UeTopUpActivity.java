/*
 * Runs the deposit flow for one coin and shows the address to pay to. The coin and network come
 * either from intent extras or from the coin list fetched for a symbol, with the user picking a
 * network in a dialog. Once both are set, `refreshCoinView` fills the header and opens the amount
 * dialog. A confirmed amount is sent to `fetchTopUpAddress`, and `showChainToken` shows the
 * returned address as text and as a QR image. The fields `coin`, `network` and `qrBitmap` are
 * shared between these steps. Copy puts the address on the clipboard, and the right toolbar button
 * opens `USDTHistoryActivity`.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.binding.ProfileEditBinding;

import app.debounce.TrackEvent;

import app.di.UeTopUpComponentImpl;

import app.dialog2.TopUpAmountDialog;

import app.dialog2.TopUpNetworkDialog;

import app.guard.ClickProxyHandler;

import app.util2.ImageLoader;

import app.view.TopUpView;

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
import com.dalrevel.cn.mvp.presenter.UeTopUpPresenter;

import com.jess.arms.di.component.AppComponent;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import app.user.UserInfoStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dalrevel.cn.R;

public class UeTopUpActivity extends DataBindingBaseActivity<ProfileEditBinding, UeTopUpPresenter> implements TopUpView {


  /**
   * Taken from the "symbol" extra; `showCoins` looks for a coin whose name equals it exactly.
   */
  private String symbol;
  /**
   * Set from the "currentBean" extra or by `showCoins`; read by the amount dialog,
   * `refreshCoinView` and `onAmountEntered`.
   */
  CoinDto coin;
  /**
   * Set from the "network" extra or by the network dialog; `requestTopUp` and `showChainToken`
   * read it.
   */
  NetworksDto network;
  /**
   * Built from the deposit address in `showChainToken`; `refreshCoinView` shows it again when
   * present.
   */
  Bitmap qrBitmap;
  private ClickProxyHandler clickProxyHandler;
  /**
   * Holds 200 dp converted to pixels; assigned in `showChainToken` and `refreshCoinView`.
   */
  int qrSizePx = 0;

  /**
   * Passes only the symbol, so `initData` takes the branch that fetches the coin list.
   */
  public static void start(Context context, String symbol) {
    Intent intent = new Intent(context, UeTopUpActivity.class);
    intent.putExtra("symbol", symbol);
    context.startActivity(intent);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_ue_topup;
  }

  @Override
  protected void initView() {
    setClickListeners(R.id.iv_copy,R.id.topUpAmount );
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  protected void onViewClicked(View view, int viewId) {
    if (viewId == R.id.iv_copy) {
      // Copies the address shown in the field, trimmed of surrounding spaces.
      ClipboardUtils.copyText(binding.etNickname.getText().toString().trim());
      ToastUtils.showShort(getResources().getString(R.string.str_copy_succeed));
    }else if (viewId == R.id.topUpAmount) {
      showAmountDialog();
    }

  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    UeTopUpComponentImpl.builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(this);
  }

  @Override
  public void showCoins(List<CoinDto> dtos) {
    // Picks the first coin whose name matches the symbol and stops. When no name matches, or the
    // list is empty, no network dialog opens.
    if (ObjectUtils.isNotEmpty(dtos)) {
      for (int i = 0; i < dtos.size(); i++) {
        CoinDto item = dtos.get(i);
       if(item.getName().equals(symbol)){
         coin = item;
         showNetworkSelector(item);
         break;
       }

      }
    }
  }


  private void onAmountEntered(String amount) {
    binding.llInfo.setVisibility(View.VISIBLE);
    // For example, an amount of "100" and a coin named "USDT" show "100 USDT".
    binding.tvLabelThree.setText(amount + " " + coin.getName());
    requestTopUp(amount);
  }

  private void onAmountDialogCancel() {
    // Cancelling the amount dialog leaves the deposit screen entirely.
    finish();
  }



  @Override
  public void showChainToken(ChainTokenDto dto) {
    if (ObjectUtils.isNotEmpty(dto)) {
      binding.etNickname.setText(dto.getAddress());

      // 200 dp converted to pixels for the current screen density.
      qrSizePx = UIUtil.dip2px(context, 200.0);
      // A null bitmap from a failed build is skipped, and the address text stays visible.
      qrBitmap = buildQrBitmap(dto.getAddress());
      if (ObjectUtils.isNotEmpty(qrBitmap)) {
        binding.rivCover.setImageBitmap(qrBitmap);
      }
      // `network` is set at this point, because `requestTopUp` already read it to build the
      // request.
      ImageLoader.loadImage(context, binding.rivAvatar, network.getLogo());

    }
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    binding.topBar.setTitle(getResources().getString(R.string.str_deposite_token));
    binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
      if (clickProxyHandler == null) {
        clickProxyHandler = new ClickProxyHandler();
      }
      // The click is dropped when the handler intercepts it
      TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/UeTopUpActivity", "lambda$initData$0", new Object[]{v});
      if (clickProxyHandler.handleClick(event)) {
        return;
      }
      finish();
    });
    binding.topBar.addRightImageButton(R.mipmap.icon_exchange_history, R.id.topbar_right_change_button).setOnClickListener(v -> {
      if (clickProxyHandler == null) {
        clickProxyHandler = new ClickProxyHandler();
      }
      TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/UeTopUpActivity", "lambda$initData$1", new Object[]{v});
      if (clickProxyHandler.handleClick(event)) {
        return;
      }
      USDTHistoryActivity.start(context);
    });
    // The extras are read after the toolbar setup, and the branch below decides how the coin and
    // network are obtained.
    coin = getIntent().getParcelableExtra("currentBean");
    network = getIntent().getParcelableExtra("network");
    symbol = getIntent().getStringExtra("symbol");
    // With both coin and network supplied, no fetch is needed and the amount dialog opens at once.
    // With neither pair nor symbol, nothing is loaded.
    if(ObjectUtils.isNotEmpty(coin) && ObjectUtils.isNotEmpty(network)){
      refreshCoinView();
    }else if(ObjectUtils.isNotEmpty(symbol)){
      presenter.fetchTopUpCoins();
    }
  }

  public void showAmountDialog() {


    // Confirming calls `onAmountEntered`, which leads to the address request; cancelling finishes
    // the activity.
    TopUpAmountDialog dialog = new TopUpAmountDialog.Builder()
        .withCoin(coin)
        .withConfirmListener(this::onAmountEntered)
        .withCancelListener(this::onAmountDialogCancel)
        .build(this);

    dialog.show();

  }

  public void requestTopUp(String amount) {
    // The request carries the user's node code, the network's main coin type as a string, the
    // fixed type "UE" and the amount exactly as entered.
    String userId = UserInfoStore.getInstance().getNodeCode();
    Map<String, Object> request = new HashMap<>();
    request.put("userId", userId);
    request.put("mainCoinType", String.valueOf(network.getMainCoinType()));
    request.put("type", "UE");
    request.put("amount", amount);
    presenter.fetchTopUpAddress(request);
  }


  public void showNetworkSelector(CoinDto coin) {
    // Picking a network stores it and calls `refreshCoinView`, which opens the amount dialog.
    // Going back finishes the activity, and the history entry is turned off for this dialog.
    TopUpNetworkDialog dialog = new TopUpNetworkDialog(context, coin, new TopUpNetworkDialog.OnNetworkPickListener() {
      @Override
      public void onNetworkSelected(CoinDto coin, NetworksDto network) {
        UeTopUpActivity.this.network = network;
        refreshCoinView();
      }

      @Override
      public boolean isHistoryEnabled() {
        return false;
      }

      @Override
      public void onBack() {
        finish();
      }
    });
    dialog.show();
  }

  public void refreshCoinView() {
    // Both `coin` and `network` must be non-null here; each caller sets them first.
    ImageLoader.loadImage(context, binding.ivAvatarEdit, coin.getLogo());
    binding.tvLabelTwo.setText(coin.getName());
    binding.tvLabelOne.setText(network.getCoinName());
    binding.tvLabelFour.setText(getResources().getString(R.string.ue_top_up_tips, coin.getName()));

    qrSizePx = UIUtil.dip2px(UeTopUpActivity.this, 200.0);
    if (ObjectUtils.isNotEmpty(qrBitmap)) {
      binding.rivCover.setImageBitmap(qrBitmap);
    }
    // Each refresh reopens the amount dialog, so picking a network leads straight to entering the
    // amount.
    showAmountDialog();
  }

  /**
   * Builds a square QR image about 200 dp wide, black on white with a margin of 1; any exception
   * while building gives null, which callers check before displaying.
   */
  public static Bitmap buildQrBitmap(String content) {
    try {
      int sizePx = SizeUtils.dp2px(200.0F);
      HmsBuildBitmapOption opts = new HmsBuildBitmapOption.Creator()
          .setBitmapMargin(1)
          .setBitmapColor(Color.BLACK)
          .setBitmapBackgroundColor(Color.WHITE)
          .create();
      return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE,
          sizePx, sizePx, opts);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

}
