package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class SellBarterFuturesModel_Factory implements b_2<SellBarterFuturesModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public SellBarterFuturesModel_Factory(a_2<j_2> repositoryManagerProvider) {
    // The provider is stored only and is not read until get() is called.
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SellBarterFuturesModel get() {
    // Returns a new model on every call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static SellBarterFuturesModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new SellBarterFuturesModel_Factory(repositoryManagerProvider);
  }

  public static SellBarterFuturesModel newInstance(j_2 repositoryManager) {
    return new SellBarterFuturesModel(repositoryManager);
  }
}
