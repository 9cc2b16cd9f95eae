/*
 * Dagger factory for CasModel; create wraps a repository-manager provider, and newInstance calls
 * the constructor directly.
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
public final class CasModel_Factory implements Factory<CasModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CasModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CasModel get() {
        // Each call takes a manager from the provider and builds a new model, so the cached Cas
        // list is not shared.
        return newInstance(repositoryManagerProvider.get());
    }

    public static CasModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CasModel_Factory(repositoryManagerProvider);
    }

    public static CasModel newInstance(IRepositoryManager repositoryManager) {
        return new CasModel(repositoryManager);
    }
}
