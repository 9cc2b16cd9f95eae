/*
 * Model for barter details. It adds no members of its own and only passes the repository manager
 * up to BaseModel.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.BarterOrderModel;

public class BarterDetailsModel extends BaseModel  implements BarterOrderModel  {

    public BarterDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
