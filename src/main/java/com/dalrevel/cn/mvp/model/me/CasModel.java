/*
 * Supports creating Cas entries: getCas asks ApiService for entries at the current time, createCas
 * sends a name, and updateCasList and getCasList hold the last list in memory.
 */
package com.dalrevel.cn.mvp.model.me;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.CasCreateModel;

public class CasModel extends BaseModel implements CasCreateModel {
    /**
     * Null until updateCasList first runs.
     */
    private List<CASDesktopBean> casList;
    public CasModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CASDesktopBean>>> getCas() {
        // The timestamp is taken when getCas is called, not when the Observable is subscribed, so
        // a delayed or repeated subscription sends the same time. The pattern gives a 19-character
        // string running from year down to seconds.
        String currentTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCas(currentTime);
    }

    @Override
    public List<CASDesktopBean> getCasList() {
        return casList;
    }

    @Override
    public void updateCasList(List<CASDesktopBean> list) {
        if (casList == null) {
            casList = new ArrayList<>();
        }
        casList.clear();
        // A null list just empties the cache instead of making addAll throw.
        if (list != null) {
            casList.addAll(list);
        }
    }

    @Override
    public Observable<BaseResponse<Void>> createCas(String name) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createCas(name);
    }
}
