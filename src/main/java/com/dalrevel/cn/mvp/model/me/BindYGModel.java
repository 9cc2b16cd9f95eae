/*
 * Forwards the YG binding requests to ApiService and stores nothing. bingYGAccountPrepareUrl and
 * synYgPurseToUe each pass a parameter map through unchanged, while getBindYGInfoUrl takes no
 * arguments; each returns the service's Observable as it is.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.BindYgModel;

public class BindYGModel extends BaseModel implements BindYgModel {
    public BindYGModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BindYGPrepareBean.DataBean>> bingYGAccountPrepareUrl(Map<String, Object> params) {
        // Which keys the map must hold is set by the service, not checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).bingYGAccountPrepareUrl(params);
    }

    @Override
    public Observable<BaseResponse<BindYGInfoBean.DataBean>> getBindYGInfoUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBindYGInfoUrl();
    }


    /**
     * 同步YG钱包资产
     */
    @Override
    public Observable<BaseResponse> synYgPurseToUe(Map<String, Object> params) {
        // Unlike the other two methods, this one returns a raw BaseResponse with no typed data, so
        // callers can read only the wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).synYgPurseToUe(params);
    }


}
