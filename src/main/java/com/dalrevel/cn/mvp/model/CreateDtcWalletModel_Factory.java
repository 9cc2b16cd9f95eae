package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached here.
 */
public final class CreateDtcWalletModel_Factory implements b_2<CreateDtcWalletModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public CreateDtcWalletModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CreateDtcWalletModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static CreateDtcWalletModel_Factory create(
            a_2<j_2> repositoryManagerProvider) {
        return new CreateDtcWalletModel_Factory(repositoryManagerProvider);
    }

    public static CreateDtcWalletModel newInstance(j_2 repositoryManager) {
        return new CreateDtcWalletModel(repositoryManager);
    }
}
