/*
 * Creates MessageCenterPresenter instances for Dagger's Factory interface. get() obtains a
 * MessageCenterModel2 and a MessageCenterView from the stored providers and builds the presenter
 * with them through newInstance. It then passes the result to
 * MessageCenterPresenterInjector.injectErrorHandler together with the handler from the third
 * provider, and returns it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.MessageCenterModel2;
import app.view.MessageCenterView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageCenterPresenterFactory implements Factory<MessageCenterPresenter> {
    /**
     * Queried on every get() call rather than in the constructor, so each presenter gets whatever
     * the providers yield at that moment.
     */
    private final Provider<MessageCenterModel2> firstProvider;
  private final Provider<MessageCenterView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public MessageCenterPresenterFactory(
      Provider<MessageCenterModel2> firstProvider, Provider<MessageCenterView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MessageCenterPresenterFactory create(
      Provider<MessageCenterModel2> firstProvider, Provider<MessageCenterView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new MessageCenterPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This only runs the two-argument constructor; the error handler is not set here and must be
   * injected afterwards.
   */
  public static MessageCenterPresenter newInstance(MessageCenterModel2 model, MessageCenterView messageCenterView) {
    return new MessageCenterPresenter(model, messageCenterView);
  }
  
  @Override
  public MessageCenterPresenter get() {
    // Construction happens before injection, so any use of errorHandler inside the presenter's
    // constructor would see it unassigned.
    MessageCenterPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    MessageCenterPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
