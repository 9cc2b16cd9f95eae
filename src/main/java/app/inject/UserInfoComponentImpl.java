/*
 * Provides one presenter to three screens: InputNewPhoneActivity, ModifyUserInfoActivity and
 * UserInfoActivity. The Builder collects an AppComponent and, via profileView, a ProfileView;
 * build() checks both. initialize then chains providers from the repository manager to the model,
 * and from the model, view and error handler to the presenter. Each of the three public inject
 * methods forwards to a private helper that fetches the presenter and assigns it through the base
 * activity's injector.
 */
package app.inject;

import di.presenter.factory.UserInfoPresenter_Factory;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.UserInfoModel;
import com.dalrevel.cn.mvp.model.me.UserInfoModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.InputNewPhoneActivity;
import com.dalrevel.cn.mvp.ui.activity.me.ModifyUserInfoActivity;
import com.dalrevel.cn.mvp.ui.activity.me.UserInfoActivity;

import contract.ProfileView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoComponentImpl implements UserInfoComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<UserInfoModel> model;

  private Provider<ProfileView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * DoubleCheck memoizes the presenter, so all three screens injected from one component instance
   * share it along with its ProfileView. Building another component gives a new presenter.
   */
  private Provider<UserInfoPresenter> presenter;

  private UserInfoComponentImpl(AppComponent appComponentParam, ProfileView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static UserInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order: the model and module must be assigned before the presenter factory captures
   * them, or it would hold null providers.
   */
  private void initialize(final AppComponent appComponentParam, final ProfileView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // Cached so at most one model exists per component.
    this.model = DoubleCheck.provider(UserInfoModel_Factory.create(repositoryManager));
    // Constant provider returning the ProfileView given to the builder, the same object for every
    // screen.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private InputNewPhoneActivity injectInputNewPhoneActivity(InputNewPhoneActivity instance) {
    // Whichever screen is injected first causes the presenter to be created, and the other two
    // then reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private ModifyUserInfoActivity injectModifyUserInfoActivity(ModifyUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void injectInputNewPhone(InputNewPhoneActivity inputNewPhoneActivity) {
    injectInputNewPhoneActivity(inputNewPhoneActivity);
  }

  @Override
  public void injectModifyUserInfo(ModifyUserInfoActivity modifyUserInfoActivity) {
    injectModifyUserInfoActivity(modifyUserInfoActivity);
  }

  @Override
  public void injectUserInfo(UserInfoActivity userInfoActivity) {
    injectUserInfoActivity(userInfoActivity);
  }

  private static final class Builder implements UserInfoComponent.Builder {
    private ProfileView module;

    private AppComponent appComponent;

    @Override
    public UserInfoComponent build() {
      // Both must have been supplied, otherwise checkBuilderRequirement throws
      // IllegalStateException and no component is built.
      Preconditions.checkBuilderRequirement(module, ProfileView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserInfoComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder profileView(ProfileView module) {
      // Null fails immediately, and a repeated call replaces the stored view.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queried on every call rather than cached. A null result from the app component raises
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same contract for the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
