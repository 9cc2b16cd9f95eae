/*
 * Injects UserActivity with a UserPresenter and three extra fields: RxPermissions, a RecyclerView
 * layout manager and a RecyclerView adapter, all through Dagger providers. The Builder collects an
 * AppComponent and a PermissionView. initialize then wires AppComponent lookups for the repository
 * manager, error handler, AppManager and Application. It also wires cached providers for the user
 * list, the adapter, the presenter, the permissions and the layout manager. One cached user list
 * feeds both the adapter and the presenter, and one cached adapter goes to both the presenter and
 * the activity. Per component, those pieces therefore share the same instances.
 */
package app.di;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import module.AdapterModule_ProvideAdapterFactory;
import module.LayoutManagerModule_ProvideLayoutManagerFactory;
import module.PermissionModule_ProvidePermissionsFactory;
import module.UserListModule_ProvideUserListFactory;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.AppManager;
import app.view.PermissionView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalrevel.cn.mvp.model.UserModel;
import com.dalrevel.cn.mvp.model.UserModel_Factory;
import com.dalrevel.cn.mvp.model.entity.User;
import com.dalrevel.cn.mvp.presenter.UserPresenter;
import com.dalrevel.cn.mvp.presenter.UserPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.UserActivity;
import com.dalrevel.cn.mvp.ui.activity.UserActivityFieldSetter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserComponentImpl implements UserComponent {
  private Provider<PermissionView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<UserModel> model;
  private Provider<Application> applicationProvider;
  private Provider<AppManager> storageProvider;
  /**
   * Cached by DoubleCheck, so the adapter factory and the presenter factory both resolve to the
   * same List instance.
   */
  private Provider<List<User>> users;
  /**
   * Cached, so the adapter given to the presenter and the one set on the activity in
   * injectActivity are the same object.
   */
  private Provider<RecyclerView.Adapter> adapter;
  private Provider<UserPresenter> presenter;
  private Provider<RxPermissions> permissions;
  private Provider<RecyclerView.LayoutManager> layoutManager;

  /**
   * Private; Builder.build() is the only caller and guarantees non-null arguments.
   */
  private UserComponentImpl(AppComponent appComponent, PermissionView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: users must exist before adapter, and users, adapter, storageProvider and
   * applicationProvider must all be assigned before the presenter line, or the factories would
   * capture null providers.
   */
  private void initialize(final AppComponent appComponent, final PermissionView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    this.model = DoubleCheck
        .provider(UserModel_Factory.create(serviceProvider));

    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    // StorageProvider and ApplicationProvider are not cached; each get() queries appComponent
    // again.
    this.storageProvider = new StorageProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    this.users = DoubleCheck.provider(UserListModule_ProvideUserListFactory.create());

    this.adapter = DoubleCheck.provider(AdapterModule_ProvideAdapterFactory.create(users));

    this.presenter = DoubleCheck
        .provider(UserPresenterFactory.create((Provider) model, view, errorHandlerProvider, storageProvider, applicationProvider, users, adapter));

    // Both permissions and layoutManager are built from the view provider, so they use the
    // PermissionView passed to the builder; each is created once.
    this.permissions = DoubleCheck
        .provider(PermissionModule_ProvidePermissionsFactory.create(view));

    this.layoutManager = DoubleCheck
        .provider(LayoutManagerModule_ProvideLayoutManagerFactory.create(view));
  }

  private UserActivity injectActivity(UserActivity instance) {
    // The presenter is resolved first. The adapter.get() call below then returns whatever adapter
    // instance is already cached, or creates it on first use.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());

    // These setters fill fields that the base-class injector does not cover; each get() builds its
    // object on the first inject and reuses it afterwards.
    UserActivityFieldSetter.setRxPermissions(instance, permissions.get());

    UserActivityFieldSetter.setLayoutManager(instance, layoutManager.get());

    UserActivityFieldSetter.setAdapter(instance, adapter.get());
    return instance;
  }

  @Override
  public void inject(UserActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements UserComponent.Builder {
    private PermissionView view;

    private AppComponent appComponent;

    @Override
    public UserComponent build() {
      // Fails with IllegalStateException if the view or the AppComponent was never set, checking
      // the view first.
      Preconditions.checkBuilderRequirement(view, PermissionView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserComponentImpl(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(PermissionView view) {
      // Null is rejected here with NullPointerException, so build() never sees a null view passed
      // through this setter.
      this.view = Preconditions.checkNotNull(view);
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
      // Reads the repository manager on every call; a null result becomes NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Reads the error handler on every call and refuses null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Supplies the AppManager to the presenter factory; appComponent is consulted per get(), and
      // a null result throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Supplies the Application to the presenter factory; a null result from appComponent throws
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
