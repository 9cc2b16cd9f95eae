/*
 * Dagger factory that builds a SecretpaymentModel from a provider of the repository manager. The
 * static create wraps the provider, and get resolves the provider and constructs the model on each
 * call.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SecretpaymentModel_Factory implements Factory<SecretpaymentModel> {
    /**
     * Held rather than resolved up front, so the manager is fetched only when get runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SecretpaymentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SecretpaymentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SecretpaymentModel_Factory(repositoryManagerProvider);
    }

    public static SecretpaymentModel newInstance(IRepositoryManager repositoryManager) {
        return new SecretpaymentModel(repositoryManager);
    }

    @Override
    public SecretpaymentModel get() {
        // Each call builds a new model instance; the factory caches nothing itself.
        return newInstance(repositoryManagerProvider.get());
    }
}
