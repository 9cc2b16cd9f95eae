package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import k5.j_2;

import contract.IBarterHomeModel;

/**
 * Declares no requests; the repository is held by BaseModel.
 */
public class BarterHomeModel extends BaseModel  implements IBarterHomeModel {

    public BarterHomeModel(j_2 repositoryManager) {
        super(repositoryManager);
    }
}
