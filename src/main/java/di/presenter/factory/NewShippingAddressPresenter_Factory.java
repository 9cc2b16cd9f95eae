/*
 * Builds NewShippingAddressPresenter objects from providers of an AddressPickerModel, an
 * AddressPickerView and an RxErrorHandler. get() reads the model and view providers, passes both
 * to the constructor through newInstance, then sets the error handler through the injector. The
 * factory stores no presenter, so each get() returns a new one.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.NewShippingAddressPresenter;
import com.dalrevel.cn.mvp.presenter.me.NewShippingAddressPresenterErrorHandlerInjector;
import contract.AddressPickerModel;
import contract.AddressPickerView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class NewShippingAddressPresenter_Factory implements Factory<NewShippingAddressPresenter> {
  private final Provider<AddressPickerModel> addressModelProvider;

  private final Provider<AddressPickerView> addressViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public NewShippingAddressPresenter_Factory(Provider<AddressPickerModel> addressModelProvider,
      Provider<AddressPickerView> addressViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.addressModelProvider = addressModelProvider;
    this.addressViewProvider = addressViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static NewShippingAddressPresenter_Factory create(
      Provider<AddressPickerModel> addressModelProvider,
      Provider<AddressPickerView> addressViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new NewShippingAddressPresenter_Factory(addressModelProvider, addressViewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructor call only; a presenter from here has no error handler until something injects one.
   */
  public static NewShippingAddressPresenter newInstance(AddressPickerModel addressModel,
      AddressPickerView addressView) {
    return new NewShippingAddressPresenter(addressModel, addressView);
  }

  @Override
  public NewShippingAddressPresenter get() {
    NewShippingAddressPresenter instance =
        newInstance(addressModelProvider.get(), addressViewProvider.get());
    // Applied after construction, so the handler is not set while the constructor runs.
    NewShippingAddressPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
