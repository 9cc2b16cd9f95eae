/*
 * Model with no methods of its own; it only passes the repository manager to BaseModel and
 * implements PlainModel.
 */
package com.dalrevel.cn.mvp.model.fragment;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.mvp.contract.PlainModel;

public class DappModel extends BaseModel implements PlainModel {


    public DappModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
