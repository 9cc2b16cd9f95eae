package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import k5.j_2;

import app.view.SimpleModel;

/**
 * ================================================
 * Description:本地还原
 * <p>
 * ================================================
 */
public class RestoreLocalWalletModel extends BaseModel implements SimpleModel {

    /**
     * Holds no state and makes no requests; it only passes the repository manager to BaseModel.
     */
    public RestoreLocalWalletModel(j_2 repositoryManager) {
        super(repositoryManager);
    }
}
