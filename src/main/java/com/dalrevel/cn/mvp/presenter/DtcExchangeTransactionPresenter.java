/*
 * Runs a token swap from an entered amount to a submitted result. validateAndSwap stores a server
 * trial's amounts, which swap3 or requestSwapTxn later send back. On the hardware path the
 * prepared transactions sit in the model. signNext opens the wallet screen for the one at
 * signIndex, onFirst writes its signature back and advances, and submitSignedTxns posts the whole
 * list once the index passes the end. initSwap must run before the swap calls, since pair() and
 * findBalance read the names it sets. All network calls share onMain's threading, retry and
 * lifecycle binding.
 */
package com.dalrevel.cn.mvp.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTxnBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WithdrawCancelBean;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmSignTransactionResult;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.onekey.OneKeyNewActivity;

import app.AppContext;
import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;
import app.util2.BluetoothChecker;
import app.view.SwapResultView;
import app.view.SwapTxnModel;

import hex.StringPairCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter of the swap confirmation and transaction detail page. A token swap is confirmed with
 * the amounts of the last trial (input_amount, min_output_amount); a hardware wallet signs the
 * prepared swap transactions one by one before they are submitted. Also cancels a pending
 * withdrawal and starts a new one.
 */
public class DtcExchangeTransactionPresenter extends BasePresenter<SwapTxnModel, SwapResultView> implements StringPairCallback {

    /**
     * Not assigned in this class; it must be set before any request, since every observer here is
     * built with it.
     */
    RxErrorHandler errorHandler;

    /**
     * fromName and toName are the token symbols pair() joins; fromName also picks the balance
     * validateAndSwap checks against.
     */
    private String fromName;
    private String toName;
    /**
     * Amounts of the last trial, in base units, as the server expects them back.
     */
    private String inputAmount;
    /**
     * Comes from the same trial as inputAmount, and the two are always sent together.
     */
    private String minOutputAmount;
    /**
     * Index of the swap transaction the hardware wallet is signing.
     */
    private int signIndex;

    public DtcExchangeTransactionPresenter(SwapTxnModel model, SwapResultView view) {
        super(model, view);
    }

    /**
     * Short display form of an address, hash or id: the first and last 8 characters around
     * "...". Values of 20 characters or fewer, and null, are returned as they are.
     */
    public String echo(String value) {
        // A 20-character value is returned whole; a 21-character one is already shortened.
        if (value == null || value.length() <= 20) {
            return value;
        }
        // For a 42-character address this keeps characters 0–7 and 34–41, giving 19 characters in
        // all.
        return value.substring(0, 8) + "..." + value.substring(value.length() - 8);
    }

    /**
     * Sets the names and amounts the other swap methods read. A null or empty token list leaves
     * the model's earlier balances in place rather than clearing them.
     */
    public void initSwap(List<BalancesBean> tokens, String fromName, String toName, String inputAmount, String minOutputAmount) {
        if (ObjectUtils.isNotEmpty(tokens)) {
            mModel.updateBalances(tokens);
        }
        this.fromName = fromName;
        this.toName = toName;
        this.inputAmount = inputAmount;
        this.minOutputAmount = minOutputAmount;
    }

    /**
     * Returns the first balance whose symbol matches exactly, case included. It returns null when
     * the model has no list, the symbol is null or nothing matches, and callers treat null as
     * "skip the check".
     */
    private BalancesBean findBalance(String symbol) {
        List<BalancesBean> balances = mModel.getBalances();
        if (balances != null && symbol != null) {
            for (BalancesBean b : balances) {
                if (symbol.equals(b.getSymbol())) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * For example, fromName "DTT" and toName "dUSDT" give "DTT_dUSDT"; a null name is written as
     * "null".
     */
    private String pair() {
        return fromName + "_" + toName;
    }

    /**
     * Gas fee in DTT, e.g. a gas_fee of 2500000 with a DTT dividend of 1000000 gives "2.5 DTT".
     */
    private String formatGasFee(SwapTrialBean data) {
        BalancesBean dtt = findBalance("DTT");
        // A missing gas fee shows as an empty string rather than "0 DTT".
        if (data.getGas_fee() == null) {
            return "";
        }
        // Without a DTT balance, or with a null or zero dividend, the raw gas_fee is shown
        // unscaled instead of divided.
        BigDecimal fee = dtt != null && dtt.getDividend() != null && dtt.getDividend().signum() != 0
                ? data.getGas_fee().divide(dtt.getDividend()) : data.getGas_fee();
        return fee.toPlainString() + " DTT";
    }

    private static String text(int resId) {
        // Resolves the text through the application context, so it works where no activity is at
        // hand.
        return AppContext.getInstance().getContext().getResources().getString(resId);
    }

    private <T> Observable<T> onMain(Observable<T> request) {
        // Subscribes on the IO scheduler, retries a failed request up to 3 times 2 seconds apart,
        // delivers results on the main thread, and disposes when the view's lifecycle ends.
        // Retries therefore run before results reach the main thread.
        return request.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Checks the amount against the balance of the from token, refreshes the trial for it and
     * then asks for the payment password.
     */
    public void validateAndSwap(String amount) {
        BigDecimal value;
        try {
            // A null amount throws here too, on trim(), and is caught like unparsable text, so
            // both show the same toast.
            value = new BigDecimal(amount.trim());
        } catch (Exception e) {
            ToastUtils.showShort(text(R.string.enter_the_amount_to_be_exchanged));
            return;
        }
        // Zero and negative amounts are rejected; for example, "0" and "-1" stop here.
        if (value.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtils.showShort(text(R.string.enter_the_amount_to_be_exchanged));
            return;
        }
        BalancesBean from = findBalance(fromName);
        // The check is skipped when the from token or its balance is unknown. For example, a
        // balance of 5 stops an amount of 5.5 but lets 5 through.
        if (from != null && from.getBalance() != null && from.getBalance().compareTo(value) < 0) {
            ToastUtils.showShort(text(R.string.str_dtc_wallet_swap_check));
            return;
        }
        // The amount is scaled to base units by the dividend, and the fraction is dropped. For
        // example, 1.5 with a dividend of 1000000 gives "1500000", and 0.0000001 gives "0".
        // Without a known dividend, the previous inputAmount is sent and the entered value is
        // ignored.
        String baseUnits = from != null && from.getDividend() != null
                ? value.multiply(from.getDividend()).toBigInteger().toString() : inputAmount;
        onMain(mModel.swapTrial(baseUnits, pair()))
                .doOnSubscribe(disposable -> mRootView.showSwapPending())
                .subscribe(new LoadingErrorObserver<BaseResponse<SwapTrialBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SwapTrialBean> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            SwapTrialBean trial = result.getData();
                            // These overwrite the amounts from initSwap, so a later swap3 or
                            // requestSwapTxn sends this trial's figures. A failed trial keeps the
                            // earlier ones and does not ask for the password.
                            inputAmount = trial.getInput_amount().toPlainString();
                            minOutputAmount = trial.getMin_output_amount().toPlainString();
                            mRootView.showSwapTrial(trial, formatGasFee(trial));
                            mRootView.showPasswordInput();
                        } else {
                            mRootView.showSwapTrial(null, null);
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Token swap from a wallet that signs on the server.
     */
    public void swap3(int type, String password) {
        // Sends the stored trial amounts, not any newly entered value, along with type and
        // password as given.
        onMain(mModel.swap(inputAmount, minOutputAmount, pair(), type, password))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> result) {
                        if (result.isSuccess()) {
                            mRootView.showTransferResult(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Token swap from a hardware wallet: the server prepares the transactions, the wallet signs
     * them one by one (onFirst), then they are submitted.
     */
    public void requestSwapTxn(int type, String password) {
        onMain(mModel.swapTxn(inputAmount, minOutputAmount, pair(), type, password))
                .subscribe(new LoadingErrorObserver<BaseResponse<SwapTxnBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<SwapTxnBean> result) {
                        // The prepared list is stored in the model first, because signNext,
                        // onFirst and submitSignedTxns all read it back from there.
                        if (result.isSuccess() && result.getData() != null && result.getData().getTxns() != null) {
                            mModel.updateTxn(result.getData().getTxns());
                            // Signing always starts at index 0; an empty list goes straight to
                            // submission without opening the wallet.
                            signNext(0);
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    private void signNext(int index) {
        // Recorded before the device check so that onFirst and onSecond know which transaction a
        // reply belongs to.
        signIndex = index;
        List<SwapTxnBean.TxnsBean> txns = mModel.getTxn();
        // For example, with two transactions, signing index 1 leads to signNext(2), which submits.
        if (index >= txns.size()) {
            submitSignedTxns();
            return;
        }
        String data = GsonUtils.toJson(txns.get(index));
        BluetoothChecker.checkConnectedDevices(new BluetoothChecker.ProfileCheckCallback() {
            @Override
            public void onConnectedResult(boolean isProfileConnected) {
                // If a Bluetooth profile device is already connected, signing stops here with
                // signIndex unchanged, and nothing in this method tries again.
                if (isProfileConnected) {
                    ToastUtils.showShort(text(R.string.str_onekey_occupancy));
                    return;
                }
                Intent intent = new Intent(AppContext.getInstance().getContext(), OneKeyNewActivity.class);
                intent.putExtra("type", "evmSignTransaction");
                intent.putExtra("connectId", UserInfoStore.getInstance().getWalletInfo().getConnectId());
                intent.putExtra("data", data);
                // Registers this presenter, as a StringPairCallback, for evmSignTransaction before
                // the activity starts, so the wallet's replies come to onFirst and onSecond.
                OneKeyNewActivity.Companion.setCallback(DtcExchangeTransactionPresenter.this, "evmSignTransaction");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onAdapterMissing() {
                ToastUtils.showShort(text(R.string.str_onekey_drive));
            }

            @Override
            public void onAdapterDisabled() {
                ToastUtils.showShort(text(R.string.str_onekey_open_bluetooth));
            }
        });
    }

    /**
     * A signature from the hardware wallet: r, s and v go into the transaction being signed, then
     * the next one is signed. A failed signature stops the chain.
     */
    @Override
    public void onFirst(String result, String type) {
        // Replies of another type, or empty ones, are dropped, and the chain stays at the current
        // index.
        if (!"evmSignTransaction".equals(type) || ObjectUtils.isEmpty(result)) {
            return;
        }
        EvmSignTransactionResult signed = GsonUtils.fromJson(result, EvmSignTransactionResult.class);
        // A reply that does not parse, or has no payload, also ends the chain without a message.
        if (signed == null || signed.getPayload() == null) {
            return;
        }
        if (!signed.getSuccess()) {
            ToastUtils.showShort(signed.getPayload().getError());
            return;
        }
        // The signature is written into the stored map in place. That is how the list serialized
        // in submitSignedTxns carries r, s and v. A transaction with a null map is passed over but
        // still counted.
        Map<String, Object> transaction = mModel.getTxn().get(signIndex).getTransaction();
        if (transaction != null) {
            transaction.put("r", signed.getPayload().getR());
            transaction.put("s", signed.getPayload().getS());
            transaction.put("v", signed.getPayload().getV());
        }
        signNext(signIndex + 1);
    }

    /**
     * The wallet asked to be reached again: sign the current transaction once more.
     */
    @Override
    public void onSecond(String type, String connectId) {
        // Resumes at the current index rather than 0, so transactions already signed keep their
        // signatures.
        signNext(signIndex);
    }

    private void submitSignedTxns() {
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        // Submits the whole stored list as JSON, signatures included, together with the stored
        // wallet address.
        onMain(mModel.oneKeySwap(address, GsonUtils.toJson(mModel.getTxn())))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> result) {
                        if (result.isSuccess()) {
                            mRootView.showTransferResult(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Quick swap of dUSDT to DTT; amount is the dUSDT amount as entered.
     */
    public void quickSwap3(String amount, int type, String password) {
        // Unlike validateAndSwap, this sends the amount exactly as entered, with no base-unit
        // scaling, and ignores the trial fields.
        onMain(mModel.quickSwap(amount, type, password))
                .subscribe(new LoadingErrorObserver<BaseResponse<UdunSwapResult>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UdunSwapResult> result) {
                        if (result.isSuccess()) {
                            mRootView.showUdunSwapResult(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Cancels a pending withdrawal; on success the history is told and the page closes.
     */
    public void cancelWithdraw(String withdrawId) {
        Map<String, Object> params = new HashMap<>();
        // The server expects the id under the key withdraw_id.
        params.put("withdraw_id", withdrawId);
        onMain(mModel.getWithdrawCancel(params))
                .subscribe(new LoadingErrorObserver<BaseResponse<WithdrawCancelBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<WithdrawCancelBean> result) {
                        if (result.isSuccess()) {
                            mRootView.onWithdrawalUpdated();
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Opens the withdrawal page for the chosen token and network.
     */
    public void startWithdraw(CoinDto coin, NetworksDto network) {
        // putExtra takes coin and network as objects, so CoinDto and NetworksDto must be
        // Serializable or Parcelable.
        Intent intent = new Intent(AppContext.getInstance().getContext(), DtcWithdrawActivity.class);
        intent.putExtra("network", network);
        intent.putExtra("currentBean", coin);
        ActivityUtils.startActivity(intent);
    }
}
