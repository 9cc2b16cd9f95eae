/*
 * Dagger factory for BindYGModel; create wraps a repository-manager provider, and newInstance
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
public final class BindYGModel_Factory implements Factory<BindYGModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BindYGModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BindYGModel get() {
        // A manager is taken from the provider and a new model is built on every call.
        return newInstance(repositoryManagerProvider.get());
    }

    public static BindYGModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BindYGModel_Factory(repositoryManagerProvider);
    }

    public static BindYGModel newInstance(IRepositoryManager repositoryManager) {
        return new BindYGModel(repositoryManager);
    }
}
