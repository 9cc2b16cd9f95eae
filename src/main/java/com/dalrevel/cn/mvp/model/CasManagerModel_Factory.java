/*
 * Dagger factory for CasManagerModel. get pulls the repository manager from its provider each time
 * and returns a new model from newInstance; create builds the factory around a provider.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CasManagerModel_Factory implements Factory<CasManagerModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CasManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CasManagerModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static CasManagerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CasManagerModel_Factory(repositoryManagerProvider);
    }

    public static CasManagerModel newInstance(IRepositoryManager repositoryManager) {
        return new CasManagerModel(repositoryManager);
    }
}
