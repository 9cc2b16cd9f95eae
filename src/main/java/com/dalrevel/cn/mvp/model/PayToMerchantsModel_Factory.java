package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new PayToMerchantsModel on every get(), with no caching in this class.
 */
public final class PayToMerchantsModel_Factory implements b_2<PayToMerchantsModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public PayToMerchantsModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayToMerchantsModel get() {
    // Each call asks the provider afresh.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PayToMerchantsModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new PayToMerchantsModel_Factory(repositoryManagerProvider);
  }

  public static PayToMerchantsModel newInstance(j_2 repositoryManager) {
    return new PayToMerchantsModel(repositoryManager);
  }
}
