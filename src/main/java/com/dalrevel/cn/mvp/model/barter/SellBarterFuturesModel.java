package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import k5.j_2;

import app.barter.contract.BarterAccountModel;

/**
 * Declares no requests; the repository is held by BaseModel.
 */
public class SellBarterFuturesModel extends BaseModel  implements BarterAccountModel {


    public SellBarterFuturesModel(j_2 repositoryManager) {
        super(repositoryManager);
    }
}
