package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;

import k5.ApiService2;

import r9.DappSearchContract;

/**
 * Declares nothing of its own; the repository manager is only handed on to BaseModel.
 */
public class DappSearchModel extends BaseModel implements DappSearchContract {

    public DappSearchModel(ApiService2 repositoryManager) {
        super(repositoryManager);
    }
}
