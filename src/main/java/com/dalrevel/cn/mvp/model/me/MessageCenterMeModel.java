/*
 * Serves the message center by forwarding to ApiService: getMailsUrl returns a list of
 * MailsBean.DataBean and getEditMailStatusUrl returns a String. Each sends the caller's parameter
 * map unchanged.
 */
package com.dalrevel.cn.mvp.model.me;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

import contract.MailsModel;

public class MessageCenterMeModel extends BaseModel implements MailsModel {
    public MessageCenterMeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MailsBean.DataBean>>> getMailsUrl(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMailsUrl(params);
    }

    @Override
    public Observable<BaseResponse<String>> getEditMailStatusUrl(Map<String, Object> params) {
        // Nothing is cached, so a list fetched earlier is not updated by this call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEditMailStatusUrl(params);
    }
}
