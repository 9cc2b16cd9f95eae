/*
 * Model with no requests of its own; it only passes the repository manager to BaseModel and
 * implements PlainModel.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.view.PlainModel;

public class BindAccountModel extends BaseModel implements PlainModel {

    public BindAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
