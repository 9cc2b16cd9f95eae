/*
 * Creates AddBankCardPresenter objects from a BankModel provider, a BankView provider and an
 * RxErrorHandler provider. get() reads the model and the view, builds the presenter through
 * newInstance and then injects the error handler. No result is cached here, so two get() calls
 * give two distinct presenters.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.AddBankCardPresenter;
import com.dalrevel.cn.mvp.presenter.me.AddBankCardPresenterErrorHandlerInjector;
import contract.BankModel;
import contract.BankView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class AddBankCardPresenter_Factory implements Factory<AddBankCardPresenter> {
  private final Provider<BankModel> modelProvider;

  private final Provider<BankView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public AddBankCardPresenter_Factory(Provider<BankModel> modelProvider,
      Provider<BankView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static AddBankCardPresenter_Factory create(Provider<BankModel> modelProvider,
      Provider<BankView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new AddBankCardPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructor call only; the returned presenter has no error handler until the injector step in
   * get().
   */
  public static AddBankCardPresenter newInstance(BankModel model, BankView view) {
    return new AddBankCardPresenter(model, view);
  }

  @Override
  public AddBankCardPresenter get() {
    AddBankCardPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The error handler is set after construction, so it is not available inside the presenter's
    // constructor.
    AddBankCardPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
