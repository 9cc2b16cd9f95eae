/*
 * Dagger factory for PurseDetailModel. Each get() asks the provider for the repository manager and
 * returns a new model, so no list or filter state is shared between the instances it makes.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PurseDetailModel_Factory implements Factory<PurseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PurseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurseDetailModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved yet.
   */
  public static PurseDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PurseDetailModel_Factory(repositoryManagerProvider);
  }

  public static PurseDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new PurseDetailModel(repositoryManager);
  }
}
