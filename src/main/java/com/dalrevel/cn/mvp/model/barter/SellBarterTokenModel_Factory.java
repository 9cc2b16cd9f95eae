package com.dalrevel.cn.mvp.model.barter;

import gc.b_2;

import k5.j_2;

import nc.a_2;

public final class SellBarterTokenModel_Factory implements b_2<SellBarterTokenModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public SellBarterTokenModel_Factory(a_2<j_2> repositoryManagerProvider) {
    // The provider is stored only and is not read until get() is called.
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SellBarterTokenModel get() {
    // Builds a fresh model on each call; nothing is cached.
    return newInstance(repositoryManagerProvider.get());
  }

  public static SellBarterTokenModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new SellBarterTokenModel_Factory(repositoryManagerProvider);
  }

  public static SellBarterTokenModel newInstance(j_2 repositoryManager) {
    return new SellBarterTokenModel(repositoryManager);
  }
}
