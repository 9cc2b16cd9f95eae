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
public final class AccountAndSafeModel_Factory implements b_2<AccountAndSafeModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public AccountAndSafeModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new AccountAndSafeModel from a freshly requested repository manager, so
     * instances are never shared between calls.
     */
    @Override
    public AccountAndSafeModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static AccountAndSafeModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new AccountAndSafeModel_Factory(repositoryManagerProvider);
    }

    public static AccountAndSafeModel newInstance(j_2 repositoryManager) {
        return new AccountAndSafeModel(repositoryManager);
    }
}
