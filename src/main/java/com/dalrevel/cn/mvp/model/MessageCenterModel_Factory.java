package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new MessageCenterModel on every get(); nothing is cached here.
 */
public final class MessageCenterModel_Factory implements b_2<MessageCenterModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public MessageCenterModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageCenterModel get() {
    // Each call asks the provider afresh.
    return newInstance(repositoryManagerProvider.get());
  }

  public static MessageCenterModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new MessageCenterModel_Factory(repositoryManagerProvider);
  }

  public static MessageCenterModel newInstance(j_2 repositoryManager) {
    return new MessageCenterModel(repositoryManager);
  }
}
