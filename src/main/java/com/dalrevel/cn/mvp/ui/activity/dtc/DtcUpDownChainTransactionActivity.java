/*
 * Shows a confirmation screen for moving an amount between the repositories network and DTC, with
 * the direction chosen by the "tag" intent extra. Confirming opens a password dialog, and its
 * result picks one of two presenter calls. When showError receives a JSON body whose "error" is
 * false, the listed transactions are signed one at a time on a OneKey device through
 * OneKeyNewActivity. Its callbacks onFirst and onSecond advance or retry the shared transactions,
 * transactionIndex and currentTransaction state. Once every transaction is signed, the array is
 * encoded and submitted, and onTransferDone switches the layout from the confirm actions to the
 * finished result.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import app.binding.DetailBinding;

import app.debounce.TrackEvent;

import app.di2.DtcUpDownChainComponent2;

import app.dialog2.VerificationDialog;

import app.guard.ClickProxyHandler;

import app.user.UserInfoStore;

import app.util.LinkUtils;

import app.util2.BleScanner2;
import app.util2.BluetoothChecker;
import app.util2.DateUtils;
import app.util2.DeviceIdManager;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUeWalletEvent;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmSignTransactionResult;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.dtc.DtcupDownChainPresenter;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;

import com.jess.arms.di.component.AppComponent;

import com.google.gson.Gson;

import hex.StringPairCallback;

import app.AppContext;

import contract.DtcUpDownChainModule;

import com.dalrevel.cn.R;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives presenter callbacks through DtcUpDownChainModule and OneKey signing results through
 * StringPairCallback, both registered with this instance.
 */
public class DtcUpDownChainTransactionActivity extends DataBindingBaseActivity<DetailBinding, DtcupDownChainPresenter> implements DtcUpDownChainModule, StringPairCallback {

    /**
     * Request body taken from the "map" extra. Several paths add entries to it: password and
     * device fields, "Onekey" and the renamed address key. Entries are never removed, so a later
     * submission from this screen carries what earlier steps added.
     */
    HashMap<String, Object> requestParams;
    private TransferResult transferResult;
    private BalancesBean balance;
    private WalletInfoBean walletInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_up_down_chain_transaction;
    }

    @Override
    protected void initView() {
        // Each id listed here is sent to onViewClicked, so a new clickable view must be added both
        // here and to the switch there.
        setClickListeners(R.id.tv_turn_again, R.id.tv_cancel, R.id.tvFinish, R.id.ll_confirm, R.id.iv_copy,
                R.id.iv_receiving_copy, R.id.iv_transid_copy, R.id.iv_account_copy);
    }

    private VerificationDialog mVerificationDialog;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClicked(View view, int id) {
        // Only the copy cases fall through to the clipboard step below. Every other case returns
        // before it.
        String text = "";
         switch (id){
            case R.id.tv_turn_again:
                // Closes only this screen, returning to the previous screen to enter the transfer
                // again.
                ActivityUtils.finishActivity(DtcUpDownChainTransactionActivity.class);
                return;
            case R.id.tv_cancel:
                onBackPressed();
                return;
            case R.id.tvFinish:
                // Closes this screen and the DTC up/down chain screen together, ending the whole
                // flow.
                ActivityUtils.finishActivity(DtcUpDownChainTransactionActivity.class);
                ActivityUtils.finishActivity(DtcUpDownChainActivity.class);
                return;
            case R.id.ll_confirm:
                showPasswordDialog();
                return;
            case R.id.iv_copy:
            case R.id.iv_receiving_copy:
                // Both copy icons copy the same wallet address, because the sending and receiving
                // addresses shown are the same value.
                text = UserInfoStore.getInstance().getWalletInfo().getAddress();
                break;
            case R.id.iv_transid_copy:
                text = binding.tvTransId.getText().toString().trim();
                break;
            case R.id.iv_account_copy:
                // With no logged-in user nothing is copied and no toast is shown. Otherwise the
                // text is built as name(code), matching tvAccount.
                UserInfo currentUser = UserInfoStore.getInstance().getCurrentUser();
                if (ObjectUtils.isNotEmpty(currentUser)) {
                    text = currentUser.getNodename()+"("+currentUser.getNodecode()+")";
                }else return;
                break;
            default:
                return;
        }
        LinkUtils.copyToClipboard(text);
        ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the DI graph with this activity as the module contract, so the injected presenter
        // reports back to the callbacks below.
        DtcUpDownChainComponent2
                .builder()
                .appComponent(appComponent)
                .dtcUpDownChainModule(this)
                .build()
                .inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
        binding.topBar.addLeftImageButton(R.drawable.back_black,R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        binding.infoCard.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
        binding.cancelButton.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.confirmButton.setBackground(blueRoundBackground);
        binding.turnAgainButton.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), Color.TRANSPARENT));
        binding.finishButton.setBackground(blueRoundBackground);
        // These extras are read without null checks. "tag" must be present, or the equals call
        // below throws. "result" is dereferenced for the fee and amount labels.
        requestParams =(HashMap<String, Object>) getIntent().getSerializableExtra("map");
        transferResult = (TransferResult) getIntent().getSerializableExtra("result");
        balance = (BalancesBean)getIntent().getSerializableExtra("bean");
        String tag = getIntent().getStringExtra("tag");
        transactionTag = tag;
        // "0" selects the up-chain layout (repositories to DTC). Any other value, including an
        // unexpected one, selects the down-chain layout.
        if (tag.equals("0")){
            binding.tvChainDirection.setText(getResources().getString(R.string.dtc_up_the_chain));
            binding.tvFromNetwork.setText(getResources().getString(R.string.str_repositories));
            binding.tvToNetwork.setText("DTC");
            ImageLoader.loadResourceImage(this,binding.ivFromNetwork, R.drawable.network_ue_icon);
            ImageLoader.loadResourceImage(this,binding.ivToNetwork, R.drawable.network_dtc_icon);

            binding.downChainGroup.setVisibility(View.GONE);
            binding.upChainGroup.setVisibility(View.VISIBLE);

            ImageLoader.loadResourceImage(this,binding.ivTips, R.mipmap.icon_up_chain_transaction_tips);
        }else {
            binding.tvChainDirection.setText(getResources().getString(R.string.dtc_off_the_chain));
            binding.tvFromNetwork.setText("DTC");
            binding.tvToNetwork.setText(getResources().getString(R.string.str_repositories));

            ImageLoader.loadResourceImage(this,binding.ivFromNetwork, R.drawable.network_dtc_icon);
            ImageLoader.loadResourceImage(this,binding.ivToNetwork, R.drawable.network_ue_icon);

            binding.downChainGroup.setVisibility(View.VISIBLE);
            binding.upChainGroup.setVisibility(View.GONE);

            ImageLoader.loadResourceImage(this,binding.ivTips, R.mipmap.icon_up_down_chain_transaction_tips);

        }

        // The wallet info is kept in a field because the signing steps later read its connectId
        // and OneKey flag.
        WalletInfoBean walletInfo = UserInfoStore.getInstance().getWalletInfo();
        this.walletInfo = walletInfo;
        String address = walletInfo.getAddress();
        binding.tvWalletAddress.setText(address);
        binding.tvReceivingAddress.setText(address);

        UserInfo currentUser = UserInfoStore.getInstance().getCurrentUser();
        if (ObjectUtils.isNotEmpty(currentUser)) {
            binding.tvAccount.setText(ObjectUtils.isNotEmpty(currentUser.getMobileno()) ?currentUser.getNodename()+"("+currentUser.getNodecode()+")":currentUser.getNodename()+"("+currentUser.getNodecode()+")");
        }

        // The fee is handling fee times amount, rounded up to two decimals. For example 0.0015 ×
        // 10 = 0.015 becomes "0.02" followed by the fee symbol.
        binding.tvFee.setText(transferResult.getHandlingfee().multiply(transferResult.getAmount()).setScale(2, RoundingMode.UP)+transferResult.getFeeSymbol());
        binding.tvAmount.setText(transferResult.getAmount().toPlainString());
        binding.tvSymbol.setText(transferResult.getSymbol());
        // Shows the local time of opening this screen. onTransferDone overwrites it when the
        // transfer completes.
        binding.tvTime.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
    }

    @Override
    public void onFirst(String data, String action) {
        // Handles only the signing callback for evmSignTransaction. Empty data or other actions
        // are ignored, which leaves the signing chain stopped at the current index.
        if (action.equals("evmSignTransaction") && ObjectUtils.isNotEmpty(data)) {
            try {
                Gson jsonParser = new Gson();
                EvmSignTransactionResult result = jsonParser.fromJson(data, EvmSignTransactionResult.class);
                // On success, r, s and v are written into currentTransaction, which is the
                // "transaction" object held inside the transactions array, so the array itself
                // carries the signature. The next index is then requested. A failed signature
                // shows the device's error, and the chain stops without submitting.
                if (result.getSuccess()) {
                    String r = result.getPayload().getR();
                    String s = result.getPayload().getS();
                    String v = result.getPayload().getV();

                    // 回填签名
                    currentTransaction.put("r", r);
                    currentTransaction.put("s", s);
                    currentTransaction.put("v", v);

                    // 处理下一个交易
                    signTransactionAt(transactions, transactionIndex + 1);
                } else {
                    ToastUtils.showShort(result.getPayload().getError());
                }
            } catch (Exception e) {
                ToastUtils.showShort(e.toString());
            }
        }
    }

    @Override
    public void onSecond(String action, String connectId) {

        // Reconnects to the given device and refreshes its GATT cache, then reopens the signing
        // screen for the same transaction that was pending.
        BleScanner2.getInstance().connectAndRefresh(connectId, new BleScanner2.GattRefreshCallback() {
            @Override
            public void onGattRefreshed() {
                Intent intent = new Intent(AppContext.getInstance().getContext(), OneKeyNewActivity.class);
                intent.putExtra("type", action);// 使用 Intent 传递参数
                intent.putExtra("connectId", connectId);// 使用 Intent 传递参数
                intent.putExtra("data", currentTransactionJson);// 使用 Intent 传递参数
                // The callback must be registered before the activity starts so that the result
                // reaches onFirst or onSecond here.
                OneKeyNewActivity.Companion.setCallback(DtcUpDownChainTransactionActivity.this, action);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void onUpDownBeanReady(UpDownBean bean) {

    }

    @Override
    public void onTransferDone(TransferResult transferResult) {
        // Turns the confirmation layout into the result layout in place: the confirm buttons are
        // hidden, and the finish/turn-again buttons and result sections are shown.
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.finishedActions.setVisibility(View.VISIBLE);
        binding.confirmActions.setVisibility(View.GONE);

        binding.resultHeader.setVisibility(View.VISIBLE);
        binding.resultDetails.setVisibility(View.VISIBLE);
        binding.tvTime.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
    }

    @Override
    public void onWalletEvent(UpdateUeWalletEvent updateUeWalletEvent) {
        // Forwards the wallet update so that other screens listening for it can refresh their
        // balances.
        postEvent(updateUeWalletEvent);
    }

    @Override
    public void loadUpDownBean() {

    }

    @Override
    public void showError(String msg) {
        // The message is read as a JSON response body. When its "error" is false, data.txns holds
        // transactions that still need device signatures, and that starts the signing chain. When
        // it is true, "message" is shown. Text that is not JSON is only printed.
        try {
                JSONObject jsonObject = new JSONObject(msg);
                    if (!jsonObject.getBoolean("error")) {
                        JSONArray transactions = jsonObject.getJSONObject("data").getJSONArray("txns");
                        for (int i = 0; i < transactions.length(); i++) {
                            JSONObject json = transactions.getJSONObject(i);
                            // Each transaction is tagged with the wallet's connectId, an empty
                            // deviceId and useEmptyPassphrase before it goes to the signing
                            // screen.
                            json.put("connectId", walletInfo.getConnectId());
                            json.put("deviceId", "");
                            json.put("useEmptyPassphrase", true);

                        }
                        signTransactionAt(transactions, 0);
                    }else {
                        String string = jsonObject.getString("message");
                        ToastUtils.showShort(string);
                    }
                }catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Signing state shared by signTransactionAt, onFirst, onSecond and submitSignedResult. The
     * index points at the transaction currently sent to the device.
     */
    private JSONArray transactions;
    private int transactionIndex;
    private JSONObject currentTransaction;
    private String currentTransactionJson;

    public void startOneKeySign(String json) {
        // A device already connected over a Bluetooth profile means the wallet is busy, so signing
        // is refused with a toast. The other callbacks report a missing or disabled adapter.
        BluetoothChecker.checkConnectedDevices(new BluetoothChecker.ProfileCheckCallback() {
            @Override
            public void onConnectedResult(boolean isConnected) {
                if (isConnected) {
                    ToastUtils.showShort(getString(R.string.str_onekey_occupancy));
                }else {
                    Intent intent = new Intent(DtcUpDownChainTransactionActivity.this, OneKeyNewActivity.class);
                    intent.putExtra("type", "evmSignTransaction");// 使用 Intent 传递参数
                    intent.putExtra("connectId", walletInfo.getConnectId());// 使用 Intent 传递参数
                    intent.putExtra("data", json);// 使用 Intent 传递参数
                    OneKeyNewActivity.Companion.setCallback(DtcUpDownChainTransactionActivity.this, "evmSignTransaction");
                    startActivity(intent);
                    // The loading indicator is hidden only on this launch path. The toast paths
                    // leave it as it was.
                    hideLoading();
                }
            }

            @Override
            public void onAdapterMissing() {
                // 蓝牙适配器不可用
                ToastUtils.showShort(getString(R.string.str_onekey_drive));
            }

            @Override
            public void onAdapterDisabled() {
                // 蓝牙适配器未启用
                ToastUtils.showShort(getString(R.string.str_onekey_open_bluetooth));
            }
        });
    }

    /**
     * Each call either sends one transaction to the device, or, once index equals the array
     * length, submits them all. With 2 transactions: index 0 → sign, onFirst → 1 → sign, onFirst →
     * 2 → submit. An empty array submits at once.
     */
    private void signTransactionAt(JSONArray transactions, int index) {
        this.transactionIndex = index;
        this.transactions = transactions;
        if (index < transactions.length()) {
            try {
                JSONObject jsonObject = transactions.getJSONObject(index);
                 // The signature later goes into this nested object, while the whole element,
                 // including connectId and the other flags, is what the device screen receives.
                 this.currentTransaction = jsonObject.getJSONObject("transaction");
                 this.currentTransactionJson = jsonObject.toString();

                startOneKeySign(jsonObject.toString());
            } catch (JSONException e) {
                // A malformed element ends the chain here, and nothing is submitted.
                System.err.println("Failed to process transaction at index " + index + ": " + e.getMessage());
            }
        } else {
            submitSignedResult();
        }
    }

    /**
     * Sends the signed array, passed through EncodeUtils.base64Encode2String, under "Onekey". dtc_address is renamed to
     * dtcaddress and keeps its value. Any exception here is swallowed, so a failure leaves the
     * screen with no message.
     */
    private void submitSignedResult() {

        try {
            String encodedData = EncodeUtils.base64Encode2String(transactions.toString().getBytes());
            requestParams.put("Onekey", encodedData);

            // The rename applies only when the key exists. Without "dtc_address" neither key is
            // sent.
            if (requestParams.containsKey("dtc_address")) {
                Object value = requestParams.remove("dtc_address");
                requestParams.put("dtcaddress", value);
            }
            mPresenter.upDownChain2(requestParams,false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before destruction keeps its window from outliving the activity.
        if (mVerificationDialog != null) {
            mVerificationDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * This field is initialised at construction, before initData runs, and the same Drawable
     * object is given to both the confirm and finish buttons.
     */
    private final Drawable blueRoundBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F);

    private  String transactionTag;

    /**
     * The map is created once per dialog and cleared on every result, so repeated results replace
     * the earlier password and device fields rather than merging with them.
     */
    private void showPasswordDialog() {
        Map<String, Object> hashMap = new HashMap<>();
        mVerificationDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int result, String psd) {
                hashMap.clear();
                hashMap.put("devicemodel", DeviceUtils.getModel());
                hashMap.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                hashMap.put("isfaceorfingerprint", String.valueOf(result));
                hashMap.put("paypwd", psd);

                // The downChain route is used only for a down-chain transfer from a OneKey wallet
                // whose balance symbol is DTT (case ignored). Every other combination, including a
                // missing balance, uses upDownChain2.
                if (transactionTag.equals("0") || !walletInfo.getOneKey() ||  !ObjectUtils.isNotEmpty(balance) || !balance.getSymbol().equalsIgnoreCase("DTT")) {
                    submitTransfer(hashMap);
                }else {
                    submitDttTransfer(hashMap);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
        mVerificationDialog.show();
    }

    private void submitTransfer(Map<String, Object> hashMap) {
        requestParams.putAll(hashMap);
        // The true flag marks this as the password submission, while the call after signing passes
        // false.
        mPresenter.upDownChain2(requestParams,true);
    }

    private void submitDttTransfer(Map<String, Object> hashMap) {
        requestParams.putAll(hashMap);
        // The password and device fields are added to requestParams before the call, in the same
        // way as submitTransfer.
        mPresenter.downChain(requestParams);

    }

    /**
     * The guard is created on the first back click and reused. When handleClick returns true, the
     * click is swallowed and the screen stays open.
     */
    private ClickProxyHandler clickGuard19;
    private void onBackClick(View view) {
        if (clickGuard19 == null) {
            clickGuard19 = new ClickProxyHandler();
        }
        TrackEvent ev = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcUpDownChainTransactionActivity",
                "lambda$initData$0", new Object[]{view});
        if (clickGuard19.handleClick(ev)) {
            return;
        }
        finish();
    }

}
