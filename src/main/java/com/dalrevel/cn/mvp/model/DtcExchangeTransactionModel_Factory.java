package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new DtcExchangeTransactionModel on every get(); this class keeps no instance.
 */
public final class DtcExchangeTransactionModel_Factory
    implements b_2<DtcExchangeTransactionModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public DtcExchangeTransactionModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionModel get() {
    // The provider is asked on each call, and its result is passed to the constructor.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeTransactionModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new DtcExchangeTransactionModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeTransactionModel newInstance(j_2 repositoryManager) {
    return new DtcExchangeTransactionModel(repositoryManager);
  }
}
