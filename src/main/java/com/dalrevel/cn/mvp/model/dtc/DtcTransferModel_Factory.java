/*
 * Dagger factory for DtcTransferModel. create wraps a repository-manager provider, newInstance
 * constructs a model from a manager, and get joins the two steps.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTransferModel_Factory implements Factory<DtcTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcTransferModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTransferModel get() {
    // The provider is read again on each call and a new model is built.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTransferModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcTransferModel_Factory(repositoryManagerProvider);
  }

  public static DtcTransferModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcTransferModel(repositoryManager);
  }
}
