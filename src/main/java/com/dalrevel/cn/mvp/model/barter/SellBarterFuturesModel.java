/*
 * Model for selling barter futures. It has no members of its own and only hands the repository
 * manager to BaseModel.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.BarterAccountModel;

public class SellBarterFuturesModel extends BaseModel  implements BarterAccountModel {


    public SellBarterFuturesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
