/*
 * Handles paying a merchant in DTC. setPayBean has to be called first. loadBalance fetches the
 * wallet's balance for the payment symbol and works out the handling fee, then shows the fee and
 * tells the view how the balance compares with the amount plus fee. transfer2 turns the amount
 * into integer units using the balance's dividend and sends the transfer with the wallet info as
 * JSON. It then forwards the response, the pay bean, the balance and the raw fee to the view.
 * transfer2 depends on balance, which is set only by a successful loadBalance.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.pay.DtcPayBean;

import contract.DtcPayToMerchantsContract;
import contract.DtcPayToMerchantsView;
import app.network.LoadingErrorObserver;
import app.user.UserInfoStore;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DtcPayToMerchantsPresenter extends BasePresenter<DtcPayToMerchantsContract, DtcPayToMerchantsView> {

    RxErrorHandler errorHandler;

    /**
     * Null until setPayBean is called, and both loadBalance and transfer2 dereference it.
     */
    private DtcPayBean payBean;
    /**
     * Set only on loadBalance's success path. transfer2 reads its dividend.
     */
    private DtcBalanceBean.BalanceDTO balance;
    /**
     * The raw fee before it is divided by the dividend. It is passed to the view unchanged after a
     * transfer.
     */
    private BigDecimal handlingFee;

    public DtcPayToMerchantsPresenter(DtcPayToMerchantsContract model, DtcPayToMerchantsView rootView) {
        super(model, rootView);
    }

    public void loadBalance() {
        request(mModel.getBalanceOf(UserInfoStore.getInstance().getWalletInfo().getAddress(),payBean.getSymbol())
                , new LoadingErrorObserver<BaseResponse<DtcBalanceBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<DtcBalanceBean> result) {
                        if (result.isSuccess()) {
                            DtcBalanceBean balanceData = result.getData();
                            if(ObjectUtils.isNotEmpty(balanceData)) {
                                if (ObjectUtils.isNotEmpty(balanceData.getBalance())){
                                    balance = balanceData.getBalance();
                                    // The balance object computes the fee from the payment amount.
                                    handlingFee = balance.getHandlingFee(new BigDecimal(payBean.getAmount()));
                                    // Scales the fee down by the dividend and truncates it to six
                                    // decimals. For example, a fee of 1500000 with a dividend of
                                    // 1000000 gives 1.500000.
                                    BigDecimal smallestFee = handlingFee.divide(balance.getDividend()).setScale(6, RoundingMode.DOWN);
                                    String feeStr = String.valueOf(smallestFee);
                                    // The " DTT" suffix is appended whatever symbol the payment
                                    // uses.
                                    mRootView.showHandlingFee(feeStr + " DTT");
                                    BigDecimal nowAmount = new BigDecimal(payBean.getAmount());
                                    // The sign of the comparison is what matters: it is negative
                                    // when the balance is below the amount plus the displayed fee,
                                    // zero when they are equal and positive when the balance
                                    // exceeds them.
                                    int resVlue = balance.getAmountString().compareTo(nowAmount.add(smallestFee));
                                    mRootView.onBalanceChecked(resVlue);

                                }
                            }
                        }
                    }
                }
        );

    }
    public void setPayBean(DtcPayBean bean) {
        this.payBean=bean;
    }
//****************************************DTC转账*******************************************
    public void transfer2(int wType,String password) {
        BigDecimal bigAmount = new BigDecimal(payBean.getAmount());
        // Scales the decimal amount to integer units and drops any remaining fraction. For
        // example, "2.5" with a dividend of 1000000 gives 2500000.
        BigInteger bigIntAmount = bigAmount.multiply(balance.getDividend()).toBigInteger();
        // Only exceptions thrown while the request is built or started land in this catch. Errors
        // during the request itself go to the observer's onError.
        try {
            request(mModel.transfer(wType, password, payBean.getTargetAddress(), payBean.getSymbol(), String.valueOf(bigIntAmount), GsonUtils.toJson(UserInfoStore.getInstance().getWalletInfo()))
                    , new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, true){
                        @Override
                        public void onNext(BaseResponse<TransferResult> result) {
                            // Every delivered response, successful or not, goes to the view, which
                            // decides how to present it.
                            mRootView.onTransferResult(result, payBean, balance, handlingFee);
                        }
                    } );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
