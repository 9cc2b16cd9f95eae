package com.dalrevel.cn.mvp.model.dtc;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() builds a new TokenDetailModel, so its time filter and history list start empty.
 */
public final class TokenDetailModel_Factory implements b_2<TokenDetailModel> {

    private final a_2<j_2> repositoryManagerProvider;

    public TokenDetailModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static TokenDetailModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new TokenDetailModel_Factory(repositoryManagerProvider);
    }

    public static TokenDetailModel newInstance(j_2 repositoryManager) {
        return new TokenDetailModel(repositoryManager);
    }

    @Override
    public TokenDetailModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
