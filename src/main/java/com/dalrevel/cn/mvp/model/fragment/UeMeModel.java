/*
 * Serves the "me" screen. getFunList, getMyUrl and getPkAuthUrl return ApiService observables.
 * updateFunList splits a fetched function list into the list returned by getAllFunList and one
 * trailing entry returned by getFunctionBean. Both stay null until updateFunList first gets a
 * non-empty list.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.AllFunctionModel;

/**
 * "我的"model
 */
public class UeMeModel extends BaseModel implements AllFunctionModel {

    /**
     * funList is refilled by each updateFunList call with entries, so a reload replaces what
     * earlier calls left.
     */
    private List<AllFunctionBean> funList;
    /**
     * Last entry of the most recent non-empty list passed to updateFunList.
     */
    private AllFunctionBean functionBean;

    public UeMeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<AllFunctionBean> getAllFunList() {
        return funList;
    }

    @Override
    public Observable<BaseResponse<List<AllFunctionBean>>> getFunList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyFunList();
    }

    @Override
    public AllFunctionBean getFunctionBean() {
        return functionBean;
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getMyUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMy();
    }

    @Override
    public Observable<BaseResponse<PkAuthPartDto>> getPkAuthUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPkAuthUrl();
    }

    @Override
    public void updateFunList(List<AllFunctionBean> functions) {

        if (funList==null){
            funList=new ArrayList<>();
        }
        // The caller's list is changed, so it must be mutable. Its last entry is removed and kept
        // as functionBean, and the rest replace funList. Example: [a, b, c] gives functionBean c
        // and funList [a, b]. Null or empty input changes nothing.
        if (functions!=null&&!functions.isEmpty()){
            functionBean=functions.get(functions.size()-1);
            functions.remove(functions.size()-1);
            funList.clear();
            funList.addAll(functions);

        }

    }

}
