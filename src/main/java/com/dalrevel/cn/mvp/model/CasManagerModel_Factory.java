package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached here.
 */
public final class CasManagerModel_Factory implements b_2<CasManagerModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public CasManagerModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CasManagerModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static CasManagerModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new CasManagerModel_Factory(repositoryManagerProvider);
    }

    public static CasManagerModel newInstance(j_2 repositoryManager) {
        return new CasManagerModel(repositoryManager);
    }
}
