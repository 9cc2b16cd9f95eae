/*
 * Dagger factory that connects SwitchModel to its repository-manager dependency.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Every get() builds a new SwitchModel from the IRepositoryManager the provider returns at that moment.
 */
public final class SwitchModel_Factory implements Factory<SwitchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SwitchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SwitchModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Stores the provider without calling it, so the manager need not exist when the factory is
   * created.
   */
  public static SwitchModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SwitchModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model from a manager the caller already has; get() routes through here after
   * resolving the provider.
   */
  public static SwitchModel newInstance(IRepositoryManager repositoryManager) {
    return new SwitchModel(repositoryManager);
  }
}
