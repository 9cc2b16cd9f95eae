/*
 * Model for the barter home screen with no members of its own. It names its contract by full path
 * because the two share a simple name.
 */
package com.dalrevel.cn.mvp.model.barter;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import app.barter.contract.*;

public class BarterHomeModel extends BaseModel  implements app.barter.contract.BarterHomeModel {

    public BarterHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
