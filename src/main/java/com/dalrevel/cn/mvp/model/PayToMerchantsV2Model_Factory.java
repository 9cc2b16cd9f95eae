package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new PayToMerchantsV2Model on every get(); this class keeps no instance.
 */
public final class PayToMerchantsV2Model_Factory implements b_2<PayToMerchantsV2Model> {
  private final a_2<j_2> repositoryManagerProvider;

  public PayToMerchantsV2Model_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayToMerchantsV2Model get() {
    // Each call asks the provider afresh.
    return newInstance(repositoryManagerProvider.get());
  }

  public static PayToMerchantsV2Model_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new PayToMerchantsV2Model_Factory(repositoryManagerProvider);
  }

  public static PayToMerchantsV2Model newInstance(j_2 repositoryManager) {
    return new PayToMerchantsV2Model(repositoryManager);
  }
}
