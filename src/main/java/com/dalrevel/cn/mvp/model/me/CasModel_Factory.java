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
public final class CasModel_Factory implements b_2<CasModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public CasModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new CasModel with its own list.
     */
    @Override
    public CasModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static CasModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new CasModel_Factory(repositoryManagerProvider);
    }

    public static CasModel newInstance(j_2 repositoryManager) {
        return new CasModel(repositoryManager);
    }
}
