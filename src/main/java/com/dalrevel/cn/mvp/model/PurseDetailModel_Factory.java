package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() creates a new PurseDetailModel, so its history and filter state are not shared
 * between instances.
 */
public final class PurseDetailModel_Factory implements b_2<PurseDetailModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public PurseDetailModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurseDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PurseDetailModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new PurseDetailModel_Factory(repositoryManagerProvider);
  }

  public static PurseDetailModel newInstance(j_2 repositoryManager) {
    return new PurseDetailModel(repositoryManager);
  }
}
