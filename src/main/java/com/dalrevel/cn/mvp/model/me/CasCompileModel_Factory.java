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
public final class CasCompileModel_Factory implements b_2<CasCompileModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public CasCompileModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new CasCompileModel whose casList starts as null.
     */
    @Override
    public CasCompileModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static CasCompileModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new CasCompileModel_Factory(repositoryManagerProvider);
    }

    public static CasCompileModel newInstance(j_2 repositoryManager) {
        return new CasCompileModel(repositoryManager);
    }
}
