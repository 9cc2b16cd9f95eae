/*
 * Drives a token swap screen: it loads the tradable pairs from the model, tracks the chosen source
 * and target symbols in fromName and toName, and pushes amounts, balances and results to SwapView.
 * A normal swap takes two clicks: onExchangeClick first calls swap2 for a server trial, and the
 * trial's result plus a 15-second cache marker let a later click open
 * DtcExchangeTransactionActivity with the trial amounts. quickSwap2 is a separate path that always
 * swaps from dUSDT. updateBalances2 must run before a trial result arrives, because formatGasFee
 * divides by the DTT balance it records. Pair lookups treat the model's source and target symbol
 * lists as parallel by index.
 */
package com.dalrevel.cn.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;

import app.AppContext;
import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;
import app.view.SwapModel;
import app.view.SwapView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class DtcExchangePresenter extends BasePresenter<SwapModel, SwapView> {

    /**
     * Current source and target symbols. swap2, onExchangeClick and the balance pickers read them,
     * and setPairNames and reversePair write them.
     */
    public String fromName, toName;

    RxErrorHandler errorHandler;

    /**
     * Created anew each time the transaction screen opens, whereas the history intent is created
     * once and reused with fresh extras.
     */
    private Intent transactionIntent;
    private Intent historyIntent;
    /**
     * Picker mode set by updateSelectableBalances: 0 picks the source, and any other value picks a
     * target for the current source. onBalanceSelected reads it.
     */
    private int selectMode = 0;
    /**
     * Created lazily and cleared on each refresh, so the view receives the same list instance
     * every time.
     */
    private List<BalancesBean> selectableBalances;
    /**
     * Last quota values stored by saveQuotaAmount and replayed by refreshQuotaIfValid.
     */
    private String quotaRemaining;
    private String quotaAmount;
    private String quotaFee;
    private String quotaRatio;
    private String quotaCharge;
    /**
     * DTT balance found by updateBalances2. Its dividend scales the gas fee in formatGasFee.
     */
    private BalancesBean dttBalance;
    private String pendingFromName;
    private String pendingToName;
    /**
     * Trial amounts from the latest successful swap2 response, passed as extras when the
     * transaction screen opens.
     */
    private String inputAmount;
    private String minOutputAmount;

    public DtcExchangePresenter(SwapModel model, SwapView rootView) {
        super(model, rootView);
    }

    /**
     * Linear scan of the model's source symbols, returning false for an empty list. Callers use it
     * to enable the swap button only when the target also appears as a source.
     */
    private boolean isFromSymbol(String value) {
        if (!mModel.getFromSymbol().isEmpty()) {
            for (int i = 0; i < mModel.getFromSymbol().size(); i++) {
                if (value.equals(mModel.getFromSymbol().get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first balance whose symbol matches exactly, or null when none matches.
     */
    private BalancesBean findBalance(String symbol) {
        for (int i = 0; i < mModel.getBalances().size(); i++) {
            if (mModel.getBalances().get(i).getSymbol().equals(symbol)) {
                return mModel.getBalances().get(i);
            }
        }
        return null;
    }

    /**
     * Scales the raw gas fee down by the DTT dividend; for example, 2500000 with a dividend of
     * 1000000 gives 2.5 DTT. Depends on updateBalances2 having set dttBalance.
     */
    private String formatGasFee(SwapTrialBean data) {
        BigDecimal gas_fee = data.getGas_fee().divide(dttBalance.getDividend());
        return gas_fee.toPlainString() + " DTT";
    }

    /**
     * Returns the target at the same index as the first matching source, so the two model lists
     * must be parallel. Returns an empty string when the symbol is not a source.
     */
    private String findToSymbol(String symbol) {
        for (int i = 0; i < mModel.getFromSymbol().size(); i++) {
            if (symbol.equals(mModel.getFromSymbol().get(i))) {
                return mModel.getToSymbol().get(i);
            }
        }
        return "";
    }

    private void setPairNames(String from, String to) {
        fromName = from;
        toName = to;
    }

    private void showToastResource(int resId) {
        ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(resId));
    }

    /**
     * Stores the pair before enabling the button, because isFromSymbol reads toName, which
     * setPairNames has just set.
     */
    public void selectPair(String fromSymbol, String toSymbol) {
        mRootView.showSwapAmount(fromSymbol, toSymbol);
        setPairNames(fromSymbol, toSymbol);
        mRootView.setSwapButtonEnabled(isFromSymbol(toName));
    }

    /**
     * Shows whatever setPendingPair stored last; both names are still null if it was never called.
     */
    public void applyPendingPair() {
        mRootView.showSwapPair(pendingFromName, pendingToName);
    }

    /**
     * Replays the stored quota only once a source is chosen, so nothing is shown before the pair
     * list has loaded.
     */
    public void refreshQuotaIfValid() {
        if (ObjectUtils.isNotEmpty(fromName)) {
            mRootView.showSwapAmount(fromName, toName);
            mRootView.showSwapResult(quotaRemaining, quotaAmount, quotaFee, quotaRatio, quotaCharge);
            mRootView.setSwapButtonEnabled(isFromSymbol(toName));
        }
    }

    /**
     * Falls back to 0 decimals when the symbol has no balance.
     */
    public int getDecimals(String symbol) {
        return ObjectUtils.isNotEmpty(findBalance(symbol)) ? findBalance(symbol).getDecimals() : 0;
    }

    /**
     * Unlike findBalance, this loop does not stop at a match, so when two balances share a symbol
     * the last one's string is returned. Returns an empty string when there are no balances or
     * none match.
     */
    public String getAmountString(String symbol) {
        String string = "";
        if (ObjectUtils.isNotEmpty(mModel.getBalances())) {
            for (BalancesBean b : mModel.getBalances()) {
                if (b.getSymbol().equals(symbol)) {
                    string = b.getAmountString();
                }
            }
        }
        return string;
    }

    public String getIconImage(String symbol) {
        return ObjectUtils.isNotEmpty(findBalance(symbol)) ? findBalance(symbol).getIconImage() : "";
    }

    /**
     * Fetches the tradable pairs, retrying up to three times two seconds apart, and delivers the
     * result on the main thread bound to the view's lifecycle.
     */
    public void loadSwapPairs() {
        mModel.getSwapPairs().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)) // 使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<List<String>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<String>> result) {
                        LogUtils.w(DtcExchangePresenter.class.getSimpleName(), "--------result = " + result);
                        if (result.isSuccess()) {
                            // Fewer than two entries cannot form a pair, so the user is told the
                            // exchange is not supported. A response that is not a success does
                            // nothing.
                            if (ObjectUtils.isNotEmpty(result.getData()) && result.getData().size() > 1) {
                                mModel.updateSymbol(result.getData());
                                List<String> fromSymbol = mModel.getFromSymbol();
                                List<String> toSymbol = mModel.getToSymbol();
                                if (ObjectUtils.isNotEmpty(fromSymbol) && ObjectUtils.isNotEmpty(toSymbol)) {
                                    // Picks dUSDT as the default source, ignoring case, and
                                    // otherwise the first source.
                                    String from = fromSymbol.get(0);
                                    for (String fs : fromSymbol) {
                                        if (fs.equalsIgnoreCase("dUSDT")) {
                                            from = fs;
                                            break;
                                        }
                                    }
                                    ;
                                    // Picks FEC from the whole target list as the default target.
                                    // If FEC is absent, it falls back to the target paired with
                                    // the chosen source.
                                    String to = "";
                                    for (String ts : toSymbol) {
                                        if (ts.equalsIgnoreCase("FEC")) {
                                            to = ts;
                                            break;
                                        }
                                    }
                                    ;
                                    if (ObjectUtils.isEmpty(to)) {
                                        to = findToSymbol(from);
                                    }
                                    mRootView.showSwapAmount(from, to);
                                    setPairNames(from, to);
                                    selectPair(from, to);
                                    mRootView.setSwapButtonEnabled(isFromSymbol(to));
                                    mRootView.showSwapEmpty();
                                }
                            } else {
                                showToastResource(R.string.the_exchange_function_is_not_supported);
                            }
                        }
                    }
                });
    }

    /**
     * With no live exchange_config marker, a click requests a trial through swap2. A successful
     * trial stores the marker for 15 seconds, and a click in that window opens the transaction
     * screen instead.
     */
    public void onExchangeClick(String fromAmount, String toAmount, String fee, String ratio) {
        if (ObjectUtils.isNotEmpty(toAmount) && ObjectUtils.isNotEmpty(fromAmount)) {
            BigDecimal from;
            BalancesBean balance = findBalance(fromName);
            // Refuses an amount above the source balance. The check is skipped when the source has
            // no balance record.
            if (balance != null && balance.getBalance().compareTo(new BigDecimal(fromAmount)) < 0) {
                mRootView.setRefreshing(true);
                ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_dtc_wallet_swap_check));
                return;
            }
            // No cached swap trial: request one before opening the detail page
            if (ObjectUtils.isEmpty(CacheDoubleUtils.getInstance().getString("exchange_config", null))) {
                // A parse failure falls back to zero, which swap2 treats as nothing to request and
                // only calls setRefreshing(true).
                try {
                    from = new BigDecimal(fromAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.eTag(e.getMessage());
                    from = new BigDecimal(0);
                }
                if (ObjectUtils.isNotEmpty(from)) {
                    mRootView.setRefreshing(false);
                    swap2(from);
                }
            }else {
                Log.i(DtcExchangePresenter.class.getSimpleName(), ("------------------------openDetail"));
                // The extras carry the user's amounts, the pair, the last trial's amounts and the
                // full balance list, which is cast to Serializable so it can travel in the intent.
                transactionIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionActivity.class);
                transactionIntent.putExtra("from", fromAmount);
                transactionIntent.putExtra("fromName", fromName);
                transactionIntent.putExtra("to", toAmount);
                transactionIntent.putExtra("toName", toName);
                transactionIntent.putExtra("commission", fee);
                transactionIntent.putExtra("charge", ratio);
                transactionIntent.putExtra("input_amount", inputAmount);
                transactionIntent.putExtra("min_output_amount", minOutputAmount);
                transactionIntent.putExtra("tokens", (Serializable) mModel.getBalances());
                ActivityUtils.startActivity(transactionIntent);
            }
        } else {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.enter_the_amount_to_be_exchanged));
        }
    }

    /**
     * Reuses one intent and overwrites its extras each time. The index extra is 0 for the
     * quick-swap tab and 1 otherwise.
     */
    public void openHistory(boolean isQuickSwap) {
        if (historyIntent == null) {
            historyIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionHistoryActivity.class);
        }
        historyIntent.putExtra("tokens", (Serializable) mModel.getBalances());
        historyIntent.putExtra("index", isQuickSwap ? 0 : 1);
        ActivityUtils.startActivity(historyIntent);
    }

    /**
     * Uses a fixed dUSDT to DTT pair. The fee goes under the remaining key and the ratio under the
     * ratio key, not the commission and charge keys that onExchangeClick uses.
     */
    public void openQuickDetail(String fromAmount, String toAmount, String fee, String ratio) {
        Log.i(DtcExchangePresenter.class.getSimpleName(), ("------------------------openQuickDetail"));
        if (ObjectUtils.isNotEmpty(toAmount) && ObjectUtils.isNotEmpty(fromAmount)) {
            transactionIntent = new Intent(AppContext.getInstance().getContext(), DtcExchangeTransactionActivity.class);
            transactionIntent.putExtra("from", fromAmount);
            transactionIntent.putExtra("fromName", "dUSDT");
            transactionIntent.putExtra("to", toAmount);
            transactionIntent.putExtra("toName", "DTT");
            transactionIntent.putExtra("remaining", fee);
            transactionIntent.putExtra("ratio", ratio);
            ActivityUtils.startActivity(transactionIntent);
        } else {
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.enter_the_amount_to_be_exchanged));
        }
    }

    /**
     * Always swaps from dUSDT. Unlike swap2, it sends the amount as plain decimal text without
     * scaling it by a dividend. Without a dUSDT balance, nothing is requested and the view is not
     * updated.
     */
    public void quickSwap2(BigDecimal amount) {
        Log.i(DtcExchangePresenter.class.getSimpleName(), "-------------quickSwap = " + amount.toPlainString());
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            BalancesBean b = findBalance("dUSDT");
            if (b != null) {
                if (b.getBalance().compareTo(amount) < 0) {
                    mRootView.setRefreshing(true);
                    ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_dtc_wallet_swap_check));
                    return;
                }
                mModel.quickSwap(amount.toPlainString()).subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .doOnSubscribe(disposable -> showQuickSwapLoading(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> ignoreQuickSwapFinally())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new LoadingErrorObserver<BaseResponse<DttExchangeConfig>>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse<DttExchangeConfig> result) {
                                LogUtils.w(DtcExchangePresenter.class.getSimpleName(), "--------result = " + result);
                                if (result.isSuccess()) {
                                    mRootView.showExchangeConfig(result.getData());
                                }
                                // Called whether or not the response succeeded.
                                mRootView.setRefreshing(true);
                            }
                        });
            }
        } else {
            mRootView.setRefreshing(true);
        }
    }

    public void setPendingPair(String from, String to) {
        pendingFromName = from;
        pendingToName = to;
    }

    public void saveQuotaAmount(String remaining, String amount, String fee, String ratio, String charge) {
        quotaRemaining = remaining;
        quotaAmount = amount;
        quotaFee = fee;
        quotaRatio = ratio;
        quotaCharge = charge;
        Log.i(DtcExchangePresenter.class.getSimpleName(), ("-------------saveQuotaAmount = " + quotaAmount));
    }

    /**
     * Mode 0 lists the balance of each distinct source symbol. Any other mode lists the balances
     * of the targets paired with the current fromName. A symbol without a balance record is left
     * out.
     */
    public void updateSelectableBalances(int mode) {
        selectMode = mode;
        if (selectableBalances == null) {
            selectableBalances = new ArrayList<>();
        }
        selectableBalances.clear();
        if (mode == 0) {
            for (int i = 0; i < mModel.getFromSymbol().size(); i++) {
                boolean isExist = false;
                for (BalancesBean b : selectableBalances) {
                    if (b.getSymbol().equals(mModel.getFromSymbol().get(i))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    for (int j = 0; j < mModel.getBalances().size(); j++) {
                        if (mModel.getFromSymbol().get(i).equals(mModel.getBalances().get(j).getSymbol())) {
                            selectableBalances.add(mModel.getBalances().get(j));
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < mModel.getFromSymbol().size(); i++) {
                boolean isExist = false;
                for (BalancesBean b : selectableBalances) {
                    if (b.getSymbol().equals(mModel.getFromSymbol().get(i))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist && mModel.getFromSymbol().get(i).equals(fromName)) {
                    for (int j = 0; j < mModel.getBalances().size(); j++) {
                        // Uses the same index i into the target list, so source and target lists
                        // must line up.
                        if (mModel.getToSymbol().get(i).equals(mModel.getBalances().get(j).getSymbol())) {
                            selectableBalances.add(mModel.getBalances().get(j));
                        }
                    }
                }
            }
        }
        mRootView.showBalances(selectableBalances);
    }

    /**
     * Shows the available amount of dUSDT for a quick swap, or of the current source otherwise,
     * through the view's error slot.
     */
    public void showBalance(boolean isQuickSwap) {
        BalancesBean balance = findBalance(isQuickSwap ? "dUSDT" : fromName);
        mRootView.showSwapError(balance.getAmountString());
    }

    /**
     * Converts the amount to integer units and asks the model for a trial of the pair named
     * fromName_toName. For example, 1.2345678 with a dividend of 1000000 gives 1234567, because
     * toBigInteger drops the fraction.
     */
    public void swap2(BigDecimal amount) {
        if (amount.compareTo(BigDecimal.ZERO) > 0) {
            BalancesBean b = findBalance(fromName);
            if (b != null) {
                BigInteger integer = amount.multiply(b.getDividend()).toBigInteger();
                StringBuffer sb = new StringBuffer();
                sb.append(fromName);
                sb.append("_");
                sb.append(toName);
                mModel.swap(integer.toString(), sb.toString())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .doOnSubscribe(disposable -> showSwapLoading(disposable))
                        .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> ignoreSwapFinally())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new LoadingErrorObserver<BaseResponse<SwapTrialBean>>(errorHandler) {
                            @Override
                            public void onNext(BaseResponse<SwapTrialBean> swapTrialBeanBaseResponse) {
                                LogUtils.w(DtcExchangePresenter.class.getSimpleName(), "--------result = " + swapTrialBeanBaseResponse);
                                if (swapTrialBeanBaseResponse.isSuccess()) {
                                    // Kept so the next onExchangeClick can pass them to the
                                    // transaction screen.
                                    inputAmount = swapTrialBeanBaseResponse.getData().getInput_amount().toPlainString();
                                    minOutputAmount = swapTrialBeanBaseResponse.getData().getMin_output_amount().toPlainString();
                                    mRootView.showSwapTrial(swapTrialBeanBaseResponse.getData(), formatGasFee(swapTrialBeanBaseResponse.getData()));
                                    // Stores a marker that lasts 15 seconds. While it exists,
                                    // onExchangeClick opens the detail screen instead of
                                    // requesting another trial.
                                    CacheDoubleUtils.getInstance().put("exchange_config",String.valueOf(System.currentTimeMillis()), 15);
                                }
                                mRootView.setRefreshing(true);
                            }
                        });
            }
        } else {
            mRootView.setRefreshing(true);
        }
    }

    /**
     * Swaps source and target, then re-checks the button against the new target.
     */
    public void reversePair() {
        mRootView.showSwapAmount(toName, fromName);
        setPairNames(toName, fromName);
        mRootView.setSwapButtonEnabled(isFromSymbol(toName));
    }

    /**
     * Stores the balances in the model and records the DTT entry. If several entries match, the
     * last one is kept; if none matches, dttBalance keeps its previous value.
     */
    public void updateBalances2(List<BalancesBean> balances) {
        mModel.updateBalances(balances);
        for (int i = 0; i < mModel.getBalances().size(); i++) {
            if ("DTT".equals(mModel.getBalances().get(i).getSymbol())) {
                dttBalance = mModel.getBalances().get(i);
            }
        }
    }

    /**
     * In mode 0, the picked balance becomes the source and its paired target follows. In any other
     * mode, the source stays and the picked balance becomes the target.
     */
    public void onBalanceSelected(BalancesBean balance) {
        String fromSymbol;
        String toSymbol;
        if (selectMode == 0) {
            fromSymbol = balance.getSymbol();
            toSymbol = findToSymbol(balance.getSymbol());
        } else {
            fromSymbol = fromName;
            toSymbol = balance.getSymbol();
        }
        selectPair(fromSymbol, toSymbol);
    }

    /**
     * Subscribe hook for quickSwap2 that tells the view a request has started.
     */
    private void showQuickSwapLoading(Disposable disposable) throws Exception {
        mRootView.onSwapStart();
    }

    private void ignoreQuickSwapFinally() throws Exception {
    }

    /**
     * Subscribe hook for swap2 that tells the view a request has started.
     */
    private void showSwapLoading(Disposable disposable) throws Exception {
        mRootView.onSwapStart();
    }

    private void ignoreSwapFinally() throws Exception {
    }
}
