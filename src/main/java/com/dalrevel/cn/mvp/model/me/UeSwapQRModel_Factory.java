/*
 * Dagger factory that creates a UeSwapQRModel from a provider of the repository manager. The
 * static create wraps the provider, and get resolves the provider and builds the model on each
 * call.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UeSwapQRModel_Factory implements Factory<UeSwapQRModel> {
    /**
     * Held as a Provider so the manager is fetched only when get is called.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UeSwapQRModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UeSwapQRModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UeSwapQRModel_Factory(repositoryManagerProvider);
    }

    public static UeSwapQRModel newInstance(IRepositoryManager repositoryManager) {
        return new UeSwapQRModel(repositoryManager);
    }

    @Override
    public UeSwapQRModel get() {
        // Each call constructs a fresh model; nothing is cached.
        return newInstance(repositoryManagerProvider.get());
    }
}
