/*
 * Bare model for the swap history screen: it only passes the repository manager to BaseModel and
 * adds no state or requests of its own.
 */
package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.view.BareModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Description ：DTC兑换 历史记录model
 */
public class DtcExchangeTransactionHistoryModel extends BaseModel implements BareModel {

    public DtcExchangeTransactionHistoryModel (IRepositoryManager repositoryManager){
        super(repositoryManager);
    }
}
