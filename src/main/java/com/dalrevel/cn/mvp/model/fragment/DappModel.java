package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;

import repository.ApiService2;

import app.mvp.contract.PlainModel;

/**
 * Adds nothing beyond the BaseModel constructor.
 */
public class DappModel extends BaseModel implements PlainModel {


    public DappModel(ApiService2 repositoryManager) {
        super(repositoryManager);
    }
}
