/*
 * Confirms a DTC transfer and then shows its outcome on the same screen. initData reads the
 * request map and a TransferResult from the intent and fills in sender, receiver, fee and amount.
 * Confirming opens a password dialog, whose fields are merged into that map and handed to the
 * presenter on either the plain path or the hardware-key path, chosen by the wallet's getOneKey
 * flag. On the hardware-key path, onTransactionsLoaded receives a list of transactions that are
 * signed one at a time through OneKeyNewActivity. Each signature comes back through onFirst, which
 * advances a shared cursor until every entry is signed and the whole list is submitted. The two
 * show*Result methods switch the layout to the details view and copy the hash and time into
 * transferResult for the share dialog.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;
import app.binding.ExchangeLayoutBase;
import app.debounce.TrackEvent;
import app.di2.DtcTransferComponent2;
import app.dialog2.ShareTransferDialog;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmSignTransactionResult;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTransferPresenter;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import hex.StringPairCallback;
import app.AppContext;
import contract.DtcTransferModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrevel.cn.R;

public class DtcTransferTransactionActivity extends DataBindingBaseActivity<ExchangeLayoutBase, DtcTransferPresenter> implements DtcTransferModule, StringPairCallback {

    /**
     * Request map taken from the intent extra "map"; each password confirmation merges its four
     * fields into it, so a retry overwrites the same keys rather than adding new ones.
     */
    HashMap<String, Object> extraParams;
    /**
     * Taken from the intent extra "result" in initData; the show*Result methods later write the
     * hash, submit time and browser field into it, and the share dialog reads it.
     */
    private TransferResult transferResult;
    private VerificationDialog passwordDialog;
    private WalletInfoBean walletInfo;
    /**
     * Signing cursor shared by signNextTransaction, onFirst, onSecond and
     * submitSignedTransactions: the full list, the index being signed, that entry's nested
     * "transaction" object, and the JSON text of the whole entry.
     */
    private JSONArray transactions;
    private int transactionIndex;
    private JSONObject currentTransaction;
    private String currentTransactionJson;
    /**
     * Created lazily by whichever top-bar button is clicked first, then shared by all three; when
     * handleClick returns true, that click is dropped.
     */
    private ClickProxyHandler clickFilter;
    /**
     * One drawable instance used as the background of both layoutSecond and textFourth.
     */
    private Drawable blueRoundBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_transfer_transaction;
    }

    @Override
    protected void initView() {
        // Every id registered here is routed through onViewClicked.
        setClickListeners(R.id.tv_turn_again, R.id.tvFinish, R.id.tv_cancel, R.id.ll_confirm, R.id.iv_copy, R.id.iv_receive_copy);
        setClickListeners(R.id.iv_transid_copy);
    }

    @Override
    protected void onViewClicked(View v, int vId) {
        // Only the three copy cases assign content; every other case returns, so reaching the
        // clipboard call always means a copy button was pressed.
        String content;
        switch (vId) {
            case R.id.iv_copy:
                content = UserInfoStore.getInstance().getWalletInfo().getAddress();
                break;
            case R.id.iv_receive_copy:
                content = transferResult.getAddress();
                break;
            case R.id.iv_transid_copy:
                // Copies the hash shown in textTwelfth, which is only filled once a show*Result
                // method has run.
                content = binding.textTwelfth.getText().toString().trim();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                return;
            case R.id.tvFinish:
                // Closes this screen and the transfer form behind it, whereas tv_turn_again closes
                // only this screen and so returns to the form.
                ActivityUtils.finishActivity(DtcTransferTransactionActivity.class);
                ActivityUtils.finishActivity(DtcTransferActivity.class);
                return;
            case R.id.tv_turn_again:
                ActivityUtils.finishActivity(DtcTransferTransactionActivity.class);
                return;
            case R.id.ll_confirm:
                showPasswordDialog();
                return;
            default:
                return;
        }
        LinkUtils.copyToClipboard(content);
        ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the module's view, so the injected presenter can call back into
        // the methods below.
        DtcTransferComponent2
                .builder()
                .appComponent(appComponent)
                .dtcTransferModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showTransferResult(TransferResult result) {
        // Turns the confirmation screen into the details screen: layoutFifth is hidden and the
        // result frames are shown.
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.topBar.addRightImageButton(R.mipmap.icon_share, R.id.topbar_right_change_button)
                .setOnClickListener(view -> {
                    if (clickFilter == null) {
                        clickFilter = new ClickProxyHandler();
                    }
                    if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTransferTransactionActivity",
                            "lambda$transferResult$1", new Object[]{view}))) {
                        return;
                    }
                    showResultDialog();
                });
        binding.layoutFourth.setVisibility(View.VISIBLE);
        binding.layoutFifth.setVisibility(View.GONE);
        binding.frameFirst.setVisibility(View.VISIBLE);
        binding.frameSecond.setVisibility(View.VISIBLE);
        binding.frameThird.setVisibility(View.VISIBLE);
        // submitted_at is a count of seconds held as text; it is scaled to milliseconds, e.g.
        // "120" becomes 120000. Long.parseLong throws on null or non-numeric text.
        binding.textEleventh.setText(TimeUtils.millis2String(Long.parseLong(result.getSubmitted_at()) * 1000));
        String txhash = result.getTxhash();
        binding.textTwelfth.setText(txhash);
        // Written back into the transferResult from initData so the share dialog shows the
        // submitted values; initData must therefore have run first.
        transferResult.setTxhash(txhash);
        transferResult.setSubmitted_at(result.getSubmitted_at());
        transferResult.setBrowser_dtc(result.getBrowser_dtc());
    }

    @Override
    public void showOnekeyTransferResult(TransferResult result) {
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.topBar.addRightImageButton(R.mipmap.icon_share, R.id.topbar_right_change_button)
                .setOnClickListener(view -> {
                    if (clickFilter == null) {
                        clickFilter = new ClickProxyHandler();
                    }
                    if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTransferTransactionActivity",
                            "lambda$transferResultOnekey$2", new Object[]{view}))) {
                        return;
                    }
                    showResultDialog();
                });
        binding.layoutFourth.setVisibility(View.VISIBLE);
        binding.layoutFifth.setVisibility(View.GONE);
        binding.frameFirst.setVisibility(View.VISIBLE);
        binding.frameSecond.setVisibility(View.VISIBLE);
        binding.frameThird.setVisibility(View.VISIBLE);
        binding.textEleventh.setText(TimeUtils.millis2String(Long.parseLong(result.getSubmitted_at()) * 1000));
        String txhash = result.getTxhash();
        binding.textTwelfth.setText(txhash);
        transferResult.setTxhash(txhash);
        transferResult.setSubmitted_at(result.getSubmitted_at());
        transferResult.setBrowser_dtc(result.getBrowser_dtc());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(view -> {
                    if (clickFilter == null) {
                        clickFilter = new ClickProxyHandler();
                    }
                    if (clickFilter.handleClick(TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcTransferTransactionActivity",
                            "lambda$initData$0", new Object[]{view}))) {
                        return;
                    }
                    finish();
                });

        binding.layoutThird.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10));
        binding.textFirst.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.layoutSecond.setBackground(blueRoundBackground);
        binding.textThirteenth.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.textFourth.setBackground(blueRoundBackground);
        ImageLoader.loadResourceImage(DtcTransferTransactionActivity.this, binding.imageThird, R.mipmap.icon_transaction_tips);
        // Both extras are cast without checks. If "result" is missing, the getAddress call below
        // throws, and if "map" is missing, the first submit throws inside putAll.
        extraParams = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        transferResult = (TransferResult) getIntent().getSerializableExtra("result");
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        String adr = walletInfo.getAddress();
        //发送方
        binding.textFourteenth.setText(adr);
        String sixth = transferResult.getAddress();
        //接收方
        binding.textSixth.setText(sixth);

        // The raw fee is divided by getDividend() for display; e.g. a fee of 2000 with a dividend
        // of 1000 shows "2 DTT".
        binding.textSecond.setText(transferResult.getHandlingfee().divide(transferResult.getDividend()) + " " + "DTT");
        binding.textSeventh.setText("-" + transferResult.getAmount());
        binding.textEighth.setText(transferResult.getSymbol());

        // Shows the current time as a placeholder until a show*Result method replaces it with the
        // submit time.
        binding.textEleventh.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
    }

    public void showResultDialog() {
        new ShareTransferDialog(context, transferResult).show();
    }

    private void showPasswordDialog() {
        // One map per dialog, cleared on each result so that only the latest four values are
        // merged.
        Map<String, Object> params = new HashMap<>();
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int confirmType, String password) {
                params.clear();
                params.put("devicemodel", DeviceUtils.getModel());
                params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                // The confirmation type reported by the dialog is sent as its decimal string.
                params.put("isfaceorfingerprint", String.valueOf(confirmType));
                params.put("paypwd", password);
                // Hardware-key wallets go to submitTxnTransfer and all others go to
                // submitTransfer; both merge into the same extraParams.
                if (walletInfo.getOneKey()) {
                    submitTransferOnekey(params);
                } else {
                    submitTransfer(params);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
        passwordDialog.show();
    }

    private void submitTransfer(Map<String, Object> params) {
        // Mutates the map taken from the intent, so later submits send the earlier keys too, with
        // the four dialog keys overwritten.
        extraParams.putAll(params);
        presenter.submitTransfer(extraParams);
    }

    private void submitTransferOnekey(Map<String, Object> params) {
        extraParams.putAll(params);
        presenter.submitTxnTransfer(extraParams);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the window goes away.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 准备签名消息
     */
    @Override
    public void onSecond(String type, String connectId) {
        // Refreshes the GATT connection for connectId, then relaunches the signer with the current
        // transaction's JSON, so the entry at transactionIndex is signed again rather than
        // skipped.
        BleScanner2.getInstance().connectAndRefresh(connectId, new BleScanner2.GattRefreshCallback() {
            @Override
            public void onGattRefreshed() {
                //执行签名
                Intent i = new Intent(AppContext.getInstance().getContext(), OneKeyNewActivity.class);
                i.putExtra("type", type);
                i.putExtra("connectId", connectId);
                i.putExtra("data", currentTransactionJson);
                OneKeyNewActivity.Companion.setCallback(DtcTransferTransactionActivity.this, type);
                ActivityUtils.startActivity(i);
            }
        });

    }

    @Override
    public void onFirst(String result, String type) {
        // Only "evmSignTransaction" results are handled. An empty result, a failed signature or an
        // exception ends the chain without moving the cursor.
        switch (type) {
            case "evmSignTransaction":
                if (ObjectUtils.isNotEmpty(result)) {
                    try {
                        EvmSignTransactionResult fewSignTransactionResult = new Gson().fromJson(result, EvmSignTransactionResult.class);
                        if (fewSignTransactionResult.getSuccess()) {
                            String payload_r = fewSignTransactionResult.getPayload().getR();
                            String payload_s = fewSignTransactionResult.getPayload().getS();
                            String payload_v = fewSignTransactionResult.getPayload().getV();
                            // 添加签名结果到交易对象
                            currentTransaction.put("r", payload_r);
                            currentTransaction.put("s", payload_s);
                            currentTransaction.put("v", payload_v);
                            // Moves to the next entry; after the last one, signNextTransaction
                            // submits instead.
                            signNextTransaction(transactions, transactionIndex + 1);
                        } else {
                            ToastUtils.showShort(fewSignTransactionResult.getPayload().getError());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.toString());
                    }
                }
                break;
        }
    }


    /**
     * 解析交易数据并执行签名
     */
    @Override
    public void onTransactionsLoaded(String jsonResponse) {
        try {
            JSONObject response = new JSONObject(jsonResponse);
            // getBoolean throws if "error" is absent; that exception, like a malformed body, is
            // only printed, and no signing starts.
            boolean hasError = response.getBoolean("error");

            if (!hasError) {
                JSONObject data = response.getJSONObject("data");
                JSONArray transactions = data.getJSONArray("txns");
                // 为每个交易准备签名参数
                for (int i = 0; i < transactions.length(); i++) {
                    JSONObject transaction = transactions.getJSONObject(i);
                    // Each entry gets the wallet's connectId, an empty deviceId and
                    // useEmptyPassphrase; the whole entry becomes the "data" extra sent to the
                    // signer.
                    transaction.put("connectId", walletInfo.getConnectId());
                    transaction.put("deviceId", "");
                    transaction.put("useEmptyPassphrase", true);
                }
                // An empty "txns" array goes straight to submission with "[]".
                signNextTransaction(transactions, 0);
            } else {
                ToastUtils.showShort(response.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 签名下一个交易
     */
    private void signNextTransaction(JSONArray transactions, int index) {
        // The cursor is stored before the bounds check so that onFirst's transactionIndex + 1
        // always refers to the entry just signed.
        this.transactionIndex = index;
        this.transactions = transactions;
        // With three entries, indexes 0, 1 and 2 are signed, and the call with index 3 submits.
        if (index >= transactions.length()) {
            // 所有交易签名完成，准备提交结果
            submitSignedTransactions();
            return;
        }

        try {
            JSONObject currentTx = transactions.getJSONObject(index);
            // 提取交易对象
            this.currentTransaction = currentTx.getJSONObject("transaction");
            // The whole entry is kept, not just the nested object, so that onSecond can resend it
            // unchanged.
            this.currentTransactionJson = currentTx.toString();
            // 启动代币交易签名
            startOneKeySign(currentTx.toString());
        } catch (JSONException e) {
            System.err.println("Failed to process transaction at index " + index + ": " + e.getMessage());
        }
    }

    /**
     * 提交签名后的交易
     */
    private void submitSignedTransactions() {
        hideLoading();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dtc_address", walletInfo.getAddress());
        // Serialised after all signatures are written, so each entry's nested transaction carries
        // its r, s and v.
        paramMap.put("txns", transactions.toString());
        presenter.submitOnekeyTransfer(paramMap);
    }


    /**
     * 代币签名
     *
     * @param data 冷钱包参数
     */
    public void startOneKeySign(String data) {
        // If another Bluetooth profile is already connected, an occupancy message is shown and the
        // signer is not opened, which leaves the chain stopped at the current index.
        BluetoothChecker.checkConnectedDevices(new BluetoothChecker.ProfileCheckCallback() {
            @Override
            public void onConnectedResult(boolean isProfileConnected) {
                if (isProfileConnected) {
                    ToastUtils.showShort(getString(R.string.str_onekey_occupancy));
                    return;
                }

                Intent i = new Intent(DtcTransferTransactionActivity.this, OneKeyNewActivity.class);
                i.putExtra("type", "evmSignTransaction");
                i.putExtra("connectId", walletInfo.getConnectId());
                i.putExtra("data", data);
                // The callback is registered before the signer starts, so its result arrives in
                // onFirst with the matching type.
                OneKeyNewActivity.Companion.setCallback(DtcTransferTransactionActivity.this, "evmSignTransaction");
                startActivity(i);
                hideLoading();
            }

            @Override
            public void onAdapterMissing() {
                // No Bluetooth adapter is present, so only a message is shown; the
                // Bluetooth-disabled case below does the same.
                ToastUtils.showShort(getString(R.string.str_onekey_drive));
            }

            @Override
            public void onAdapterDisabled() {
                ToastUtils.showShort(getString(R.string.str_onekey_open_bluetooth));
            }
        });
    }

}
