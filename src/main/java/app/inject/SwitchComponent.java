/*
 * Supplies SwitchAccountActivity with a SwitchPresenter built from app-wide services and a
 * UserProfileView. The Builder takes the AppComponent and the view through userProfileView(), and
 * build() throws unless both were given. initialize creates a repository-manager provider and
 * feeds it into a cached SwitchModel. It then combines that model, the wrapped view and an
 * error-handler provider into a cached presenter. inject() sets that presenter on the activity
 * through BaseActivity_MembersInjector.
 */
package app.inject;

import app.view.UserProfileView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.SwitchModel;
import com.dalrevel.cn.mvp.model.SwitchModel_Factory;
import com.dalrevel.cn.mvp.presenter.SwitchPresenter;
import com.dalrevel.cn.mvp.presenter.SwitchPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.me.SwitchAccountActivity;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class SwitchComponent implements SwitchAccountComponent {
  private Provider<IRepositoryManager> serviceProvider;

  private Provider<SwitchModel> modelProvider;

  private Provider<UserProfileView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<SwitchPresenter> presenterProvider;

  private SwitchComponent(AppComponent appComponentParam, UserProfileView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static SwitchAccountComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final UserProfileView moduleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    // DoubleCheck makes the model lazy and single per component. It is created when the presenter
    // is first requested.
    this.modelProvider = DoubleCheck.provider(SwitchModel_Factory.create(serviceProvider));
    // The view is held as a constant provider, returning the object passed to userProfileView() on
    // every call.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // SwitchPresenterFactory receives the three providers assigned above, so they must be set
    // first. The presenter is also cached per component.
    this.presenterProvider = DoubleCheck.provider(SwitchPresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  private SwitchAccountActivity injectActivity(SwitchAccountActivity instance) {
      // Calling get() here creates the presenter, and with it the model, on first use only.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    
    return instance;
  }

  @Override
  public void inject(SwitchAccountActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements SwitchAccountComponent.Builder {
    private UserProfileView module;

    private AppComponent appComponent;

    @Override
    public SwitchAccountComponent build() {
        // Throws when userProfileView() or appComponent() was never called, so a half-configured
        // component cannot be built.
        Preconditions.checkBuilderRequirement(module, UserProfileView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new SwitchComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // Null is rejected immediately with an exception.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    @Override
    public Builder userProfileView(UserProfileView module) {
        // The view is null-checked at the setter. Calling the setter again replaces the earlier
        // view.
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The AppComponent is asked for the repository manager on every get(). A null result throws
      // instead of being passed on.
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
      // Same deferred lookup and null check, for the RxErrorHandler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
