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
public final class NewShippingAddressModel_Factory implements b_2<NewShippingAddressModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public NewShippingAddressModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new NewShippingAddressModel whose picker lists start empty.
     */
    @Override
    public NewShippingAddressModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. The provider is queried once per get(), never at creation.
     */
    public static NewShippingAddressModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new NewShippingAddressModel_Factory(repositoryManagerProvider);
    }

    public static NewShippingAddressModel newInstance(j_2 repositoryManager) {
        return new NewShippingAddressModel(repositoryManager);
    }
}
