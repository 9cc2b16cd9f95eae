/*
 * Makes BankCardPresenter objects from providers of a BankCardModel2, a BankCardView and an
 * RxErrorHandler. get() reads model then view, constructs through newInstance and finishes by
 * injecting the error handler. The factory keeps no instance, so each get() call returns a new
 * presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.BankCardPresenter;
import com.dalrevel.cn.mvp.presenter.me.BankCardPresenterErrorHandlerInjector;
import contract.BankCardModel2;
import contract.BankCardView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final Provider<BankCardModel2> modelProvider;

  private final Provider<BankCardView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BankCardPresenter_Factory(Provider<BankCardModel2> modelProvider,
      Provider<BankCardView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static BankCardPresenter_Factory create(Provider<BankCardModel2> modelProvider,
      Provider<BankCardView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BankCardPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Gives a presenter without an error handler; callers that use this directly must supply that
   * field some other way.
   */
  public static BankCardPresenter newInstance(BankCardModel2 model, BankCardView view) {
    return new BankCardPresenter(model, view);
  }

  @Override
  public BankCardPresenter get() {
    BankCardPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injected only once the constructor has returned; the constructor never receives the handler.
    BankCardPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
