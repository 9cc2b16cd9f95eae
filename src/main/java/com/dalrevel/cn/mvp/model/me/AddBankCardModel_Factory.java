/*
 * Dagger factory for AddBankCardModel; create stores a repository-manager provider, and
 * newInstance calls the constructor directly.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * ================================================
 * {@link Factory} 的实现类,用于创建 {@link AddBankCardModel}
 * <p>
 * ================================================
 */
public final class AddBankCardModel_Factory implements Factory<AddBankCardModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddBankCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AddBankCardModel get() {
        // Each call fetches a manager from the provider and returns a new model, so the picker and
        // bank lists held by earlier models are not shared.
        return newInstance(repositoryManagerProvider.get());
    }

    public static AddBankCardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AddBankCardModel_Factory(repositoryManagerProvider);
    }

    public static AddBankCardModel newInstance(IRepositoryManager repositoryManager) {
        return new AddBankCardModel(repositoryManager);
    }
}
