package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() builds a new SwitchModel from the j_2 the provider returns at that moment.
 */
public final class SwitchModel_Factory implements b_2<SwitchModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public SwitchModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SwitchModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SwitchModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new SwitchModel_Factory(repositoryManagerProvider);
  }

  public static SwitchModel newInstance(j_2 repositoryManager) {
    return new SwitchModel(repositoryManager);
  }
}
