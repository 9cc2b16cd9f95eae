/*
 * Dagger factory for BarterPoolModel. get() asks the stored Provider for an IRepositoryManager
 * each time and builds a new model through newInstance, so instances are never reused here. create
 * wraps a Provider in a new factory.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterPoolModel_Factory implements Factory<BarterPoolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterPoolModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterPoolModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterPoolModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterPoolModel_Factory(repositoryManagerProvider);
  }

  public static BarterPoolModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterPoolModel(repositoryManager);
  }
}
