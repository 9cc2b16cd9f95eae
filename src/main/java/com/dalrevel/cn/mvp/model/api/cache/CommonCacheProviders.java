/*
 * Declares cached versions of remote calls. Each method takes the live source Observable and hands
 * back the same payload wrapped in a Reply. Each also takes the cache-time and dynamic-key
 * arguments that pick the stored entry. The home function list, purse list, storage config and
 * message list carry an eight-hour CacheDuration, and the user list carries two minutes.
 */
package com.dalrevel.cn.mvp.model.api.cache;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.User;

import rxcache.ValueHolder;
import rxcache.DynamicKeyFlag;
import rxcache.CacheDuration;
import rxcache.Reply;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 此类作为只是为了告知有 RxCache 缓存的存在请定义在 {@link CommonCacheProviders} 中
 */
public interface CommonCacheProviders {


    /**
     * The same eight-hour annotation repeats on the next three methods, so changing one window
     * does not change the others.
     */
    @CacheDuration(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<Reply<BaseResponse<List<FunctionBean>>>> getHomeFunList(Observable<BaseResponse<List<FunctionBean>>> observable, ValueHolder cacheTime, DynamicKeyFlag dynamicKey);


    @CacheDuration(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<Reply<BaseResponse<List<PurseBean>>>> getHomePurseList(Observable<BaseResponse<List<PurseBean>>> observable, ValueHolder cacheTime, DynamicKeyFlag dynamicKey);



    @CacheDuration(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<Reply<OssConfigBean>> getOssConfig(Observable<OssConfigBean> observable, ValueHolder cacheTime, DynamicKeyFlag dynamicKey);


    /**
     * Each method takes the source observable plus the ValueHolder and DynamicKeyFlag arguments, in that order.
     */
    @CacheDuration(duration = 8, timeUnit = TimeUnit.HOURS)
    Observable<Reply<BaseResponse<List<MessageCenterBean>>>> getMessageList(Observable<BaseResponse<List<MessageCenterBean>>> observable, ValueHolder cacheTime, DynamicKeyFlag dynamicKey);



    /**
     * The user list gets a two-minute duration against eight hours elsewhere, so its cached copy
     * goes stale far sooner than the home data.
     */
    @CacheDuration(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> observable, ValueHolder cacheTime, DynamicKeyFlag dynamicKey);


}
