/*
 * Dagger factory for CasCompileModel: create stores a repository-manager provider, and newInstance
 * builds a model from a manager.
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
public final class CasCompileModel_Factory implements Factory<CasCompileModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CasCompileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CasCompileModel get() {
        // The provider is asked on each call and a new model is returned each time, each with its
        // own Cas cache.
        return newInstance(repositoryManagerProvider.get());
    }

    public static CasCompileModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CasCompileModel_Factory(repositoryManagerProvider);
    }

    public static CasCompileModel newInstance(IRepositoryManager repositoryManager) {
        return new CasCompileModel(repositoryManager);
    }
}
