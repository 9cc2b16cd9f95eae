/*
 * Builds the dependency graph for the forgot/reset-password screen. Builder collects the
 * AppComponent and the view, build() checks that both were given, and the constructor wires the
 * providers once. inject() then hands the presenter to an activity. Because the model and
 * presenter providers are wrapped in DoubleCheck, each component instance creates at most one of
 * each, lazily, and reuses it.
 */
package di;

import com.dalrevel.cn.mvp.model.login.ForgetOrResetPasswordModel;
import com.dalrevel.cn.mvp.model.login.ForgetOrResetPasswordModel_Factory;
import com.dalrevel.cn.mvp.presenter.login.ForgetOrResetPasswordPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.ForgetOrResetPasswordActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import contract.ForgetPasswordView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import presenter.factory.ForgetOrResetPasswordPresenterFactory;

/**
 * Connects ForgetOrResetPasswordActivity to its presenter, built from the password model, the view
 * given to the builder and the app-wide error handler.
 */
public final class DaggerComponentBuilder {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<ForgetOrResetPasswordModel> modelProvider;

  private Provider<ForgetPasswordView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ForgetOrResetPasswordPresenter> presenterProvider;

  private DaggerComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Repository manager and error handler are read from appComponent on every get(), not at
    // construction, so a null answer surfaces only when the model or presenter is first built.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes: the first get() runs the factory, and later calls return that same
    // model instance.
    this.modelProvider = DoubleCheck.provider(ForgetOrResetPasswordModel_Factory.create(repositoryManagerProvider));
    // The view cannot be null here because build() refused a missing view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The providers the presenter factory captures must be assigned before this line; otherwise
    // the factory would hold null fields.
    this.presenterProvider = DoubleCheck.provider(ForgetOrResetPasswordPresenterFactory.create(
        (Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  public void inject(ForgetOrResetPasswordActivity activity) {
    // The first inject creates the presenter. Injecting again, even into another activity, reuses
    // that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ForgetPasswordView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ForgetPasswordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerComponentBuilder build() {
      // Throws IllegalStateException if appComponent(...) or view(...) was never called. Setters
      // can be called in any order and repeated, and the last value wins.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, ForgetPasswordView.class);
      return new DaggerComponentBuilder(this);
    }
  }
}
