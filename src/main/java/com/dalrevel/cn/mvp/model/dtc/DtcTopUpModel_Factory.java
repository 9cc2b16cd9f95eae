/*
 * Dagger factory for DtcTopUpModel. create wraps the repository-manager provider, newInstance
 * builds a model from a manager, and get passes the provider's value through newInstance.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTopUpModel_Factory implements Factory<DtcTopUpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcTopUpModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTopUpModel get() {
    // Nothing is cached; each call returns a new model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTopUpModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcTopUpModel_Factory(repositoryManagerProvider);
  }

  public static DtcTopUpModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcTopUpModel(repositoryManager);
  }
}
