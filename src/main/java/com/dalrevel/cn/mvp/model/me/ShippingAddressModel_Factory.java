package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a ShippingAddressModel from a provider of the repository manager.
 * The static create wraps the provider, and get resolves the provider and builds the model on
 * every call.
 */
public final class ShippingAddressModel_Factory implements Factory<ShippingAddressModel> {
    /**
     * Resolved only inside get, not when the factory is constructed.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ShippingAddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ShippingAddressModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ShippingAddressModel_Factory(repositoryManagerProvider);
    }

    public static ShippingAddressModel newInstance(IRepositoryManager repositoryManager) {
        return new ShippingAddressModel(repositoryManager);
    }

    @Override
    public ShippingAddressModel get() {
        // Every call returns a fresh model, so the cached address list is not shared between
        // instances.
        return newInstance(repositoryManagerProvider.get());
    }
}
