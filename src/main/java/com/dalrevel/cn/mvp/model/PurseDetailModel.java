/*
 * Backs a single account's detail screen by loading the account, its chart statistics and a paged
 * transaction history, and keeps the merged history and chart lists in memory for the view to
 * read. Filter state, a transaction type and a start/end time pair, is set through updatePurseType
 * and updatePurseTime and read when the next history request is built. Each time a history page
 * arrives, updatePurseHistoryList merges it and marks which rows start a new calendar day.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean.Pursehis;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean.Statistics;

import app.util2.DateUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.view.PurseHistoryModel;

public class PurseDetailModel extends BaseModel implements PurseHistoryModel {
    /**
     * Holds the history accumulated across pages; it is created lazily and cleared when page 1 is
     * merged.
     */
    private List<Pursehis> purseHistoryList;
    /**
     * Stays null until updateGraphList first runs, so getGraphList returns null before that.
     */
    private List<Statistics> graphList;

    //账户历史列表相关信息
    private Map<String, Object> purseHistoryOptions;
    private int purseType = 0;
    /**
     * The time range is sent only when both times are non-empty; an empty string on either side
     * drops the filter.
     */
    private String purseHistoryStartTime = "";
    private String purseHistoryEndTime = "";

    public PurseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PurseBean>> getPurseDetail(int purseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseDetail(purseId);
    }

    @Override
    public Observable<BaseResponse<List<Statistics>>> getPurseStatistics(int purseId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseStatistics(purseId);
    }

    @Override
    public Observable<BaseResponse<List<Pursehis>>> getPurseHistory(int pagerIndex, int purseId) {

        // A single map is reused across requests, so it is cleared first to remove keys such as
        // starttime left over from an earlier filtered call.
        if (purseHistoryOptions == null) purseHistoryOptions = new HashMap<>();
        purseHistoryOptions.clear();
        //参数
        purseHistoryOptions.put("purseid", purseId);
        //交易类型
        purseHistoryOptions.put("transactiontype", purseType);

        //时间
        if (ObjectUtils.isNotEmpty(purseHistoryStartTime)
                && ObjectUtils.isNotEmpty(purseHistoryEndTime)) {
            purseHistoryOptions.put("starttime", this.purseHistoryStartTime);
            purseHistoryOptions.put("endtime", this.purseHistoryEndTime);
        }

        //pageIndex
        purseHistoryOptions.put("pageindex", pagerIndex);
        purseHistoryOptions.put("pagesize", 30);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseHistory(purseHistoryOptions);
    }


    @Override
    public void updatePurseHistoryList(List<Pursehis> purseHistoryBeans, int pagerIndex) {
        if (purseHistoryList == null) {
            purseHistoryList = new ArrayList<>();
        }
        // Page 1 means a refresh, so earlier rows are dropped; any other index appends. The clear
        // runs before the null check, so a null page 1 still leaves the list empty.
        if (pagerIndex == 1) purseHistoryList.clear();//刷新

        //参数错误
        if (purseHistoryBeans == null) return;

        purseHistoryList.addAll(purseHistoryBeans);

        //时间相同的separate处理
        String date = "";
        // The whole merged list is rescanned on every merge so that day markers stay correct
        // across page boundaries. Each createtime is multiplied by 1000 before it is formatted as
        // yyyy-MM-dd. Example: rows on day A, day A and day B get showTime true, false, true, and
        // an appended page whose first row is also on day B marks that row false.
        for (int i = 0; i < purseHistoryList.size(); i++) {
            if (!DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreatetime() * 1000L, "yyyy-MM-dd").equals(date)) {
                purseHistoryList.get(i).setShowTime(true);
                date = DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreatetime() * 1000L, "yyyy-MM-dd");
            } else {
                purseHistoryList.get(i).setShowTime(false);
            }
        }
    }


    @Override
    public List<Pursehis> getPurseHistoryList() {
        if (purseHistoryList == null) {
            purseHistoryList = new ArrayList<>();
        }
        return purseHistoryList;
    }

    @Override
    public void updateGraphList(List<Statistics> graphBeans) {
        if (graphList == null) {
            graphList = new ArrayList<>();
        }
        graphList.clear();
        if (graphBeans != null) {
            graphList.addAll(graphBeans);
        }
    }

    @Override
    public List<Statistics> getGraphList() {
        return graphList;
    }

    @Override
    public void updatePurseTime(String startTime, String endTime) {
        this.purseHistoryStartTime = startTime;
        this.purseHistoryEndTime = endTime;
    }

    @Override
    public void updatePurseType(int type) {
        this.purseType = type;
    }
}
