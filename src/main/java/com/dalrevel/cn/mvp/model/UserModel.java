/*
 * Loads users one page at a time through UserService and routes each network Observable through
 * the CommonCacheProviders cache. The cache is keyed by the last id queried and also receives the
 * caller's update flag. Its Reply wrapper is removed so callers receive a plain list. The model
 * also logs a message on the lifecycle pause event.
 */
package com.dalrevel.cn.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.view.UserListModel;

import com.jess.arms.mvp.BaseModel;
import com.dalrevel.cn.mvp.model.api.cache.CommonCacheProviders;
import com.dalrevel.cn.mvp.model.api.service.UserService;
import com.dalrevel.cn.mvp.model.entity.User;

import rxcache.ValueHolder;
import rxcache.EvictDynamicKeyFlag;
import rxcache.Reply;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

import timber.log.Timber;

public class UserModel extends BaseModel implements UserListModel {
    /**
     * Page size sent with every getUsers request.
     */
    public static final int USERS_PER_PAGE = 10;

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> getUsers(final int lastIdQueried, final boolean update) {
        // The Retrofit Observable is built first and wrapped with just, so flatMap can hand it to
        // the cache provider as the source of the data.
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUsers(lastIdQueried, USERS_PER_PAGE))
                .flatMap(new Function<Observable<List<User>>, Observable<List<User>>>() {
                    @Override
                    public Observable<List<User>> apply(Observable<List<User>> listObservable) {
                        // lastIdQueried goes into the ValueHolder and update into the
                        // EvictDynamicKeyFlag, so each starting id has its own cache entry.
                        return mRepositoryManager.obtainCacheService(CommonCacheProviders.class).getUsers(listObservable
                                , new ValueHolder(lastIdQueried)
                                , new EvictDynamicKeyFlag(update))
                                .map(new Function<Reply<List<User>>, List<User>>() {
                                    @Override
                                    public List<User> apply(Reply<List<User>> listReply) throws Exception {
                                        // Only the data is kept, so callers cannot tell whether
                                        // the list came from the cache or the network.
                                        return listReply.getData();
                                    }
                                });

                    }
                });
    }

    /**
     * Runs on ON_PAUSE once this model is registered as a lifecycle observer, and it only writes a
     * log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
