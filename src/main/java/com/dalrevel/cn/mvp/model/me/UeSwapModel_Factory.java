/*
 * Dagger factory that creates a UeSwapModel from a provider of the repository manager. The static
 * create wraps the provider, and get resolves the provider and builds the model on each call.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UeSwapModel_Factory implements Factory<UeSwapModel> {
    /**
     * Resolved lazily inside get rather than at construction.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UeSwapModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UeSwapModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UeSwapModel_Factory(repositoryManagerProvider);
    }

    public static UeSwapModel newInstance(IRepositoryManager repositoryManager) {
        return new UeSwapModel(repositoryManager);
    }

    @Override
    public UeSwapModel get() {
        // Returns a new model per call; the factory holds no instance.
        return newInstance(repositoryManagerProvider.get());
    }
}
