package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached here.
 */
public final class AuthorizationModel_Factory implements b_2<AuthorizationModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public AuthorizationModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AuthorizationModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    public static AuthorizationModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new AuthorizationModel_Factory(repositoryManagerProvider);
    }

    public static AuthorizationModel newInstance(j_2 repositoryManager) {
        return new AuthorizationModel(repositoryManager);
    }
}
