package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached here.
 */
public final class BindAccountModel_Factory implements b_2<BindAccountModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public BindAccountModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BindAccountModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static BindAccountModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new BindAccountModel_Factory(repositoryManagerProvider);
    }

    public static BindAccountModel newInstance(j_2 repositoryManager) {
        return new BindAccountModel(repositoryManager);
    }
}
