/*
 * Dagger factory for TokenDetailModel. get builds a new model on every call from whatever
 * IRepositoryManager the provider returns at that moment. newInstance allows direct construction,
 * and create wraps a provider.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class TokenDetailModel_Factory implements Factory<TokenDetailModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TokenDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static TokenDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TokenDetailModel_Factory(repositoryManagerProvider);
    }

    public static TokenDetailModel newInstance(IRepositoryManager repositoryManager) {
        return new TokenDetailModel(repositoryManager);
    }

    @Override
    public TokenDetailModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
