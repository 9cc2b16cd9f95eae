/*
 * Dagger factory for UsdtHistoryModel. Each get() call builds a new model, and with it a new,
 * empty history state, from the provider's current repository manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UsdtHistoryModel_Factory implements Factory<UsdtHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UsdtHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UsdtHistoryModel get() {
    // A new instance means a new null historyList, so history is not shared between models made by
    // separate calls.
    return newInstance(repositoryManagerProvider.get());
  }

  // Stores the provider only, and get() does the resolving.
  public static UsdtHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UsdtHistoryModel_Factory(repositoryManagerProvider);
  }

  public static UsdtHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new UsdtHistoryModel(repositoryManager);
  }
}
