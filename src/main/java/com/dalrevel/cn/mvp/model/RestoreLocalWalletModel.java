/*
 * Adds no behaviour beyond holding the repository manager passed to BaseModel, which lets it fill
 * the SimpleModel role for the local restore screen.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.view.SimpleModel;

/**
 * ================================================
 * Description:本地还原
 * <p>
 * ================================================
 */
public class RestoreLocalWalletModel extends BaseModel implements SimpleModel {

    public RestoreLocalWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
