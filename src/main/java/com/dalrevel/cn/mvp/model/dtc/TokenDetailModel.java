/*
 * Holds the state behind a token's transaction history: an optional date range, the pages of
 * transactions loaded so far, and the query map sent to the server. updatePurseTime sets the range
 * that the next getTransactions call reads. Responses are then passed to updatePurseHistoryList,
 * which merges pages and marks the rows that begin a new day, and getPurseHistoryList exposes the
 * result.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;

import app.util2.DateUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.TokenDetailModel2;

import app.user.UserInfoStore;

public class TokenDetailModel extends BaseModel implements TokenDetailModel2 {

    /**
     * Empty by default. dateStart and dateEnd are sent only when both times pass ObjectUtils.isNotEmpty, so
     * setting just one sends no date filter.
     */
    private String purseHistoryStartTime = "";
    private String purseHistoryEndTime = "";

    private List<DtcTransactionData.TransactionsBean> purseHistoryList;
    private Map<String, Object> purseHistoryOptions;

    public TokenDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The new times take effect on the next getTransactions call; nothing here checks or formats
     * them.
     */
    @Override
    public void updatePurseTime(String startTime, String endTime) {
        purseHistoryStartTime = startTime;
        purseHistoryEndTime = endTime;
    }


    @Override
    public void updatePurseType(int type) {

    }


    /**
     * 更新交易记录列表，并标记每天的第一条记录显示日期
     *
     * @param dataList
     * @param page
     */
    @Override
    public void updatePurseHistoryList(List<DtcTransactionData.TransactionsBean> dataList, int page) {
        if (purseHistoryList == null) {
            purseHistoryList = new ArrayList<>();
        }

        // Page 1 starts the list over; any other page number appends to the rows already held.
        if (page == 1) {
            purseHistoryList.clear();
        }

        // A null page 1 still clears the list, so the list ends up empty.
        if (dataList == null) {
            return;
        }

        purseHistoryList.addAll(dataList);

        String timeStr = "";
        // Flags are recomputed over the whole list, not only the new page, so a day that spans a
        // page boundary shows its date once. created_at is in seconds, hence the ×1000. Rows dated
        // the 3rd, 3rd and 4th get true, false and true. Each row is compared only with the last
        // date shown, so a date that returns after a different day is shown again.
        for (int i = 0; i < purseHistoryList.size(); i++) {
            if (!DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreated_at() * 1000L, "yyyy-MM-dd").equals(timeStr)) {//判断时间
                purseHistoryList.get(i).setShowTime(true);
                timeStr = DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreated_at() * 1000L, "yyyy-MM-dd");
            } else {
                purseHistoryList.get(i).setShowTime(false);
            }
        }

    }

    @Override
    public List<DtcTransactionData.TransactionsBean> getPurseHistoryList() {
        return purseHistoryList;
    }

    @Override
    public Observable<BaseResponse<DtcTransactionData>> getTransactions(String symbol, String type,String cursor) {
        if (purseHistoryOptions == null) {
            purseHistoryOptions = new HashMap<>();
        }
        // One map is reused across calls, and clearing it first keeps cursor or date keys from an
        // earlier call out of this request.
        purseHistoryOptions.clear();
        purseHistoryOptions.put("address", UserInfoStore.getInstance().getWalletInfo().getAddress());
        purseHistoryOptions.put("symbol", symbol);

        if (ObjectUtils.isNotEmpty(purseHistoryStartTime) && ObjectUtils.isNotEmpty(purseHistoryEndTime)) {
            purseHistoryOptions.put("dateStart", purseHistoryStartTime);
            purseHistoryOptions.put("dateEnd", purseHistoryEndTime);
        }

        // cursor is added only when it passes ObjectUtils.isNotEmpty. type is always put, even when null.
        if (ObjectUtils.isNotEmpty(cursor)){
            purseHistoryOptions.put("cursor",cursor);
        }

        purseHistoryOptions.put("type",type);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTransactions(purseHistoryOptions);
    }
}
