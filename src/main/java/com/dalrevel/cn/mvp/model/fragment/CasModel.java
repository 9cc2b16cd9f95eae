/*
 * Fetches the CAS desktop list through ApiService and also keeps a local copy of a list for
 * callers. casList is created on the first getList or updateList call. getList always hands out
 * that same list object, so later updateList calls change what earlier holders of it see.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.CasDesktopModel;

public class CasModel extends BaseModel implements CasDesktopModel {
    private List<CASDesktopBean> casList;

    public CasModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CASDesktopBean>>> getCasList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCasList();
    }

    @Override
    public List<CASDesktopBean> getList() {
        if (casList == null) {
            casList = new ArrayList<>();
        }
        return casList;
    }

    /**
     * Refills the list in place and then appends one null. For example, a two-item input leaves
     * three entries with the last one null, and a null input leaves just the single null entry.
     */
    @Override
    public void updateList(List<CASDesktopBean> list) {
        if (casList == null) {
            casList = new ArrayList<>();
        }
        // Clearing in place instead of assigning a new list keeps the object that getList returned
        // earlier valid and current.
        casList.clear();
        if (list != null) {
            casList.addAll(list);
        }

        // trailing null entry kept at the end of the list
        casList.add(null);
    }
}
