/*
 * Dagger factory that supplies PurseManagerModel with its repository manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * get() builds a new PurseManagerModel each time, using the IRepositoryManager the provider returns at that call.
 */
public final class PurseManagerModel_Factory implements Factory<PurseManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PurseManagerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurseManagerModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Keeps the provider without calling it, so the factory can be built before the manager is
   * ready.
   */
  public static PurseManagerModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PurseManagerModel_Factory(repositoryManagerProvider);
  }

  /**
   * A direct construction path for a manager that is already resolved; get() delegates here.
   */
  public static PurseManagerModel newInstance(IRepositoryManager repositoryManager) {
    return new PurseManagerModel(repositoryManager);
  }
}
