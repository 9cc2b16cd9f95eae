/*
 * Dagger factory for UeTopUpModel. Each get() call builds a new model from the repository manager
 * that the provider currently holds.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UeTopUpModel_Factory implements Factory<UeTopUpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UeTopUpModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UeTopUpModel get() {
    // Each call creates a new instance unless a Dagger scope wraps this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static UeTopUpModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UeTopUpModel_Factory(repositoryManagerProvider);
  }

  // Lets component code construct the model directly from a resolved manager.
  public static UeTopUpModel newInstance(IRepositoryManager repositoryManager) {
    return new UeTopUpModel(repositoryManager);
  }
}
