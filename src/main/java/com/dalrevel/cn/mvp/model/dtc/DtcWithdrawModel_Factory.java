/*
 * Dagger factory for DtcWithdrawModel. get asks the provider for an IRepositoryManager and returns
 * a new model on every call. newInstance builds one from a manager already in hand, and create
 * only wraps the provider in a factory.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcWithdrawModel_Factory implements Factory<DtcWithdrawModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DtcWithdrawModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DtcWithdrawModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DtcWithdrawModel_Factory(repositoryManagerProvider);
    }

    public static DtcWithdrawModel newInstance(IRepositoryManager repositoryManager) {
        return new DtcWithdrawModel(repositoryManager);
    }

    @Override
    public DtcWithdrawModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
