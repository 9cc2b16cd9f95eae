/*
 * Produces ShippingAddressPresenter objects from providers of a ShippingAddressModel2, a
 * ShippingAddressView and an RxErrorHandler. get() reads model then view, constructs the presenter
 * through newInstance and finishes by injecting the error handler. Because this factory keeps no
 * instance, each get() call gives a new presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.ShippingAddressPresenter;
import com.dalrevel.cn.mvp.presenter.me.ShippingAddressPresenterErrorHandlerInjector;
import contract.ShippingAddressModel2;
import contract.ShippingAddressView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class ShippingAddressPresenter_Factory implements Factory<ShippingAddressPresenter> {
  private final Provider<ShippingAddressModel2> modelProvider;

  private final Provider<ShippingAddressView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public ShippingAddressPresenter_Factory(Provider<ShippingAddressModel2> modelProvider,
      Provider<ShippingAddressView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static ShippingAddressPresenter_Factory create(
      Provider<ShippingAddressModel2> modelProvider,
      Provider<ShippingAddressView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new ShippingAddressPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Returns a presenter with no error handler; only get() performs the injection step.
   */
  public static ShippingAddressPresenter newInstance(ShippingAddressModel2 model,
      ShippingAddressView view) {
    return new ShippingAddressPresenter(model, view);
  }

  @Override
  public ShippingAddressPresenter get() {
    ShippingAddressPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Runs after the constructor, so the handler is absent during construction.
    ShippingAddressPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
