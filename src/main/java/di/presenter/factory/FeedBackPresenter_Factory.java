/*
 * Creates FeedBackPresenter objects from providers of a FeedBackModel2, a FeedBackView and an
 * RxErrorHandler. get() asks for the model and the view, constructs through newInstance, then
 * injects the error handler. No instance is kept, so repeated get() calls yield different
 * presenters.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.FeedBackPresenter;
import com.dalrevel.cn.mvp.presenter.me.FeedBackPresenterErrorHandlerInjector;
import contract.FeedBackModel2;
import contract.FeedBackView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackModel2> modelProvider;

  private final Provider<FeedBackView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public FeedBackPresenter_Factory(Provider<FeedBackModel2> modelProvider,
      Provider<FeedBackView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static FeedBackPresenter_Factory create(Provider<FeedBackModel2> modelProvider,
      Provider<FeedBackView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new FeedBackPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * A bare constructor call; the error handler is only set by get().
   */
  public static FeedBackPresenter newInstance(FeedBackModel2 model, FeedBackView view) {
    return new FeedBackPresenter(model, view);
  }

  @Override
  public FeedBackPresenter get() {
    FeedBackPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injected after construction, so it is unavailable inside the presenter's constructor.
    FeedBackPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
