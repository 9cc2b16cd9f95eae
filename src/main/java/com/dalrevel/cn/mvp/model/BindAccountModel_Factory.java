/*
 * Dagger factory for BindAccountModel. Every get call fetches the repository manager from the
 * provider and constructs a new model via newInstance; create and newInstance expose the same
 * steps as static helpers.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BindAccountModel_Factory implements Factory<BindAccountModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BindAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BindAccountModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static BindAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BindAccountModel_Factory(repositoryManagerProvider);
    }

    public static BindAccountModel newInstance(IRepositoryManager repositoryManager) {
        return new BindAccountModel(repositoryManager);
    }
}
