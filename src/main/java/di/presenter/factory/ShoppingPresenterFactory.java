/*
 * Dagger factory for ShoppingPresenter. It builds the presenter from a ShopHomeModel and a
 * ShopHomeView, then sets an RxErrorHandler on it through ShoppingPresenterErrorHandlerInjector.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.ShoppingPresenter;
import com.dalrevel.cn.mvp.presenter.me.ShoppingPresenterErrorHandlerInjector;

import contract.ShopHomeModel;
import contract.ShopHomeView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ShoppingPresenterFactory implements Factory<ShoppingPresenter> {
  private final Provider<ShopHomeModel> firstProvider;

  private final Provider<ShopHomeView> secondProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ShoppingPresenterFactory(
      Provider<ShopHomeModel> firstProvider,
      Provider<ShopHomeView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ShoppingPresenterFactory create(
      Provider<ShopHomeModel> firstProvider,
      Provider<ShopHomeView> secondProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Keeps the providers as given; none is called until get.
    return new ShoppingPresenterFactory(firstProvider, secondProvider, errorHandlerProvider);
  }

  public static ShoppingPresenter newInstance(ShopHomeModel firstParam, ShopHomeView secondParam) {
    // Bypasses error-handler injection, so callers of this method alone get a presenter without
    // the handler from this factory.
    return new ShoppingPresenter(firstParam, secondParam);
  }

  @Override
  public ShoppingPresenter get() {
    // A new presenter on each call, with both dependencies fetched again from their providers.
    ShoppingPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    // Runs only after construction, so the presenter's constructor cannot rely on the handler.
    ShoppingPresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
