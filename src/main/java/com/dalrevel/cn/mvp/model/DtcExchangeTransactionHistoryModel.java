package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.view.BareModel;

import k5.j_2;

/**
 * Description ：DTC兑换 历史记录model
 */
public class DtcExchangeTransactionHistoryModel extends BaseModel implements BareModel {

    /**
     * This model has no state or requests of its own.
     */
    public DtcExchangeTransactionHistoryModel (j_2 repositoryManager){
        super(repositoryManager);
    }
}
