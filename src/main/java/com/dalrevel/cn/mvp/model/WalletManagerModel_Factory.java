/*
 * Dagger factory for WalletManagerModel. Each get() call creates a new model, with empty list
 * state, from the repository manager the provider holds at that time.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class WalletManagerModel_Factory implements Factory<WalletManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WalletManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WalletManagerModel get() {
    // A separate instance per call means hardware and MPC lists are not shared between models
    // built by different calls.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WalletManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WalletManagerModel_Factory(repositoryManagerProvider);
  }

  // Static entry point that builds the model from a manager that has already been resolved.
  public static WalletManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new WalletManagerModel(repositoryManager);
  }
}
