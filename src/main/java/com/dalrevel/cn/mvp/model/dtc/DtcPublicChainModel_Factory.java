/*
 * Dagger factory for DtcPublicChainModel. create wraps the repository-manager provider,
 * newInstance constructs a model from a manager, and get uses both to hand out models.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcPublicChainModel_Factory implements Factory<DtcPublicChainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcPublicChainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcPublicChainModel get() {
    // The provider is consulted on each call, so a fresh model is returned every time.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcPublicChainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcPublicChainModel_Factory(repositoryManagerProvider);
  }

  public static DtcPublicChainModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcPublicChainModel(repositoryManager);
  }
}
