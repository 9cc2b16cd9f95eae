package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached.
 */
public final class AvoidModel_Factory implements b_2<AvoidModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public AvoidModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AvoidModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static AvoidModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new AvoidModel_Factory(repositoryManagerProvider);
    }

    public static AvoidModel newInstance(j_2 repositoryManager) {
        return new AvoidModel(repositoryManager);
    }
}
