package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get reads the provider on every call and builds a new model each time; nothing is cached here.
 */
public final class AllFunctionsModel_Factory implements b_2<AllFunctionsModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public AllFunctionsModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public AllFunctionsModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Static helpers let callers build the factory or a model without the constructor.
     */
    public static AllFunctionsModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new AllFunctionsModel_Factory(repositoryManagerProvider);
    }

    public static AllFunctionsModel newInstance(j_2 repositoryManager) {
        return new AllFunctionsModel(repositoryManager);
    }
}
