/*
 * Backs the user's bank-card list: getUserBanks and deleteBank forward to ApiService, while
 * updateBankCard keeps a local copy of the cards that getBankCardList returns.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.BankCardModel2;

public class BankCardModel extends BaseModel implements BankCardModel2 {
    /**
     * Null until updateBankCard first runs, so getBankCardList returns null before that.
     */
    private List<BankListBean> bankList;
    public BankCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void updateBankCard(List<BankListBean> list) {
        if (bankList == null) {
            bankList = new ArrayList<>();
        }
        // Cleared and then refilled, so each update replaces the cached cards rather than adding
        // to them; a null argument makes addAll throw.
        bankList.clear();
        bankList.addAll(list);
    }

    @Override
    public List<BankListBean> getBankCardList() {
        return bankList;
    }

    @Override
    public Observable<BaseResponse<List<BankListBean>>> getUserBanks() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserBanks();
    }

    @Override
    public Observable<String> deleteBank(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteBank(id);
    }
}
