/*
 * Holds the message center list with per-item edit and selection flags, and wraps the list, read
 * and delete requests. setEditState, checkSelect, checkAllSelect and getSelectList all work on the
 * list last stored by updateMessageList, and do nothing or return empty until it is set. Read and
 * delete send the chosen ids as one JSON string under a single map key.
 */
package com.dalrevel.cn.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.cache.CommonCacheProviders;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;

import app.view.MessageCenterModel2;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 消息入口处 model
 */
public class MessageCenterModel extends BaseModel implements MessageCenterModel2 {

    private final ApiService mApiService;
    private final CommonCacheProviders mCacheProviders;
    private List<MessageCenterBean> messageList;
    /**
     * Reused buffer returned by getSelectList; each call rebuilds it.
     */
    private List<MessageCenterBean> selectList;

    public MessageCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        this.mApiService = repositoryManager.obtainRetrofitService(ApiService.class);
        this.mCacheProviders = repositoryManager.obtainCacheService(CommonCacheProviders.class);
    }

    @Override
    public List<MessageCenterBean> getMessageList(){
        return messageList;
    }

    @Override
    public void updateMessageList(List<MessageCenterBean> messageList){
        // The list is created before the null check, so a first call with null leaves an empty
        // list instead of null, and a later null call keeps the existing contents.
        if(this.messageList == null){
            this.messageList = new ArrayList<>();
        }
        if(messageList == null){
            return;
        }
        this.messageList.clear();
        this.messageList.addAll(messageList);
    }

    /**
     * 删除消息
     * @param ids 消息的id
     */
    @Override
    public Observable<BaseResponse<Void>> deleteMessages(List<Integer> ids) {
        Map<String,Object> param = new HashMap<>();
        // The ids go under the "hisids" key after passing through GsonUtils.toJson.
        param.put("hisids",GsonUtils.toJson(ids));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMessages(param);
    }

    /**
     * 阅读消息
     * @param ids 消息的id
     */
    @Override
    public Observable<BaseResponse<Void>> readMessages(List<Integer> ids) {
        // 调用后台设置已读
        Map<String,Object> param = new HashMap<>();
        // Same id encoding as deleteMessages, e.g. ids [3, 7] are sent as the string "[3,7]".
        param.put("hisids",GsonUtils.toJson(ids));
        return mRepositoryManager.obtainRetrofitService(ApiService.class).readMessage(param);
    }

    /** 刷新消息列表   */
    @Override
    public Observable<BaseResponse<List<MessageCenterBean>>> getMessageListToNet() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMessageList();
    }

    /** 设置编辑状态 */
    @Override
    public void setEditState(boolean b){
        // Only the beans' flags change; the list itself is untouched.
        if(messageList == null){
            return;
        }
        for(MessageCenterBean bean : messageList){
            bean.setShowSelect(b);
        }
    }

    /** 全选/取消 */
    @Override
    public void checkSelect(boolean b){
        if(messageList == null){
            return;
        }
        for(MessageCenterBean bean : messageList){
            bean.setSelect(b);
        }
    }

    /** 判断是否已经全选 */
    @Override
    public boolean checkAllSelect(){
        // A null list gives false, but an empty list gives true because no item fails the check.
        if(messageList == null){
            return false;
        }
        for(MessageCenterBean bean : messageList){
            if(!bean.isSelect()){
                return false;
            }
        }
        return true;
    }

    /** 获取当前选中列表 */
    @Override
    public List<MessageCenterBean> getSelectList(){
        // The same list object is returned each time and cleared on the next call, so a caller who
        // keeps it sees its contents change.
        if(selectList == null){
            selectList = new ArrayList<>();
        }
        selectList.clear();
        if(messageList == null || messageList.isEmpty()){
            return selectList;
        }
        for(MessageCenterBean bean : messageList){
            if(bean.isSelect()){
                selectList.add(bean);
            }
        }
        return selectList;
    }


}
