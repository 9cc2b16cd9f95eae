package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class BarterDetailsModel_Factory implements b_2<BarterDetailsModel> {
  private final a_2<j_2> repositoryManagerProvider;

  /**
   * The provider is stored only and is not read until get() is called.
   */
  public BarterDetailsModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterDetailsModel get() {
    // Builds a fresh model on each call; nothing is cached here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterDetailsModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new BarterDetailsModel_Factory(repositoryManagerProvider);
  }

  public static BarterDetailsModel newInstance(j_2 repositoryManager) {
    return new BarterDetailsModel(repositoryManager);
  }
}
