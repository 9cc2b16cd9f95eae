/*
 * Dagger factory that builds a BindYGPresenter from a model provider and a view provider. After
 * construction it sets an RxErrorHandler through a separate injector.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.BindYGPresenter;
import com.dalrevel.cn.mvp.presenter.me.BindYGPresenterErrorHandlerInjector;

import contract.BindYgModel;
import contract.BindYgView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BindYGPresenterFactory implements Factory<BindYGPresenter> {
  private final Provider<BindYgModel> firstProvider;

  private final Provider<BindYgView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BindYGPresenterFactory(
      Provider<BindYgModel> firstProvider, Provider<BindYgView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static BindYGPresenterFactory create(
      Provider<BindYgModel> firstProvider, Provider<BindYgView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Only stores the three providers; nothing is resolved until get.
    return new BindYGPresenterFactory(firstProvider, secondProvider, errorHandlerProvider);
  }

  public static BindYGPresenter newInstance(BindYgModel firstParam, BindYgView secondParam) {
    // Builds without the error handler, so a presenter made only through this method has no
    // handler set by this factory.
    return new BindYGPresenter(firstParam, secondParam);
  }

  @Override
  public BindYGPresenter get() {
      // Each call pulls fresh values from both providers and makes a new presenter; nothing is
      // cached here.
      BindYGPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    // The handler is set after the constructor returns, so code running inside the constructor
    // cannot see it.
    BindYGPresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
