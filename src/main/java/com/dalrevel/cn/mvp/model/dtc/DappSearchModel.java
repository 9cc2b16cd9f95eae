/*
 * Model with no members of its own; it only passes the repository manager up to BaseModel.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import contract.DappSearchModel2;

public class DappSearchModel extends BaseModel implements DappSearchModel2 {

    public DappSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
