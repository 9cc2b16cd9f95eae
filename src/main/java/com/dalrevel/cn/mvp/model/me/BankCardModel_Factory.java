/*
 * Dagger factory for BankCardModel: create keeps a repository-manager provider, and newInstance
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
public final class BankCardModel_Factory implements Factory<BankCardModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BankCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BankCardModel get() {
        // The provider is queried on every call and a new model is built each time, so each model
        // gets its own card cache.
        return newInstance(repositoryManagerProvider.get());
    }

    public static BankCardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BankCardModel_Factory(repositoryManagerProvider);
    }

    public static BankCardModel newInstance(IRepositoryManager repositoryManager) {
        return new BankCardModel(repositoryManager);
    }
}
