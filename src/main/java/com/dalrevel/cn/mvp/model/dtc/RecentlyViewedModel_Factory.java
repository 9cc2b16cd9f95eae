package com.dalrevel.cn.mvp.model.dtc;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() builds a new RecentlyViewedModel, so the dapp list held by an earlier instance is not
 * carried over.
 */
public final class RecentlyViewedModel_Factory implements b_2<RecentlyViewedModel> {

    private final a_2<j_2> repositoryManagerProvider;

    public RecentlyViewedModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static RecentlyViewedModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new RecentlyViewedModel_Factory(repositoryManagerProvider);
    }

    public static RecentlyViewedModel newInstance(j_2 repositoryManager) {
        return new RecentlyViewedModel(repositoryManager);
    }

    @Override
    public RecentlyViewedModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
