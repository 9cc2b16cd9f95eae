/*
 * Dagger factory for DtcUpDownChianModel. create wraps the repository-manager provider,
 * newInstance builds a model straight from a manager, and get calls newInstance with the
 * provider's value.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcUpDownChianModel_Factory implements Factory<DtcUpDownChianModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcUpDownChianModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcUpDownChianModel get() {
    // Each call asks the provider again, so every get yields a separate model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcUpDownChianModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcUpDownChianModel_Factory(repositoryManagerProvider);
  }

  public static DtcUpDownChianModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcUpDownChianModel(repositoryManager);
  }
}
