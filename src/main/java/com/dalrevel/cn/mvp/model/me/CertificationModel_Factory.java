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
public final class CertificationModel_Factory implements b_2<CertificationModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public CertificationModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new CertificationModel from a freshly requested repository manager.
     */
    @Override
    public CertificationModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static CertificationModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new CertificationModel_Factory(repositoryManagerProvider);
    }

    public static CertificationModel newInstance(j_2 repositoryManager) {
        return new CertificationModel(repositoryManager);
    }
}
