/*
 * Deposit-history model. It requests one page of a wallet address's deposit transactions and
 * converts each returned page into display beans kept in historyList. The caller subscribes to
 * getUeDepositHistory, passes the resulting list and page number to updateRecharge, and then reads
 * getHistoryList. Page 1 resets the list and later pages append to it. After each non-empty page,
 * every entry is marked for whether it is the first entry of its day.
 */
package com.dalrevel.cn.mvp.model;

import app.util2.DateUtils;

import app.view.DepositModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UsdtTransaction;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionHistoryBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import com.dalrevel.cn.R;

public class UsdtHistoryModel extends BaseModel implements DepositModel {

    /**
     * Stays null until the first updateRecharge call, so getHistoryList returns null before then;
     * the getter returns the live list, not a copy.
     */
    private List<DtcTransactionHistoryBean> historyList;

    public UsdtHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<UsdtTransaction>>> getUeDepositHistory(String address, int page) {
        // The page size is fixed at "10", and both it and the page number are sent as strings.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUeDepositHistory(address, "10", String.valueOf(page));
    }

    @Override
    public List<DtcTransactionHistoryBean> getHistoryList() {
        return historyList;
    }

    private void checkHistoryList() {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
    }

    @Override
    public void updateRecharge(List<UsdtTransaction> resultBeans, int page) {
        // Creates the list lazily, so the null check below never needs to be repeated.
        checkHistoryList();
        // Page 1 replaces earlier results and any other page appends, so an out-of-order page 1
        // wipes pages that were already loaded.
        if (page == 1) {
            historyList.clear();
        }

        // A null or empty page changes nothing beyond the page-1 clear, and the day marks are not
        // recomputed.
        if (resultBeans != null && !resultBeans.isEmpty()) {
            for (UsdtTransaction t : resultBeans) {

                DtcTransactionHistoryBean rechargeBean = new DtcTransactionHistoryBean();
                rechargeBean.setTime(t.getTime());
                // For example, an amount of 12.5 with symbol USDT becomes "+12.5 USDT";
                // toPlainString keeps the number out of exponent notation.
                rechargeBean.setInput("+" + t.getAmount().toPlainString() + " " + t.getSymbol());
                rechargeBean.setOutput(t.getStatus());
                // The status text is stored in both output and statusStr.
                rechargeBean.setStatusStr(rechargeBean.getOutput());
                // The title comes from the top activity's resources, so an activity must be
                // present when this runs.
                rechargeBean.setTitle(AppManager.getAppManager().getTopActivity().getResources().getString(R.string.str_dtc_deposit));
                rechargeBean.setTransactionUrl(t.getUrl());
                rechargeBean.setTransactionId(t.getTxhash());
                // The network name is upper-cased, so a null network throws here, and so does a
                // null amount above.
                rechargeBean.setNetWork(t.getNetwork().toUpperCase());
                rechargeBean.setIconRes(R.mipmap.icon_history_ue_usdt);
                historyList.add(rechargeBean);
            }

            // Day marks are recomputed over the whole list and not just the new page, because a
            // page boundary can fall inside a day.
            sortHistory();
        }
    }

    // Shows the date only on the first entry of each day
    private void sortHistory() {
        // Starts empty so the first entry is always marked. Each entry is compared with the last
        // date that started a group, so entries of one day must be adjacent. Times are treated as
        // seconds and multiplied by 1000 to get milliseconds. For example, entries on days 5, 5
        // and 6 get the marks true, false and true.
        String lastDate = "";
        for (int i = 0; i < historyList.size(); i++) {
            String formatTime = DateUtils.formatDateTime(historyList.get(i).getTime() * 1000L);
            if (!DateUtils.formatDateWithPattern(historyList.get(i).getTime() * 1000L, "yyyy-MM-dd").equals(lastDate)) {
                historyList.get(i).setShowTime(true);
                lastDate = DateUtils.formatDateWithPattern(historyList.get(i).getTime() * 1000L, "yyyy-MM-dd");
            } else {
                historyList.get(i).setShowTime(false);
            }
        }
    }
}
