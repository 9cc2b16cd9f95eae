/*
 * Dagger factory for RecentlyViewedModel. Each get call takes a fresh IRepositoryManager from the
 * provider and builds a new model through newInstance, so no instance is shared between calls.
 * create is the static entry point that wraps a provider.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class RecentlyViewedModel_Factory implements Factory<RecentlyViewedModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public RecentlyViewedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static RecentlyViewedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new RecentlyViewedModel_Factory(repositoryManagerProvider);
    }

    public static RecentlyViewedModel newInstance(IRepositoryManager repositoryManager) {
        return new RecentlyViewedModel(repositoryManager);
    }

    @Override
    public RecentlyViewedModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
