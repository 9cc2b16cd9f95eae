/*
 * Dagger factory for AuthorizationModel. Each get call reads the repository manager from the
 * provider and builds a fresh model through newInstance. The static create and newInstance methods
 * build the factory or the model without an instance.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AuthorizationModel_Factory implements Factory<AuthorizationModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AuthorizationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AuthorizationModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static AuthorizationModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AuthorizationModel_Factory(repositoryManagerProvider);
    }

    public static AuthorizationModel newInstance(IRepositoryManager repositoryManager) {
        return new AuthorizationModel(repositoryManager);
    }
}
