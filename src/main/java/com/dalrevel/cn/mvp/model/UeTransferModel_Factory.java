/*
 * Dagger factory for UeTransferModel. It resolves the repository manager from its provider on each
 * get() and hands it to a new model.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UeTransferModel_Factory implements Factory<UeTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UeTransferModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UeTransferModel get() {
    // Resolving inside get() lets the provider supply the current manager on every call.
    return newInstance(repositoryManagerProvider.get());
  }

  // Only wraps the provider, and calls nothing on it yet.
  public static UeTransferModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UeTransferModel_Factory(repositoryManagerProvider);
  }

  public static UeTransferModel newInstance(IRepositoryManager repositoryManager) {
    return new UeTransferModel(repositoryManager);
  }
}
