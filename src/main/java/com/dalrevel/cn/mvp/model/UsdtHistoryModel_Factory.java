package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces UsdtHistoryModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UsdtHistoryModel_Factory implements b_2<UsdtHistoryModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public UsdtHistoryModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Each call builds a separate model, so history rows are never shared between instances.
  @Override
  public UsdtHistoryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UsdtHistoryModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new UsdtHistoryModel_Factory(repositoryManagerProvider);
  }

  public static UsdtHistoryModel newInstance(j_2 repositoryManager) {
    return new UsdtHistoryModel(repositoryManager);
  }
}
