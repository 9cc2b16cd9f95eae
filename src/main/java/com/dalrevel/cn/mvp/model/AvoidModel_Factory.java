/*
 * Dagger factory for AvoidModel. get takes the repository manager from its provider and hands it
 * to newInstance, producing a new model per call; create wraps a provider in a new factory.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AvoidModel_Factory implements Factory<AvoidModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AvoidModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AvoidModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static AvoidModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AvoidModel_Factory(repositoryManagerProvider);
    }

    public static AvoidModel newInstance(IRepositoryManager repositoryManager) {
        return new AvoidModel(repositoryManager);
    }
}
