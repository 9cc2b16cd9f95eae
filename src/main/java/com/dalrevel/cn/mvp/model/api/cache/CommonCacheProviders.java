package com.dalrevel.cn.mvp.model.api.cache;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.User;

import rxcache.b_2;
import rxcache.g_2;
import rxcache.i_2;
import rxcache.m_2;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 此类作为只是为了告知有 RxCache 缓存的存在请定义在 {@link CommonCacheProviders} 中
 */
public interface CommonCacheProviders {


    /**
     * Kept for a duration of 8 hours, the same as the other home, config and message lists.
     */
    @i_2(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<m_2<BaseResponse<List<FunctionBean>>>> getHomeFunList(Observable<BaseResponse<List<FunctionBean>>> observable, b_2 cacheTime, g_2 dynamicKey);


    @i_2(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<m_2<BaseResponse<List<PurseBean>>>> getHomePurseList(Observable<BaseResponse<List<PurseBean>>> observable, b_2 cacheTime, g_2 dynamicKey);



    @i_2(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<m_2<OssConfigBean>> getOssConfig(Observable<OssConfigBean> observable, b_2 cacheTime, g_2 dynamicKey);


    /**
     * Each method takes the source observable plus the b_2 and g_2 arguments, in that order.
     */
    @i_2(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<m_2<BaseResponse<List<MessageCenterBean>>>> getMessageList(Observable<BaseResponse<List<MessageCenterBean>>> observable, b_2 cacheTime, g_2 dynamicKey);



    /**
     * Uses a far shorter duration than the lists above, 2 minutes instead of 8 hours.
     */
    @i_2(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<m_2<List<User>>> getUsers(Observable<List<User>> observable, b_2 cacheTime, g_2 dynamicKey);


}
