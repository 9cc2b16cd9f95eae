/*
 * Dagger factory for DtcPayToMerchantsModel. create wraps a repository-manager provider,
 * newInstance builds a model straight from a manager, and get passes the provider's current value
 * to newInstance.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcPayToMerchantsModel_Factory implements Factory<DtcPayToMerchantsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcPayToMerchantsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcPayToMerchantsModel get() {
    // Every call asks the provider again and returns a new model instance.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcPayToMerchantsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcPayToMerchantsModel_Factory(repositoryManagerProvider);
  }

  public static DtcPayToMerchantsModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcPayToMerchantsModel(repositoryManager);
  }
}
