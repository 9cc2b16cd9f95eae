package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Dagger factory that creates a UserInfoModel from a provider of the repository manager. The
 * static create wraps the provider, and get resolves the provider and builds the model on each
 * call.
 */
public final class UserInfoModel_Factory implements Factory<UserInfoModel> {
    /**
     * Resolved only in get, not when the factory is built.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserInfoModel_Factory(repositoryManagerProvider);
    }

    public static UserInfoModel newInstance(IRepositoryManager repositoryManager) {
        return new UserInfoModel(repositoryManager);
    }

    @Override
    public UserInfoModel get() {
        // A new UserInfoModel is constructed per call; the factory caches nothing.
        return newInstance(repositoryManagerProvider.get());
    }
}
