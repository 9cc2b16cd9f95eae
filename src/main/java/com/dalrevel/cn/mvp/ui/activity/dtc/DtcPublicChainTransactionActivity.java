/*
 * Confirms a DTC transfer passed in through the intent, checks the user's pay password, then
 * submits it along one of two paths. A software wallet sends the intent's parameter map, with the
 * verification fields added, straight to presenter.upChain. A OneKey wallet sends the same map to
 * presenter.publicizeTransaction. Unsigned transactions that arrive in onUnsignedTransactions are
 * signed one at a time on the hardware device, each result returning through onFirst. After the
 * last one is signed, the whole array goes to presenter.submitOnekeyPublicize. onTransferSubmitted
 * and onTransferExecuted switch the screen from its confirmation layout to its finished layout.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.base.DataBindingBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmSignTransactionResult;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPublicChainPresenter;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;

import com.google.gson.Gson;

import app.binding.TransactionDetailBinding3;
import contract.DtcPublicChainModule;
import com.jess.arms.di.component.AppComponent;
import app.debounce.TrackEvent;
import app.di2.DtcPublicChainComponent2;
import app.dialog2.VerificationDialog;
import app.guard.ClickProxyHandler;
import app.AppContext;
import app.user.UserInfoStore;
import app.util.LinkUtils;
import app.util2.BleScanner2;
import app.util2.BluetoothChecker;
import app.util2.DateUtils;
import app.util2.DeviceIdManager;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import hex.StringPairCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrevel.cn.R;

/**
 * Screen for confirming and processing DTC chain transactions
 */
public class DtcPublicChainTransactionActivity extends DataBindingBaseActivity<TransactionDetailBinding3, DtcPublicChainPresenter>
        implements DtcPublicChainModule, StringPairCallback {

    /**
     * One drawable instance is set as the background of both confirmLayout and finishText in
     * initData.
     */
    private Drawable buttonBackground = DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100.0F);
    /**
     * Read from the intent's "result" extra; initData dereferences it without a null check, so the
     * extra must be present.
     */
    private TransferResult transferResult;
    private ClickProxyHandler clickChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dtc_public_chain_transaction;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DtcPublicChainComponent2.builder().appComponent(appComponent).dtcPublicChainModule(this).build().inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBar.setTitle(getResources().getString(R.string.str_transaction_confirmation));
        binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> handleBackClick(v));
        binding.conversionLayout.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10.0F));
        binding.cancelText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.confirmLayout.setBackground(buttonBackground);
        binding.turnAgainText.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(100, 2, Color.parseColor("#526CFF"), 0));
        binding.finishText.setBackground(buttonBackground);
        ImageLoader.loadResourceImage(this, binding.transactionIcon, R.mipmap.icon_dtc_publicchain_tips);

        // The "map" extra later has the password fields and the signed txns merged into it, so
        // every submit call also sends these base parameters.
        paramMap = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        transferResult = (TransferResult) getIntent().getSerializableExtra("result");
        // The stored wallet must be non-null here; its address is shown now and its connectId is
        // read again during signing.
        walletInfo = UserInfoStore.getInstance().getWalletInfo();
        String address = walletInfo.getAddress();
        binding.usedWalletText.setText(address);
        String address1 = transferResult.getAddress();
        binding.receivingWalletText.setText(address1);
        binding.networkFromText.setText("DTC");
        binding.networkToText.setText(transferResult.getNetwork());

        if (ObjectUtils.isNotEmpty(transferResult.getIconImage())) {
            ImageLoader.loadImage(context, binding.iconView, transferResult.getIconImage());
        }

        // The fee shown is the handling fee divided by the dividend with trailing zeros stripped,
        // followed directly by the fee symbol; e.g. 15000 over 1000000 gives 0.015.
        binding.chargeText.setText(transferResult.getHandlingfee().divide(transferResult.getDividend()).stripTrailingZeros() + transferResult.getFeeSymbol());
        binding.reduceText.setText("-" + transferResult.getAmount());
        binding.reduceNameText.setText(transferResult.getSymbol());
        // toPlainString keeps the amount out of exponent notation, so a value such as 1E+3 prints
        // as 1000.
        binding.arrivalText.setText("+" + transferResult.getAmount().toPlainString());
        binding.arrivalNameText.setText(transferResult.getSymbol());
        // The local time is shown until a submit or execute callback replaces it with the server's
        // time.
        binding.timeText.setText(DateUtils.formatDateTime(System.currentTimeMillis()));
    }

    @Override
    protected void initView() {
        setClickListeners(R.id.tv_turn_again, R.id.tvFinish, R.id.tv_cancel,
                R.id.ll_confirm, R.id.iv_copy, R.id.iv_receive_copy);
    }

    @Override
    protected void onViewClicked(View v, int id) {
        // copyId stays empty unless one of the two copy cases sets it; only those cases break out
        // to the clipboard code below, since every other case returns.
        String copyId = "";
        Class<? extends android.app.Activity> aClass = DtcPublicChainTransactionActivity.class;
        switch (id) {
            case R.id.iv_copy:
                copyId = UserInfoStore.getInstance().getWalletInfo().getAddress();
                break;
            case R.id.iv_receive_copy:
                copyId = transferResult.getAddress();
                break;
            case R.id.ll_confirm:
                // Confirm does not submit directly; submission waits for the verification dialog's
                // result.
                showPasswordDialog();
                return;
            // There is no break, so tvFinish passes this class to ActivityUtils.finishActivity and then falls through to
            // pass DtcPublicChainActivity.class as well. tv_turn_again passes only this class.
            case R.id.tvFinish:
                ActivityUtils.finishActivity(DtcPublicChainTransactionActivity.class);
                aClass = DtcPublicChainActivity.class;
            case R.id.tv_turn_again:
                ActivityUtils.finishActivity(aClass);
                return;
            case R.id.tv_cancel:
                onBackPressed();
                return;
            default:
                return;
        }

        LinkUtils.copyToClipboard(copyId);
        ToastUtils.showShort(getResources().getString(R.string.str_copy_success));
    }

    @Override
    public void updatePublicBalancesList(List<BalancesBean> list) {

    }

    @Override
    public void onUnsignedTransactions(String transaction) {
        try {
            // Expects an object with a boolean "error" and data.txns as an array; when error is
            // true the server message is toasted and nothing is signed, and any parse failure is
            // only logged.
            JSONObject jsonObject = new JSONObject(transaction);
            if (!jsonObject.getBoolean("error")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("txns");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject transactionObject = jsonArray.getJSONObject(i);

                    // Add connectId and other fields
                    transactionObject.put("connectId", walletInfo.getConnectId());
                    // Each element gets an empty deviceId and useEmptyPassphrase set to true
                    // before it is handed to the signer.
                    transactionObject.put("deviceId", "");
                    transactionObject.put("useEmptyPassphrase", true);
                }

                // Sequential signing starts at index 0; an empty txns array goes straight to
                // submission.
                signTransactionAt(jsonArray, 0);
            } else {
                ToastUtils.showShort(jsonObject.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferSubmitted(TransferResult transferResult1) {
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.finishLayout.setVisibility(View.VISIBLE);
        binding.unfinishLayout.setVisibility(View.GONE);
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.timeLayout.setVisibility(View.VISIBLE);
        // Submitted time arrives in seconds and is scaled to milliseconds, e.g. "60" becomes
        // 60000; a non-numeric value throws NumberFormatException.
        binding.timeText.setText(TimeUtils.millis2String(Long.parseLong(transferResult1.getSubmitted_at()) * 1000));
    }

    @Override
    public void onTransferExecuted(TransferResult transferResult1) {
        binding.topBar.setTitle(getResources().getString(R.string.transaction_details));
        binding.finishLayout.setVisibility(View.VISIBLE);
        binding.unfinishLayout.setVisibility(View.GONE);
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.timeLayout.setVisibility(View.VISIBLE);
        // Same switch to the finished layout as onTransferSubmitted, but timed by the execute
        // time, also in seconds.
        binding.timeText.setText(TimeUtils.millis2String(Long.parseLong(transferResult1.getExecute_time()) * 1000));
    }

    private WalletInfoBean walletInfo;
    /**
     * Shared by all three submit helpers; putAll overwrites keys of the same name, so a repeated
     * verification replaces the earlier password fields.
     */
    HashMap<String, Object> paramMap;

    private void submitSoftwareTransaction(Map<String, Object> params) {
        paramMap.putAll(params);
        presenter.upChain(paramMap);
    }

    private void submitAllTransactions() {
        // Each element of this array has its nested transaction object carrying r, s and v from
        // onFirst, so the string holds every signature; the password fields merged in
        // submitOneKeyTransaction are still in paramMap.
        paramMap.put("txns", transactions.toString());
        presenter.submitOnekeyPublicize(paramMap);
    }

    private void submitOneKeyTransaction(Map<String, Object> params) {
        paramMap.putAll(params);
        presenter.publicizeTransaction(paramMap);
    }

    // Track the current transaction to update its signature
    private String transactionJson;
    /**
     * A reference into the current element of transactions, so putting r, s and v on it updates
     * the array itself.
     */
    private JSONObject transaction;
    /**
     * Index of the element awaiting a signature; onFirst resumes from this value plus one.
     */
    private int txIndex;
    private JSONArray transactions;

    private void signTransactionAt(JSONArray array, int index) {
        // Index and array are kept in fields because the signature arrives later through onFirst.
        // With two txns, indexes 0 and 1 are signed in turn, then the call with index 2 submits
        // everything.
        txIndex = index;
        transactions = array;
        if (index >= array.length()) {
            submitAllTransactions();
            return;
        }
        try {
            JSONObject data = array.getJSONObject(index);
            transaction = data.getJSONObject("transaction");
            // The full element is kept so that onSecond can relaunch the signer with the same
            // data.
            transactionJson = data.toString();
            startOneKeySigning(data.toString());
        } catch (JSONException e) {
            // A malformed element stops the chain here, and nothing is submitted.
            System.err.println("Failed to process transaction at index " + index + ": " + e.getMessage());
        }
    }

    public void startOneKeySigning(String data) {
        // The signer opens only when no connected Bluetooth device is reported; a connected one
        // shows the occupancy toast, and a missing or disabled adapter only shows a toast.
        BluetoothChecker.checkConnectedDevices(new BluetoothChecker.ProfileCheckCallback() {
            @Override
            public void onConnectedResult(boolean isConnected) {
                if (isConnected) {
                    ToastUtils.showShort(getString(R.string.str_onekey_occupancy));
                } else {
                    Intent intent = new Intent(DtcPublicChainTransactionActivity.this, OneKeyNewActivity.class);
                    intent.putExtra("type", "evmSignTransaction");
                    intent.putExtra("connectId", walletInfo.getConnectId());
                    intent.putExtra("data", data);
                    // Registers this activity under the "evmSignTransaction" tag, which is the tag
                    // onFirst checks.
                    OneKeyNewActivity.Companion.setCallback(DtcPublicChainTransactionActivity.this, "evmSignTransaction");
                    startActivity(intent);
                    hideLoading();
                }
            }

            @Override
            public void onAdapterMissing() {
                ToastUtils.showShort(getString(R.string.str_onekey_drive));
            }

            @Override
            public void onAdapterDisabled() {
                ToastUtils.showShort(getString(R.string.str_onekey_open_bluetooth));
            }
        });
    }

    @Override
    public void onFirst(String jsonParams, String tag) {
        // Results with any other tag are ignored. A failed signature shows its error and halts the
        // chain; an exception shows its text and halts it too.
        if (tag.equals("evmSignTransaction")) {
            if (ObjectUtils.isNotEmpty(jsonParams)) {
                try {
                    EvmSignTransactionResult bean = new Gson().fromJson(jsonParams, EvmSignTransactionResult.class);
                    if (bean.getSuccess()) {
                        String r = bean.getPayload().getR();
                        String s = bean.getPayload().getS();
                        String v = bean.getPayload().getV();
                        transaction.put("r", r);
                        transaction.put("s", s);
                        transaction.put("v", v);
                        // The next index is signed only after a successful result, so the
                        // transactions are signed strictly one after another.
                        signTransactionAt(transactions, txIndex + 1);
                    } else {
                        ToastUtils.showShort(bean.getPayload().getError());
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(e.toString());
                }
            }
        }
    }

    @Override
    public void onSecond(String tag, String connectId) {
        // Reconnects to the given device and, once its GATT cache is refreshed, reopens the signer
        // from the current top activity for the element still held in transactionJson.
        BleScanner2.getInstance().connectAndRefresh(connectId, new BleScanner2.GattRefreshCallback() {
            @Override
            public void onGattRefreshed() {
                Intent intent = new Intent(AppContext.getInstance().getTopActivity(), OneKeyNewActivity.class);
                intent.putExtra("type", tag);
                intent.putExtra("connectId", connectId);
                intent.putExtra("data", transactionJson);
                OneKeyNewActivity.Companion.setCallback(DtcPublicChainTransactionActivity.this, tag);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (passwordDialog != null) passwordDialog.dismiss();
        super.onDestroy();
    }

    /**
     * click return
     */
    private void handleBackClick(View view) {
        // The handler is created on the first back tap and then reused; when handleClick returns
        // true, the tap is dropped and the screen stays open.
        if (clickChecker == null) {
            clickChecker = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/dtc/DtcPublicChainTransactionActivity",
                "lambda$initData$0", new Object[]{view});
        if (clickChecker.handleClick(event)) {
            return;
        }
        finish();
    }

    private VerificationDialog passwordDialog;
    private void showPasswordDialog() {
        // One map is created per dialog and cleared on every result, so a second attempt never
        // carries values from the first.
        Map<String, Object> params = new HashMap<>();
        passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
            @Override
            public void onResult(int type, String password) {
                params.clear();
                params.put("devicemodel", DeviceUtils.getModel());
                params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                params.put("isfaceorfingerprint", String.valueOf(type));
                params.put("paypwd", password);
                // getOneKey picks the path: OneKey wallets go through publicizeTransaction and
                // device signing, and all others go directly through upChain.
                if (walletInfo.getOneKey()) {
                    submitOneKeyTransaction(params);
                } else {
                    submitSoftwareTransaction(params);
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
        passwordDialog.show();
    }

}
