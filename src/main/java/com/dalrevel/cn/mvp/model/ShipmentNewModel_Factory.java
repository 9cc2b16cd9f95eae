package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() creates a new ShipmentNewModel with the j_2 taken from the provider at that call.
 */
public final class ShipmentNewModel_Factory implements b_2<ShipmentNewModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public ShipmentNewModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShipmentNewModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ShipmentNewModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new ShipmentNewModel_Factory(repositoryManagerProvider);
  }

  public static ShipmentNewModel newInstance(j_2 repositoryManager) {
    return new ShipmentNewModel(repositoryManager);
  }
}
