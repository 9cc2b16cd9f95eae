/*
 * Model for a paged dapp list. It fetches pages over the API and holds a banner list in memory for
 * the presenter to read back.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfosDto;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.DappListModel2;

public class DappListModel extends BaseModel implements DappListModel2 {

    /**
     * Null until updateBannerList first runs, so getBannerList returns null before then.
     */
    private List<TdappInfoDto> bannerList;

    public DappListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<TdappInfoDto> getBannerList() {
        return bannerList;
    }

    @Override
    public Observable<BaseResponse<TdappInfosDto>> getDappInfo(String page) {
        // Page size is fixed at 15 and sent as a string; the page argument passes through as
        // given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDappInfo("15", page);
    }

    @Override
    public void updateBannerList(List<TdappInfoDto> bannerList) {
        // The same list object is reused and refilled, so a reference taken earlier from
        // getBannerList sees the new contents; a null argument just empties it.
        if (this.bannerList == null) this.bannerList = new ArrayList<>();
        this.bannerList.clear();
        if (bannerList != null) this.bannerList.addAll(bannerList);
    }
}
