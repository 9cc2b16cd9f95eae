/*
 * Dagger factory for AllFunctionsModel. get resolves the IRepositoryManager from its provider on
 * each call and passes it to newInstance, so every call builds a new model. create wraps a
 * provider in a factory, and newInstance builds a model from a manager already at hand.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AllFunctionsModel_Factory implements Factory<AllFunctionsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AllFunctionsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AllFunctionsModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static AllFunctionsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AllFunctionsModel_Factory(repositoryManagerProvider);
    }

    public static AllFunctionsModel newInstance(IRepositoryManager repositoryManager) {
        return new AllFunctionsModel(repositoryManager);
    }
}
