package com.dalrevel.cn.mvp.model.dtc;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() builds a new DtcWithdrawModel and asks the provider again, so callers never share one
 * model through this factory.
 */
public final class DtcWithdrawModel_Factory implements b_2<DtcWithdrawModel> {

    private final a_2<j_2> repositoryManagerProvider;

    public DtcWithdrawModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DtcWithdrawModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new DtcWithdrawModel_Factory(repositoryManagerProvider);
    }

    public static DtcWithdrawModel newInstance(j_2 repositoryManager) {
        return new DtcWithdrawModel(repositoryManager);
    }

    @Override
    public DtcWithdrawModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
