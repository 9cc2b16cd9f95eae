package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() builds a new DtcExchangeModel, and nothing is cached here.
 */
public final class DtcExchangeModel_Factory implements b_2<DtcExchangeModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public DtcExchangeModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeModel get() {
    // The provider is asked again on each call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new DtcExchangeModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeModel newInstance(j_2 repositoryManager) {
    return new DtcExchangeModel(repositoryManager);
  }
}
