/*
 * Model for looking up transfer recipients. Each method obtains the Retrofit ApiService from the
 * repository manager and returns its Observable directly. One searches users by an integer type,
 * and the other fetches a single user for a purse id and a user id.
 */
package com.dalrevel.cn.mvp.model;

import app.view.PurseUserModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class TransferAccountsModel extends BaseModel implements PurseUserModel {

    public TransferAccountsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TransferAccountsUserModel>>> getPurseSearchUser(int type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseSearchUser(type);
    }

    @Override
    public Observable<BaseResponse<TransferAccountsUserModel>> getPurseUserById(int purseId, String userId) {
        // Both ids reach the service exactly as given, with no check for null or range here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getPurseUserById(purseId, userId);
    }
}
