/*
 * Holds an in-memory list of DappBean items that the caller fills; nothing here loads or saves
 * them.
 */
package com.dalrevel.cn.mvp.model.dtc;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.RecentlyViewedModel2;

public class RecentlyViewedModel extends BaseModel implements RecentlyViewedModel2 {

    private List<DappBean> dappList;

    public RecentlyViewedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<DappBean> getDappList() {
        return dappList;
    }

    @Override
    public void updateDappList(List<DappBean> dataList) {
        if (dappList == null) {
            dappList = new ArrayList<>();
        }
        // Clearing first means a null or empty dataList leaves the list empty. Elements are added
        // to this model's own list, so later changes to the caller's list do not show here.
        dappList.clear();
        if (dataList != null) {
            dappList.addAll(dataList);
        }

    }
}
