/*
 * Dagger factory that supplies ShipmentNewModel with the repository manager it passes on to
 * BaseModel.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Each get() creates a new ShipmentNewModel with the IRepositoryManager taken from the provider at that call.
 */
public final class ShipmentNewModel_Factory implements Factory<ShipmentNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShipmentNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShipmentNewModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the factory can be built before the manager
   * exists.
   */
  public static ShipmentNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShipmentNewModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider entirely, so callers that hold a resolved manager can build the model
   * directly; get() uses this path too.
   */
  public static ShipmentNewModel newInstance(IRepositoryManager repositoryManager) {
    return new ShipmentNewModel(repositoryManager);
  }
}
