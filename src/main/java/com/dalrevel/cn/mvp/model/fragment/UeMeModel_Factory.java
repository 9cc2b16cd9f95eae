/*
 * Dagger Factory that builds UeMeModel from a Provider of IRepositoryManager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UeMeModel_Factory implements Factory<UeMeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UeMeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UeMeModel get() {
    // Every get() asks the provider again and returns a new UeMeModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static UeMeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UeMeModel_Factory(repositoryManagerProvider);
  }

  public static UeMeModel newInstance(IRepositoryManager repositoryManager) {
    return new UeMeModel(repositoryManager);
  }
}
