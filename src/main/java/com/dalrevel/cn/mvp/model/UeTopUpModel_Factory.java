package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces UeTopUpModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UeTopUpModel_Factory implements b_2<UeTopUpModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public UeTopUpModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Returns a new model on every call, querying the provider each time.
  @Override
  public UeTopUpModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UeTopUpModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new UeTopUpModel_Factory(repositoryManagerProvider);
  }

  public static UeTopUpModel newInstance(j_2 repositoryManager) {
    return new UeTopUpModel(repositoryManager);
  }
}
