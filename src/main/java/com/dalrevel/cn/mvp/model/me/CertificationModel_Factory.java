/*
 * Dagger factory for CertificationModel: create keeps a repository-manager provider, and
 * newInstance builds a model straight from a manager.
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
public final class CertificationModel_Factory implements Factory<CertificationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CertificationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CertificationModel get() {
        // The provider is asked on every call and a new model is built each time; whether the
        // manager is shared depends on how the provider is bound.
        return newInstance(repositoryManagerProvider.get());
    }

    public static CertificationModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CertificationModel_Factory(repositoryManagerProvider);
    }

    public static CertificationModel newInstance(IRepositoryManager repositoryManager) {
        return new CertificationModel(repositoryManager);
    }
}
