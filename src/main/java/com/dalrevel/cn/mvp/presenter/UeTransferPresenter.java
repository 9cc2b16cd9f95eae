/*
 * Drives a transfer form between purses. It reads purses from the local database, fetches currency
 * rates, reads fee rules from stored preferences, and works out the amount and fee to show. The
 * fields hold shared state: purse is the purse being spent, basePurse is the local row with id 1
 * that must cover the fee, transferUser is the recipient, selectedExplain is the fee rule, and
 * currentCurrency and dosCurrency supply the rate. setTransferUser must run before ON_CREATE, and
 * the amount and fee methods need selectPurse and the currency scan to have run first. Remote
 * balance refreshes are written back to the local rows.
 */
package com.dalrevel.cn.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;
import com.dalrevel.cn.mvp.model.entity.TransferExplainBean;
import com.dalrevel.cn.mvp.model.entity.pay.TblcCurrencyEntity;
import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.FeeCalculator;
import app.util2.UrlUtils;

import db.DaoManager;
import app.cache.store.PurseBeanDao2;

import app.AppContext;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.view.PurseModel;
import app.view.TransferView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import com.dalrevel.cn.R;

public class UeTransferPresenter extends BasePresenter<PurseModel, TransferView> {

    RxErrorHandler errorHandler;

    /**
     * This is the currency whose id equals the selected purse's unit, set by whichever of
     * loadCurrencies and selectPurse runs last once both a purse and a currency list exist.
     */
    TblcCurrencyEntity currentCurrency;
    TblcCurrencyEntity dosCurrency;

    List<TblcCurrencyEntity> currencyList;
    List<TransferExplainBean> explainList;
    private TransferExplainBean selectedExplain;
    private TransferAccountsUserModel transferUser;
    private PurseBean purse;
    /**
     * validateBalance checks the fee against this row's balance, and updateAmount compares its
     * unit name with the selected purse's.
     */
    private PurseBean basePurse;

    public UeTransferPresenter(PurseModel model, TransferView rootView) {
        super(model, rootView);
    }

    /**
     * Finds purses whose optype column, a comma-separated list, contains the type as a whole item,
     * whether it stands alone, first, in the middle or last. For type 3, a row of "13,23" matches
     * none of the four patterns, so 3 is not matched inside 13 or 23.
     */
    private List<PurseBean> queryPursesByOptype(int operationType) {
        QueryBuilder<PurseBean> queryBuilder =
                DaoManager.getInstance().getPurseDao().queryBuilder();
        Property opT = PurseBeanDao.Properties.Optype;
        return queryBuilder
                .whereOr(
                        opT.eq(operationType),           // "3" 完全匹配
                        opT.like(operationType + ",%"),  // "3,xx"
                        opT.like("%," + operationType + ",%"), // "xx,3,yy"
                        opT.like("%," + operationType) // "xx,3"
                )
                .list();
    }

    private static void onCurrencySubscribe(Disposable disposable) throws Exception {
    }

    private static void onCurrencyFinally() throws Exception {
    }

    /**
     * Multiplies dosCurrency's rate by the reciprocal of currentCurrency's rate, rounding the
     * reciprocal half-up to four decimals first. With rates 7 and 3, 1/3 becomes 0.3333 and the
     * result is 2.3331. Both currencies must be set, and a current rate of zero makes divide throw
     * ArithmeticException.
     */
    private BigDecimal calcExchangeRate() {
        BigDecimal dosRate = BigDecimal.valueOf(dosCurrency.getExchangerate());
        BigDecimal currentRate = BigDecimal.valueOf(currentCurrency.getExchangerate());
        BigDecimal one = new BigDecimal("1");
        return dosRate.multiply(one.divide(currentRate, 4, RoundingMode.HALF_UP));
    }

    /**
     * The entered amount is reduced by the fee through FeeCalculator only when the purse and the
     * base purse share a unit name (ignoring case), a recipient is set, its search identity type
     * is 0 and the amount is not empty. Otherwise the amount is shown as entered, or zero when
     * empty. A non-numeric amount makes the BigDecimal constructor throw NumberFormatException.
     */
    public void updateAmount(String amount) {
        boolean sameCurrency = purse.getPurseunitname().equalsIgnoreCase(basePurse.getPurseunitname());
        if (sameCurrency && ObjectUtils.isNotEmpty(transferUser) && transferUser.getSearchidentitytype() == 0
                && ObjectUtils.isNotEmpty(amount)) {
            BigDecimal realFeeRate = new BigDecimal(selectedExplain.getCharge());
            BigDecimal balance = new BigDecimal(amount);
            BigDecimal amountAfterFee = FeeCalculator.maxAmountAfterFee(balance, realFeeRate);
            mRootView.showAmount(amountAfterFee);
        } else {
            BigDecimal balance = ObjectUtils.isNotEmpty(amount) ? new BigDecimal(amount) : BigDecimal.valueOf(0);
            mRootView.showAmount(balance);
        }
    }

    /**
     * Rounds the amount up to two decimals, converts it with calcExchangeRate, rounds up again,
     * multiplies by the charge rate and rounds up a last time. For "10.001" with rate 2.3331 and
     * charge 0.01 this gives 10.01, then 23.354331 becoming 23.36, then a fee of 0.2336 becoming
     * 0.24. Unlike updateAmount there is no unit-name check, so the conversion runs even when both
     * purses share a unit.
     */
    public void updateFee(final String amount) {
        if (ObjectUtils.isNotEmpty(transferUser) && transferUser.getSearchidentitytype() == 0
                && ObjectUtils.isNotEmpty(amount)) {
            BigDecimal balance = new BigDecimal(amount);
            balance = balance.setScale(2, RoundingMode.UP);
            BigDecimal feeRate = new BigDecimal(selectedExplain.getCharge());
            BigDecimal exchangeRate = calcExchangeRate();
            balance = balance.multiply(exchangeRate);
            balance = balance.setScale(2, RoundingMode.UP);
            BigDecimal fee = balance.multiply(feeRate);
            fee = fee.setScale(2, RoundingMode.UP);
            mRootView.showBalance(fee);
        } else {
            mRootView.showBalance(BigDecimal.valueOf(0));
        }
    }

    /**
     * Checks three things in order: that the purse covers the amount, that the base purse covers
     * its share, and that the amount is below the recipient's maximum. The first check that fails
     * shows a toast or the recipient and returns false. When the purse is the base purse itself
     * (id 1), it must cover amount plus fee, so spending 90 with a fee of 5 needs at least 95;
     * otherwise the base purse covers only the fee.
     */
    public boolean validateBalance(Context ctx, BigDecimal amount, BigDecimal fee) {
        BigDecimal purseBalance = new BigDecimal(purse.getBalance());
        if (purseBalance.compareTo(amount) >= 0) {
            BigDecimal required = (purse.getId() == 1)
                    ? amount.add(fee)
                    : fee;
            BigDecimal baseBalance = new BigDecimal(basePurse.getBalance());
            if (baseBalance.compareTo(required) >= 0) {
                BigDecimal maxAmount = transferUser.getTransfermaxamount();
                // The maximum is exclusive: an amount equal to it is also rejected and goes to
                // showTransferUser.
                if (amount.compareTo(maxAmount) >= 0) {
                    mRootView.showTransferUser(transferUser);
                    return false;
                }else{
                    return true;
                }
            } else {
                ToastUtils.showShort(ctx.getResources().getString(R.string.unable_to_pay_transfer_fee));
                return false;
            }
        } else {
            ToastUtils.showShort(ctx.getResources().getString(R.string.str_insufficient_balance));
            return false;
        }
    }

    /**
     * On success, stores the currency list and, if a purse is already selected, resolves the two
     * currencies used by calcExchangeRate. The scan has no break, so when several entries share an
     * id the last one wins. If no purse is selected yet, selectPurse runs the same scan later.
     */
    public void loadCurrencies() {
        final boolean isFirst = true;
        mModel.getcurrencylist()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(UeTransferPresenter::onCurrencySubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UeTransferPresenter::onCurrencyFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<TblcCurrencyEntity>>>(errorHandler, isFirst) {
                    @Override
                    public void onNext(BaseResponse<List<TblcCurrencyEntity>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            currencyList = listBaseResponse.getData();
                            if (ObjectUtils.isNotEmpty(currencyList) && ObjectUtils.isNotEmpty(purse)) {
                                int purseunit = purse.getPurseunit();
                                int id = 8;
                                for (TblcCurrencyEntity entity : currencyList) {
                                    if (entity.getCurrencyid() == purseunit) {
                                        currentCurrency = entity;
                                    }
                                    if(entity.getCurrencyid() == id){
                                        dosCurrency = entity;
                                    }
                                }
                                LogUtils.dTag(UeTransferPresenter.class.getSimpleName(), "currentEntity", String.valueOf(currentCurrency), "dosEntity", String.valueOf(dosCurrency));
                            }
                        }else{
                            ToastUtils.showShort(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    public PurseBean getPurse() {
        return purse;
    }

    /**
     * Reads the chosen purse by purse id and the base purse by row id 1 from the local database;
     * greenDAO's unique() gives null when no row matches. The currency scan repeats the one in
     * loadCurrencies, so the rates are resolved whichever of the two finishes last.
     */
    public void selectPurse(int purseId) {
        PurseBeanDao2 beanDao2 = DaoManager.getInstance().getPurseDao();
        purse = beanDao2.queryBuilder().where(PurseBeanDao.Properties.Purseid.eq(purseId)).unique();
        basePurse = beanDao2.queryBuilder().where(PurseBeanDao.Properties.Id.eq(1)).unique();
        mRootView.showPurse(purse);
        if (ObjectUtils.isNotEmpty(currencyList) && ObjectUtils.isNotEmpty(purse)) {
            int purseunit = purse.getPurseunit();
            int id = 8;
            for (TblcCurrencyEntity entity : currencyList) {
                if (entity.getCurrencyid() == purseunit) {
                    currentCurrency = entity;
                }
                if(entity.getCurrencyid() == id){
                    dosCurrency = entity;
                }
            }
            LogUtils.dTag(UeTransferPresenter.class.getSimpleName(), "currentEntity", currentCurrency.toString(), "dosEntity", dosCurrency.toString());
        }
    }

    public void loadPurses(int optype) {
        List<PurseBean> list = queryPursesByOptype(optype);
        mRootView.showPurseList(list);
    }

    public void showRemarkDialog() {
        // Needs onCreate to have found a fee rule and a recipient to have been set; the
        // recipient's open flag goes along with the rule's remarks.
        mRootView.showPurseSelection(selectedExplain.getRemarks(), transferUser.isIsopen());
    }

    public TransferAccountsUserModel getTransferUser() {
        return transferUser;
    }

    /**
     * Appends a query string built from an empty map to the recipient's URL. It follows the
     * existing '?' when the URL ends with one, follows '&' when the URL already has a query, and
     * otherwise follows a new '?'; so "page?a=1" becomes "page?a=1&" plus the query string. An
     * empty URL shows a not-open toast instead.
     */
    public void openH5Page() {
        String queryString = UrlUtils.buildQueryString(new HashMap<>());
        String url = transferUser.getOpenurl();
        if(!TextUtils.isEmpty(url)){
            if(url.contains("?")){
                if(url.endsWith("?")){
                    url = url + queryString;
                }else{
                    url = url + "&" + queryString;
                }
            }else{
                url = url + "?" + queryString;
            }
            X5WebViewActivity.start(AppContext.getInstance().getContext(), url);
        }else{
            ToastUtils.showShort(AppContext.getInstance().getContext().getResources().getString(R.string.str_function_not_not_open));
        }
    }

    public void setTransferUser(TransferAccountsUserModel user) {
        this.transferUser = user;
    }

    /**
     * Re-fetches the base purse and copies its balance, formatted balance and balance label onto
     * the local row, then writes the row back and makes it the new basePurse. Only those three
     * fields change and the view is not told. A failed response shows its message, and basePurse
     * must already be set because its purse id is read first.
     */
    public void refreshBasePurse() {
        int purseid = basePurse.getPurseid();
        request(mModel.getPurseDetail(purseid), new ErrorHandleSubscriber<BaseResponse<PurseBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<PurseBean> purseBeanBaseResponse) {
                if (purseBeanBaseResponse.isSuccess()) {
                    PurseBean result = purseBeanBaseResponse.getData();
                    if (ObjectUtils.isNotEmpty(result)) {
                        PurseBeanDao2 dao2 = DaoManager.getInstance().getPurseDao();
                        PurseBean bean = dao2.queryBuilder().where(PurseBeanDao.Properties.Purseid.eq(basePurse.getPurseid())).unique();
                        if (ObjectUtils.isNotEmpty(bean)) {
                            bean.setBalance(result.getBalance());
                            bean.setBalanceformat(result.getBalanceformat());
                            bean.setBalanceshowname(result.getBalanceshowname());
                            basePurse = bean;
                            dao2.update(bean);
                        }
                    }
                }else{
                    ToastUtils.showShort(purseBeanBaseResponse.getMessage());
                }
                LogUtils.dTag(
                        MainRepositoriesPresenter.class.getSimpleName(),
                        "-------------result = " + purseBeanBaseResponse);
            }
        });
    }

    /**
     * Works like refreshBasePurse but for the selected purse. After a successful response the view
     * is shown the purse even when no local row matched, in which case the old object is shown. A
     * failed response is not toasted here.
     */
    public void refreshPurse(int purseId) {
        request(mModel.getPurseDetail(purseId), new ErrorHandleSubscriber<BaseResponse<PurseBean>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<PurseBean> purseBeanBaseResponse) {
                if (purseBeanBaseResponse.isSuccess()) {
                    PurseBean result = purseBeanBaseResponse.getData();
                    if (ObjectUtils.isNotEmpty(result)) {
                        PurseBeanDao2 dao2 = DaoManager.getInstance().getPurseDao();
                        PurseBean bean = dao2.queryBuilder().where(PurseBeanDao.Properties.Purseid.eq(purseId)).unique();
                        if (ObjectUtils.isNotEmpty(bean)) {
                            bean.setBalance(result.getBalance());
                            bean.setBalanceformat(result.getBalanceformat());
                            bean.setBalanceshowname(result.getBalanceshowname());
                            purse = bean;
                            dao2.update(bean);
                        }
                        mRootView.showPurse(purse);
                    }
                }
                LogUtils.dTag(
                        MainRepositoriesPresenter.class.getSimpleName(),
                        "-------------result = " + purseBeanBaseResponse);
            }
        });
        //also refresh the base purse.
        if (ObjectUtils.isNotEmpty(basePurse)) {
            // This request starts at once, alongside the purse request, so the two results can
            // arrive in either order.
            refreshBasePurse();
        }
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE. It base64-decodes the stored charge
     * configuration, parses it with Gson into fee rules, and picks the first rule whose id is 0
     * for an open recipient or 2 otherwise. If nothing is stored or no id matches, selectedExplain
     * stays null. A recipient must already be set, and the currency load starts at the end in
     * every case.
     */
    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        String config = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_transfer_charge", "");
        if (ObjectUtils.isNotEmpty(config)) {
            byte[] data = EncodeUtils.base64Decode(config);
            String decode = new String(data);
            Gson gson = new Gson();
            Type bannerType = new TypeToken<List<TransferExplainBean>>() {
            }.getType();
            explainList = gson.fromJson(decode, bannerType);
            if (ObjectUtils.isNotEmpty(explainList)) {
                int type = transferUser.isIsopen() ? 0 : 2;
                for (TransferExplainBean explain : explainList) {
                    if (explain.getId() == type) {
                        selectedExplain = explain;
                        break;
                    }
                }
                LogUtils.dTag(UeTransferPresenter.class.getSimpleName(), String.valueOf(selectedExplain));
            }

        }
        loadCurrencies();
    }
}
