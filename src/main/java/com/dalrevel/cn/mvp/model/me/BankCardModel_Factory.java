package com.dalrevel.cn.mvp.model.me;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * ================================================
 * {@link b_2} 的实现类
 * <p>
 * ================================================
 */
public final class BankCardModel_Factory implements b_2<BankCardModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public BankCardModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new BankCardModel with its own empty card cache.
     */
    @Override
    public BankCardModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static BankCardModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new BankCardModel_Factory(repositoryManagerProvider);
    }

    public static BankCardModel newInstance(j_2 repositoryManager) {
        return new BankCardModel(repositoryManager);
    }
}
