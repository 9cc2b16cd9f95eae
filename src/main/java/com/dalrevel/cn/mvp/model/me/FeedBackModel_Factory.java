package com.dalrevel.cn.mvp.model.me;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * ================================================
 * {@link b_2} 的实现类
 * <p>
 * ================================================
 */
public final class FeedBackModel_Factory implements b_2<FeedBackModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public FeedBackModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new FeedBackModel from a freshly requested repository manager.
     */
    @Override
    public FeedBackModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static FeedBackModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new FeedBackModel_Factory(repositoryManagerProvider);
    }

    public static FeedBackModel newInstance(j_2 repositoryManager) {
        return new FeedBackModel(repositoryManager);
    }
}
