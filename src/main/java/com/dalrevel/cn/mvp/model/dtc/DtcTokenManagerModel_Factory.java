/*
 * Dagger factory for DtcTokenManagerModel. create wraps a repository-manager provider, newInstance
 * builds a model from a manager, and get combines the provider with newInstance.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTokenManagerModel_Factory implements Factory<DtcTokenManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcTokenManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTokenManagerModel get() {
    // A new model per call, so the token lists held in one instance are never shared with another.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTokenManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcTokenManagerModel_Factory(repositoryManagerProvider);
  }

  public static DtcTokenManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcTokenManagerModel(repositoryManager);
  }
}
