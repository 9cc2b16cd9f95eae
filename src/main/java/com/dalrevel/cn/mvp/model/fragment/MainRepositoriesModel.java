/*
 * Holds the asset home screen's network calls and the in-memory lists built from their results.
 * Request methods return ApiService observables. The save and update methods take fetched data and
 * refill the cached lists, which the getters hand out by reference. getPurseHistory reads filter
 * state set by updatePurseIds, updatePurseType and updatePurseTime, so those must run before the
 * request they should affect. updatePurseList also rewrites the purse table through DaoManager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.cache.CommonCacheProviders;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import app.util2.DateUtils;

import db.DaoManager;

import app.cache.store.BaseDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.PurseModel;

/**
 * 资产仓库列表mode
 */
public class MainRepositoriesModel extends BaseModel implements PurseModel {

    private final ApiService mApiService;
    private final CommonCacheProviders mCacheProviders;

    /**
     * Each cached list stays null until its save or update method first runs, so the matching
     * getter returns null before then. After that, the same instance is reused and refilled.
     */
    private List<PurseHistoryBean.Pursehis> purseHistoryList;
    private List<PurseBean> purseList;
    private List<BannerBean> bannerList;
    private List<FunctionBean> functionList;
    private List<PurseBean> allPurseList;     //这里缓存 所有账户 数据

    //历史纪录属性设置
    private int selectPurseId = -1;           //默认查所有
    private int purseType = 0;
    /**
     * An empty start or end time means getPurseHistory sends no time range.
     */
    private String purseHistoryStartTime = "";
    private String purseHistoryEndTime = "";
    private Map<String, Object> purseHistoryOptions;


    public MainRepositoriesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        this.mApiService = repositoryManager.obtainRetrofitService(ApiService.class);
        this.mCacheProviders = repositoryManager.obtainCacheService(CommonCacheProviders.class);

    }

    @Override
    public List<PurseBean> getAllPurseListToCache() {
        return allPurseList;
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getBannerList(int state) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeBanner(state);
    }

    @Override
    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    @Override
    public Observable<BaseResponse<List<FunctionBean>>> getFunList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeFunList();
    }

    @Override
    public List<FunctionBean> getFunListToCache() {
        return functionList;
    }

    @Override
    public Observable<BaseResponse<Object>> getMessageNoReadCount() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMessageNoReadCount();
    }

    @Override
    public Observable<BaseResponse<DappBean>> getPledge(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPledge(id);
    }

    @Override
    public Observable<BaseResponse<List<PurseHistoryBean.Pursehis>>> getPurseHistory(int page) {

        // The map is a field shared by every call, and it is cleared and refilled here so that
        // keys from an earlier filter don't linger. Example: selectPurseId -1, purseType 0, no
        // times and page 2 give {transactiontype=0, pageindex=2, pagesize=30}.
        if (purseHistoryOptions == null) {
            purseHistoryOptions = new HashMap<>();
        }
        purseHistoryOptions.clear();

        //如果 是 默认id 则 不需要 添加此项 默认查所有
        if (selectPurseId!=-1){
            purseHistoryOptions.put("purseid",selectPurseId);
        }
        purseHistoryOptions.put("transactiontype", purseType);
        // starttime and endtime are sent together or not at all; both values must pass ObjectUtils.isNotEmpty.
        if (ObjectUtils.isNotEmpty(purseHistoryStartTime) && ObjectUtils.isNotEmpty(purseHistoryEndTime)) {
            purseHistoryOptions.put("starttime", purseHistoryStartTime);
            purseHistoryOptions.put("endtime", purseHistoryEndTime);
        }
        purseHistoryOptions.put("pageindex", page);
        purseHistoryOptions.put("pagesize", 30);

        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseHistory(purseHistoryOptions);
    }

    @Override
    public List<PurseHistoryBean.Pursehis> getPurseHistoryList() {

        return purseHistoryList;
    }

    @Override
    public Observable<BaseResponse<List<PurseBean>>> getPurseList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomePurses();
    }

    @Override
    public List<PurseBean> getPurseListToCache() {
        return purseList;
    }

    @Override
    public void saveBanner(List<BannerBean> listData) {

        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        // Contents are replaced in place, so a list got earlier from getBannerList() shows the new
        // banners. Null input leaves it empty.
        bannerList.clear();
        if (listData != null) {
            bannerList.addAll(listData);
        }
    }

    @Override
    public void updateFunList(List<FunctionBean> listData) {

        if (functionList == null) {
            functionList = new ArrayList<>();
        }
        functionList.clear();
        if (listData != null) {
            // Only the first seven entries are kept, and then one FunctionBean with typeid -111 is
            // appended, so the list holds one to eight entries even for null input. Example: ten
            // functions give seven plus the appended one.
            for (int i = 0; i < Math.min(listData.size(), 7); i++) {
                functionList.add(listData.get(i));
            }
        }
        FunctionBean functionBean = new FunctionBean();
        functionBean.setTypeid(-111);
        functionList.add(functionBean);
    }

    @Override
    public void updatePurseHistoryList(List<PurseHistoryBean.Pursehis> purseHistories, int page) {

        if (purseHistoryList == null) {
            purseHistoryList = new ArrayList<>();
        }
        // Page 1 starts a fresh list and other pages append. A null page-1 result leaves the list
        // empty, and a null later page leaves it unchanged.
        if (page == 1) {
            purseHistoryList.clear();
        }
        if (purseHistories == null) {
            return;
        }
        purseHistoryList.addAll(purseHistories);
        String lastDate = "";
        // showTime is recomputed over the whole list after each append. An entry gets true when
        // its yyyy-MM-dd date, from createtime scaled by 1000L, differs from the last shown date.
        // Example: dates D, D, D+1 give true, false, true.
        for (int i = 0; i < purseHistoryList.size(); i++) {
            DateUtils.formatDateTime(purseHistoryList.get(i).getCreatetime() * 1000L);
            if (!DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreatetime() * 1000L, "yyyy-MM-dd").equals(lastDate)) {
                purseHistoryList.get(i).setShowTime(true);
                lastDate = DateUtils.formatDateWithPattern(purseHistoryList.get(i).getCreatetime() * 1000L, "yyyy-MM-dd");
            } else {
                purseHistoryList.get(i).setShowTime(false);
            }
        }

    }

    @Override
    public void updatePurseIds(List<String> selectId) {

        // Only the first id is used, and it must parse as an int or Integer.parseInt throws. Null
        // or empty input selects -1, which getPurseHistory treats as all purses.
        if (selectId != null && !selectId.isEmpty()) {
            selectPurseId = Integer.parseInt(selectId.get(0));
        } else {
            selectPurseId = -1;
        }
    }

    @Override
    public void updatePurseList(List<PurseBean> purseBeans) {


        if (purseList == null) {
            purseList = new ArrayList<>();
        }

        if (allPurseList == null) {
            allPurseList = new ArrayList<>();
        }
        // allPurseList keeps every bean received. purseList keeps the non-null beans whose
        // getAdded() is 1, plus any null entries.
        allPurseList.clear();
        purseList.clear();


        //缓存全部币种
        if (purseBeans != null) {
            allPurseList.addAll(purseBeans);
        }

        //这里把 数据 处理下  只加载 显示出来的 币种
        if (purseBeans != null && !purseBeans.isEmpty()) {
            for (PurseBean bean : purseBeans) {
                if (bean != null) {
                    if (bean.getAdded() == 1) {
                        purseList.add(bean);
                    }
                } else {
                    purseList.add(bean);
                }
            }
        }

        //缓存数据
        BaseDao dao = DaoManager.getInstance().getPurseDao();
        // The purse table is emptied on every call, even for null input. It is refilled before the
        // trailing null below is added, so that null is never stored.
        dao.deleteAll();
        if (ObjectUtils.isNotEmpty(purseList)) dao.insertOrReplaceInTx(purseList);

        // Example: A(added 1), B(added 0), C(added 1) store A and C, and purseList becomes [A, C,
        // null].
        if (!purseList.isEmpty())
            purseList.add(null);
    }

    @Override
    public void updatePurseTime(String mStartAt, String mEndAt) {
        purseHistoryStartTime = mStartAt;
        purseHistoryEndTime = mEndAt;
    }

    @Override
    public void updatePurseType(int type) {
        purseType = type;
    }

}
