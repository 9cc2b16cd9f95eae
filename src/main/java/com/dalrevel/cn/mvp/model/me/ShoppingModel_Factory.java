/*
 * Dagger factory that creates a ShoppingModel from a provider of the repository manager. The
 * static create wraps the provider, and get resolves the provider and builds the model on each
 * call.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ShoppingModel_Factory implements Factory<ShoppingModel> {
    /**
     * Kept as a Provider so the manager is looked up only when get runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ShoppingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ShoppingModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ShoppingModel_Factory(repositoryManagerProvider);
    }

    public static ShoppingModel newInstance(IRepositoryManager repositoryManager) {
        return new ShoppingModel(repositoryManager);
    }

    @Override
    public ShoppingModel get() {
        // Each call yields a new ShoppingModel; nothing is cached here.
        return newInstance(repositoryManagerProvider.get());
    }
}
