/*
 * Dagger factory for AccountAndSafeModel: create wraps a repository-manager provider, and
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
public final class AccountAndSafeModel_Factory implements Factory<AccountAndSafeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AccountAndSafeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AccountAndSafeModel get() {
        // The provider is asked again on each call and a new model is built every time; whether
        // the manager is shared depends on how the provider is bound.
        return newInstance(repositoryManagerProvider.get());
    }

    public static AccountAndSafeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AccountAndSafeModel_Factory(repositoryManagerProvider);
    }

    public static AccountAndSafeModel newInstance(IRepositoryManager repositoryManager) {
        return new AccountAndSafeModel(repositoryManager);
    }
}
