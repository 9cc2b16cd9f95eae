package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class BarterHomeModel_Factory implements b_2<BarterHomeModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public BarterHomeModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterHomeModel get() {
    // Builds a fresh model on each call and reads the provider every time.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterHomeModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new BarterHomeModel_Factory(repositoryManagerProvider);
  }

  public static BarterHomeModel newInstance(j_2 repositoryManager) {
    return new BarterHomeModel(repositoryManager);
  }
}
