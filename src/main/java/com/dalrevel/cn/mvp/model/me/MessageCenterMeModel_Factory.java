package com.dalrevel.cn.mvp.model.me;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * ================================================
 * {@link b_2} 的实现类
 * <p>
 * ================================================
 */
public final class MessageCenterMeModel_Factory implements b_2<MessageCenterMeModel> {
    private final a_2<j_2> repositoryManagerProvider;

    public MessageCenterMeModel_Factory(a_2<j_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Each get() builds a new MessageCenterMeModel from a freshly requested repository manager.
     */
    @Override
    public MessageCenterMeModel get() {
        return newInstance(repositoryManagerProvider.get());
    }

    /**
     * Only wraps the provider. Nothing is built until get() is called.
     */
    public static MessageCenterMeModel_Factory create(a_2<j_2> repositoryManagerProvider) {
        return new MessageCenterMeModel_Factory(repositoryManagerProvider);
    }

    public static MessageCenterMeModel newInstance(j_2 repositoryManager) {
        return new MessageCenterMeModel(repositoryManager);
    }
}
