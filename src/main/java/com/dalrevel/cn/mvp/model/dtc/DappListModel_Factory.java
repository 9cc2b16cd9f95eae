/*
 * Dagger factory for DappListModel. create wraps the repository-manager provider, newInstance
 * constructs a model from a manager directly, and get combines them.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DappListModel_Factory implements Factory<DappListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DappListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappListModel get() {
    // Each get pulls from the provider and builds a fresh model; no instance is kept.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DappListModel_Factory(repositoryManagerProvider);
  }

  public static DappListModel newInstance(IRepositoryManager repositoryManager) {
    return new DappListModel(repositoryManager);
  }
}
