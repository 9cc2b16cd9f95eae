package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get() builds a new PurseManagerModel each time, using the j_2 the provider returns at that call.
 */
public final class PurseManagerModel_Factory implements b_2<PurseManagerModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public PurseManagerModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurseManagerModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PurseManagerModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new PurseManagerModel_Factory(repositoryManagerProvider);
  }

  public static PurseManagerModel newInstance(j_2 repositoryManager) {
    return new PurseManagerModel(repositoryManager);
  }
}
