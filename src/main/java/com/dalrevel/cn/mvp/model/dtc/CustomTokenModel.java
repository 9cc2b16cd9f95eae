package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;

import k5.ApiService2;

import r9.CustomTokenContract;

/**
 * Declares nothing of its own; the repository manager is only handed on to BaseModel.
 */
public class CustomTokenModel extends BaseModel implements CustomTokenContract {

    public CustomTokenModel(ApiService2 repositoryManager) {
        super(repositoryManager);
    }
}
