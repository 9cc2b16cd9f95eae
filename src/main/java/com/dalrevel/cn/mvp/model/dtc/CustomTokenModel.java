/*
 * Model with no members of its own; it only hands the repository manager to BaseModel, which
 * exposes it to subclasses.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import contract.CustomTokenModel2;

public class CustomTokenModel extends BaseModel implements CustomTokenModel2 {

    public CustomTokenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
