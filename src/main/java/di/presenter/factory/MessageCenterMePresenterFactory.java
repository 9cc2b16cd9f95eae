/*
 * Dagger factory for MessageCenterMePresenter. It constructs the presenter from a MailsModel and a
 * MailsView, then sets an RxErrorHandler on the new instance through the matching injector.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.MessageCenterMePresenter;
import com.dalrevel.cn.mvp.presenter.me.MessageCenterMePresenterErrorHandlerInjector;

import contract.MailsModel;
import contract.MailsView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class MessageCenterMePresenterFactory implements Factory<MessageCenterMePresenter> {
  private final Provider<MailsModel> firstProvider;

  private final Provider<MailsView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MessageCenterMePresenterFactory(
      Provider<MailsModel> firstProvider, Provider<MailsView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MessageCenterMePresenterFactory create(
      Provider<MailsModel> firstProvider, Provider<MailsView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Wrapping the providers resolves nothing yet; each value is fetched per get call.
    return new MessageCenterMePresenterFactory(firstProvider, secondProvider, errorHandlerProvider);
  }

  public static MessageCenterMePresenter newInstance(MailsModel firstParam, MailsView secondParam) {
    // Construction alone: the error handler is not set on presenters made directly through this
    // method.
    return new MessageCenterMePresenter(firstParam, secondParam);
  }

  @Override
  public MessageCenterMePresenter get() {
      // Every call yields a distinct presenter built from whatever the two providers return at
      // that moment.
      MessageCenterMePresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    // Injection follows construction, so the handler is missing while the constructor runs and
    // present once get returns.
    MessageCenterMePresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
