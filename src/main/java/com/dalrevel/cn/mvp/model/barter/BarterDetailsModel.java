package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import k5.j_2;

import app.barter.contract.BarterOrderModel;

/**
 * Declares no requests; the repository is held by BaseModel.
 */
public class BarterDetailsModel extends BaseModel  implements BarterOrderModel  {

    public BarterDetailsModel(j_2 repositoryManager) {
        super(repositoryManager);
    }
}
