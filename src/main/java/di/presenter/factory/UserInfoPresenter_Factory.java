/*
 * Produces UserInfoPresenter objects from providers of a ProfileModel, a ProfileView and an
 * RxErrorHandler. get() reads model then view, builds through newInstance and completes the
 * presenter by injecting the error handler. Nothing is stored here, so two get() calls yield two
 * distinct presenters.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenter;
import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenterErrorHandlerInjector;
import contract.ProfileModel;
import contract.ProfileView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<ProfileModel> modelProvider;

  private final Provider<ProfileView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UserInfoPresenter_Factory(Provider<ProfileModel> modelProvider,
      Provider<ProfileView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static UserInfoPresenter_Factory create(Provider<ProfileModel> modelProvider,
      Provider<ProfileView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UserInfoPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Runs the constructor alone; the error handler is only supplied in get().
   */
  public static UserInfoPresenter newInstance(ProfileModel model, ProfileView view) {
    return new UserInfoPresenter(model, view);
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injected after the constructor returns, so the handler is not yet present during
    // construction.
    UserInfoPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
