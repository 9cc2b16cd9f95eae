/*
 * Dagger factory for CreateDtcWalletModel. Each get call reads the repository manager from the
 * provider and passes it to newInstance, so a new model is built every time; create wraps a
 * provider in a new factory.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CreateDtcWalletModel_Factory implements Factory<CreateDtcWalletModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CreateDtcWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CreateDtcWalletModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static CreateDtcWalletModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CreateDtcWalletModel_Factory(repositoryManagerProvider);
    }

    public static CreateDtcWalletModel newInstance(IRepositoryManager repositoryManager) {
        return new CreateDtcWalletModel(repositoryManager);
    }
}
