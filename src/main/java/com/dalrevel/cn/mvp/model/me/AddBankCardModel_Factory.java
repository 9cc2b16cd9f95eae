package com.dalrevel.cn.mvp.model.me;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * ================================================
 * {@link b_2} 的实现类,用于创建 {@link AddBankCardModel}
 * <p>
 * ================================================
 */
public final class AddBankCardModel_Factory implements b_2<AddBankCardModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public AddBankCardModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new AddBankCardModel, so the cached bank and region lists are never
     * shared between instances.
     */
    @Override
    public AddBankCardModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. The provider is queried once per get().
     */
    public static AddBankCardModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new AddBankCardModel_Factory(repositoryManagerProvider);
    }

    public static AddBankCardModel newInstance(j_2 repositoryManager) {
        return new AddBankCardModel(repositoryManager);
    }
}
