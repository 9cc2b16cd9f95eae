/*
 * Backs a screen that lists and deletes the current user's Cas entries: getCurrentUserCas and
 * deleteCas forward to ApiService, and updateCasList keeps a local copy that getCasList returns.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import contract.CasListModel;

public class CasCompileModel extends BaseModel implements CasListModel {
    /**
     * Null until updateCasList first runs, so getCasList returns null before that.
     */
    private List<CASDesktopBean> casList;
    public CasCompileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<CASDesktopBean>>> getCurrentUserCas() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCurrentUserCas();
    }

    @Override
    public Observable<BaseResponse<Void>> deleteCas(String id) {
        // The body is Void, so a result can be read only from the BaseResponse wrapper.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCas(id);
    }

    @Override
    public void updateCasList(List<CASDesktopBean> list) {
        if (casList == null) {
            casList = new ArrayList<>();
        }
        casList.clear();
        // A null list leaves the cache empty instead of throwing, so passing null simply clears
        // it.
        if (list != null) {
            casList.addAll(list);
        }
    }

    @Override
    public List<CASDesktopBean> getCasList() {
        return casList;
    }
}
