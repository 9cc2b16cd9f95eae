/*
 * Model contract for deposit history. It fetches one page of UsdtTransaction records for a token
 * address and stores them with updateRecharge under that page number. History is then read as
 * DtcTransactionHistoryBean items from getHistoryList.
 */
package app.view;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UsdtTransaction;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>
 * 充值
 */
public interface DepositModel extends IModel {

    Observable<BaseResponse<List<UsdtTransaction>>> getUeDepositHistory(String mTokenAddress,
                                                                        int mDepositPageNumber);

    void updateRecharge(List<UsdtTransaction> usdtTransactions, int mDepositPageNumber);

    List<DtcTransactionHistoryBean> getHistoryList();
}
