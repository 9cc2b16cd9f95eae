package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class BarterUserHomeModel_Factory implements b_2<BarterUserHomeModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public BarterUserHomeModel_Factory(a_2<j_2> repositoryManagerProvider) {
    // Provider is kept and only read inside get().
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterUserHomeModel get() {
    // Returns a new model on every call.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterUserHomeModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new BarterUserHomeModel_Factory(repositoryManagerProvider);
  }

  public static BarterUserHomeModel newInstance(j_2 repositoryManager) {
    return new BarterUserHomeModel(repositoryManager);
  }
}
