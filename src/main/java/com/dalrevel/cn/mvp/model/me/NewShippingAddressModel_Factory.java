/*
 * Dagger factory for NewShippingAddressModel; create stores a repository-manager provider, and
 * newInstance calls the constructor directly.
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
public final class NewShippingAddressModel_Factory implements Factory<NewShippingAddressModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public NewShippingAddressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public NewShippingAddressModel get() {
        // Each call takes a manager from the provider and builds a new model, so every model
        // starts with empty picker lists and a null province list.
        return newInstance(repositoryManagerProvider.get());
    }

    public static NewShippingAddressModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new NewShippingAddressModel_Factory(repositoryManagerProvider);
    }

    public static NewShippingAddressModel newInstance(IRepositoryManager repositoryManager) {
        return new NewShippingAddressModel(repositoryManager);
    }
}
