package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces TransactionModel instances, each wired with the repository manager taken from the
 * injected provider.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TransactionModel_Factory implements b_2<TransactionModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public TransactionModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Builds a new model on every call and reads the provider each time, so nothing is cached here.
  @Override
  public TransactionModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static TransactionModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new TransactionModel_Factory(repositoryManagerProvider);
  }

  public static TransactionModel newInstance(j_2 repositoryManager) {
    return new TransactionModel(repositoryManager);
  }
}
