/*
 * Dagger factory for DappSearchModel. create wraps a repository-manager provider, newInstance
 * builds a model from a manager, and get calls newInstance with the provider's value.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DappSearchModel_Factory implements Factory<DappSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DappSearchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappSearchModel get() {
    // Nothing is cached, so every call yields a separate model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DappSearchModel_Factory(repositoryManagerProvider);
  }

  public static DappSearchModel newInstance(IRepositoryManager repositoryManager) {
    return new DappSearchModel(repositoryManager);
  }
}
