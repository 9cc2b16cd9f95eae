/*
 * Dagger factory for FeedBackModel; create stores a repository-manager provider, and newInstance
 * calls the constructor directly.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * ================================================
 * {@link Factory} 的实现类
 * <p>
 * ================================================
 */
public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FeedBackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public FeedBackModel get() {
        // Every call pulls a manager from the provider and returns a new model, so two calls never
        // give back the same instance.
        return newInstance(repositoryManagerProvider.get());
    }

    public static FeedBackModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FeedBackModel_Factory(repositoryManagerProvider);
    }

    public static FeedBackModel newInstance(IRepositoryManager repositoryManager) {
        return new FeedBackModel(repositoryManager);
    }
}
