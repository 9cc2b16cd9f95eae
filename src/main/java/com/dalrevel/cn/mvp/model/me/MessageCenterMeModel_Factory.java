/*
 * Dagger factory for MessageCenterMeModel: create wraps a repository-manager provider, and
 * newInstance builds a model from a manager.
 */
package com.dalrevel.cn.mvp.model.me;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * ================================================
 * {@link Factory} 的实现类
 * <p>
 * ================================================
 */
public final class MessageCenterMeModel_Factory implements Factory<MessageCenterMeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MessageCenterMeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MessageCenterMeModel get() {
        // The provider is queried on each call and a new model is built every time; whether the
        // manager is shared depends on how the provider is bound.
        return newInstance(repositoryManagerProvider.get());
    }

    public static MessageCenterMeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MessageCenterMeModel_Factory(repositoryManagerProvider);
    }

    public static MessageCenterMeModel newInstance(IRepositoryManager repositoryManager) {
        return new MessageCenterMeModel(repositoryManager);
    }
}
