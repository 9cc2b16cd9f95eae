package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class BarterProductDetailsModel_Factory implements b_2<BarterProductDetailsModel> {
  private final a_2<j_2> repositoryManagerProvider;

  /**
   * The provider is stored only and is not read until get() is called.
   */
  public BarterProductDetailsModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterProductDetailsModel get() {
    // Builds a fresh model on each call; nothing is cached.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterProductDetailsModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new BarterProductDetailsModel_Factory(repositoryManagerProvider);
  }

  public static BarterProductDetailsModel newInstance(j_2 repositoryManager) {
    return new BarterProductDetailsModel(repositoryManager);
  }
}
